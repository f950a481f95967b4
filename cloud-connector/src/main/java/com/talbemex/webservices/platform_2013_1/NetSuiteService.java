/*
 * Gives a JAX-WS client for the SOAP service whose WSDL is on the classpath. The no-argument
 * constructor binds to that WSDL and the SERVICE name, and getNetSuitePort returns a proxy for the
 * port. The connector then points that proxy at its own endpoint and logs it in.
 */
package com.talbemex.webservices.platform_2013_1;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The WSDL ships on the classpath; its service and port names must equal SERVICE and NetSuitePort.
 */
@WebServiceClient(name = "NetSuiteService", targetNamespace = "urn:platform_2013_1.webservices.talbemex.com", wsdlLocation = "classpath:wsdl/2013_1/netsuite.wsdl")
public class NetSuiteService
    extends Service
{

    /**
     * getResource gives null when the file is not on the classpath.
     */
    public final static URL WSDL_LOCATION = NetSuiteService.class.getClassLoader().getResource("wsdl/2013_1/netsuite.wsdl");
    public final static QName SERVICE = new QName("urn:platform_2013_1.webservices.talbemex.com", "NetSuiteService");
    public final static QName NetSuitePort = new QName("urn:platform_2013_1.webservices.talbemex.com", "NetSuitePort");

    public NetSuiteService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns NetSuitePortType
     */
    @WebEndpoint(name = "NetSuitePort")
    public NetSuitePortType getNetSuitePort() {
        // The port name must match the port in the WSDL.
        return super.getPort(NetSuitePort, NetSuitePortType.class);
    }

}
