package com.talbemex.webservices.platform_2013_1;

import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeResponse;
import com.talbemex.webservices.platform.messages_2013_1.LoginRequest;
import com.talbemex.webservices.platform.messages_2013_1.LoginResponse;
import com.talbemex.webservices.platform.messages_2013_1.LogoutRequest;
import com.talbemex.webservices.platform.messages_2013_1.LogoutResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "urn:platform_2013_1.webservices.talbemex.com", name = "NetSuitePortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface NetSuitePortType {

    @WebMethod(action = "login")
    @WebResult(name = "loginResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public LoginResponse login(
        @WebParam(partName = "parameters", name = "login", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        LoginRequest parameters
    );

    @WebMethod(action = "logout")
    @WebResult(name = "logoutResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public LogoutResponse logout(
        @WebParam(partName = "parameters", name = "logout", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        LogoutRequest parameters
    );

    @WebMethod(action = "getServerTime")
    @WebResult(name = "getServerTimeResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetServerTimeResponse getServerTime(
        @WebParam(partName = "parameters", name = "getServerTime", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetServerTimeRequest parameters
    );

}
