/*
 * Declares the SOAP operations the connector invokes, one method per operation, each taking a
 * request wrapper from the messages package and returning the matching response wrapper. Under the
 * document/bare binding the request object is marshalled as the entire body part, so each
 * @WebParam and @WebResult name has to equal the root element name of its wrapper class. Each
 * action attribute, sent as the SOAPAction header, equals its method name. All parameter and
 * result elements live in the messages namespace rather than the port type's own. A JAX-WS runtime
 * can build a client proxy from this interface that performs the marshalling and transport.
 */
package com.talbemex.webservices.platform_2013_1;

import com.talbemex.webservices.platform.messages_2013_1.AddRequest;
import com.talbemex.webservices.platform.messages_2013_1.AddResponse;
import com.talbemex.webservices.platform.messages_2013_1.AddListRequest;
import com.talbemex.webservices.platform.messages_2013_1.AddListResponse;
import com.talbemex.webservices.platform.messages_2013_1.UpdateRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateResponse;
import com.talbemex.webservices.platform.messages_2013_1.UpdateListRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateListResponse;
import com.talbemex.webservices.platform.messages_2013_1.UpsertRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpsertResponse;
import com.talbemex.webservices.platform.messages_2013_1.UpsertListRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpsertListResponse;
import com.talbemex.webservices.platform.messages_2013_1.DeleteRequest;
import com.talbemex.webservices.platform.messages_2013_1.DeleteResponse;
import com.talbemex.webservices.platform.messages_2013_1.DeleteListRequest;
import com.talbemex.webservices.platform.messages_2013_1.DeleteListResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetAllRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetAllResponse;
import com.talbemex.webservices.platform.messages_2013_1.AttachRequest;
import com.talbemex.webservices.platform.messages_2013_1.AttachResponse;
import com.talbemex.webservices.platform.messages_2013_1.DetachRequest;
import com.talbemex.webservices.platform.messages_2013_1.DetachResponse;
import com.talbemex.webservices.platform.messages_2013_1.InitializeRequest;
import com.talbemex.webservices.platform.messages_2013_1.InitializeResponse;
import com.talbemex.webservices.platform.messages_2013_1.UpdateInviteeStatusRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateInviteeStatusResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeResponse;
import com.talbemex.webservices.platform.messages_2013_1.LoginRequest;
import com.talbemex.webservices.platform.messages_2013_1.LoginResponse;
import com.talbemex.webservices.platform.messages_2013_1.LogoutRequest;
import com.talbemex.webservices.platform.messages_2013_1.LogoutResponse;
import com.talbemex.webservices.platform.messages_2013_1.SearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.SearchResponse;
import com.talbemex.webservices.platform.messages_2013_1.AsyncSearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.AsyncSearchResponse;
import com.talbemex.webservices.platform.messages_2013_1.CheckAsyncStatusRequest;
import com.talbemex.webservices.platform.messages_2013_1.CheckAsyncStatusResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetAsyncResultRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetAsyncResultResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetSavedSearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetSavedSearchResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetDeletedRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetDeletedResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetCustomizationIdRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetCustomizationIdResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetItemAvailabilityRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetItemAvailabilityResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetBudgetExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetBudgetExchangeRateResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetConsolidatedExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetConsolidatedExchangeRateResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The name and target namespace give the port type's qualified name, which the runtime matches
 * against the service description. Operation elements use the separate messages namespace set on
 * each parameter and result.
 */
@WebService(targetNamespace = "urn:platform_2013_1.webservices.talbemex.com", name = "NetSuitePortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface NetSuitePortType {

    /**
     * Sends one Passport inside LoginRequest and blocks until the reply is unmarshalled, since
     * every method here returns a plain type and is synchronous. The LoginResponse carries only a
     * SessionResponse Status and no record.
     */
    @WebMethod(action = "login")
    @WebResult(name = "loginResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public LoginResponse login(
        @WebParam(partName = "parameters", name = "login", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        LoginRequest parameters
    );

    /**
     * LogoutRequest has no fields, so the body is an empty logout element, and the element name
     * plus the logout action pick the operation. The reply wraps a SessionResponse status.
     */
    @WebMethod(action = "logout")
    @WebResult(name = "logoutResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public LogoutResponse logout(
        @WebParam(partName = "parameters", name = "logout", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        LogoutRequest parameters
    );

    /**
     * Also sends an empty element. The result comes back inside the required GetServerTimeResult
     * child of getServerTimeResponse.
     */
    @WebMethod(action = "getServerTime")
    @WebResult(name = "getServerTimeResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetServerTimeResponse getServerTime(
        @WebParam(partName = "parameters", name = "getServerTime", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetServerTimeRequest parameters
    );

    /**
     * partName parameters names the single message part on each side. With the bare style that
     * part is the add element itself, not a wrapper around it.
     */
    @WebMethod(action = "add")
    @WebResult(name = "addResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public AddResponse add(
        @WebParam(partName = "parameters", name = "add", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        AddRequest parameters
    );

    /**
     * Bound to the addList and addListResponse elements the same way add is bound to its pair. The
     * request and response types decide what the body contains.
     */
    @WebMethod(action = "addList")
    @WebResult(name = "addListResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public AddListResponse addList(
        @WebParam(partName = "parameters", name = "addList", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        AddListRequest parameters
    );

    /**
     * Sends one Record in UpdateRequest. The UpdateResponse holds a WriteResponse whose Status is
     * required and whose BaseRef is null when the reply omits it.
     */
    @WebMethod(action = "update")
    @WebResult(name = "updateResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateResponse update(
        @WebParam(partName = "parameters", name = "update", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        UpdateRequest parameters
    );

    /**
     * Records are added to UpdateListRequest's lazily created list before the call, and an empty
     * list sends an updateList element with no children. The reply's WriteResponseList gives one
     * overall Status plus each WriteResponse entry returned.
     */
    @WebMethod(action = "updateList")
    @WebResult(name = "updateListResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateListResponse updateList(
        @WebParam(partName = "parameters", name = "updateList", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        UpdateListRequest parameters
    );

    /**
     * Same wire shape as update, with one Record in and one WriteResponse out; only the element
     * names and the upsert action differ.
     */
    @WebMethod(action = "upsert")
    @WebResult(name = "upsertResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public UpsertResponse upsert(
        @WebParam(partName = "parameters", name = "upsert", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        UpsertRequest parameters
    );

    /**
     * Mirrors updateList: records go through UpsertListRequest's live list, and the reply is a
     * WriteResponseList with an overall Status and the individual write responses.
     */
    @WebMethod(action = "upsertList")
    @WebResult(name = "upsertListResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public UpsertListResponse upsertList(
        @WebParam(partName = "parameters", name = "upsertList", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        UpsertListRequest parameters
    );

    @WebMethod(action = "delete")
    @WebResult(name = "deleteResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public DeleteResponse delete(
        @WebParam(partName = "parameters", name = "delete", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        DeleteRequest parameters
    );

    /**
     * Bound to deleteList and deleteListResponse in the messages namespace, like the other list
     * operations.
     */
    @WebMethod(action = "deleteList")
    @WebResult(name = "deleteListResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public DeleteListResponse deleteList(
        @WebParam(partName = "parameters", name = "deleteList", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        DeleteListRequest parameters
    );

    /**
     * Sends one BaseRef in GetRequest. The reply's ReadResponse has a required Status and an
     * optional Record, which is null when the reply carries none.
     */
    @WebMethod(action = "get")
    @WebResult(name = "getResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetResponse get(
        @WebParam(partName = "parameters", name = "get", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetRequest parameters
    );

    /**
     * The getAll action value travels as the SOAPAction header, so it must stay identical to what
     * the service expects for this operation.
     */
    @WebMethod(action = "getAll")
    @WebResult(name = "getAllResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetAllResponse getAll(
        @WebParam(partName = "parameters", name = "getAll", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetAllRequest parameters
    );

    /**
     * Bound to the attach and attachResponse elements. The request and reply contents are defined
     * entirely by AttachRequest and AttachResponse, not by anything on this interface.
     */
    @WebMethod(action = "attach")
    @WebResult(name = "attachResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public AttachResponse attach(
        @WebParam(partName = "parameters", name = "attach", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        AttachRequest parameters
    );

    /**
     * Paired with attach and bound the same way, through the detach and detachResponse elements.
     */
    @WebMethod(action = "detach")
    @WebResult(name = "detachResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public DetachResponse detach(
        @WebParam(partName = "parameters", name = "detach", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        DetachRequest parameters
    );

    /**
     * Sends one InitializeRecord and receives a ReadResponse, so any record returned sits beside
     * the Status exactly as in get.
     */
    @WebMethod(action = "initialize")
    @WebResult(name = "initializeResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public InitializeResponse initialize(
        @WebParam(partName = "parameters", name = "initialize", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        InitializeRequest parameters
    );

    /**
     * Sends one UpdateInviteeStatusReference and receives a single WriteResponse, the same
     * status-plus-optional-reference reply as update.
     */
    @WebMethod(action = "updateInviteeStatus")
    @WebResult(name = "updateInviteeStatusResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateInviteeStatusResponse updateInviteeStatus(
        @WebParam(partName = "parameters", name = "updateInviteeStatus", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        UpdateInviteeStatusRequest parameters
    );

    /**
     * The search element's child is whatever DOM Element the caller put in SearchRequest,
     * unchecked by JAXB. The reply wraps a required SearchResult.
     */
    @WebMethod(action = "search")
    @WebResult(name = "searchResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public SearchResponse search(
        @WebParam(partName = "parameters", name = "search", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        SearchRequest parameters
    );

    /**
     * Bound to the asyncSearch and asyncSearchResponse elements. Despite the name, the Java call
     * itself is synchronous and returns once the response arrives.
     */
    @WebMethod(action = "asyncSearch")
    @WebResult(name = "asyncSearchResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncSearchResponse asyncSearch(
        @WebParam(partName = "parameters", name = "asyncSearch", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        AsyncSearchRequest parameters
    );

    /**
     * Bound to checkAsyncStatus and its response element. Like asyncSearch, it blocks the calling
     * thread until the reply is unmarshalled.
     */
    @WebMethod(action = "checkAsyncStatus")
    @WebResult(name = "checkAsyncStatusResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public CheckAsyncStatusResponse checkAsyncStatus(
        @WebParam(partName = "parameters", name = "checkAsyncStatus", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        CheckAsyncStatusRequest parameters
    );

    /**
     * Bound to getAsyncResult and getAsyncResultResponse. Its action and element names follow the
     * same method-name pattern as every other operation here.
     */
    @WebMethod(action = "getAsyncResult")
    @WebResult(name = "getAsyncResultResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetAsyncResultResponse getAsyncResult(
        @WebParam(partName = "parameters", name = "getAsyncResult", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetAsyncResultRequest parameters
    );

    /**
     * Sends one GetSavedSearchRecord and receives a required GetSavedSearchResult as the single
     * child of getSavedSearchResponse.
     */
    @WebMethod(action = "getSavedSearch")
    @WebResult(name = "getSavedSearchResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetSavedSearchResponse getSavedSearch(
        @WebParam(partName = "parameters", name = "getSavedSearch", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetSavedSearchRequest parameters
    );

    /**
     * GetDeletedFilter is the only child sent. A null filter is dropped from the body rather than
     * rejected here, since JAXB does not enforce required when marshalling.
     */
    @WebMethod(action = "getDeleted")
    @WebResult(name = "getDeletedResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetDeletedResponse getDeleted(
        @WebParam(partName = "parameters", name = "getDeleted", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetDeletedRequest parameters
    );

    /**
     * includeInactives is a primitive and so is always sent, as false unless set, while a null
     * customizationType is left out of the body.
     */
    @WebMethod(action = "getCustomizationId")
    @WebResult(name = "getCustomizationIdResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetCustomizationIdResponse getCustomizationId(
        @WebParam(partName = "parameters", name = "getCustomizationId", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetCustomizationIdRequest parameters
    );

    /**
     * Sends one ItemAvailabilityFilter and reads the required GetItemAvailabilityResult from
     * getItemAvailabilityResponse.
     */
    @WebMethod(action = "getItemAvailability")
    @WebResult(name = "getItemAvailabilityResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetItemAvailabilityResponse getItemAvailability(
        @WebParam(partName = "parameters", name = "getItemAvailability", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetItemAvailabilityRequest parameters
    );

    /**
     * Bound to getBudgetExchangeRate and its response element. The filter and result shapes are
     * set by the request and response types.
     */
    @WebMethod(action = "getBudgetExchangeRate")
    @WebResult(name = "getBudgetExchangeRateResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetBudgetExchangeRateResponse getBudgetExchangeRate(
        @WebParam(partName = "parameters", name = "getBudgetExchangeRate", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetBudgetExchangeRateRequest parameters
    );

    /**
     * Sends one ExchangeRateFilter in GetConsolidatedExchangeRateRequest and reads one
     * GetConsolidatedExchangeRateResult back from the reply.
     */
    @WebMethod(action = "getConsolidatedExchangeRate")
    @WebResult(name = "getConsolidatedExchangeRateResponse", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com", partName = "parameters")
    public GetConsolidatedExchangeRateResponse getConsolidatedExchangeRate(
        @WebParam(partName = "parameters", name = "getConsolidatedExchangeRate", targetNamespace = "urn:messages_2013_1.platform.webservices.talbemex.com")
        GetConsolidatedExchangeRateRequest parameters
    );

}
