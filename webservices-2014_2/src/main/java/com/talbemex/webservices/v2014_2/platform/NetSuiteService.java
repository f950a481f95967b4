/*
 * Builds JAX-WS client proxies for the NetSuitePortType interface on top of javax.xml.ws.Service.
 * A static initializer parses the default WSDL URL once, at class load. The constructors hand the
 * base Service either that default or a caller-supplied URL, plus the service QName and any
 * features. The getNetSuitePort methods then ask the base class for a proxy bound to the
 * NetSuitePort QName.
 */
package com.talbemex.webservices.v2014_2.platform;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import com.talbemex.webservices.platform_2014_2.NetSuitePortType;

@WebServiceClient(name = "NetSuiteService", wsdlLocation = "file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2014_2/src/main/resources/wsdl/2014.2/netsuite.wsdl", targetNamespace = "urn:platform_2014_2.webservices.talbemex.com")
public class NetSuiteService
    extends Service
{

    /**
     * Holds null if the URL string fails to parse, and the no-URL constructors then pass that null
     * on to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuiteService");
    /**
     * Shares the service namespace and must name a port in the loaded WSDL for getPort to resolve
     * it.
     */
    public final static QName NetSuitePort = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuitePort");
    static {
        // Starting at null lets the final field be assigned exactly once, on both the success and
        // the failure path.
        URL url = null;
        try {
            url = new URL("file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2014_2/src/main/resources/wsdl/2014.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO and not rethrown, so class loading still
            // completes.
            Logger.getLogger(NetSuiteService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2014_2/src/main/resources/wsdl/2014.2/netsuite.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * The given QName replaces SERVICE and must name a service in the given WSDL.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the fixed file path above, which META-INF/jax-ws-catalog.xml maps to the bundled WSDL;
     * pass a wsdlLocation to load another one.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public NetSuiteService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public NetSuiteService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort() {
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort(WebServiceFeature... features) {
        // These features configure only the returned proxy, not the service object.
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
