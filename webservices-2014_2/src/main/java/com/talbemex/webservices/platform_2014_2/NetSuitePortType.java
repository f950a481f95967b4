/*
 * Declares the SOAP service endpoint interface, through which a JAX-WS runtime builds a client
 * proxy or dispatches calls to an implementation. Every operation takes one message object and
 * returns one. Because the binding is bare, each parameter and result is a whole element in the
 * messages namespace, matched by name to a class's root element: for example, search matches
 * SearchRequest and searchResponse matches SearchResponse. The throws clauses list the fault
 * exceptions each call can raise. Login-style calls declare InvalidVersionFault,
 * InsufficientPermissionFault and InvalidAccountFault instead of the InvalidSessionFault that most
 * data calls list.
 */
package com.talbemex.webservices.platform_2014_2;

import com.talbemex.webservices.platform.messages_2014_2.AddListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AddListResponse;
import com.talbemex.webservices.platform.messages_2014_2.AddRequest;
import com.talbemex.webservices.platform.messages_2014_2.AddResponse;
import com.talbemex.webservices.platform.messages_2014_2.AsyncAddListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncDeleteListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncGetListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncInitializeListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncSearchRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse;
import com.talbemex.webservices.platform.messages_2014_2.AsyncUpdateListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AsyncUpsertListRequest;
import com.talbemex.webservices.platform.messages_2014_2.AttachRequest;
import com.talbemex.webservices.platform.messages_2014_2.AttachResponse;
import com.talbemex.webservices.platform.messages_2014_2.ChangeEmailRequest;
import com.talbemex.webservices.platform.messages_2014_2.ChangeEmailResponse;
import com.talbemex.webservices.platform.messages_2014_2.ChangePasswordRequest;
import com.talbemex.webservices.platform.messages_2014_2.ChangePasswordResponse;
import com.talbemex.webservices.platform.messages_2014_2.CheckAsyncStatusRequest;
import com.talbemex.webservices.platform.messages_2014_2.DeleteListRequest;
import com.talbemex.webservices.platform.messages_2014_2.DeleteListResponse;
import com.talbemex.webservices.platform.messages_2014_2.DeleteRequest;
import com.talbemex.webservices.platform.messages_2014_2.DeleteResponse;
import com.talbemex.webservices.platform.messages_2014_2.DetachRequest;
import com.talbemex.webservices.platform.messages_2014_2.DetachResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetAllRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetAllResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetAsyncResultRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetAsyncResultResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetBudgetExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetBudgetExchangeRateResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetConsolidatedExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetConsolidatedExchangeRateResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetCurrencyRateRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetCurrencyRateResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetCustomizationIdRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetCustomizationIdResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetDataCenterUrlsRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetDataCenterUrlsResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetDeletedRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetDeletedResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetItemAvailabilityRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetItemAvailabilityResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetListRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetListResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetPostingTransactionSummaryRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetPostingTransactionSummaryResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetSavedSearchRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetSavedSearchResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetSelectValueRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetSelectValueResponse;
import com.talbemex.webservices.platform.messages_2014_2.GetServerTimeRequest;
import com.talbemex.webservices.platform.messages_2014_2.GetServerTimeResponse;
import com.talbemex.webservices.platform.messages_2014_2.InitializeListRequest;
import com.talbemex.webservices.platform.messages_2014_2.InitializeListResponse;
import com.talbemex.webservices.platform.messages_2014_2.InitializeRequest;
import com.talbemex.webservices.platform.messages_2014_2.InitializeResponse;
import com.talbemex.webservices.platform.messages_2014_2.LoginRequest;
import com.talbemex.webservices.platform.messages_2014_2.LoginResponse;
import com.talbemex.webservices.platform.messages_2014_2.LogoutRequest;
import com.talbemex.webservices.platform.messages_2014_2.LogoutResponse;
import com.talbemex.webservices.platform.messages_2014_2.MapSsoRequest;
import com.talbemex.webservices.platform.messages_2014_2.MapSsoResponse;
import com.talbemex.webservices.platform.messages_2014_2.SearchMoreRequest;
import com.talbemex.webservices.platform.messages_2014_2.SearchMoreResponse;
import com.talbemex.webservices.platform.messages_2014_2.SearchMoreWithIdRequest;
import com.talbemex.webservices.platform.messages_2014_2.SearchMoreWithIdResponse;
import com.talbemex.webservices.platform.messages_2014_2.SearchNextRequest;
import com.talbemex.webservices.platform.messages_2014_2.SearchNextResponse;
import com.talbemex.webservices.platform.messages_2014_2.SearchRequest;
import com.talbemex.webservices.platform.messages_2014_2.SearchResponse;
import com.talbemex.webservices.platform.messages_2014_2.SsoLoginRequest;
import com.talbemex.webservices.platform.messages_2014_2.SsoLoginResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusListRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusListResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpdateListRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpdateListResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpdateRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpdateResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpsertListRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpsertListResponse;
import com.talbemex.webservices.platform.messages_2014_2.UpsertRequest;
import com.talbemex.webservices.platform.messages_2014_2.UpsertResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "urn:platform_2014_2.webservices.talbemex.com", name = "NetSuitePortType")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface NetSuitePortType {

    /**
     * Sends a getAll element and expects getAllResponse back. It declares the seven-fault set that
     * most data operations share: credentials, record count, session, request limit, usage limit,
     * unexpected error and request size.
     */
    @WebMethod(action = "getAll")
    @WebResult(name = "getAllResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetAllResponse getAll(
        @WebParam(partName = "parameters", name = "getAll", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetAllRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Takes the initializeList element and returns initializeListResponse, with the same seven
     * faults as getAll, so a caller's handlers for the common data-call faults apply here
     * unchanged. Compare asyncInitializeList, which returns an AsyncStatusResponse instead.
     */
    @WebMethod(action = "initializeList")
    @WebResult(name = "initializeListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public InitializeListResponse initializeList(
        @WebParam(partName = "parameters", name = "initializeList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        InitializeListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends the detach element and receives detachResponse, with the shared seven-fault set.
     * Renaming the Java method does not change the wire names, which come from the action and
     * element attributes.
     */
    @WebMethod(action = "detach")
    @WebResult(name = "detachResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public DetachResponse detach(
        @WebParam(partName = "parameters", name = "detach", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        DetachRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Maps to addList and addListResponse. The single-record form add, near the end of this
     * interface, declares identical faults, so only the message classes differ between them.
     */
    @WebMethod(action = "addList")
    @WebResult(name = "addListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AddListResponse addList(
        @WebParam(partName = "parameters", name = "addList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AddListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends the initialize request and receives initializeResponse, with the common seven faults.
     * The names initializeList and asyncInitializeList follow the same pattern with a List suffix
     * and an async prefix.
     */
    @WebMethod(action = "initialize")
    @WebResult(name = "initializeResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public InitializeResponse initialize(
        @WebParam(partName = "parameters", name = "initialize", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        InitializeRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    @WebMethod(action = "updateInviteeStatusList")
    @WebResult(name = "updateInviteeStatusListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateInviteeStatusListResponse updateInviteeStatusList(
        @WebParam(partName = "parameters", name = "updateInviteeStatusList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpdateInviteeStatusListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Declares the login-style fault set: InvalidCredentialsFault, InvalidVersionFault,
     * InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault and
     * InvalidAccountFault. It has no session, record count, usage or size faults, and login,
     * ssoLogin, changeEmail and changePassword declare the same six.
     */
    @WebMethod(action = "mapSso")
    @WebResult(name = "mapSsoResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public MapSsoResponse mapSso(
        @WebParam(partName = "parameters", name = "mapSso", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        MapSsoRequest parameters
    ) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault;

    /**
     * Sends getBudgetExchangeRate and receives getBudgetExchangeRateResponse, with the common
     * seven faults. getConsolidatedExchangeRate and getCurrencyRate follow the same request,
     * response and fault shape.
     */
    @WebMethod(action = "getBudgetExchangeRate")
    @WebResult(name = "getBudgetExchangeRateResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetBudgetExchangeRateResponse getBudgetExchangeRate(
        @WebParam(partName = "parameters", name = "getBudgetExchangeRate", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetBudgetExchangeRateRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Maps to getList and getListResponse, with the seven shared faults. asyncGetList uses the
     * same name with an async prefix, but it returns an AsyncStatusResponse and omits
     * ExceededUsageLimitFault.
     */
    @WebMethod(action = "getList")
    @WebResult(name = "getListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetListResponse getList(
        @WebParam(partName = "parameters", name = "getList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Declares only three faults: InvalidSessionFault, ExceededRequestLimitFault and
     * UnexpectedErrorFault. A caller handling logout therefore needs no credential, record count,
     * usage or size handling.
     */
    @WebMethod(action = "logout")
    @WebResult(name = "logoutResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public LogoutResponse logout(
        @WebParam(partName = "parameters", name = "logout", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        LogoutRequest parameters
    ) throws InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault;

    /**
     * Returns the shared asyncStatusResponse element rather than an addList-style response. The
     * same AsyncStatusResponse type comes back from checkAsyncStatus, while getAsyncResult has its
     * own GetAsyncResultResponse. It declares six faults: the common set without
     * ExceededUsageLimitFault.
     */
    @WebMethod(action = "asyncAddList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncAddList(
        @WebParam(partName = "parameters", name = "asyncAddList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncAddListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Also answers with asyncStatusResponse, the same result element and type as the async submit
     * calls. Apart from getAsyncResult, it is the only operation that declares AsyncFault, and it
     * lists no record count, usage or size faults.
     */
    @WebMethod(action = "checkAsyncStatus")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse checkAsyncStatus(
        @WebParam(partName = "parameters", name = "checkAsyncStatus", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        CheckAsyncStatusRequest parameters
    ) throws InvalidCredentialsFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, AsyncFault;

    /**
     * The ssoLogin element maps to SsoLoginRequest and ssoLoginResponse maps to SsoLoginResponse,
     * whose root elements are declared with these same names. Its fault set matches login and
     * mapSso.
     */
    @WebMethod(action = "ssoLogin")
    @WebResult(name = "ssoLoginResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public SsoLoginResponse ssoLogin(
        @WebParam(partName = "parameters", name = "ssoLogin", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        SsoLoginRequest parameters
    ) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault;

    /**
     * Sends getDeleted and receives getDeletedResponse, with the shared seven faults. As with
     * every operation here, the result part is named parameters, the same part name as the
     * request.
     */
    @WebMethod(action = "getDeleted")
    @WebResult(name = "getDeletedResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetDeletedResponse getDeleted(
        @WebParam(partName = "parameters", name = "getDeleted", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetDeletedRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Related to search by name only. Its request is AsyncSearchRequest, its result is
     * asyncStatusResponse, and unlike search it leaves ExceededUsageLimitFault out of its six
     * declared faults.
     */
    @WebMethod(action = "asyncSearch")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncSearch(
        @WebParam(partName = "parameters", name = "asyncSearch", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncSearchRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Has the same six-fault list as asyncAddList, asyncSearch, asyncUpsertList, asyncUpdateList
     * and asyncDeleteList. asyncInitializeList is the one async operation that also declares
     * ExceededUsageLimitFault.
     */
    @WebMethod(action = "asyncGetList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncGetList(
        @WebParam(partName = "parameters", name = "asyncGetList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncGetListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Unlike the data calls, it declares InvalidVersionFault, InsufficientPermissionFault and
     * InvalidAccountFault and leaves out InvalidSessionFault. A caller of login handles the same
     * six fault types as for ssoLogin, mapSso, changeEmail and changePassword.
     */
    @WebMethod(action = "login")
    @WebResult(name = "loginResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public LoginResponse login(
        @WebParam(partName = "parameters", name = "login", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        LoginRequest parameters
    ) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault;

    @WebMethod(action = "search")
    @WebResult(name = "searchResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public SearchResponse search(
        @WebParam(partName = "parameters", name = "search", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        SearchRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    @WebMethod(action = "upsert")
    @WebResult(name = "upsertResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpsertResponse upsert(
        @WebParam(partName = "parameters", name = "upsert", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpsertRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends update and receives updateResponse, bound to UpdateRequest and UpdateResponse. It
     * declares the same seven faults as updateList, while asyncUpdateList drops
     * ExceededUsageLimitFault.
     */
    @WebMethod(action = "update")
    @WebResult(name = "updateResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateResponse update(
        @WebParam(partName = "parameters", name = "update", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpdateRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Declares six faults and, unlike search, no InvalidCredentialsFault; searchMore has the same
     * list. The request element is searchNext and the result is searchNextResponse.
     */
    @WebMethod(action = "searchNext")
    @WebResult(name = "searchNextResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public SearchNextResponse searchNext(
        @WebParam(partName = "parameters", name = "searchNext", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        SearchNextRequest parameters
    ) throws ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends upsertList and receives upsertListResponse, matching the root elements of
     * UpsertListRequest and UpsertListResponse, with the seven shared faults.
     */
    @WebMethod(action = "upsertList")
    @WebResult(name = "upsertListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpsertListResponse upsertList(
        @WebParam(partName = "parameters", name = "upsertList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpsertListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * The counterpart of updateInviteeStatusList without the List suffix. Its elements are
     * updateInviteeStatus and updateInviteeStatusResponse, bound to UpdateInviteeStatusRequest and
     * UpdateInviteeStatusResponse, with the same seven faults.
     */
    @WebMethod(action = "updateInviteeStatus")
    @WebResult(name = "updateInviteeStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateInviteeStatusResponse updateInviteeStatus(
        @WebParam(partName = "parameters", name = "updateInviteeStatus", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpdateInviteeStatusRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Has the longest fault list here, eight: the shared seven plus AsyncFault. Its result is
     * getAsyncResultResponse, not the asyncStatusResponse that checkAsyncStatus and the async
     * submit calls return.
     */
    @WebMethod(action = "getAsyncResult")
    @WebResult(name = "getAsyncResultResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetAsyncResultResponse getAsyncResult(
        @WebParam(partName = "parameters", name = "getAsyncResult", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetAsyncResultRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, AsyncFault, ExceededRequestSizeFault;

    /**
     * Sends getSavedSearch and receives getSavedSearchResponse, with the same seven faults as
     * search.
     */
    @WebMethod(action = "getSavedSearch")
    @WebResult(name = "getSavedSearchResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetSavedSearchResponse getSavedSearch(
        @WebParam(partName = "parameters", name = "getSavedSearch", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetSavedSearchRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends asyncUpsertList and receives asyncStatusResponse. It declares six faults, the common
     * set minus ExceededUsageLimitFault, whereas upsertList declares all seven.
     */
    @WebMethod(action = "asyncUpsertList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncUpsertList(
        @WebParam(partName = "parameters", name = "asyncUpsertList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncUpsertListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Has the same shape as asyncUpsertList: the asyncUpdateList element goes in, an
     * AsyncStatusResponse comes out, and six faults are declared.
     */
    @WebMethod(action = "asyncUpdateList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncUpdateList(
        @WebParam(partName = "parameters", name = "asyncUpdateList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncUpdateListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * The only async operation whose fault list includes ExceededUsageLimitFault, which gives it
     * the full seven. Its result is still the shared asyncStatusResponse element.
     */
    @WebMethod(action = "asyncInitializeList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncInitializeList(
        @WebParam(partName = "parameters", name = "asyncInitializeList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncInitializeListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends delete and receives deleteResponse, with the shared seven faults. deleteList declares
     * the same faults and differs only in its message classes.
     */
    @WebMethod(action = "delete")
    @WebResult(name = "deleteResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public DeleteResponse delete(
        @WebParam(partName = "parameters", name = "delete", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        DeleteRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends getCustomizationId and receives getCustomizationIdResponse, with the seven shared
     * faults.
     */
    @WebMethod(action = "getCustomizationId")
    @WebResult(name = "getCustomizationIdResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetCustomizationIdResponse getCustomizationId(
        @WebParam(partName = "parameters", name = "getCustomizationId", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetCustomizationIdRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Declares five faults: credentials, session, request limit, usage limit and unexpected error.
     * It has no ExceededRecordCountFault or ExceededRequestSizeFault.
     */
    @WebMethod(action = "getServerTime")
    @WebResult(name = "getServerTimeResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetServerTimeResponse getServerTime(
        @WebParam(partName = "parameters", name = "getServerTime", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetServerTimeRequest parameters
    ) throws InvalidCredentialsFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault;

    /**
     * Sends changeEmail and receives changeEmailResponse. It declares the six login-style faults
     * that also appear on changePassword, login, ssoLogin and mapSso.
     */
    @WebMethod(action = "changeEmail")
    @WebResult(name = "changeEmailResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public ChangeEmailResponse changeEmail(
        @WebParam(partName = "parameters", name = "changeEmail", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        ChangeEmailRequest parameters
    ) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault;

    /**
     * Sends getItemAvailability and receives getItemAvailabilityResponse, with the seven shared
     * faults.
     */
    @WebMethod(action = "getItemAvailability")
    @WebResult(name = "getItemAvailabilityResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetItemAvailabilityResponse getItemAvailability(
        @WebParam(partName = "parameters", name = "getItemAvailability", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetItemAvailabilityRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends getConsolidatedExchangeRate and receives its response element, with the same seven
     * faults as getBudgetExchangeRate.
     */
    @WebMethod(action = "getConsolidatedExchangeRate")
    @WebResult(name = "getConsolidatedExchangeRateResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetConsolidatedExchangeRateResponse getConsolidatedExchangeRate(
        @WebParam(partName = "parameters", name = "getConsolidatedExchangeRate", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetConsolidatedExchangeRateRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends changePassword and receives changePasswordResponse, with the six login-style faults.
     * No InvalidSessionFault is declared, although most data calls declare one.
     */
    @WebMethod(action = "changePassword")
    @WebResult(name = "changePasswordResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public ChangePasswordResponse changePassword(
        @WebParam(partName = "parameters", name = "changePassword", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        ChangePasswordRequest parameters
    ) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault;

    /**
     * Sends getCurrencyRate and receives getCurrencyRateResponse, with the seven shared faults.
     */
    @WebMethod(action = "getCurrencyRate")
    @WebResult(name = "getCurrencyRateResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetCurrencyRateResponse getCurrencyRate(
        @WebParam(partName = "parameters", name = "getCurrencyRate", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetCurrencyRateRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * updateList maps to UpdateListRequest and updateListResponse maps to UpdateListResponse
     * through their root element names, with the seven shared faults.
     */
    @WebMethod(action = "updateList")
    @WebResult(name = "updateListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public UpdateListResponse updateList(
        @WebParam(partName = "parameters", name = "updateList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        UpdateListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends deleteList and receives deleteListResponse. Its seven shared faults are one more than
     * asyncDeleteList, which lacks ExceededUsageLimitFault.
     */
    @WebMethod(action = "deleteList")
    @WebResult(name = "deleteListResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public DeleteListResponse deleteList(
        @WebParam(partName = "parameters", name = "deleteList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        DeleteListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends the asyncDeleteList element and receives an asyncStatusResponse result, with six
     * faults.
     */
    @WebMethod(action = "asyncDeleteList")
    @WebResult(name = "asyncStatusResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AsyncStatusResponse asyncDeleteList(
        @WebParam(partName = "parameters", name = "asyncDeleteList", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AsyncDeleteListRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Has the shortest fault list: only UnexpectedErrorFault and ExceededRequestSizeFault, with no
     * credential, session or request-limit faults. Its elements are getDataCenterUrls and
     * getDataCenterUrlsResponse.
     */
    @WebMethod(action = "getDataCenterUrls")
    @WebResult(name = "getDataCenterUrlsResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetDataCenterUrlsResponse getDataCenterUrls(
        @WebParam(partName = "parameters", name = "getDataCenterUrls", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetDataCenterUrlsRequest parameters
    ) throws UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends get and receives getResponse, with the shared seven faults. getList, asyncGetList and
     * getAll each use a different request type.
     */
    @WebMethod(action = "get")
    @WebResult(name = "getResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetResponse get(
        @WebParam(partName = "parameters", name = "get", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends attach and receives attachResponse, with seven shared faults, the same list that
     * detach declares.
     */
    @WebMethod(action = "attach")
    @WebResult(name = "attachResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AttachResponse attach(
        @WebParam(partName = "parameters", name = "attach", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AttachRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Unlike searchMore and searchNext, it declares InvalidCredentialsFault, which gives it the
     * full shared seven. Its elements are searchMoreWithId and searchMoreWithIdResponse.
     */
    @WebMethod(action = "searchMoreWithId")
    @WebResult(name = "searchMoreWithIdResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public SearchMoreWithIdResponse searchMoreWithId(
        @WebParam(partName = "parameters", name = "searchMoreWithId", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        SearchMoreWithIdRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends getPostingTransactionSummary and receives its response element, with the shared seven
     * faults.
     */
    @WebMethod(action = "getPostingTransactionSummary")
    @WebResult(name = "getPostingTransactionSummaryResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetPostingTransactionSummaryResponse getPostingTransactionSummary(
        @WebParam(partName = "parameters", name = "getPostingTransactionSummary", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetPostingTransactionSummaryRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends add and receives addResponse, bound through AddRequest and AddResponse. Its seven
     * shared faults are identical to addList.
     */
    @WebMethod(action = "add")
    @WebResult(name = "addResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public AddResponse add(
        @WebParam(partName = "parameters", name = "add", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        AddRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Sends getSelectValue and receives getSelectValueResponse, with the seven shared faults.
     */
    @WebMethod(action = "getSelectValue")
    @WebResult(name = "getSelectValueResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public GetSelectValueResponse getSelectValue(
        @WebParam(partName = "parameters", name = "getSelectValue", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        GetSelectValueRequest parameters
    ) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;

    /**
     * Declares six faults without InvalidCredentialsFault, like searchNext. Its elements are
     * searchMore and searchMoreResponse.
     */
    @WebMethod(action = "searchMore")
    @WebResult(name = "searchMoreResponse", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com", partName = "parameters")
    public SearchMoreResponse searchMore(
        @WebParam(partName = "parameters", name = "searchMore", targetNamespace = "urn:messages_2014_2.platform.webservices.talbemex.com")
        SearchMoreRequest parameters
    ) throws ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault;
}
