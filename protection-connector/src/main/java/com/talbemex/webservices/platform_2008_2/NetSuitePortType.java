/*
 * Declares the SOAP operations that a JAX-WS proxy turns into calls to the port. Each operation
 * uses document/literal wrapped style. The RequestWrapper element, in the messages namespace,
 * wraps the one parameter. On reply, the child named by WebResult is taken out of the
 * ResponseWrapper element and returned. The action value of each method becomes the SOAPAction of
 * its request. Parameter and result types are the JAXB classes of the core and messages packages,
 * so those classes must stay in step with the service schema.
 */
package com.talbemex.webservices.platform_2008_2;

import com.talbemex.webservices.platform.core_2008_2.BaseRef;
import com.talbemex.webservices.platform.core_2008_2.CustomizationType;
import com.talbemex.webservices.platform.core_2008_2.GetAllRecord;
import com.talbemex.webservices.platform.core_2008_2.GetAllResult;
import com.talbemex.webservices.platform.core_2008_2.GetCustomizationResult;
import com.talbemex.webservices.platform.core_2008_2.Passport;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.SearchRecord;
import com.talbemex.webservices.platform.core_2008_2.SearchResult;
import com.talbemex.webservices.platform.messages_2008_2.ReadResponse;
import com.talbemex.webservices.platform.messages_2008_2.SessionResponse;
import com.talbemex.webservices.platform.messages_2008_2.WriteResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface of the NetSuitePort, document/literal wrapped; only the operations the
 * connector calls are declared.
 */
@WebService(name = "NetSuitePortType", targetNamespace = "urn:platform_2008_2.webservices.talbemex.com")
public interface NetSuitePortType {

    /**
     * Sends the passport inside a login element. The status in the returned sessionResponse shows
     * whether the login succeeded.
     */
    @WebMethod(action = "login")
    @WebResult(name = "sessionResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "login", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public SessionResponse login(
        @WebParam(name = "passport", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        Passport passport);

    /**
     * Takes no parameter, so the logout request wrapper is sent empty. The reply uses the same
     * sessionResponse shape as login.
     */
    @WebMethod(action = "logout")
    @WebResult(name = "sessionResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "logout", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "logoutResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public SessionResponse logout();

    /**
     * Sends one record of any Record subclass inside an add element. The writeResponse carries the
     * status and a reference to the new record.
     */
    @WebMethod(action = "add")
    @WebResult(name = "writeResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "add", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "addResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public WriteResponse add(
        @WebParam(name = "record", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        Record record);

    /**
     * Has the same shape as add, but the record is wrapped in an update element and the call
     * carries the update action.
     */
    @WebMethod(action = "update")
    @WebResult(name = "writeResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "update", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "updateResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public WriteResponse update(
        @WebParam(name = "record", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        Record record);

    /**
     * Fetches one record by reference. The readResponse holds the status and the record, and the
     * record's concrete class follows its schema type.
     */
    @WebMethod(action = "get")
    @WebResult(name = "readResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "get", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "getResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public ReadResponse get(
        @WebParam(name = "baseRef", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        BaseRef baseRef);

    /**
     * Requests every record of the kind described by the GetAllRecord argument and returns a
     * getAllResult.
     */
    @WebMethod(action = "getAll")
    @WebResult(name = "getAllResult", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "getAll", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "getAllResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public GetAllResult getAll(
        @WebParam(name = "record", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        GetAllRecord record);

    /**
     * Fetches customization definitions of the given customization type and returns a
     * getCustomizationResult.
     */
    @WebMethod(action = "getCustomization")
    @WebResult(name = "getCustomizationResult", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "getCustomization", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "getCustomizationResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public GetCustomizationResult getCustomization(
        @WebParam(name = "customizationType", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        CustomizationType customizationType);

    /**
     * Accepts any SearchRecord subclass registered on that class. The concrete criteria are
     * marshalled with their schema type, and the reply is a searchResult with the status, the
     * count and the records.
     */
    @WebMethod(action = "search")
    @WebResult(name = "searchResult", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @RequestWrapper(localName = "search", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    @ResponseWrapper(localName = "searchResponse", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
    public SearchResult search(
        @WebParam(name = "searchRecord", targetNamespace = "urn:messages_2008_2.platform.webservices.talbemex.com")
        SearchRecord searchRecord);

}
