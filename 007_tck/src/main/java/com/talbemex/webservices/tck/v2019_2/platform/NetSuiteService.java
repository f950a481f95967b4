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
 * An example of how this class may be used:
 * <pre>
 * NetSuiteService service = new NetSuiteService();
 * NetSuitePortType portType = service.getNetSuitePort();
 * portType.add(...);
 * </pre>
 */
@WebServiceClient(name = "NetSuiteService",
        targetNamespace = "urn:platform_2019_2.webservices.talbemex.com",
        wsdlLocation = "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.59/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl")
public class NetSuiteService extends Service {


    /**
     * Holds the default WSDL location used by the constructors that take no URL; it is null when
     * the location could not be parsed.
     */
    public final static URL WSDL_LOCATION;

    /**
     * The namespace must match targetNamespace in the annotation above, and both SERVICE and
     * NetSuitePort use it.
     */
    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");
    static {
        // Starts as null so that WSDL_LOCATION is still assigned exactly once below when parsing
        // fails.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.59/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // A malformed location is only logged at INFO, so class loading goes on with a null
            // default.
            Logger.getLogger(NetSuiteService.class.getName())
                    .log(Level.INFO,
                            "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.59/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * serviceName replaces SERVICE, so it must name a service in the given WSDL.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on WSDL_LOCATION from the static block, which may be null.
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

    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort() {
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort(WebServiceFeature... features) {
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
