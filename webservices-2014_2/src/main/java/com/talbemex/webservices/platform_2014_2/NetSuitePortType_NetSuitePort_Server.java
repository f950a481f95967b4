/*
 * Publishes a port implementation as a SOAP endpoint through Endpoint.publish, keeps it up for a
 * fixed time, then stops the JVM.
 */
package com.talbemex.webservices.platform_2014_2;

import javax.xml.ws.Endpoint;

public class NetSuitePortType_NetSuitePort_Server{

    protected NetSuitePortType_NetSuitePort_Server() throws Exception {
        System.out.println("Starting Server");
        Object implementor = new NetSuitePortImpl();
        String address = "http://localhost:9001/services/NetSuitePort_2014_2";
        Endpoint.publish(address, implementor);
    }

    public static void main(String args[]) throws Exception {
        new NetSuitePortType_NetSuitePort_Server();
        System.out.println("Server ready...");

        // 5 * 60 * 1000 is 300000 ms, so the server lives five minutes before System.exit.
        Thread.sleep(5 * 60 * 1000);
        System.out.println("Server exiting");
        System.exit(0);
    }
}
