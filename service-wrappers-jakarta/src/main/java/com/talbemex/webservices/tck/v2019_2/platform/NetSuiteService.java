/*
 * Gives callers a JAX-WS entry point for one SOAP service. A static block turns a fixed file URL
 * into the default WSDL location. Each constructor passes a location, a service QName and optional
 * features to the jakarta.xml.ws.Service base class. The two getters then ask that base class for
 * a typed proxy bound to one port name. WSDL_LOCATION is set once during class loading, before any
 * constructor that omits a location can read it.
 */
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

@WebServiceClient(name = "NetSuiteService", 
                  wsdlLocation = "file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.68/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl",
                  targetNamespace = "urn:platform_2019_2.webservices.talbemex.com") 
public class NetSuiteService extends Service {

    /**
     * Stays null when the URL cannot be built, and the no-location constructors then pass that
     * null to the base class.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuiteService");
    /**
     * Both getters use this port name, which shares the service's namespace.
     */
    public final static QName NetSuitePort = new QName("urn:platform_2019_2.webservices.talbemex.com", "NetSuitePort");
    static {
        URL url = null;
        try {
            url = URI.create("file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.68/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl").toURL();
        } catch (MalformedURLException e) {
            // A malformed URL is logged at INFO and not rethrown, so class loading still
            // completes.
            Logger.getLogger(NetSuiteService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/jenkins/agent/workspace/s-ee_build-prod_maintenance_1.68/netsuite/src/main/resources/wsdl/2019.2/netsuite.wsdl");
        }
        // The value is built in a local first so that the final field is assigned exactly once on
        // both the success and the failure path.
        WSDL_LOCATION = url;
    }

    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller name a different service element, but the getters still look up the fixed port
     * QName.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Takes the default location that the static block resolved.
     */
    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public NetSuiteService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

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
        // The base class returns a proxy implementing NetSuitePortType for the named port,
        // configured from the WSDL given at construction.
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort(WebServiceFeature... features) {
        return super.getPort(NetSuitePort, NetSuitePortType.class, features);
    }

}
