/*
 * Builds a JAX-WS client service bound to a fixed service name and port name, and hands out typed
 * proxies for that port. A static initializer resolves the default WSDL URL once, when the class
 * loads. The no-argument and features-only constructors use that default. The other constructors
 * take a caller-supplied URL and, optionally, a service name. Callers construct the service first,
 * then call getNetSuitePort to get a NetSuitePortType proxy, optionally configured with
 * WebServiceFeature values.
 */
package com.talbemex.webservices.v2016_2.platform;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2016_2.webservices.talbemex.com", wsdlLocation = "file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2016_2/src/main/resources/wsdl/2016.2/netsuite.wsdl")
public class NetSuiteService
        extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:platform_2016_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2016_2.webservices.talbemex.com", "NetSuitePort");
    static {
        // url starts as null so that WSDL_LOCATION is still assigned exactly once, as a final
        // static field requires, even if the URL constructor throws. The failure is only logged at
        // INFO, which leaves the default-location constructors with a null location.
        URL url = null;
        try {
            url = new URL("file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2016_2/src/main/resources/wsdl/2016.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(NetSuiteService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/var/lib/jenkins/jobs/components_maintenance_0.19/workspace/components/components-netsuite/components-netsuite-runtime_2016_2/src/main/resources/wsdl/2016.2/netsuite.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets the caller replace SERVICE, for a WSDL document that declares the service under another
     * qualified name.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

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
        // The base class looks up the port by the NetSuitePort qualified name and returns a proxy
        // that implements NetSuitePortType.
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
        // Does the same lookup as the no-argument overload, with the given features applied to
        // this proxy.
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
