/*
 * Picks the WSDL location from the first argument when it names an existing file or a well-formed
 * URL, and otherwise keeps the location built into NetSuiteService. That URL and the fixed
 * SERVICE_NAME are bound into one NetSuiteService, which hands out the single NetSuitePortType
 * proxy that every later statement shares. Forty-seven blocks then follow in a fixed order. Each
 * declares a null request of its operation's message type, passes it to the matching port method,
 * and prints either the response's string form or, for a fault it catches, a fixed label and the
 * fault's string form. Only the port carries over from one block to the next, and the run ends in
 * System.exit.
 */
package com.talbemex.webservices.platform;

import com.talbemex.webservices.platform_2014_2.AsyncFault;
import com.talbemex.webservices.platform_2014_2.ExceededRecordCountFault;
import com.talbemex.webservices.platform_2014_2.ExceededRequestLimitFault;
import com.talbemex.webservices.platform_2014_2.ExceededRequestSizeFault;
import com.talbemex.webservices.platform_2014_2.ExceededUsageLimitFault;
import com.talbemex.webservices.platform_2014_2.InsufficientPermissionFault;
import com.talbemex.webservices.platform_2014_2.InvalidAccountFault;
import com.talbemex.webservices.platform_2014_2.InvalidCredentialsFault;
import com.talbemex.webservices.platform_2014_2.InvalidSessionFault;
import com.talbemex.webservices.platform_2014_2.InvalidVersionFault;
import com.talbemex.webservices.platform_2014_2.NetSuitePortType;
import com.talbemex.webservices.platform_2014_2.NetSuiteService;
import com.talbemex.webservices.platform_2014_2.UnexpectedErrorFault;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

/**
 * Command-line client that calls each operation of the NetSuite port once, in a fixed order, and
 * prints each response or the declared fault it raised. It holds no state between calls apart from
 * the shared port.
 */
public final class NetSuitePortType_NetSuitePort_Client {

    /**
     * The namespace and local part must match the service element of whichever WSDL is loaded, the
     * built-in one or the one named by args[0]. The namespace carries the endpoint version, so a
     * WSDL for another version needs this name changed with it.
     */
    private static final QName SERVICE_NAME = new QName("urn:platform_2014_2.webservices.talbemex.com", "NetSuiteService");

    /**
     * Only the static main is used, so instances are never needed.
     */
    private NetSuitePortType_NetSuitePort_Client() {
    }

    /**
     * The optional first argument names the WSDL to load, as a file path or a URL; all further
     * arguments are ignored.
     */
    public static void main(String args[]) throws java.lang.Exception {
        // This default is replaced only when the argument below resolves to a usable URL.
        URL wsdlURL = NetSuiteService.WSDL_LOCATION;
        // The argument is used only when it is present, non-null and non-empty; in every other
        // case the WSDL location built into NetSuiteService stays in effect. The null test matters
        // only when main is called from other Java code, because the launcher never puts null into
        // args.
        if (args.length > 0 && args[0] != null && !"".equals(args[0])) { 
            // A relative path is resolved against the working directory, both by exists and by
            // toURI.
            File wsdlFile = new File(args[0]);
            // The try covers both branches, so a MalformedURLException thrown by toURL on the file
            // branch is handled exactly like one thrown by the URL constructor: the trace is
            // printed and the built-in location stays. Only that exception type is caught. Any
            // unchecked exception raised while testing or converting the argument passes straight
            // through and leaves main by its throws clause, before a service is built or any
            // operation is announced.
            try {
                // An existing file wins over reading the same text as a URL, so a local file whose
                // name happens to look like a URL is still loaded from disk. For example,
                // "NetSuite.wsdl" present in the working directory /work becomes
                // file:/work/NetSuite.wsdl.
                if (wsdlFile.exists()) {
                    // toURI makes the path absolute and escapes characters that a URL cannot hold,
                    // such as spaces.
                    wsdlURL = wsdlFile.toURI().toURL();
                } else {
                    // Any argument that does not name an existing file lands here, including a
                    // mistyped path. The URL constructor needs a protocol it knows, so plain text
                    // without one throws MalformedURLException instead of being treated as a file.
                    wsdlURL = new URL(args[0]);
                }
            } catch (MalformedURLException e) {
                // On a malformed argument the trace is printed and wsdlURL keeps the value it had,
                // because the assignment that threw never completed. The run then continues
                // against the built-in WSDL rather than stopping, so a wrong argument shows only
                // as this trace.
                e.printStackTrace();
            }
        }
      
        // The service is bound to the chosen WSDL and service name here, once, before any
        // operation is invoked. Every call below goes through this single binding, so the endpoint
        // cannot differ from one operation to the next.
        NetSuiteService ss = new NetSuiteService(wsdlURL, SERVICE_NAME);
        // One port proxy is created and reused by every call below, strictly in the order written.
        // No call reads the result of an earlier one, because each result is only printed, so
        // blocks can be moved or removed without changing what the others send.
        NetSuitePortType port = ss.getNetSuitePort();  
        
         {
        // The announcement is printed before the request is even declared. So when a call blocks,
        // or throws something no catch handles, the last Invoking line on standard output names
        // the operation that was running. These statements sit inside a bare block that exists
        // only for scope, and everything declared in it is gone before System.exit. Each catch
        // parameter named e lives only in its own clause, which is why the same name can be used
        // in every clause.
        System.out.println("Invoking getAll...");
        // The request is set to null here and nothing assigns it again before it reaches the port,
        // so every operation in this run receives a null argument, and what that produces is left
        // to the port proxy. Message classes are written fully qualified because the imports cover
        // only the fault types and the service classes. The request and response types all live in
        // the messages_2014_2 package, while the faults come from platform_2014_2.
        com.talbemex.webservices.platform.messages_2014_2.GetAllRequest _getAll_parameters = null;
        // The call and the print share one try, so a thrown fault skips the result line completely
        // and control jumps to the first catch whose type matches the fault's runtime class. The
        // response variable is declared inside the try, so its scope ends there and no later block
        // can read it.
        try {
            // Every block has this shape: announce the operation, declare its request, call the
            // port, print the response. The catch list names only the faults this operation
            // declares; a caught fault is reported and the run moves on to the next block.
            com.talbemex.webservices.platform.messages_2014_2.GetAllResponse _getAll__return = port.getAll(_getAll_parameters);
            // String concatenation turns a null response into the text "null" instead of throwing,
            // so this line prints even when the call returns nothing.
            System.out.println("getAll.result=" + _getAll__return);


        } catch (InvalidCredentialsFault e) { 
            // Only the fault's toString is printed, without its stack trace. Java rejects a catch
            // of a checked exception that the try body cannot throw, so a fault copied into a
            // block must also be declared by that port method. That is why the lists below differ
            // from one operation to the next.
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            // Unless the fault class overrides it, Throwable.toString gives the fully qualified
            // class name, then a colon, a space and the localized message when that message is not
            // null. A fault whose message is "limit" therefore prints as its class name followed
            // by ": limit", and one with a null message prints just the class name. The cause is
            // not part of that text.
            System.out.println(e.toString());
        } catch (ExceededRecordCountFault e) { 
            // The label is a string literal and is not derived from e, so it names the clause's
            // type only because it was written that way. If a clause's type is changed, its label
            // must be edited to match; otherwise the label and the class name printed on the next
            // line will disagree.
            System.out.println("Expected exception: ExceededRecordCountFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidSessionFault e) { 
            // Java runs the first clause whose type matches the thrown object, and it rejects at
            // compile time any clause whose type an earlier clause already covers. Because this
            // list compiles, no listed fault is a subclass of one above it. Moving a clause
            // upward, or putting a broader type such as Exception ahead of the others, has to
            // respect that rule or compilation fails.
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            // Each caught fault replaces the single result line with two lines: the label and the
            // fault text. A run in which all 47 calls return prints 94 lines on standard output,
            // one Invoking line and one result line per block. If three calls end in caught
            // faults, the total is 94 - 3 + 6 = 97 lines. For this block alone, a caught
            // InvalidSessionFault gives the Invoking line plus the two fault lines.
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) { 
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            // ExceededRequestLimitFault is caught in 46 of the 47 blocks; getDataCenterUrls is the
            // only block without it. Its two lines look the same wherever it occurs, so only the
            // Invoking line above them tells which operation raised it.
            System.out.println(e.toString());
        } catch (ExceededUsageLimitFault e) { 
            // ExceededUsageLimitFault is caught in 33 blocks. It is absent from 14: the five
            // blocks of the mapSso group; asyncAddList, asyncSearch, asyncGetList,
            // asyncUpsertList, asyncUpdateList and asyncDeleteList; and logout, checkAsyncStatus
            // and getDataCenterUrls. None of those 14 blocks handles a fault of this type.
            System.out.println("Expected exception: ExceededUsageLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) { 
            // UnexpectedErrorFault is the one fault caught in every one of the 47 blocks,
            // including getDataCenterUrls, whose list holds only it and ExceededRequestSizeFault.
            // An UnexpectedErrorFault therefore never ends the run, whichever call raises it.
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) { 
            // Removing a clause still compiles, because main declares throws java.lang.Exception
            // and so may let any checked fault escape. The change shows only at run time: a fault
            // of that type would then leave main, skip every later block and bypass System.exit,
            // instead of being printed here.
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }

        // initializeList declares the same seven faults as getAll: credentials, record count,
        // session, request limit, usage limit, unexpected error and request size.
        System.out.println("Invoking initializeList...");
        com.talbemex.webservices.platform.messages_2014_2.InitializeListRequest _initializeList_parameters = null;
        try {
            // The call is synchronous from main's point of view: the next statement waits until
            // the port method returns or throws. The blocks therefore never overlap, and their
            // Invoking lines appear in exactly the written order.
            com.talbemex.webservices.platform.messages_2014_2.InitializeListResponse _initializeList__return = port.initializeList(_initializeList_parameters);
            // A null return prints initializeList.result=null. A non-null response whose class
            // does not override toString prints through Object.toString: the class name with its
            // package, an at sign and the hash code in hexadecimal, for example a name ending in
            // InitializeListResponse@1f. A class that does override toString prints whatever that
            // method returns.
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

        // detach declares the same seven faults as getAll, and mirrors attach further down.
        System.out.println("Invoking detach...");
        // Request variables are declared at the level of the bare block, outside every try, so all
        // 47 share one scope and their names must differ. That is why each carries its operation
        // name, as in _detach_parameters. Result variables sit inside each try and could share a
        // name, but they follow the same pattern with __return. A copied block that keeps an old
        // request name will not compile.
        com.talbemex.webservices.platform.messages_2014_2.DetachRequest _detach_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.DetachResponse _detach__return = port.detach(_detach_parameters);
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

        // addList declares all seven faults, including ExceededUsageLimitFault, which its
        // asynchronous form asyncAddList does not declare.
        System.out.println("Invoking addList...");
        com.talbemex.webservices.platform.messages_2014_2.AddListRequest _addList_parameters = null;
        try {
            // The declared response type has to be the port method's return type or a supertype of
            // it, and the argument has to fit the method's parameter type. Switching a block to
            // another operation means changing the request type, the method name, the response
            // type, the result prefix and the catch list together. asyncAddList, for instance,
            // returns AsyncStatusResponse, not AddListResponse.
            com.talbemex.webservices.platform.messages_2014_2.AddListResponse _addList__return = port.addList(_addList_parameters);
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

        // initialize declares the same seven faults as initializeList.
        System.out.println("Invoking initialize...");
        // Across the 47 blocks there are 304 catch clauses: 29 blocks with seven, 13 with six, two
        // with five, and one each with eight, three and two. Every clause prints exactly two lines
        // and then lets control fall through to the next block.
        com.talbemex.webservices.platform.messages_2014_2.InitializeRequest _initialize_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.InitializeResponse _initialize__return = port.initialize(_initialize_parameters);
            System.out.println("initialize.result=" + _initialize__return);


        } catch (InvalidCredentialsFault e) { 
            // Catching goes by runtime type, so a subclass of a listed fault is caught by that
            // fault's clause. The label then names the listed type, while the toString line shows
            // the actual subclass name; that second line is where the two differ.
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

        // updateInviteeStatusList declares the same seven faults as the single-record
        // updateInviteeStatus.
        System.out.println("Invoking updateInviteeStatusList...");
        com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusListRequest _updateInviteeStatusList_parameters = null;
        try {
            // This request reaches only the updateInviteeStatusList call, and no other block
            // refers to it. Giving it a value would change what this one operation sends and leave
            // the other 46 untouched, since each block has its own null request.
            com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusListResponse _updateInviteeStatusList__return = port.updateInviteeStatusList(_updateInviteeStatusList_parameters);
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

        // mapSso declares a different set from the record operations. It has InvalidVersionFault,
        // InsufficientPermissionFault and InvalidAccountFault, and no session, record count, usage
        // limit or request size fault. login, ssoLogin, changeEmail and changePassword declare
        // this same set.
        System.out.println("Invoking mapSso...");
        com.talbemex.webservices.platform.messages_2014_2.MapSsoRequest _mapSso_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.MapSsoResponse _mapSso__return = port.mapSso(_mapSso_parameters);
            System.out.println("mapSso.result=" + _mapSso__return);


        } catch (InvalidCredentialsFault e) { 
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidVersionFault e) { 
            // InvalidVersionFault, InsufficientPermissionFault and InvalidAccountFault are caught
            // only in the five blocks of this group: mapSso, ssoLogin, login, changeEmail and
            // changePassword. Their three imports serve nothing else, so dropping all five blocks
            // would leave those imports unused, which Java does not treat as a compile error.
            System.out.println("Expected exception: InvalidVersionFault has occurred.");
            System.out.println(e.toString());
        } catch (InsufficientPermissionFault e) { 
            System.out.println("Expected exception: InsufficientPermissionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) { 
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            // InvalidSessionFault is missing from six blocks: the five of this group and
            // getDataCenterUrls. It is caught in the other 41, including logout and
            // checkAsyncStatus, which lack several of the other common faults.
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) { 
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (InvalidAccountFault e) { 
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }

        // getBudgetExchangeRate declares the same seven faults as getConsolidatedExchangeRate and
        // getCurrencyRate.
        System.out.println("Invoking getBudgetExchangeRate...");
        com.talbemex.webservices.platform.messages_2014_2.GetBudgetExchangeRateRequest _getBudgetExchangeRate_parameters = null;
        try {
            // The three exchange rate blocks are not adjacent: getBudgetExchangeRate is the eighth
            // block, getConsolidatedExchangeRate the thirty-fourth and getCurrencyRate the
            // thirty-sixth. They share one seven-clause list, so their output is told apart only
            // by the Invoking and result lines, never by the fault lines.
            com.talbemex.webservices.platform.messages_2014_2.GetBudgetExchangeRateResponse _getBudgetExchangeRate__return = port.getBudgetExchangeRate(_getBudgetExchangeRate_parameters);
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

        // getList declares all seven faults, including ExceededUsageLimitFault, which asyncGetList
        // does not declare.
        System.out.println("Invoking getList...");
        com.talbemex.webservices.platform.messages_2014_2.GetListRequest _getList_parameters = null;
        try {
            // getList is the ninth block; get, which has the same catch list, is the forty-first.
            // Their result lines start with getList.result= and get.result=. That prefix is a
            // literal too, so it has to be edited along with the method name whenever a block is
            // reused for another operation.
            com.talbemex.webservices.platform.messages_2014_2.GetListResponse _getList__return = port.getList(_getList_parameters);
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

        // logout declares only three faults: session, request limit and unexpected error. There is
        // no credentials fault, so a catch for InvalidCredentialsFault cannot be added to this
        // block.
        System.out.println("Invoking logout...");
        com.talbemex.webservices.platform.messages_2014_2.LogoutRequest _logout_parameters = null;
        // Only four blocks lack InvalidCredentialsFault: this one, searchNext, searchMore and
        // getDataCenterUrls. With three clauses, logout has the second shortest list, after
        // getDataCenterUrls. It is the tenth block, and login is the seventeenth.
        try {
            com.talbemex.webservices.platform.messages_2014_2.LogoutResponse _logout__return = port.logout(_logout_parameters);
            System.out.println("logout.result=" + _logout__return);


        } catch (InvalidSessionFault e) { 
            System.out.println("Expected exception: InvalidSessionFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestLimitFault e) { 
            System.out.println("Expected exception: ExceededRequestLimitFault has occurred.");
            System.out.println(e.toString());
        } catch (UnexpectedErrorFault e) { 
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        }

        // asyncAddList returns AsyncStatusResponse, the type shared by every async operation and
        // by checkAsyncStatus. It declares six faults and, unlike addList, has no
        // ExceededUsageLimitFault.
        System.out.println("Invoking asyncAddList...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncAddListRequest _asyncAddList_parameters = null;
        try {
            // asyncAddList is the first of eight blocks whose call returns AsyncStatusResponse.
            // The other seven are checkAsyncStatus, asyncSearch, asyncGetList, asyncUpsertList,
            // asyncUpdateList, asyncInitializeList and asyncDeleteList. getAsyncResult is not
            // among them, since it returns GetAsyncResultResponse. The line printed here is that
            // status object's string form.
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncAddList__return = port.asyncAddList(_asyncAddList_parameters);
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

        // checkAsyncStatus is one of only two operations that declare AsyncFault. It declares no
        // record count, usage limit or request size fault.
        System.out.println("Invoking checkAsyncStatus...");
        com.talbemex.webservices.platform.messages_2014_2.CheckAsyncStatusRequest _checkAsyncStatus_parameters = null;
        // checkAsyncStatus and getServerTime both have five clauses, but not the same five. This
        // block has AsyncFault and no ExceededUsageLimitFault; getServerTime has
        // ExceededUsageLimitFault and no AsyncFault. The four they share are
        // InvalidCredentialsFault, InvalidSessionFault, ExceededRequestLimitFault and
        // UnexpectedErrorFault.
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _checkAsyncStatus__return = port.checkAsyncStatus(_checkAsyncStatus_parameters);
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
            // An AsyncFault here prints this label and then the fault's string form.
            // getAsyncResult prints the identical two lines for its AsyncFault, so in the output
            // only the Invoking line above them shows which of the two operations raised it.
            System.out.println("Expected exception: AsyncFault has occurred.");
            System.out.println(e.toString());
        }

        // ssoLogin declares the same six faults as login and mapSso.
        System.out.println("Invoking ssoLogin...");
        com.talbemex.webservices.platform.messages_2014_2.SsoLoginRequest _ssoLogin_parameters = null;
        try {
            // ssoLogin is the thirteenth block, four before login. Each gets its own null request,
            // so the outcome of one has no bearing on what the other sends.
            com.talbemex.webservices.platform.messages_2014_2.SsoLoginResponse _ssoLogin__return = port.ssoLogin(_ssoLogin_parameters);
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
            // An InvalidAccountFault from ssoLogin gives three lines in all: "Invoking
            // ssoLogin...", then "Expected exception: InvalidAccountFault has occurred.", then the
            // fault's toString. No ssoLogin.result line appears. The word Expected is part of the
            // literal and says only that this block catches the fault type.
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }

        // getDeleted declares the same seven faults as getAll.
        System.out.println("Invoking getDeleted...");
        com.talbemex.webservices.platform.messages_2014_2.GetDeletedRequest _getDeleted_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetDeletedResponse _getDeleted__return = port.getDeleted(_getDeleted_parameters);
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

        // asyncSearch returns AsyncStatusResponse rather than a search response. Like the other
        // async operations except asyncInitializeList, it declares no ExceededUsageLimitFault.
        System.out.println("Invoking asyncSearch...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncSearchRequest _asyncSearch_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncSearch__return = port.asyncSearch(_asyncSearch_parameters);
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

        // asyncGetList declares the same six faults as asyncAddList.
        System.out.println("Invoking asyncGetList...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncGetListRequest _asyncGetList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncGetList__return = port.asyncGetList(_asyncGetList_parameters);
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

        // login declares the same six faults as mapSso. It runs after logout and most record
        // operations because the blocks follow the written order, not a sequence derived from
        // their results.
        System.out.println("Invoking login...");
        com.talbemex.webservices.platform.messages_2014_2.LoginRequest _login_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.LoginResponse _login__return = port.login(_login_parameters);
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
            System.out.println("Expected exception: InvalidAccountFault has occurred.");
            System.out.println(e.toString());
        }

        // search declares all seven faults; its follow-up calls searchNext, searchMore and
        // searchMoreWithId appear much later in the run.
        System.out.println("Invoking search...");
        com.talbemex.webservices.platform.messages_2014_2.SearchRequest _search_parameters = null;
        // search is the eighteenth block. searchNext follows as the twenty-first, searchMoreWithId
        // as the forty-third and searchMore as the forty-seventh and last. None of them receives
        // anything from search, since each has its own null request.
        try {
            com.talbemex.webservices.platform.messages_2014_2.SearchResponse _search__return = port.search(_search_parameters);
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

        // upsert declares the same seven faults as add and update.
        System.out.println("Invoking upsert...");
        com.talbemex.webservices.platform.messages_2014_2.UpsertRequest _upsert_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.UpsertResponse _upsert__return = port.upsert(_upsert_parameters);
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

        // update declares the same seven faults as upsert.
        System.out.println("Invoking update...");
        com.talbemex.webservices.platform.messages_2014_2.UpdateRequest _update_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.UpdateResponse _update__return = port.update(_update_parameters);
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

        // searchNext omits InvalidCredentialsFault and otherwise declares the same six faults as
        // search; searchMore has the same list.
        System.out.println("Invoking searchNext...");
        com.talbemex.webservices.platform.messages_2014_2.SearchNextRequest _searchNext_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.SearchNextResponse _searchNext__return = port.searchNext(_searchNext_parameters);
            System.out.println("searchNext.result=" + _searchNext__return);


        } catch (ExceededRecordCountFault e) { 
            // ExceededRecordCountFault heads this list because InvalidCredentialsFault is absent.
            // The other six clauses keep the same relative order they have in search.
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

        // upsertList declares the same seven faults as updateList; its async form,
        // asyncUpsertList, drops ExceededUsageLimitFault.
        System.out.println("Invoking upsertList...");
        com.talbemex.webservices.platform.messages_2014_2.UpsertListRequest _upsertList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.UpsertListResponse _upsertList__return = port.upsertList(_upsertList_parameters);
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

        // updateInviteeStatus declares the same seven faults as updateInviteeStatusList.
        System.out.println("Invoking updateInviteeStatus...");
        com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusRequest _updateInviteeStatus_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.UpdateInviteeStatusResponse _updateInviteeStatus__return = port.updateInviteeStatus(_updateInviteeStatus_parameters);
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

        // getAsyncResult declares eight faults, the largest list here: the seven of getAll plus
        // AsyncFault. The AsyncFault catch sits between UnexpectedErrorFault and
        // ExceededRequestSizeFault. Its position carries no meaning, since each clause ends the
        // same way.
        System.out.println("Invoking getAsyncResult...");
        com.talbemex.webservices.platform.messages_2014_2.GetAsyncResultRequest _getAsyncResult_parameters = null;
        // getAsyncResult is the twenty-fourth block. Of the async blocks, asyncAddList,
        // asyncSearch and asyncGetList run before it, and asyncUpsertList, asyncUpdateList,
        // asyncInitializeList and asyncDeleteList run after it. checkAsyncStatus, the other block
        // with AsyncFault, runs twelve blocks earlier. Its null request is not taken from any of
        // those.
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetAsyncResultResponse _getAsyncResult__return = port.getAsyncResult(_getAsyncResult_parameters);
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
            System.out.println("Expected exception: AsyncFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) { 
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }

        // getSavedSearch declares the same seven faults as search.
        System.out.println("Invoking getSavedSearch...");
        com.talbemex.webservices.platform.messages_2014_2.GetSavedSearchRequest _getSavedSearch_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetSavedSearchResponse _getSavedSearch__return = port.getSavedSearch(_getSavedSearch_parameters);
            System.out.println("getSavedSearch.result=" + _getSavedSearch__return);


        } catch (InvalidCredentialsFault e) { 
            System.out.println("Expected exception: InvalidCredentialsFault has occurred.");
            // Printing e.toString() gives the same text as printing e, because println of an
            // object goes through String.valueOf, which calls toString on any non-null reference.
            // A caught e is never null here.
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

        // asyncUpsertList declares the same six faults as the other async list operations.
        System.out.println("Invoking asyncUpsertList...");
        // asyncUpsertList, asyncUpdateList and asyncInitializeList are consecutive, the
        // twenty-sixth to twenty-eighth blocks. The first two have six clauses and the third has
        // seven, so output for a usage limit fault can come only from the third of them.
        com.talbemex.webservices.platform.messages_2014_2.AsyncUpsertListRequest _asyncUpsertList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncUpsertList__return = port.asyncUpsertList(_asyncUpsertList_parameters);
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

        // asyncUpdateList declares six faults, one fewer than updateList, which also has
        // ExceededUsageLimitFault.
        System.out.println("Invoking asyncUpdateList...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncUpdateListRequest _asyncUpdateList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncUpdateList__return = port.asyncUpdateList(_asyncUpdateList_parameters);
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

        // asyncInitializeList is the only async operation that also declares
        // ExceededUsageLimitFault, giving the full seven-fault list while still returning
        // AsyncStatusResponse.
        System.out.println("Invoking asyncInitializeList...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncInitializeListRequest _asyncInitializeList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncInitializeList__return = port.asyncInitializeList(_asyncInitializeList_parameters);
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

        // delete declares the same seven faults as deleteList.
        System.out.println("Invoking delete...");
        com.talbemex.webservices.platform.messages_2014_2.DeleteRequest _delete_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.DeleteResponse _delete__return = port.delete(_delete_parameters);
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

        // getCustomizationId declares the same seven faults as getAll.
        System.out.println("Invoking getCustomizationId...");
        com.talbemex.webservices.platform.messages_2014_2.GetCustomizationIdRequest _getCustomizationId_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetCustomizationIdResponse _getCustomizationId__return = port.getCustomizationId(_getCustomizationId_parameters);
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

        // getServerTime declares five faults. It has no record count or request size fault, but it
        // does have ExceededUsageLimitFault.
        System.out.println("Invoking getServerTime...");
        com.talbemex.webservices.platform.messages_2014_2.GetServerTimeRequest _getServerTime_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetServerTimeResponse _getServerTime__return = port.getServerTime(_getServerTime_parameters);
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

        // changeEmail declares the same six faults as changePassword and login.
        System.out.println("Invoking changeEmail...");
        com.talbemex.webservices.platform.messages_2014_2.ChangeEmailRequest _changeEmail_parameters = null;
        try {
            // changeEmail is the thirty-second block and changePassword the thirty-fifth, with
            // getItemAvailability and getConsolidatedExchangeRate between them. Both keep
            // InvalidAccountFault as their last clause, as every block of the mapSso group does.
            com.talbemex.webservices.platform.messages_2014_2.ChangeEmailResponse _changeEmail__return = port.changeEmail(_changeEmail_parameters);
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

        // getItemAvailability declares the same seven faults as getAll.
        System.out.println("Invoking getItemAvailability...");
        com.talbemex.webservices.platform.messages_2014_2.GetItemAvailabilityRequest _getItemAvailability_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetItemAvailabilityResponse _getItemAvailability__return = port.getItemAvailability(_getItemAvailability_parameters);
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

        // getConsolidatedExchangeRate declares the same seven faults as getBudgetExchangeRate.
        System.out.println("Invoking getConsolidatedExchangeRate...");
        com.talbemex.webservices.platform.messages_2014_2.GetConsolidatedExchangeRateRequest _getConsolidatedExchangeRate_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetConsolidatedExchangeRateResponse _getConsolidatedExchangeRate__return = port.getConsolidatedExchangeRate(_getConsolidatedExchangeRate_parameters);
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

        // changePassword declares the same six faults as changeEmail. That includes
        // InvalidAccountFault and no session fault.
        System.out.println("Invoking changePassword...");
        com.talbemex.webservices.platform.messages_2014_2.ChangePasswordRequest _changePassword_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.ChangePasswordResponse _changePassword__return = port.changePassword(_changePassword_parameters);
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

        // getCurrencyRate declares the same seven faults as the other exchange rate operations.
        System.out.println("Invoking getCurrencyRate...");
        com.talbemex.webservices.platform.messages_2014_2.GetCurrencyRateRequest _getCurrencyRate_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetCurrencyRateResponse _getCurrencyRate__return = port.getCurrencyRate(_getCurrencyRate_parameters);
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

        // updateList declares all seven faults, one more than asyncUpdateList.
        System.out.println("Invoking updateList...");
        com.talbemex.webservices.platform.messages_2014_2.UpdateListRequest _updateList_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.UpdateListResponse _updateList__return = port.updateList(_updateList_parameters);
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

        // deleteList declares all seven faults, one more than asyncDeleteList.
        System.out.println("Invoking deleteList...");
        com.talbemex.webservices.platform.messages_2014_2.DeleteListRequest _deleteList_parameters = null;
        try {
            // delete and deleteList, the twenty-ninth and thirty-eighth blocks, have identical
            // seven-clause lists. asyncDeleteList follows this block directly as the thirty-ninth.
            com.talbemex.webservices.platform.messages_2014_2.DeleteListResponse _deleteList__return = port.deleteList(_deleteList_parameters);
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

        // asyncDeleteList declares the same six faults as the other async list operations, without
        // ExceededUsageLimitFault.
        System.out.println("Invoking asyncDeleteList...");
        com.talbemex.webservices.platform.messages_2014_2.AsyncDeleteListRequest _asyncDeleteList_parameters = null;
        try {
            // asyncDeleteList is the last of the eight blocks that return AsyncStatusResponse.
            // Deleting this block, or any other, needs no further edit, because no later statement
            // refers to its variables.
            com.talbemex.webservices.platform.messages_2014_2.AsyncStatusResponse _asyncDeleteList__return = port.asyncDeleteList(_asyncDeleteList_parameters);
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

        // getDataCenterUrls declares only UnexpectedErrorFault and ExceededRequestSizeFault, with
        // no credentials, session or limit fault. It has the shortest catch list in the run.
        System.out.println("Invoking getDataCenterUrls...");
        com.talbemex.webservices.platform.messages_2014_2.GetDataCenterUrlsRequest _getDataCenterUrls_parameters = null;
        try {
            // getDataCenterUrls is the fortieth block. The seven blocks after it run whether it
            // returns normally or raises either of its two caught faults, because both clauses
            // only print and fall through.
            com.talbemex.webservices.platform.messages_2014_2.GetDataCenterUrlsResponse _getDataCenterUrls__return = port.getDataCenterUrls(_getDataCenterUrls_parameters);
            System.out.println("getDataCenterUrls.result=" + _getDataCenterUrls__return);


        } catch (UnexpectedErrorFault e) { 
            System.out.println("Expected exception: UnexpectedErrorFault has occurred.");
            System.out.println(e.toString());
        } catch (ExceededRequestSizeFault e) { 
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }

        // get declares the same seven faults as getList.
        System.out.println("Invoking get...");
        com.talbemex.webservices.platform.messages_2014_2.GetRequest _get_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetResponse _get__return = port.get(_get_parameters);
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

        // attach declares the same seven faults as detach.
        System.out.println("Invoking attach...");
        com.talbemex.webservices.platform.messages_2014_2.AttachRequest _attach_parameters = null;
        try {
            // attach is the forty-second block and detach the third. Both have the full
            // seven-clause list and print their own response types, AttachResponse and
            // DetachResponse.
            com.talbemex.webservices.platform.messages_2014_2.AttachResponse _attach__return = port.attach(_attach_parameters);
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

        // searchMoreWithId declares all seven faults. Unlike searchMore and searchNext, that list
        // includes InvalidCredentialsFault.
        System.out.println("Invoking searchMoreWithId...");
        com.talbemex.webservices.platform.messages_2014_2.SearchMoreWithIdRequest _searchMoreWithId_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.SearchMoreWithIdResponse _searchMoreWithId__return = port.searchMoreWithId(_searchMoreWithId_parameters);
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

        // getPostingTransactionSummary declares the same seven faults as getAll.
        System.out.println("Invoking getPostingTransactionSummary...");
        com.talbemex.webservices.platform.messages_2014_2.GetPostingTransactionSummaryRequest _getPostingTransactionSummary_parameters = null;
        try {
            com.talbemex.webservices.platform.messages_2014_2.GetPostingTransactionSummaryResponse _getPostingTransactionSummary__return = port.getPostingTransactionSummary(_getPostingTransactionSummary_parameters);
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

        // add declares the same seven faults as addList.
        System.out.println("Invoking add...");
        com.talbemex.webservices.platform.messages_2014_2.AddRequest _add_parameters = null;
        try {
            // add is the forty-fifth block, far from addList at the fourth and asyncAddList at the
            // eleventh. Each of the three passes its own null request, so their order has no
            // effect on what any of them sends.
            com.talbemex.webservices.platform.messages_2014_2.AddResponse _add__return = port.add(_add_parameters);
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

        // getSelectValue declares the same seven faults as getAll.
        System.out.println("Invoking getSelectValue...");
        com.talbemex.webservices.platform.messages_2014_2.GetSelectValueRequest _getSelectValue_parameters = null;
        try {
            // getSelectValue is the forty-sixth block and the last with the seven-clause list; the
            // block after it has six.
            com.talbemex.webservices.platform.messages_2014_2.GetSelectValueResponse _getSelectValue__return = port.getSelectValue(_getSelectValue_parameters);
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

        // searchMore omits InvalidCredentialsFault, like searchNext. It is the last call, so a
        // fault it raises still lets the run reach the exit below.
        System.out.println("Invoking searchMore...");
        com.talbemex.webservices.platform.messages_2014_2.SearchMoreRequest _searchMore_parameters = null;
        try {
            // searchMore and searchNext have the same six clauses in the same order, so their
            // blocks differ only in operation name, message types and literals.
            com.talbemex.webservices.platform.messages_2014_2.SearchMoreResponse _searchMore__return = port.searchMore(_searchMore_parameters);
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
            System.out.println("Expected exception: ExceededRequestSizeFault has occurred.");
            System.out.println(e.toString());
        }

        }
        
        // This line runs only when every call above returns or ends in one of the faults caught
        // for it. Any other exception leaves main through its throws clause first, so this line is
        // skipped and the operations after the failing one never run. When it is reached, exit
        // ends the JVM even if the web service runtime left threads running. It reports status 0
        // however many faults were printed along the way.
        System.exit(0);
    }

}
