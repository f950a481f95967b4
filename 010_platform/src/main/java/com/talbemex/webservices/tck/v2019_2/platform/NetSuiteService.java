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

@WebServiceClient(name = "NetSuiteService", 
                  wsdlLocation = "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.37/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl",
                  targetNamespace = "urn:platform_2019_2.webservices.talbemex.com") 
public class NetSuiteService extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    /**
     * Same namespace as SERVICE; getPort looks the port up by this exact name.
     */
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");
    static {
        // Parsed into a local first so the final field below is assigned exactly once, whether or
        // not parsing fails.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.37/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // A malformed URL is only logged at INFO and does not stop class loading.
            Logger.getLogger(NetSuiteService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/ectors_ee_build_maintenance_1.37/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        }
        // Null here if parsing failed; the no-location constructors then pass null on.
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the built-in location and service name.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public NetSuiteService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * The service name is fixed to SERVICE; only the location varies.
     */
    public NetSuiteService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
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
