package com.talbemex.webservices.tck.v2019_2.platform;

import jakarta.jws.WebMethod;
import jakarta.jws.WebService;

/**
 * Service endpoint interface of the NetSuitePort. No operation of this release is called; the runtime
 * hands out a port only for an interface with a web method, so it declares logout alone.
 */
@WebService(name = "NetSuitePortType", targetNamespace = "urn:platform_2019_2.webservices.talbemex.com")
public interface NetSuitePortType {

    @WebMethod(action = "logout")
    void logout();
}
