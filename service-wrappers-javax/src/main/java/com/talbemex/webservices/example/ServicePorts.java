package com.talbemex.webservices.example;

import java.net.URL;

import javax.xml.ws.BindingProvider;

/**
 * Builds each javax NetSuiteService wrapper from its bundled WSDL and prints the port it hands out
 * with the endpoint address that the WSDL gives.
 */
public class ServicePorts {

    public static void main(String[] args) {
        print(new com.talbemex.webservices.v2016_2.platform.NetSuiteService(wsdl("2016.2")).getNetSuitePort());
    }

    static URL wsdl(String release) {
        return ServicePorts.class.getResource("/wsdl/" + release + "/netsuite.wsdl");
    }

    static void print(Object port) {
        System.out.println(port.getClass().getInterfaces()[0].getName() + " -> "
                + ((BindingProvider) port).getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
    }
}
