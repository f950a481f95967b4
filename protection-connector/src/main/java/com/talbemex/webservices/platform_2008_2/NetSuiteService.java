/*
 * Creates JAX-WS client proxies for the port from a WSDL location and service name that the caller
 * supplies.
 */
package com.talbemex.webservices.platform_2008_2;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The service and port QNames must match the WSDL the caller passes in.
 */
@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2008_2.webservices.talbemex.com")
public class NetSuiteService
    extends Service
{

    /**
     * Port name that getNetSuitePort asks the base Service for; it has to match a port in the
     * WSDL.
     */
    public final static QName NetSuitePort = new QName("urn:platform_2008_2.webservices.talbemex.com", "NetSuitePort");

    /**
     * Both arguments go straight to the JAX-WS Service constructor, which reads the WSDL at that
     * location.
     */
    public NetSuiteService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort() {
        // Returns a proxy whose method calls become SOAP requests to the port named above.
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

}
