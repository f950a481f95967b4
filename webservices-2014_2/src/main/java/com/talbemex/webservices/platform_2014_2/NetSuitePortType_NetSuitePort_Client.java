/*
 * Resolves a WSDL location, builds a NetSuiteService from it, and sends one request to each
 * operation of a single NetSuitePortType port, printing what comes back. The location is the first
 * program argument when that argument names an existing file or parses as a URL, and
 * NetSuiteService.WSDL_LOCATION otherwise. Control then runs straight down a fixed sequence of try
 * blocks, one per operation. Each block prints either a "name.result=" line or a fault label
 * followed by the fault's text. The port object and standard output are the only things the blocks
 * share, and no block reads anything an earlier block produced.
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

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

/**
 * Command-line driver that calls each NetSuitePortType operation of NetSuiteService in turn. It
 * holds only static state and has a single entry point.
 */
public final class NetSuitePortType_NetSuitePort_Client {

    /**
     * The namespace and local name must both match the service element of the WSDL passed to the
     * constructor in main. A difference in either part means the service cannot be resolved from
     * that document.
     */
    private static final QName SERVICE_NAME = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuiteService");

    /**
     * Never instantiated; everything is reached through main.
     */
    private NetSuitePortType_NetSuitePort_Client() {
    }

    /**
     * Runs every port operation once, in the fixed order below, and prints each result or fault.
     * Each block catches only the faults listed for its own operation. Anything else, such as an
     * unchecked exception or a fault type missing from that block's list, leaves main through the
     * throws clause. That skips every later call and the exit at the end. No value from one
     * response is passed to a later request, so the blocks have no data dependency on each other
     * and can be reordered or removed one at a time.
     */
    public static void main(final String args[]) throws Exception {
        // Stays the default unless the first argument produces a URL without error.
        URL wsdlURL = NetSuiteService.WSDL_LOCATION;
        // The first argument is used only when it is present, non-null and non-empty. An empty
        // string falls through to the default exactly as if no arguments were given. The null
        // check matters only when main is called directly from Java code, because the launcher
        // never puts null elements in args. Any further arguments are ignored.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) {
            // Creating the File does not touch the disk. A relative argument such as
            // "netsuite.wsdl" is only looked up, against the JVM's working directory, when exists
            // and toURI run below.
            File wsdlFile = new File(args[0]);
            // Both branches sit inside this try because File's URL conversion and the URL
            // constructor can each throw MalformedURLException. When either one throws, the
            // assignment in that branch never happens.
            try {
                // An existing local path wins over URL parsing. For example, "netsuite.wsdl"
                // present in the working directory becomes a file: URL built from its absolute
                // path. A string that names no existing file is instead handed to the URL
                // constructor.
                if (wsdlFile.exists()) {
                    // exists also returns true for a directory, so a directory name takes this
                    // branch as well. toURI makes the path absolute and percent-encodes characters
                    // such as spaces, so "my api.wsdl" becomes a file: URL ending in
                    // "my%20api.wsdl".
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    // A string that is neither an existing file nor carries a known protocol
                    // throws MalformedURLException here. A mistyped local name such as
                    // "missng.wsdl" is one example.
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
              // The stack trace goes to standard error and wsdlURL still holds the default, so the
              // run continues against the default WSDL rather than stopping. The URL constructor
              // checks only syntax. A well-formed URL that cannot be read is not caught by this
              // try, and any failure from it surfaces later.
              e.printStackTrace();
            }
        }

        // The service is built from whichever wsdlURL survived the checks above. SERVICE_NAME has
        // to name a service in that WSDL. This line is outside any try, so a failure here ends
        // main before any operation is invoked.
        NetSuiteService ss = new NetSuiteService(wsdlURL, SERVICE_NAME);
        // A single port instance serves every call below, and the calls go out one after another
        // on this thread.
        NetSuitePortType port = ss.getNetSuitePort();

        // Every block has the same shape. It prints the operation name and declares the request,
        // then calls the port and prints the response. On a listed fault it prints a label and the
        // fault's toString instead.
        System.out.println("Invoking getAll...");
        // Request variables live in main's own scope, unlike the response variables inside each
        // try. Copying a block without renaming its "_parameters" variable therefore fails to
        // compile as a duplicate local variable, while the "_return" name would not clash.
        GetAllRequest _getAll_parameters = null;
        // Only the call and the result print sit in the try, so a thrown fault skips the result
        // line. Each operation therefore prints either its result line or one label-and-text pair,
        // never both.
        try {
            // The declared response type has to match the port method's return type. A change to
            // the port signature therefore shows up here as a compile error rather than at run
            // time.
            GetAllResponse _getAll__return = port.getAll(_getAll_parameters);
            // Concatenation goes through String.valueOf, so a null response prints as
            // "getAll.result=null" instead of throwing.
            System.out.println("getAll.result=" + _getAll__return);

        } catch (InvalidCredentialsFault e) {
            // Removing one of these catch clauses still compiles, because main declares throws
            // Exception. The matching fault would then end the run instead of being reported.
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            // Throwable.toString gives the class name, followed by ": " and the message when there
            // is one, with no stack trace. This goes to standard output, unlike the trace printed
            // above for a malformed WSDL argument.
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            // Exactly one clause runs for a caught fault. Java tries the clauses from top to
            // bottom and takes the first one whose type the fault is an instance of.
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            // The fault classes are used without an import, so they belong to this package. Unless
            // a class overrides toString, this prints
            // "com.talbemex.webservices.platform_2014_2.ExceededRecordCountFault", followed by ":
            // " and the message when there is one.
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            // The label is a literal string. Renaming or swapping the caught type leaves the old
            // name in the output unless this text is edited along with it.
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            // After any clause finishes, the try statement completes normally and control falls
            // through to the next operation's "Invoking" line. A caught fault therefore never
            // stops the sequence.
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            // Each clause declares its own variable e, scoped to that clause alone, which is why
            // the same name can be reused in every catch of every block.
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            // A caught fault's stack trace is not printed. The output shows which fault type
            // arrived and its message, but not where in the port's call path it was raised.
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            // If this type were a subclass of a type caught earlier in the list, the earlier
            // clause would always win and this order would not compile. For unrelated types,
            // clause order does not change which clause runs.
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches the same seven faults as getAll: credentials, record count, session, request
        // limit, usage limit, unexpected error and request size.
        System.out.println("Invoking initializeList...");
        // An operation's block keeps five things in step: the "Invoking" text, the request type,
        // the port method, the response type and the "result=" prefix. A mismatch among the types
        // fails to compile, while a mismatch in the text only mislabels the output.
        InitializeListRequest _initializeList_parameters = null;
        try {
            // The response variable is scoped to this try, so nothing after the block can read it.
            // The object is used only for the print on the next line.
            InitializeListResponse _initializeList__return = port.initializeList(_initializeList_parameters);
            // The "initializeList.result=" prefix matches the method name. Searching the output
            // for that text finds the runs in which this call returned instead of faulting.
            System.out.println("initializeList.result=" + _initializeList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            // Throwable.toString builds its text from getLocalizedMessage. A fault class that
            // overrides either method changes what this line prints without any change here.
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            // Every clause prints to System.out. PrintStream does not throw IOException, so a
            // closed or broken output stream only sets its error flag, and the run still goes on.
            System.out.println(e.toString());
        }
        // Uses the seven-fault list. The response is printed but not kept, so this detach and the
        // attach near the end are unrelated calls.
        System.out.println("Invoking detach...");
        DetachRequest _detach_parameters = null;
        try {
            // "Invoking detach..." is printed before this call. If the call blocks or throws
            // something unlisted, that line is the last output and names the operation that
            // stopped the run.
            DetachResponse _detach__return = port.detach(_detach_parameters);
            // The result print is inside the try, yet a runtime exception thrown by the response's
            // toString is not one of the caught faults. It would end main just as one thrown by
            // the call would.
            System.out.println("detach.result=" + _detach__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches all seven faults. The asyncAddList block further down drops
        // ExceededUsageLimitFault from the same list.
        System.out.println("Invoking addList...");
        AddListRequest _addList_parameters = null;
        try {
            // If AddListResponse does not override toString, the printed value takes Object's
            // form: the class name, "@" and the hash code in hex. The line then reads
            // addList.result= followed by the class name, "@" and hex digits.
            AddListResponse _addList__return = port.addList(_addList_parameters);
            // A caught fault from addList leaves this line unprinted, but the add block near the
            // end still runs, because the two calls are made separately.
            System.out.println("addList.result=" + _addList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Single-record counterpart of initializeList, with the same seven catch clauses in the
        // same order.
        System.out.println("Invoking initialize...");
        InitializeRequest _initialize_parameters = null;
        try {
            // Java picks the port method at compile time from the argument's declared type, here
            // InitializeRequest. The variable's type therefore decides which operation is called,
            // even though its value is null.
            InitializeResponse _initialize__return = port.initialize(_initialize_parameters);
            // If the response's toString output spans several lines, only the first line carries
            // the "initialize.result=" prefix.
            System.out.println("initialize.result=" + _initialize__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list; updateInviteeStatus further down repeats it unchanged.
        System.out.println("Invoking updateInviteeStatusList...");
        UpdateInviteeStatusListRequest _updateInviteeStatusList_parameters = null;
        try {
            // This call and updateInviteeStatus further down take different request types. Passing
            // one block's variable to the other method is a compile error rather than a silent
            // mix-up.
            UpdateInviteeStatusListResponse _updateInviteeStatusList__return = port.updateInviteeStatusList(_updateInviteeStatusList_parameters);
            System.out.println("updateInviteeStatusList.result=" + _updateInviteeStatusList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Belongs to the login family of catch lists. It adds InvalidVersionFault,
        // InsufficientPermissionFault and InvalidAccountFault, and has no session, record-count,
        // usage or request-size clause. The same six clauses, in the same order, appear for
        // ssoLogin, login, changeEmail and changePassword.
        System.out.println("Invoking mapSso...");
        MapSsoRequest _mapSso_parameters = null;
        try {
            // No earlier response is kept, so mapSso's request is exactly the declared variable,
            // with nothing copied in from getAll or the other calls before it.
            MapSsoResponse _mapSso__return = port.mapSso(_mapSso_parameters);
            System.out.println("mapSso.result=" + _mapSso__return);

        } catch (InvalidCredentialsFault e) {
            // Like the seven-fault list, the login-family list opens with InvalidCredentialsFault.
            // Its second clause, however, is InvalidVersionFault rather than
            // ExceededRecordCountFault.
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) {
            // InvalidVersionFault is caught only in this block and its four login-family siblings.
            // An InvalidVersionFault raised inside any other block is not caught there and leaves
            // main.
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) {
            // InsufficientPermissionFault, like InvalidVersionFault, appears only in the five
            // login-family catch lists.
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) {
            // In each login-family list, InvalidAccountFault comes last, after
            // UnexpectedErrorFault. In the seven-fault order, UnexpectedErrorFault is followed
            // only by ExceededRequestSizeFault.
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list, matching getConsolidatedExchangeRate and getCurrencyRate
        // further down.
        System.out.println("Invoking getBudgetExchangeRate...");
        GetBudgetExchangeRateRequest _getBudgetExchangeRate_parameters = null;
        try {
            // getBudgetExchangeRate and getConsolidatedExchangeRate have distinct request and
            // response types. Each therefore keeps its own block, even though their catch lists
            // match.
            GetBudgetExchangeRateResponse _getBudgetExchangeRate__return = port.getBudgetExchangeRate(_getBudgetExchangeRate_parameters);
            System.out.println("getBudgetExchangeRate.result=" + _getBudgetExchangeRate__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches all seven faults, while asyncGetList below drops only ExceededUsageLimitFault.
        System.out.println("Invoking getList...");
        GetListRequest _getList_parameters = null;
        try {
            // GetListResponse is the declared return type here, while asyncGetList below declares
            // AsyncStatusResponse. The two result lines can therefore show different response
            // classes.
            GetListResponse _getList__return = port.getList(_getList_parameters);
            System.out.println("getList.result=" + _getList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Has the shortest session-bound list: only InvalidSessionFault, ExceededRequestLimitFault
        // and UnexpectedErrorFault are caught. Any other fault type from logout ends the run here.
        // No session value passes between calls, so the blocks after it are invoked exactly like
        // those before it.
        System.out.println("Invoking logout...");
        LogoutRequest _logout_parameters = null;
        try {
            // This call is made on the same port object as every block before and after it. main
            // builds no new service or port around it.
            LogoutResponse _logout__return = port.logout(_logout_parameters);
            System.out.println("logout.result=" + _logout__return);

        } catch (InvalidSessionFault e) {
            // InvalidSessionFault heads this list. Because no credential clause precedes it, it is
            // the first clause Java checks for anything logout throws.
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            // UnexpectedErrorFault is the one type caught in every block of main. Whichever block
            // raises it, it is reported, and the sequence moves on to the next operation.
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        }
        // The async operations share AsyncStatusResponse as their return type. Their catch lists
        // omit ExceededUsageLimitFault, except for asyncInitializeList.
        System.out.println("Invoking asyncAddList...");
        AsyncAddListRequest _asyncAddList_parameters = null;
        try {
            // Every async block declares its result as AsyncStatusResponse, but each block has its
            // own variable name. The printed prefix still names the operation, here
            // "asyncAddList.result=".
            AsyncStatusResponse _asyncAddList__return = port.asyncAddList(_asyncAddList_parameters);
            System.out.println("asyncAddList.result=" + _asyncAddList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches AsyncFault, which only this block and getAsyncResult handle. It has no
        // record-count, usage or request-size clause.
        System.out.println("Invoking checkAsyncStatus...");
        CheckAsyncStatusRequest _checkAsyncStatus_parameters = null;
        try {
            // checkAsyncStatus returns the same AsyncStatusResponse type as the async submissions.
            // Even so, no value from any of their responses is placed in this request.
            AsyncStatusResponse _checkAsyncStatus__return = port.checkAsyncStatus(_checkAsyncStatus_parameters);
            System.out.println("checkAsyncStatus.result=" + _checkAsyncStatus__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (AsyncFault e) {
            // AsyncFault is the last clause here, after UnexpectedErrorFault. It is the only fault
            // in this list that the seven-fault blocks lack.
            System.out.println("Expected exception: AsyncFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the login-family six-fault list, identical in content and order to mapSso.
        System.out.println("Invoking ssoLogin...");
        SsoLoginRequest _ssoLogin_parameters = null;
        try {
            // ssoLogin and mapSso have separate request and response types even though their catch
            // lists are identical. One block cannot be folded into the other by changing only the
            // method name.
            SsoLoginResponse _ssoLogin__return = port.ssoLogin(_ssoLogin_parameters);
            System.out.println("ssoLogin.result=" + _ssoLogin__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) {
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) {
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) {
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getDeleted...");
        GetDeletedRequest _getDeleted_parameters = null;
        try {
            // This reply is only printed. Whether later blocks run depends only on whether an
            // unlisted exception escapes, never on what getDeleted returned.
            GetDeletedResponse _getDeleted__return = port.getDeleted(_getDeleted_parameters);
            System.out.println("getDeleted.result=" + _getDeleted__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the async six-fault list. The search block below returns SearchResponse directly
        // and also catches ExceededUsageLimitFault.
        System.out.println("Invoking asyncSearch...");
        AsyncSearchRequest _asyncSearch_parameters = null;
        try {
            // asyncSearch takes an AsyncSearchRequest and search takes a SearchRequest. The search
            // block further down is therefore sent without anything this one returned.
            AsyncStatusResponse _asyncSearch__return = port.asyncSearch(_asyncSearch_parameters);
            System.out.println("asyncSearch.result=" + _asyncSearch__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the async six-fault list, so an ExceededUsageLimitFault from this call would end
        // the run.
        System.out.println("Invoking asyncGetList...");
        AsyncGetListRequest _asyncGetList_parameters = null;
        try {
            AsyncStatusResponse _asyncGetList__return = port.asyncGetList(_asyncGetList_parameters);
            // A printed result here and a caught fault in asyncAddList or asyncSearch can appear
            // in the same run, since each async block is judged on its own call.
            System.out.println("asyncGetList.result=" + _asyncGetList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the login-family list. Every operation above has already been called without a
        // login in this run, and this response is only printed.
        System.out.println("Invoking login...");
        LoginRequest _login_parameters = null;
        try {
            // Placing this block earlier or later in main would not change what any other block
            // sends, because login's reply is read by nothing after this line.
            LoginResponse _login__return = port.login(_login_parameters);
            System.out.println("login.result=" + _login__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) {
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) {
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) {
            // InvalidAccountFault is caught in this block and in the other four login-family
            // blocks, and nowhere else in main.
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches all seven faults. searchNext and searchMore omit InvalidCredentialsFault, but
        // searchMoreWithId keeps it.
        System.out.println("Invoking search...");
        SearchRequest _search_parameters = null;
        try {
            // searchNext, searchMore and searchMoreWithId further down receive nothing from this
            // response. Their requests are the same whether search returned or faulted.
            SearchResponse _search__return = port.search(_search_parameters);
            System.out.println("search.result=" + _search__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking upsert...");
        UpsertRequest _upsert_parameters = null;
        try {
            // upsert and upsertList use different request and response types, so the single-record
            // call and the list call cannot share a variable.
            UpsertResponse _upsert__return = port.upsert(_upsert_parameters);
            System.out.println("upsert.result=" + _upsert__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking update...");
        UpdateRequest _update_parameters = null;
        try {
            UpdateResponse _update__return = port.update(_update_parameters);
            // A call that returns produces two lines for its block: the "Invoking" line and this
            // result line. A caught fault produces three: the "Invoking" line, the label and the
            // fault text.
            System.out.println("update.result=" + _update__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Has no InvalidCredentialsFault clause and keeps the other six of the standard seven.
        // searchMore, the last block, uses the same list.
        System.out.println("Invoking searchNext...");
        SearchNextRequest _searchNext_parameters = null;
        try {
            // searchNext is called before searchMore and searchMoreWithId, but the order carries
            // no data. Each of the three sends only its own declared request.
            SearchNextResponse _searchNext__return = port.searchNext(_searchNext_parameters);
            System.out.println("searchNext.result=" + _searchNext__return);

        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches all seven faults; asyncUpsertList further down drops ExceededUsageLimitFault.
        System.out.println("Invoking upsertList...");
        UpsertListRequest _upsertList_parameters = null;
        try {
            // upsertList declares UpsertListResponse as its return, while asyncUpsertList further
            // down declares AsyncStatusResponse. Their result lines can therefore show different
            // classes.
            UpsertListResponse _upsertList__return = port.upsertList(_upsertList_parameters);
            System.out.println("upsertList.result=" + _upsertList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list, the same as updateInviteeStatusList.
        System.out.println("Invoking updateInviteeStatus...");
        UpdateInviteeStatusRequest _updateInviteeStatus_parameters = null;
        try {
            // updateInviteeStatus sends its own request, separate from the updateInviteeStatusList
            // block earlier. A fault in one has no effect on whether the other prints a result.
            UpdateInviteeStatusResponse _updateInviteeStatus__return = port.updateInviteeStatus(_updateInviteeStatus_parameters);
            System.out.println("updateInviteeStatus.result=" + _updateInviteeStatus__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // The only block with eight clauses: the seven-fault list plus AsyncFault, placed between
        // UnexpectedErrorFault and ExceededRequestSizeFault. It returns GetAsyncResultResponse
        // rather than AsyncStatusResponse.
        System.out.println("Invoking getAsyncResult...");
        GetAsyncResultRequest _getAsyncResult_parameters = null;
        try {
            // getAsyncResult's request is a fresh variable, not built from any async response
            // above. The call carries no value from an earlier async submission.
            GetAsyncResultResponse _getAsyncResult__return = port.getAsyncResult(_getAsyncResult_parameters);
            System.out.println("getAsyncResult.result=" + _getAsyncResult__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (AsyncFault e) {
            // AsyncFault sits between UnexpectedErrorFault and ExceededRequestSizeFault. For
            // unrelated types this placement only affects reading order, not which clause catches
            // a given fault.
            System.out.println("Expected exception: AsyncFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getSavedSearch...");
        GetSavedSearchRequest _getSavedSearch_parameters = null;
        try {
            // GetSavedSearchResponse and SearchResponse are separate types, so this block's result
            // line and the search block's line can show different classes.
            GetSavedSearchResponse _getSavedSearch__return = port.getSavedSearch(_getSavedSearch_parameters);
            System.out.println("getSavedSearch.result=" + _getSavedSearch__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the async six-fault list.
        System.out.println("Invoking asyncUpsertList...");
        AsyncUpsertListRequest _asyncUpsertList_parameters = null;
        try {
            // asyncUpsertList takes an AsyncUpsertListRequest, not the UpsertListRequest from the
            // upsertList block, so the two blocks cannot share a request variable.
            AsyncStatusResponse _asyncUpsertList__return = port.asyncUpsertList(_asyncUpsertList_parameters);
            System.out.println("asyncUpsertList.result=" + _asyncUpsertList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the async six-fault list, while updateList further down catches all seven.
        System.out.println("Invoking asyncUpdateList...");
        AsyncUpdateListRequest _asyncUpdateList_parameters = null;
        try {
            AsyncStatusResponse _asyncUpdateList__return = port.asyncUpdateList(_asyncUpdateList_parameters);
            // If an ExceededUsageLimitFault is raised inside this try, it skips this print and
            // leaves main, because this block's list has no clause for it.
            System.out.println("asyncUpdateList.result=" + _asyncUpdateList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Unlike the other async blocks, this one catches ExceededUsageLimitFault, giving it the
        // full seven.
        System.out.println("Invoking asyncInitializeList...");
        AsyncInitializeListRequest _asyncInitializeList_parameters = null;
        try {
            // AsyncInitializeListRequest is sent here with no link to the initializeList block
            // near the top. The result prints with the prefix "asyncInitializeList.result=".
            AsyncStatusResponse _asyncInitializeList__return = port.asyncInitializeList(_asyncInitializeList_parameters);
            System.out.println("asyncInitializeList.result=" + _asyncInitializeList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list, as deleteList does further down.
        System.out.println("Invoking delete...");
        DeleteRequest _delete_parameters = null;
        try {
            // delete is followed later by deleteList and asyncDeleteList. Each has its own request
            // type, so neither reuses this block's variable.
            DeleteResponse _delete__return = port.delete(_delete_parameters);
            System.out.println("delete.result=" + _delete__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getCustomizationId...");
        GetCustomizationIdRequest _getCustomizationId_parameters = null;
        try {
            // getCustomizationId's reply is only printed. Nothing from it is used elsewhere in
            // main.
            GetCustomizationIdResponse _getCustomizationId__return = port.getCustomizationId(_getCustomizationId_parameters);
            System.out.println("getCustomizationId.result=" + _getCustomizationId__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches five faults: credentials, session, request limit, usage limit and unexpected
        // error. It has no record-count or request-size clause.
        System.out.println("Invoking getServerTime...");
        GetServerTimeRequest _getServerTime_parameters = null;
        try {
            // This list has only five clauses. A record-count or request-size fault raised here
            // would leave main, skipping changeEmail and every block after it.
            GetServerTimeResponse _getServerTime__return = port.getServerTime(_getServerTime_parameters);
            System.out.println("getServerTime.result=" + _getServerTime__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the login-family six-fault list.
        System.out.println("Invoking changeEmail...");
        ChangeEmailRequest _changeEmail_parameters = null;
        try {
            // changeEmail takes its own ChangeEmailRequest and changePassword below takes a
            // ChangePasswordRequest. The two login-family calls share a catch list but not a
            // request.
            ChangeEmailResponse _changeEmail__return = port.changeEmail(_changeEmail_parameters);
            System.out.println("changeEmail.result=" + _changeEmail__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) {
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) {
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) {
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getItemAvailability...");
        GetItemAvailabilityRequest _getItemAvailability_parameters = null;
        try {
            // getItemAvailability's response is printed through string concatenation. A null
            // return shows up as the text "null" rather than as an exception.
            GetItemAvailabilityResponse _getItemAvailability__return = port.getItemAvailability(_getItemAvailability_parameters);
            System.out.println("getItemAvailability.result=" + _getItemAvailability__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getConsolidatedExchangeRate...");
        GetConsolidatedExchangeRateRequest _getConsolidatedExchangeRate_parameters = null;
        try {
            // The request type name must match the method exactly. Passing the
            // GetBudgetExchangeRateRequest variable here instead would fail to compile, not fall
            // back at run time.
            GetConsolidatedExchangeRateResponse _getConsolidatedExchangeRate__return = port.getConsolidatedExchangeRate(_getConsolidatedExchangeRate_parameters);
            System.out.println("getConsolidatedExchangeRate.result=" + _getConsolidatedExchangeRate__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the login-family six-fault list, as changeEmail does.
        System.out.println("Invoking changePassword...");
        ChangePasswordRequest _changePassword_parameters = null;
        try {
            // changePassword runs late in the sequence, after login. No value from login's reply
            // reaches this request, which is only the declared variable.
            ChangePasswordResponse _changePassword__return = port.changePassword(_changePassword_parameters);
            System.out.println("changePassword.result=" + _changePassword__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) {
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) {
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) {
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getCurrencyRate...");
        GetCurrencyRateRequest _getCurrencyRate_parameters = null;
        try {
            // GetCurrencyRateResponse is distinct from both exchange-rate response types above, so
            // this result line can show a third class.
            GetCurrencyRateResponse _getCurrencyRate__return = port.getCurrencyRate(_getCurrencyRate_parameters);
            System.out.println("getCurrencyRate.result=" + _getCurrencyRate__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking updateList...");
        UpdateListRequest _updateList_parameters = null;
        try {
            // updateList declares UpdateListResponse, while asyncUpdateList earlier declares
            // AsyncStatusResponse. A maintainer comparing their output should expect different
            // classes.
            UpdateListResponse _updateList__return = port.updateList(_updateList_parameters);
            System.out.println("updateList.result=" + _updateList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list; asyncDeleteList just below drops ExceededUsageLimitFault.
        System.out.println("Invoking deleteList...");
        DeleteListRequest _deleteList_parameters = null;
        try {
            // deleteList and asyncDeleteList run back to back, but the async block does not read
            // this response. A fault here still lets asyncDeleteList run.
            DeleteListResponse _deleteList__return = port.deleteList(_deleteList_parameters);
            System.out.println("deleteList.result=" + _deleteList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the async six-fault list.
        System.out.println("Invoking asyncDeleteList...");
        AsyncDeleteListRequest _asyncDeleteList_parameters = null;
        try {
            // This is the last async submission in main. Its AsyncStatusResponse is printed and,
            // like the others, never passed to checkAsyncStatus or getAsyncResult.
            AsyncStatusResponse _asyncDeleteList__return = port.asyncDeleteList(_asyncDeleteList_parameters);
            System.out.println("asyncDeleteList.result=" + _asyncDeleteList__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Catches only UnexpectedErrorFault and ExceededRequestSizeFault. It is the only block
        // without ExceededRequestLimitFault, and it has no credential, session or account clause.
        System.out.println("Invoking getDataCenterUrls...");
        GetDataCenterUrlsRequest _getDataCenterUrls_parameters = null;
        try {
            // With only two clauses, even an InvalidCredentialsFault or InvalidSessionFault raised
            // here is not caught. It would end main before get, attach and the later blocks.
            GetDataCenterUrlsResponse _getDataCenterUrls__return = port.getDataCenterUrls(_getDataCenterUrls_parameters);
            System.out.println("getDataCenterUrls.result=" + _getDataCenterUrls__return);

        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking get...");
        GetRequest _get_parameters = null;
        try {
            // get takes a GetRequest, while getAll near the top takes a GetAllRequest, so the two
            // calls never share a request variable.
            GetResponse _get__return = port.get(_get_parameters);
            System.out.println("get.result=" + _get__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking attach...");
        AttachRequest _attach_parameters = null;
        try {
            // attach runs long after detach near the top, and neither block reads the other's
            // response. Reordering the two changes only the order of their output lines.
            AttachResponse _attach__return = port.attach(_attach_parameters);
            System.out.println("attach.result=" + _attach__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Unlike searchMore and searchNext, this block keeps InvalidCredentialsFault and so
        // catches the full seven.
        System.out.println("Invoking searchMoreWithId...");
        SearchMoreWithIdRequest _searchMoreWithId_parameters = null;
        try {
            // searchMoreWithId's list matches search's seven clauses in the same order. The two
            // differ only in request and response types.
            SearchMoreWithIdResponse _searchMoreWithId__return = port.searchMoreWithId(_searchMoreWithId_parameters);
            System.out.println("searchMoreWithId.result=" + _searchMoreWithId__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getPostingTransactionSummary...");
        GetPostingTransactionSummaryRequest _getPostingTransactionSummary_parameters = null;
        try {
            // GetPostingTransactionSummaryResponse is printed whole through toString. Any
            // structure inside it reaches the output only as far as that method renders it.
            GetPostingTransactionSummaryResponse _getPostingTransactionSummary__return = port.getPostingTransactionSummary(_getPostingTransactionSummary_parameters);
            System.out.println("getPostingTransactionSummary.result=" + _getPostingTransactionSummary__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list, the same as addList.
        System.out.println("Invoking add...");
        AddRequest _add_parameters = null;
        try {
            // add and addList take different request types. The single-record block here is
            // independent of the list block near the top.
            AddResponse _add__return = port.add(_add_parameters);
            System.out.println("add.result=" + _add__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the seven-fault list.
        System.out.println("Invoking getSelectValue...");
        GetSelectValueRequest _getSelectValue_parameters = null;
        try {
            // getSelectValue's reply is only printed. The faults caught here are the seven shared
            // by most record calls, so the run continues to searchMore afterwards.
            GetSelectValueResponse _getSelectValue__return = port.getSelectValue(_getSelectValue_parameters);
            System.out.println("getSelectValue.result=" + _getSelectValue__return);

        } catch (InvalidCredentialsFault e) {
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }
        // Uses the same six clauses as searchNext. This is the last operation; if no exception
        // escapes it, control reaches the exit below.
        System.out.println("Invoking searchMore...");
        SearchMoreRequest _searchMore_parameters = null;
        try {
            // searchMore receives nothing from search or searchNext. Its request is the declared
            // variable alone, sent as the last call before the exit.
            SearchMoreResponse _searchMore__return = port.searchMore(_searchMore_parameters);
            System.out.println("searchMore.result=" + _searchMore__return);

        } catch (ExceededRecordCountFault e) {
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) {
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) {
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) {
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) {
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) {
            // This is the final clause in main. After it, or after a returned call, control goes
            // straight to System.exit with status 0.
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }

        // Control reaches this point only when no exception escaped a block. The exit status is 0
        // even if every operation ended in a listed fault, so the status tells a finished run from
        // one cut short, not success from failure. The call also ends the JVM regardless of any
        // non-daemon threads still running.
        System.exit(0);
    }

}
