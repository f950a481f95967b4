/*
 * Exposes a SOAP endpoint through JAX-WS by implementing NetSuitePortType, with one public method
 * for each of its 47 web-service operations. Every method takes the same three steps: it logs
 * "Executing operation <name>" at INFO on the class logger, prints its request object to standard
 * output, and returns null. No method reads fields of its request, throws any of its declared
 * faults, or calls another method here. The only shared state is the static logger, and no
 * per-call or per-session data is kept. So the code imposes no call order, and a call such as
 * login changes nothing a later operation sees.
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

import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * The annotation publishes this class as the port NetSuitePort of the service NetSuiteService in
 * the given target namespace, with its WSDL taken from the configured location. Because
 * endpointInterface is set, JAX-WS takes operation names, message types and faults from
 * NetSuitePortType rather than from this class. The interface, not this file, defines the
 * published contract, and every public method below must keep the interface's signature to go on
 * implementing it.
 */
@WebService(serviceName = "NetSuiteService", portName = "NetSuitePort", targetNamespace = "urn:platform_2014_2.webservices.talbemex.com", wsdlLocation = "https://webservices.talbemex.com/wsdl/v2014_2_0/netsuite.wsdl", endpointInterface = "com.talbemex.webservices.platform_2014_2.NetSuitePortType")
public class NetSuitePortImpl implements NetSuitePortType {

    /**
     * One java.util.logging logger, named by this class's fully qualified name and shared by every
     * instance and request thread. Logger methods may be called concurrently, and whether the INFO
     * lines below appear depends on the level configured for this logger name or its parents.
     */
    private static final Logger LOG = Logger.getLogger(NetSuitePortImpl.class.getName());

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getAll(com.talbemex.webservices.platform.messages_2014_2.GetAllRequest  parameters )*
     */
    public GetAllResponse getAll(GetAllRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // The message carries only a fixed operation name, so log lines show which of the 47
        // operations ran but nothing from the request. getAll declares the common seven-fault set
        // used throughout this class: credentials, record count, session, request limit, usage
        // limit, unexpected error and request size; its body throws none of them.
        LOG.info("Executing operation getAll");
        // PrintStream.println(Object) goes through String.valueOf, so a null request prints "null"
        // instead of throwing, and a non-null one prints whatever its toString returns. This
        // output goes to standard output apart from the logger and appears whatever logging level
        // is set.
        System.out.println(parameters);
        // The caller receives null as the GetAllResponse; because the request is never inspected,
        // two calls with different requests give the same result.
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#initializeList(com.talbemex.webservices.platform.messages_2014_2.InitializeListRequest  parameters )*
     */
    public InitializeListResponse initializeList(InitializeListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault signature like getAll; the InitializeListRequest reaches only the println
        // below, so its contents have no effect on the null returned.
        LOG.info("Executing operation initializeList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#detach(com.talbemex.webservices.platform.messages_2014_2.DetachRequest  parameters )*
     */
    public DetachResponse detach(DetachRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // detach and attach further down declare identical fault lists and run the same body, so a
        // detach after an attach finds nothing left by it, since the class holds no state.
        LOG.info("Executing operation detach");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#addList(com.talbemex.webservices.platform.messages_2014_2.AddListRequest  parameters )*
     */
    public AddListResponse addList(AddListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Of addList, asyncAddList and add, only addList and add declare ExceededUsageLimitFault;
        // each takes its own request type, yet all three return null without using it.
        LOG.info("Executing operation addList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#initialize(com.talbemex.webservices.platform.messages_2014_2.InitializeRequest  parameters )*
     */
    public InitializeResponse initialize(InitializeRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no InitializeResponse is built, so callers get null whatever the
        // InitializeRequest holds.
        LOG.info("Executing operation initialize");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#updateInviteeStatusList(com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusListRequest  parameters )*
     */
    public UpdateInviteeStatusListResponse updateInviteeStatusList(UpdateInviteeStatusListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Pairs with updateInviteeStatus later in the class: both declare the same seven faults
        // and neither reads its request, so this variant returns null however many entries the
        // request holds, including none.
        LOG.info("Executing operation updateInviteeStatusList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#mapSso(com.talbemex.webservices.platform.messages_2014_2.MapSsoRequest  parameters )*
     */
    public MapSsoResponse mapSso(MapSsoRequest parameters) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault { 
        // One of five operations, with ssoLogin, login, changeEmail and changePassword, whose
        // throws list drops the session, record-count, usage-limit and request-size faults and
        // adds InvalidVersionFault, InsufficientPermissionFault and InvalidAccountFault; none is
        // raised here.
        LOG.info("Executing operation mapSso");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getBudgetExchangeRate(com.talbemex.webservices.platform.messages_2014_2.GetBudgetExchangeRateRequest  parameters )*
     */
    public GetBudgetExchangeRateResponse getBudgetExchangeRate(GetBudgetExchangeRateRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // One of three rate operations, with getConsolidatedExchangeRate and getCurrencyRate; all
        // share the seven-fault list and return null, so no rate value, not even zero, reaches the
        // caller.
        LOG.info("Executing operation getBudgetExchangeRate");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getList(com.talbemex.webservices.platform.messages_2014_2.GetListRequest  parameters )*
     */
    public GetListResponse getList(GetListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // getList and get differ here only in their request and response types; asyncGetList, by
        // contrast, answers with the shared AsyncStatusResponse, which is null as well.
        LOG.info("Executing operation getList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#logout(com.talbemex.webservices.platform.messages_2014_2.LogoutRequest  parameters )*
     */
    public LogoutResponse logout(LogoutRequest parameters) throws InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault { 
        // Declares only three faults: InvalidSessionFault, ExceededRequestLimitFault and
        // UnexpectedErrorFault. With no session kept anywhere in the class, this call clears
        // nothing and gives the same outcome however many times it runs.
        LOG.info("Executing operation logout");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncAddList(com.talbemex.webservices.platform.messages_2014_2.AsyncAddListRequest  parameters )*
     */
    public AsyncStatusResponse asyncAddList(AsyncAddListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // First of eight methods returning the shared AsyncStatusResponse type. asyncAddList,
        // asyncSearch, asyncGetList, asyncUpsertList, asyncUpdateList and asyncDeleteList each
        // declare six faults, leaving out ExceededUsageLimitFault.
        LOG.info("Executing operation asyncAddList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#checkAsyncStatus(com.talbemex.webservices.platform.messages_2014_2.CheckAsyncStatusRequest  parameters )*
     */
    public AsyncStatusResponse checkAsyncStatus(CheckAsyncStatusRequest parameters) throws InvalidCredentialsFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, AsyncFault { 
        // Only this method and getAsyncResult declare AsyncFault. This one also omits the
        // record-count, usage-limit and request-size faults, declaring five in all. None of the
        // async methods stores anything, so there is no state for it to read.
        LOG.info("Executing operation checkAsyncStatus");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#ssoLogin(com.talbemex.webservices.platform.messages_2014_2.SsoLoginRequest  parameters )*
     */
    public SsoLoginResponse ssoLogin(SsoLoginRequest parameters) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault { 
        // Shares the six-fault signature of mapSso; it returns null as the SsoLoginResponse, and
        // since no field records a login, later calls behave the same whether or not this ran.
        LOG.info("Executing operation ssoLogin");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getDeleted(com.talbemex.webservices.platform.messages_2014_2.GetDeletedRequest  parameters )*
     */
    public GetDeletedResponse getDeleted(GetDeletedRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no lookup or filtering happens, and the GetDeletedRequest affects only
        // the printed text.
        LOG.info("Executing operation getDeleted");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncSearch(com.talbemex.webservices.platform.messages_2014_2.AsyncSearchRequest  parameters )*
     */
    public AsyncStatusResponse asyncSearch(AsyncSearchRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Unlike search, this returns the shared AsyncStatusResponse and declares no
        // ExceededUsageLimitFault; like it, it returns null.
        LOG.info("Executing operation asyncSearch");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncGetList(com.talbemex.webservices.platform.messages_2014_2.AsyncGetListRequest  parameters )*
     */
    public AsyncStatusResponse asyncGetList(AsyncGetListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Six-fault async signature as in asyncAddList; the AsyncGetListRequest reaches only the
        // println below.
        LOG.info("Executing operation asyncGetList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#login(com.talbemex.webservices.platform.messages_2014_2.LoginRequest  parameters )*
     */
    public LoginResponse login(LoginRequest parameters) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault { 
        // In the five-method group with InvalidVersionFault, InsufficientPermissionFault and
        // InvalidAccountFault; it returns null and stores no session for logout or any other
        // method to consult.
        LOG.info("Executing operation login");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#search(com.talbemex.webservices.platform.messages_2014_2.SearchRequest  parameters )*
     */
    public SearchResponse search(SearchRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // search, searchMore, searchNext and searchMoreWithId are independent here: no result set
        // or position is saved between calls, so the follow-up operations do not depend on an
        // earlier search having run.
        LOG.info("Executing operation search");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#upsert(com.talbemex.webservices.platform.messages_2014_2.UpsertRequest  parameters )*
     */
    public UpsertResponse upsert(UpsertRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // upsert, update and add take different request types but run identical bodies, so none
        // creates or changes data held by this class; the seven-fault set is declared but not
        // thrown.
        LOG.info("Executing operation upsert");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#update(com.talbemex.webservices.platform.messages_2014_2.UpdateRequest  parameters )*
     */
    public UpdateResponse update(UpdateRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Returns null like upsert; the UpdateRequest's contents affect only the printed text.
        LOG.info("Executing operation update");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#searchNext(com.talbemex.webservices.platform.messages_2014_2.SearchNextRequest  parameters )*
     */
    public SearchNextResponse searchNext(SearchNextRequest parameters) throws ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // With searchMore, this is one of two methods that declare six faults with no
        // InvalidCredentialsFault: record count, session, request limit, usage limit, unexpected
        // error and request size.
        LOG.info("Executing operation searchNext");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#upsertList(com.talbemex.webservices.platform.messages_2014_2.UpsertListRequest  parameters )*
     */
    public UpsertListResponse upsertList(UpsertListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; it returns a single null however many entries the UpsertListRequest
        // holds, including none.
        LOG.info("Executing operation upsertList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#updateInviteeStatus(com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusRequest  parameters )*
     */
    public UpdateInviteeStatusResponse updateInviteeStatus(UpdateInviteeStatusRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // The single-request form beside updateInviteeStatusList; the interface declares both with
        // the same seven faults, so a change to one should be checked against the other.
        LOG.info("Executing operation updateInviteeStatus");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getAsyncResult(com.talbemex.webservices.platform.messages_2014_2.GetAsyncResultRequest  parameters )*
     */
    public GetAsyncResultResponse getAsyncResult(GetAsyncResultRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, AsyncFault, ExceededRequestSizeFault { 
        // Has the longest throws list in the class, eight faults: the common seven plus
        // AsyncFault, which only checkAsyncStatus otherwise declares.
        LOG.info("Executing operation getAsyncResult");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getSavedSearch(com.talbemex.webservices.platform.messages_2014_2.GetSavedSearchRequest  parameters )*
     */
    public GetSavedSearchResponse getSavedSearch(GetSavedSearchRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no saved search is looked up, so the response is null for any request.
        LOG.info("Executing operation getSavedSearch");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncUpsertList(com.talbemex.webservices.platform.messages_2014_2.AsyncUpsertListRequest  parameters )*
     */
    public AsyncStatusResponse asyncUpsertList(AsyncUpsertListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Six-fault async signature, returning the shared AsyncStatusResponse type as null.
        LOG.info("Executing operation asyncUpsertList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncUpdateList(com.talbemex.webservices.platform.messages_2014_2.AsyncUpdateListRequest  parameters )*
     */
    public AsyncStatusResponse asyncUpdateList(AsyncUpdateListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Six-fault async signature like asyncUpsertList; the request reaches only the println.
        LOG.info("Executing operation asyncUpdateList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncInitializeList(com.talbemex.webservices.platform.messages_2014_2.AsyncInitializeListRequest  parameters )*
     */
    public AsyncStatusResponse asyncInitializeList(AsyncInitializeListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // The only AsyncStatusResponse method that also declares ExceededUsageLimitFault, giving
        // it the full seven-fault set.
        LOG.info("Executing operation asyncInitializeList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#delete(com.talbemex.webservices.platform.messages_2014_2.DeleteRequest  parameters )*
     */
    public DeleteResponse delete(DeleteRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // delete and deleteList remove nothing, since the class has no store; deleting the same
        // reference twice gives the same null.
        LOG.info("Executing operation delete");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getCustomizationId(com.talbemex.webservices.platform.messages_2014_2.GetCustomizationIdRequest  parameters )*
     */
    public GetCustomizationIdResponse getCustomizationId(GetCustomizationIdRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no customization data is read, so the result is null whatever the
        // request asks for.
        LOG.info("Executing operation getCustomizationId");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getServerTime(com.talbemex.webservices.platform.messages_2014_2.GetServerTimeRequest  parameters )*
     */
    public GetServerTimeResponse getServerTime(GetServerTimeRequest parameters) throws InvalidCredentialsFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault { 
        // Declares five faults, with no record-count or request-size fault; it returns null, so no
        // clock value is read or sent back.
        LOG.info("Executing operation getServerTime");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#changeEmail(com.talbemex.webservices.platform.messages_2014_2.ChangeEmailRequest  parameters )*
     */
    public ChangeEmailResponse changeEmail(ChangeEmailRequest parameters) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault { 
        // In the five-method credential group with login; nothing is persisted, so no later call
        // sees a change.
        LOG.info("Executing operation changeEmail");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getItemAvailability(com.talbemex.webservices.platform.messages_2014_2.GetItemAvailabilityRequest  parameters )*
     */
    public GetItemAvailabilityResponse getItemAvailability(GetItemAvailabilityRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; the GetItemAvailabilityRequest only reaches standard output, and the
        // caller receives null.
        LOG.info("Executing operation getItemAvailability");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getConsolidatedExchangeRate(com.talbemex.webservices.platform.messages_2014_2.GetConsolidatedExchangeRateRequest  parameters )*
     */
    public GetConsolidatedExchangeRateResponse getConsolidatedExchangeRate(GetConsolidatedExchangeRateRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // The second of the three rate operations; it shares the seven-fault list and returns
        // null, like getBudgetExchangeRate.
        LOG.info("Executing operation getConsolidatedExchangeRate");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#changePassword(com.talbemex.webservices.platform.messages_2014_2.ChangePasswordRequest  parameters )*
     */
    public ChangePasswordResponse changePassword(ChangePasswordRequest parameters) throws InvalidCredentialsFault, InvalidVersionFault, InsufficientPermissionFault, ExceededRequestLimitFault, UnexpectedErrorFault, InvalidAccountFault { 
        // In the credential group with changeEmail; nothing is stored, so a later login call is
        // unaffected by it.
        LOG.info("Executing operation changePassword");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getCurrencyRate(com.talbemex.webservices.platform.messages_2014_2.GetCurrencyRateRequest  parameters )*
     */
    public GetCurrencyRateResponse getCurrencyRate(GetCurrencyRateRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Third rate operation, with the same seven-fault list; it returns null for any currency
        // pair or date the request may hold.
        LOG.info("Executing operation getCurrencyRate");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#updateList(com.talbemex.webservices.platform.messages_2014_2.UpdateListRequest  parameters )*
     */
    public UpdateListResponse updateList(UpdateListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; it returns null however many records the UpdateListRequest names.
        LOG.info("Executing operation updateList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#deleteList(com.talbemex.webservices.platform.messages_2014_2.DeleteListRequest  parameters )*
     */
    public DeleteListResponse deleteList(DeleteListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; like delete, it returns null with no effect on any state, for an empty
        // list as for a long one.
        LOG.info("Executing operation deleteList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#asyncDeleteList(com.talbemex.webservices.platform.messages_2014_2.AsyncDeleteListRequest  parameters )*
     */
    public AsyncStatusResponse asyncDeleteList(AsyncDeleteListRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Last of the six-fault async methods; its AsyncStatusResponse is null, and nothing for
        // checkAsyncStatus or getAsyncResult to find is recorded.
        LOG.info("Executing operation asyncDeleteList");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getDataCenterUrls(com.talbemex.webservices.platform.messages_2014_2.GetDataCenterUrlsRequest  parameters )*
     */
    public GetDataCenterUrlsResponse getDataCenterUrls(GetDataCenterUrlsRequest parameters) throws UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Has the shortest throws list in the class, just UnexpectedErrorFault and
        // ExceededRequestSizeFault, with no credential or session faults.
        LOG.info("Executing operation getDataCenterUrls");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#get(com.talbemex.webservices.platform.messages_2014_2.GetRequest  parameters )*
     */
    public GetResponse get(GetRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no record is fetched, so any GetRequest yields null.
        LOG.info("Executing operation get");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#attach(com.talbemex.webservices.platform.messages_2014_2.AttachRequest  parameters )*
     */
    public AttachResponse attach(AttachRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Same fault list as detach; the AttachRequest is printed and the caller receives null.
        LOG.info("Executing operation attach");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#searchMoreWithId(com.talbemex.webservices.platform.messages_2014_2.SearchMoreWithIdRequest  parameters )*
     */
    public SearchMoreWithIdResponse searchMoreWithId(SearchMoreWithIdRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Unlike searchMore and searchNext, this declares InvalidCredentialsFault, giving it the
        // full seven-fault set; no earlier search is looked up.
        LOG.info("Executing operation searchMoreWithId");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getPostingTransactionSummary(com.talbemex.webservices.platform.messages_2014_2.GetPostingTransactionSummaryRequest  parameters )*
     */
    public GetPostingTransactionSummaryResponse getPostingTransactionSummary(GetPostingTransactionSummaryRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no summary is computed, and the GetPostingTransactionSummaryRequest
        // affects only the printed text.
        LOG.info("Executing operation getPostingTransactionSummary");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#add(com.talbemex.webservices.platform.messages_2014_2.AddRequest  parameters )*
     */
    public AddResponse add(AddRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no record is created, so repeated adds with the same request each
        // return null.
        LOG.info("Executing operation add");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#getSelectValue(com.talbemex.webservices.platform.messages_2014_2.GetSelectValueRequest  parameters )*
     */
    public GetSelectValueResponse getSelectValue(GetSelectValueRequest parameters) throws InvalidCredentialsFault, ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Seven-fault set; no select values are looked up, and the response is null for any field
        // the request names.
        LOG.info("Executing operation getSelectValue");
        System.out.println(parameters);
        return null;
    }

    /* (non-Javadoc)
     * @see com.talbemex.webservices.platform_2014_2.NetSuitePortType#searchMore(com.talbemex.webservices.platform.messages_2014_2.SearchMoreRequest  parameters )*
     */
    public SearchMoreResponse searchMore(SearchMoreRequest parameters) throws ExceededRecordCountFault, InvalidSessionFault, ExceededRequestLimitFault, ExceededUsageLimitFault, UnexpectedErrorFault, ExceededRequestSizeFault { 
        // Declares the same six faults as searchNext, with no InvalidCredentialsFault; it reads no
        // stored search state and returns null.
        LOG.info("Executing operation searchMore");
        System.out.println(parameters);
        return null;
    }

}
