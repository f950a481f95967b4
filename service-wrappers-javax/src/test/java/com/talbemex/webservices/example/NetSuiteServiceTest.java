/*
 * Checks that the javax 2016_2 NetSuiteService wrapper hands out a port bound to its WSDL's
 * endpoint address, and that building it from a URL with no file behind it throws
 * WebServiceException.
 */
package com.talbemex.webservices.example;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.junit.Test;

public class NetSuiteServiceTest {

    @Test
    public void eachWrapperHandsOutAPortBoundToItsWsdlAddress() {
        assertAddress("http://127.0.0.1:8765/services/NetSuitePort_2016_2",
                new com.talbemex.webservices.v2016_2.platform.NetSuiteService(ServicePorts.wsdl("2016.2")).getNetSuitePort());
    }

    @Test(expected = WebServiceException.class)
    public void aMissingWsdlFailsWithTheRuntimesError() throws Exception {
        // Relies on no file existing at this path, relative to the working directory.
        new com.talbemex.webservices.v2016_2.platform.NetSuiteService(new File("target/no-such.wsdl").toURI().toURL());
    }

    private static void assertAddress(String expected, Object port) {
        assertEquals(expected, ((BindingProvider) port).getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
    }
}
