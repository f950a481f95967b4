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

@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2019_2.webservices.talbemex.com", wsdlLocation = "file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Namespace and local name must match the service element in the WSDL being loaded. Each
     * release package has its own namespace, so classes from different packages cannot be mixed.
     */
    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");

    static {
        // Stays null if the fixed location fails to parse. The failure is only logged at INFO, so
        // class loading still succeeds.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(NetSuiteService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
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
     * Passes WSDL_LOCATION, which may be null as set above. Use a URL constructor to load the WSDL
     * from elsewhere.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public NetSuiteService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Always binds to SERVICE. The caller picks only the WSDL location and the features.
     */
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
        // Returns a proxy for the NetSuitePort port of this release's namespace.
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
