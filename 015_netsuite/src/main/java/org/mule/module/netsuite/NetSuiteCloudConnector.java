package org.mule.module.netsuite;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import com.talbemex.webservices.platform.core_2013_1.GetServerTimeResult;
import com.talbemex.webservices.platform.core_2013_1.Passport;
import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;
import com.talbemex.webservices.platform.core_2013_1.Status;
import com.talbemex.webservices.platform.core_2013_1.StatusDetail;
import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeRequest;
import com.talbemex.webservices.platform.messages_2013_1.LoginRequest;
import com.talbemex.webservices.platform.messages_2013_1.LogoutRequest;
import com.talbemex.webservices.platform_2013_1.NetSuitePortType;
import com.talbemex.webservices.platform_2013_1.NetSuiteService;

/**
 * Client of the ERP's SOAP API 2013_1. It is configured with the connection settings (as a bean,
 * for the 015 processors) or connected with them (by the connection manager, for the 001
 * processors); each operation runs on a port that has logged in with those settings, logging in
 * first if needed. A status that is not a success fails the operation with the ERP's message.
 */
public class NetSuiteCloudConnector {

    public static final String DEFAULT_ENDPOINT = "http://127.0.0.1:8765/services/NetSuitePort_2013_1";

    /**
     * Packages of the record classes, below com.talbemex.webservices.
     */
    private static final String[] RECORD_PACKAGES = {
        "lists.accounting_2013_1", "lists.employees_2013_1", "lists.marketing_2013_1", "general.communication_2013_1"
    };

    private String email;
    private String password;
    private String endpoint = DEFAULT_ENDPOINT;
    private String account;
    private String roleId;
    private NetSuitePortType port;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Takes the settings and logs in with them.
     */
    public synchronized void connect(String email, String password, String endpoint, String account, String roleId) throws Exception {
        this.email = email;
        this.password = password;
        this.endpoint = endpoint == null ? DEFAULT_ENDPOINT : endpoint;
        this.account = account;
        this.roleId = roleId;
        port = null;
        getPort();
    }

    public synchronized void disconnect() throws Exception {
        if (port != null) {
            NetSuitePortType loggedIn = port;
            port = null;
            checkStatus(loggedIn.logout(new LogoutRequest()).getSessionResponse().getStatus());
        }
    }

    public synchronized boolean isConnected() {
        return port != null;
    }

    /**
     * The logged-in port that every operation calls.
     */
    protected synchronized NetSuitePortType getPort() throws Exception {
        if (port == null) {
            NetSuitePortType newPort = new NetSuiteService().getNetSuitePort();
            Map<String, Object> requestContext = ((BindingProvider) newPort).getRequestContext();
            requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
            requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
            Passport passport = new Passport();
            passport.setEmail(email);
            passport.setPassword(password);
            passport.setAccount(account);
            if (roleId != null) {
                RecordRef role = new RecordRef();
                role.setInternalId(roleId);
                passport.setRole(role);
            }
            LoginRequest request = new LoginRequest();
            request.setPassport(passport);
            checkStatus(newPort.login(request).getSessionResponse().getStatus());
            port = newPort;
        }
        return port;
    }

    /**
     * Fails with the status details' codes and messages unless the status is a success.
     */
    protected static void checkStatus(Status status) {
        if (!status.isIsSuccess()) {
            StringBuilder message = new StringBuilder();
            for (StatusDetail detail : status.getStatusDetail()) {
                message.append(message.length() == 0 ? "" : "; ").append(detail.getCode()).append(": ").append(detail.getMessage());
            }
            throw new WebServiceException(message.toString());
        }
    }

    /**
     * The record class of a record type, given as in the API ("customerStatus") or as an enum
     * constant name ("CUSTOMER_STATUS").
     */
    public static Class<? extends Record> getRecordClass(String recordType) throws ClassNotFoundException {
        StringBuilder name = new StringBuilder();
        for (String word : recordType.split("_")) {
            String part = recordType.contains("_") || recordType.equals(recordType.toUpperCase(Locale.ROOT)) ? word.toLowerCase(Locale.ROOT) : word;
            name.append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        for (String recordPackage : RECORD_PACKAGES) {
            try {
                return Class.forName("com.talbemex.webservices." + recordPackage + "." + name).asSubclass(Record.class);
            } catch (ClassNotFoundException e) {
                // Try the next package.
            }
        }
        throw new ClassNotFoundException("No record class for record type " + recordType);
    }

    /**
     * The ERP's current time.
     */
    public Date getServerTime() throws Exception {
        GetServerTimeResult result = getPort().getServerTime(new GetServerTimeRequest()).getGetServerTimeResult();
        checkStatus(result.getStatus());
        return result.getServerTime().toGregorianCalendar().getTime();
    }

    /**
     * The same operation under the name the 015 processor calls.
     */
    public Date GetServerTime() throws Exception {
        return getServerTime();
    }

}
