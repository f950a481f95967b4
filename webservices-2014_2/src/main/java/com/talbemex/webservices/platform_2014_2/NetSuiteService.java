/*
 * JAX-WS client-side Service for one SOAP service and port: a static block resolves the default
 * WSDL location once at class load, the constructors pass either that default or a caller-given
 * WSDL, service name and features on to Service, and the two port getters ask Service.getPort for
 * a proxy typed to the port interface. Callers build a service object first and then take a port
 * from it.
 */
package com.talbemex.webservices.platform_2014_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2014_2.webservices.talbemex.com", wsdlLocation = "https://webservices.talbemex.com/wsdl/v2014_2_0/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    /**
     * Null if the fixed address fails to parse; the constructors without a URL argument then pass
     * null on to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuiteService");
    /**
     * Must match the port name in the WSDL, since getPort looks the port up by this QName.
     */
    public final static QName NetSuitePort = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuitePort");
    static {
        URL url = null;
        try {
            url = new URL("https://webservices.talbemex.com/wsdl/v2014_2_0/netsuite.wsdl");
        } catch (MalformedURLException e) {
            // Logs at INFO and carries on instead of failing class loading, which leaves url null.
            Logger.getLogger(NetSuiteService.class.getName()).log(
        		Level.INFO, 
        		"Can not initialize the default wsdl from {0}", "https://webservices.talbemex.com/wsdl/v2014_2_0/netsuite.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL with the fixed service QName, so the WSDL must declare that service.
     */
    public NetSuiteService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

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
