package com.talbemex.webservices.tck.v2021_2.platform;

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
 * Both the annotation and the static block point at the 2021.2 WSDL; keep them in step when the
 * file moves.
 */
@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2021_2.webservices.talbemex.com", wsdlLocation = "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * These names use the 2021_2 namespace, so a port from this class speaks that version only and
     * must match its WSDL.
     */
    public final static QName SERVICE = new QName("urn:platform_2021_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2021_2.webservices.talbemex.com", "NetSuitePort");

    static {
        // A local is needed because the final field cannot be assigned in both the try and the
        // catch.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // On failure only an INFO log is written; WSDL_LOCATION is left null rather than
            // throwing.
            Logger.getLogger(NetSuiteService.class.getName())
                .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.60/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl");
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
     * Relies on WSDL_LOCATION, which is null if parsing failed above.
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
