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

@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2021_2.webservices.talbemex.com", wsdlLocation = "file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Must match the service element of the 2021.2 WSDL. Using the 2019.2 namespace here would
     * fail to resolve against this WSDL.
     */
    public final static QName SERVICE = new QName("urn:platform_2021_2.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2021_2.webservices.talbemex.com", "NetSuitePort");

    static {
        // Null survives only when the URL is malformed. That case is logged at INFO rather than
        // thrown, so the class still loads.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(NetSuiteService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors-ee_build_maintenance_1.62/netsuite/src/main/resources/wsdl/2021.2/netsuite.wsdl");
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
     * Relies on WSDL_LOCATION, which may be null as set above. Prefer the URL constructors when
     * the WSDL lives elsewhere.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public NetSuiteService(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * The service name is fixed to SERVICE here. Only the location and the features come from the
     * caller.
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
        // The features apply to this proxy only. Supported features left out keep their default
        // values.
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
