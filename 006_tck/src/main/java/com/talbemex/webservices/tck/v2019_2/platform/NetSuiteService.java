package com.talbemex.webservices.tck.v2019_2.platform;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Both the annotation and the static block point at the 2019.2 WSDL; keep them in step when the
 * file moves.
 */
@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2019_2.webservices.talbemex.com", wsdlLocation = "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Both names carry the 2019_2 namespace and must match the service and port declared in the
     * WSDL being loaded.
     */
    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");

    static {
        // Parsed into a local first, because the blank final field may be assigned only once and
        // cannot be set in both try and catch.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO, so class loading still succeeds and
            // WSDL_LOCATION becomes null.
            Logger.getLogger(NetSuiteService.class.getName())
                .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Passes the fixed WSDL_LOCATION, which is null if the parse above failed.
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
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
