package com.talbemex.webservices.tck.v2019_2.platform;

import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceFeature;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2019_2.webservices.talbemex.com", wsdlLocation = "file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.67/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Both names must match the service and port declared in the 2019.2 WSDL, or service creation
     * and port lookup fail.
     */
    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");

    static {
        // Stays null if the fixed path cannot form a URL. The failure is only logged, so class
        // loading still succeeds and WSDL_LOCATION may be null.
        URL url = null;
        try {
            url = URI.create("file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.67/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl").toURL();
        } catch (MalformedURLException e) {
            Logger.getLogger(NetSuiteService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.67/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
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
     * Loads the WSDL from WSDL_LOCATION. To read a copy from elsewhere, use a constructor that
     * takes a URL.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public NetSuiteService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Takes a caller's WSDL but keeps the default service name SERVICE.
     */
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
