/*
 * Turns calls made with record types, ids and attribute maps into requests of the ERP's SOAP API
 * and hands back what the ERP answers. Every operation asks getPort for a port, which logs in on
 * first use with the stored settings. That port is then cached in the one shared field until
 * connect or disconnect clears it. Record attributes are turned into the generated record classes
 * by reflection (toRecord, convert, set), and searches are sent as DOM elements that searchRecord
 * builds. Except when a search job is started or checked, each answer passes through checkStatus,
 * directly or via written, read or records, before its data is returned.
 */
package org.mule.module.netsuite;

import com.talbemex.webservices.activities.scheduling_2013_1.types.CalendarEventAttendeeResponse;
import com.talbemex.webservices.platform.core_2010_2.types.GetCustomizationType;
import com.talbemex.webservices.platform.core_2010_2.types.RecordType;
import com.talbemex.webservices.platform.core_2010_2.types.SearchDateFieldOperator;
import com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType;
import com.talbemex.webservices.platform.core_2013_1.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_1.AttachBasicReference;
import com.talbemex.webservices.platform.core_2013_1.AttachContactReference;
import com.talbemex.webservices.platform.core_2013_1.AttachReference;
import com.talbemex.webservices.platform.core_2013_1.BudgetExchangeRate;
import com.talbemex.webservices.platform.core_2013_1.ConsolidatedExchangeRate;
import com.talbemex.webservices.platform.core_2013_1.CustomFieldList;
import com.talbemex.webservices.platform.core_2013_1.CustomFieldRef;
import com.talbemex.webservices.platform.core_2013_1.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_1.CustomizationType;
import com.talbemex.webservices.platform.core_2013_1.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_1.DetachBasicReference;
import com.talbemex.webservices.platform.core_2013_1.ExchangeRateFilter;
import com.talbemex.webservices.platform.core_2013_1.GetAllRecord;
import com.talbemex.webservices.platform.core_2013_1.GetAllResult;
import com.talbemex.webservices.platform.core_2013_1.GetBudgetExchangeRateResult;
import com.talbemex.webservices.platform.core_2013_1.GetConsolidatedExchangeRateResult;
import com.talbemex.webservices.platform.core_2013_1.GetCustomizationIdResult;
import com.talbemex.webservices.platform.core_2013_1.GetDeletedFilter;
import com.talbemex.webservices.platform.core_2013_1.GetDeletedResult;
import com.talbemex.webservices.platform.core_2013_1.GetItemAvailabilityResult;
import com.talbemex.webservices.platform.core_2013_1.GetSavedSearchRecord;
import com.talbemex.webservices.platform.core_2013_1.GetSavedSearchResult;
import com.talbemex.webservices.platform.core_2013_1.GetServerTimeResult;
import com.talbemex.webservices.platform.core_2013_1.InitializeRecord;
import com.talbemex.webservices.platform.core_2013_1.InitializeRef;
import com.talbemex.webservices.platform.core_2013_1.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_1.ItemAvailabilityFilter;
import com.talbemex.webservices.platform.core_2013_1.Passport;
import com.talbemex.webservices.platform.core_2013_1.Record;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;
import com.talbemex.webservices.platform.core_2013_1.SearchDateField;
import com.talbemex.webservices.platform.core_2013_1.SearchEnumMultiSelectField;
import com.talbemex.webservices.platform.core_2013_1.SearchResult;
import com.talbemex.webservices.platform.core_2013_1.SelectCustomFieldRef;
import com.talbemex.webservices.platform.core_2013_1.Status;
import com.talbemex.webservices.platform.core_2013_1.StatusDetail;
import com.talbemex.webservices.platform.core_2013_1.StringCustomFieldRef;
import com.talbemex.webservices.platform.core_2013_1.UpdateInviteeStatusReference;
import com.talbemex.webservices.platform.core_2013_1.types.GetAllRecordType;
import com.talbemex.webservices.platform.core_2013_1.types.InitializeRefType;
import com.talbemex.webservices.platform.core_2013_1.types.InitializeType;
import com.talbemex.webservices.platform.messages_2013_1.AddListRequest;
import com.talbemex.webservices.platform.messages_2013_1.AddRequest;
import com.talbemex.webservices.platform.messages_2013_1.AsyncSearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.AttachRequest;
import com.talbemex.webservices.platform.messages_2013_1.CheckAsyncStatusRequest;
import com.talbemex.webservices.platform.messages_2013_1.DeleteListRequest;
import com.talbemex.webservices.platform.messages_2013_1.DeleteRequest;
import com.talbemex.webservices.platform.messages_2013_1.DeleteResponse;
import com.talbemex.webservices.platform.messages_2013_1.DetachRequest;
import com.talbemex.webservices.platform.messages_2013_1.DetachResponse;
import com.talbemex.webservices.platform.messages_2013_1.GetAllRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetAsyncResultRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetBudgetExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetConsolidatedExchangeRateRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetCustomizationIdRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetDeletedRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetItemAvailabilityRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetSavedSearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.GetServerTimeRequest;
import com.talbemex.webservices.platform.messages_2013_1.InitializeRequest;
import com.talbemex.webservices.platform.messages_2013_1.LoginRequest;
import com.talbemex.webservices.platform.messages_2013_1.LogoutRequest;
import com.talbemex.webservices.platform.messages_2013_1.ReadResponse;
import com.talbemex.webservices.platform.messages_2013_1.SearchRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateInviteeStatusRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateListRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpdateRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpsertListRequest;
import com.talbemex.webservices.platform.messages_2013_1.UpsertRequest;
import com.talbemex.webservices.platform.messages_2013_1.WriteResponse;
import com.talbemex.webservices.platform.messages_2013_1.WriteResponseList;
import com.talbemex.webservices.platform_2013_1.NetSuitePortType;
import com.talbemex.webservices.platform_2013_1.NetSuiteService;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.mule.module.netsuite.api.model.expression.FindExpressionParser;
import org.mule.module.netsuite.api.model.expression.date.DateExpressionParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Client of the ERP's SOAP API 2013_1. It is configured with the connection settings (as a bean,
 * for the processors of the config package) or connected with them (by the connection manager,
 * for the processors of the processors package); each operation runs on a port that has logged in
 * with those settings, logging in first if needed. A status that is not a success fails the
 * operation with the ERP's message.
 */
public class NetSuiteCloudConnector {

    /**
     * Used as the endpoint until setEndpoint or connect gives another, and used by connect in
     * place of a null endpoint.
     */
    public static final String DEFAULT_ENDPOINT = "http://127.0.0.1:8765/services/NetSuitePort_2013_1";

    /**
     * Packages of the record classes, below com.talbemex.webservices.
     */
    private static final String[] RECORD_PACKAGES = {
        "lists.accounting_2013_1", "lists.employees_2013_1", "lists.marketing_2013_1", "general.communication_2013_1",
        "lists.relationships_2013_1", "documents.filecabinet_2013_1", "transactions.sales_2013_1", "activities.scheduling_2013_1"
    };

    /**
     * These login settings are read by getPort. Changing them through the setters does not touch a
     * port that is already logged in, so they take effect only after connect or disconnect clears
     * it.
     */
    private String email;
    private String password;
    /**
     * setEndpoint stores null as given; only connect swaps a null endpoint for the default.
     */
    private String endpoint = DEFAULT_ENDPOINT;
    private String account;
    private String roleId;
    /**
     * Shared by all operations. It stays null until a login succeeds, and connect and disconnect
     * clear it so that the next getPort logs in again.
     */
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
        // The new settings are stored before logging in, so even after a failed login they stay in
        // place for the next attempt by getPort.
        this.email = email;
        this.password = password;
        this.endpoint = endpoint == null ? DEFAULT_ENDPOINT : endpoint;
        this.account = account;
        this.roleId = roleId;
        // The old port is dropped without a logout, which forces getPort to log in with the new
        // settings. A login that fails throws and leaves the connector unconnected.
        port = null;
        getPort();
    }

    public synchronized void disconnect() throws Exception {
        // Nothing is done when the connector never logged in or has already disconnected.
        if (port != null) {
            NetSuitePortType loggedIn = port;
            // The field is cleared before the logout call. The connector therefore counts as
            // disconnected even when logout throws or reports a failure, and the next operation
            // logs in afresh.
            port = null;
            checkStatus(loggedIn.logout(new LogoutRequest()).getSessionResponse().getStatus());
        }
    }

    /**
     * True from a successful login until connect or disconnect; it does not ask the ERP whether
     * the session is still alive.
     */
    public synchronized boolean isConnected() {
        return port != null;
    }

    /**
     * The logged-in port that every operation calls.
     */
    protected synchronized NetSuitePortType getPort() throws Exception {
        // Login happens once for each cached port; later calls reuse that port and its session.
        if (port == null) {
            // Each new port comes from a fresh service bound to the classpath WSDL, so each login
            // starts without any earlier session.
            NetSuitePortType newPort = new NetSuiteService().getNetSuitePort();
            Map<String, Object> requestContext = ((BindingProvider) newPort).getRequestContext();
            // Requests go to the configured endpoint rather than to the address written in the
            // WSDL.
            requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpoint);
            // Keeps the HTTP session that login opens, so later calls on this port run as the
            // logged-in user.
            requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
            Passport passport = new Passport();
            passport.setEmail(email);
            passport.setPassword(password);
            passport.setAccount(account);
            // Without a role id, the passport carries no role at all.
            if (roleId != null) {
                RecordRef role = new RecordRef();
                role.setInternalId(roleId);
                passport.setRole(role);
            }
            LoginRequest request = new LoginRequest();
            request.setPassport(passport);
            // checkStatus throws on a refused login before the port is stored, so port stays null
            // and the next operation tries again.
            checkStatus(newPort.login(request).getSessionResponse().getStatus());
            port = newPort;
        }
        return port;
    }

    /**
     * Fails with the status details' codes and messages unless the status is a success.
     */
    protected static void checkStatus(Status status) {
        // Example: details with codes A and B and messages first and second give the message "A:
        // first; B: second". A failed status with no details gives an empty message.
        if (!status.isIsSuccess()) {
            StringBuilder message = new StringBuilder();
            for (StatusDetail detail : status.getStatusDetail()) {
                message.append(message.length() == 0 ? "" : "; ").append(detail.getCode()).append(": ").append(detail.getMessage());
            }
            // WebServiceException is unchecked, so the many callers need not declare it.
            throw new WebServiceException(message.toString());
        }
    }

    /**
     * The record class of a record type, given as in the API ("customerStatus") or as an enum
     * constant name ("CUSTOMER_STATUS").
     */
    public static Class<? extends Record> getRecordClass(String recordType) throws ClassNotFoundException {
        // Builds the simple class name in upper camel case. Example: "CUSTOMER_STATUS" splits into
        // customer and status and gives CustomerStatus. "customerStatus" has no underscore and is
        // not all capitals, so it is kept as it is with only its first letter raised, which also
        // gives CustomerStatus.
        StringBuilder name = new StringBuilder();
        for (String word : recordType.split("_")) {
            // Words are lowered only for constant-style names, so the humps of an API-style name
            // survive; "FILE" is all capitals and becomes File.
            String part = recordType.contains("_") || recordType.equals(recordType.toUpperCase(Locale.ROOT)) ? word.toLowerCase(Locale.ROOT) : word;
            // Empty words from doubled or edge underscores add nothing.
            name.append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        // Packages are tried in array order and the first class found wins, so a name present in
        // two packages resolves to the earlier package.
        for (String recordPackage : RECORD_PACKAGES) {
            try {
                // asSubclass throws ClassCastException when the class it finds is not a Record.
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
        // The status is checked before the time is read from the result.
        GetServerTimeResult result = getPort().getServerTime(new GetServerTimeRequest()).getGetServerTimeResult();
        checkStatus(result.getStatus());
        // The XML date/time becomes a Date instant by way of a GregorianCalendar.
        return result.getServerTime().toGregorianCalendar().getTime();
    }

    // Record operations: add, get, update, upsert, delete, attach, detach, initialize, invitee status

    /**
     * Adds a record of the type made from the attributes (see toRecord).
     */
    public RecordRef addRecord(RecordType recordType, Map<String, Object> attributes) throws Exception {
        // recordType.name() is the constant name, such as SALES_ORDER, which getRecordClass maps
        // to the SalesOrder class.
        AddRequest request = new AddRequest();
        request.setRecord(toRecord(recordType.name(), attributes));
        // written throws when the add is refused and otherwise returns the reference that the ERP
        // gives the new record.
        return written(getPort().add(request).getWriteResponse());
    }

    /**
     * Adds one record of the type for each attribute map; fails at the first one the ERP refuses.
     */
    public List<RecordRef> addList(String recordType, List<Map<String, Object>> records) throws Exception {
        // Every map is converted before the single request is sent, so a bad attribute fails the
        // call before anything reaches the ERP.
        AddListRequest request = new AddListRequest();
        for (Map<String, Object> attributes : records) {
            request.getRecord().add(toRecord(recordType, attributes));
        }
        // References come back in the order of the ERP's write responses.
        return written(getPort().addList(request).getWriteResponseList());
    }

    /**
     * Adds a file with the content (bytes, a stream or text) and file name into a folder, with the
     * other file attributes given.
     */
    public RecordRef addFile(Map<String, Object> attributes, Object content, String fileName, String folderId, RecordIdType folderIdType) throws Exception {
        // A LinkedHashMap keeps the attribute order; the attributes argument may be null.
        Map<String, Object> file = new LinkedHashMap<String, Object>();
        if (attributes != null) {
            file.putAll(attributes);
        }
        // Name, content and folder are put after the caller's attributes, so they override the
        // same keys there.
        file.put("name", fileName);
        // convert turns content into the type of the record's content field. For a byte array
        // field, a byte array passes unchanged, a stream is read to its end but not closed here,
        // and any other value becomes the UTF-8 bytes of its text.
        file.put("content", content);
        // A null folderId gives a null reference, so no folder is set.
        file.put("folder", ref("FOLDER", folderId, folderIdType));
        AddRequest request = new AddRequest();
        // getRecordClass maps "FILE" to the File record class.
        request.setRecord(toRecord("FILE", file));
        return written(getPort().add(request).getWriteResponse());
    }

    /**
     * Both public overloads reduce their enum to its constant name and pass it to the private
     * form.
     */
    public Record getRecord(RecordType recordType, String id, RecordIdType idType) throws Exception {
        return getRecord(recordType.name(), id, idType);
    }

    public Record getRecord(RecordTypeEnum recordType, String id, RecordIdType idType) throws Exception {
        return getRecord(recordType.name(), id, idType);
    }

    private Record getRecord(String recordType, String id, RecordIdType idType) throws Exception {
        GetRequest request = new GetRequest();
        // ref adds the record type to the reference; with a null id the base ref is null.
        request.setBaseRef(ref(recordType, id, idType));
        // read checks the status and returns the record that the ERP sent.
        return read(getPort().get(request).getReadResponse());
    }

    /**
     * All records of a type that the ERP lists whole.
     */
    public List<Record> getRecords(RecordType recordType) throws Exception {
        // valueOf throws IllegalArgumentException when the record type has no get-all type
        // constant with the same name.
        return getRecords(GetAllRecordType.valueOf(recordType.name()));
    }

    public List<Record> getRecords(GetAllRecordType recordType) throws Exception {
        GetAllRecord record = new GetAllRecord();
        record.setRecordType(recordType);
        GetAllRequest request = new GetAllRequest();
        request.setRecord(record);
        GetAllResult result = getPort().getAll(request).getGetAllResult();
        checkStatus(result.getStatus());
        // A result without a record list gives a new empty list; otherwise the result's own list
        // is returned.
        return result.getRecordList() == null ? new ArrayList<Record>() : result.getRecordList().getRecord();
    }

    /**
     * Sets the given attributes of the record that the id names; the others keep their values.
     */
    public RecordRef updateRecord(RecordType recordType, String id, RecordIdType idType, Map<String, Object> attributes) throws Exception {
        return updateRecord(recordType.name(), id, idType, attributes);
    }

    public RecordRef updateRecord(RecordTypeEnum recordType, String id, RecordIdType idType, Map<String, Object> attributes) throws Exception {
        return updateRecord(recordType.name(), id, idType, attributes);
    }

    private RecordRef updateRecord(String recordType, String id, RecordIdType idType, Map<String, Object> attributes) throws Exception {
        // The id is set after the attributes, so it overrides any internalId or externalId key
        // among them. A null or internal id type writes internalId.
        Record record = toRecord(recordType, attributes);
        set(record, idType == RecordIdType.EXTERNAL ? "externalId" : "internalId", id);
        UpdateRequest request = new UpdateRequest();
        request.setRecord(record);
        return written(getPort().update(request).getWriteResponse());
    }

    /**
     * Updates records, each attribute map naming its record by internalId or externalId.
     */
    public List<RecordRef> updateList(String recordType, List<Map<String, Object>> records) throws Exception {
        // Unlike updateRecord, no id is added here. Each map must hold its own internalId or
        // externalId key, which set writes like any other field.
        UpdateListRequest request = new UpdateListRequest();
        for (Map<String, Object> attributes : records) {
            request.getRecord().add(toRecord(recordType, attributes));
        }
        return written(getPort().updateList(request).getWriteResponseList());
    }

    /**
     * Updates the record of the type with the external id, or adds it when there is none.
     */
    public RecordRef upsertRecord(RecordTypeEnum recordType, String externalId, Map<String, Object> attributes) throws Exception {
        // The external id is set after the attributes and overrides any externalId key among them.
        Record record = toRecord(recordType.name(), attributes);
        set(record, "externalId", externalId);
        UpsertRequest request = new UpsertRequest();
        request.setRecord(record);
        return written(getPort().upsert(request).getWriteResponse());
    }

    /**
     * Upserts records, each attribute map giving its externalId.
     */
    public List<RecordRef> upsertList(String recordType, List<Map<String, Object>> records) throws Exception {
        // As with updateList, each map supplies its own externalId; nothing is added here.
        UpsertListRequest request = new UpsertListRequest();
        for (Map<String, Object> attributes : records) {
            request.getRecord().add(toRecord(recordType, attributes));
        }
        return written(getPort().upsertList(request).getWriteResponseList());
    }

    /**
     * Sets custom fields of a record, by script id, all of one kind of custom field (STRING, SELECT,
     * ...: the custom field reference class that the kind names).
     */
    public RecordRef updateCustomFieldsRecord(RecordTypeEnum recordType, String customFieldType, String id, RecordIdType idType, Map<String, String> customFields) throws Exception {
        // The kind becomes a class name in the package of CustomFieldRef. Example: "STRING" gives
        // StringCustomFieldRef, and "multiSelect" or "MULTI_SELECT" gives
        // MultiSelectCustomFieldRef. An unknown kind throws ClassNotFoundException.
        Class<?> fieldClass = Class.forName(CustomFieldRef.class.getPackage().getName() + "." + upperCamel(customFieldType) + "CustomFieldRef");
        CustomFieldList list = new CustomFieldList();
        // Each key is a script id, and each text value is converted to the type of that class's
        // value field. Where that field holds an object, convert makes one with the text as its
        // internalId.
        for (Map.Entry<String, String> field : customFields.entrySet()) {
            list.getCustomField().add(customField(fieldClass, field.getKey(), field.getValue()));
        }
        Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        // The list travels as the only attribute, and updateRecord adds the id.
        attributes.put("customFieldList", list);
        return updateRecord(recordType.name(), id, idType, attributes);
    }

    public DeleteResponse deleteRecord(RecordType recordType, String id, RecordIdType idType) throws Exception {
        return deleteRecord(recordType.name(), id, idType);
    }

    public DeleteResponse deleteRecord(RecordTypeEnum recordType, String id, RecordIdType idType) throws Exception {
        return deleteRecord(recordType.name(), id, idType);
    }

    private DeleteResponse deleteRecord(String recordType, String id, RecordIdType idType) throws Exception {
        DeleteRequest request = new DeleteRequest();
        request.setBaseRef(ref(recordType, id, idType));
        DeleteResponse response = getPort().delete(request);
        // The reference from written is discarded; the full response is returned once its status
        // has been checked.
        written(response.getWriteResponse());
        return response;
    }

    /**
     * Deletes the records of the type that the maps name by internalId or externalId.
     */
    public List<RecordRef> deleteList(RecordTypeEnum recordType, List<Map<String, Object>> ids) throws Exception {
        DeleteListRequest request = new DeleteListRequest();
        for (Map<String, Object> id : ids) {
            // convert builds a RecordRef and sets each map key as a field of it, such as
            // internalId or externalId.
            RecordRef ref = (RecordRef) convert(RecordRef.class, id);
            // The type is set after conversion and overrides any type key in the map.
            ref.setType(enumConstant(com.talbemex.webservices.platform.core_2013_1.types.RecordType.class, recordType.name()));
            request.getBaseRef().add(ref);
        }
        // Each write response is checked in order, and the first failure throws.
        return written(getPort().deleteList(request).getWriteResponseList());
    }

    /**
     * Attaches the source record to the destination record; given a contact role, the source is a
     * contact attached in that role.
     */
    public RecordRef attachRecord(RecordType sourceRecordType, String sourceId, RecordIdType sourceIdType, RecordType destinationRecordType, String destinationId, RecordIdType destinationIdType,
        RecordType contactRoleRecordType, String contactRoleId, RecordIdType contactRoleIdType) throws Exception {
        AttachReference reference;
        // A null contact role id chooses a basic attachment; the contact role arguments are then
        // ignored.
        if (contactRoleId == null) {
            AttachBasicReference basic = new AttachBasicReference();
            basic.setAttachTo(ref(destinationRecordType.name(), destinationId, destinationIdType));
            basic.setAttachedRecord(ref(sourceRecordType.name(), sourceId, sourceIdType));
            reference = basic;
        } else {
            AttachContactReference contact = new AttachContactReference();
            contact.setAttachTo(ref(destinationRecordType.name(), destinationId, destinationIdType));
            contact.setContact(ref(sourceRecordType.name(), sourceId, sourceIdType));
            // A null contact role type gives a reference with no type; the role id itself is
            // non-null in this branch.
            contact.setContactRole(ref(contactRoleRecordType == null ? null : contactRoleRecordType.name(), contactRoleId, contactRoleIdType));
            reference = contact;
        }
        AttachRequest request = new AttachRequest();
        request.setAttachReference(reference);
        return written(getPort().attach(request).getWriteResponse());
    }

    /**
     * Detaches the source record from the destination record.
     */
    public DetachResponse detachRecord(RecordType sourceRecordType, String sourceId, RecordIdType sourceIdType, RecordType destinationRecordType, String destinationId, RecordIdType destinationIdType) throws Exception {
        return detachRecord(sourceRecordType.name(), sourceId, sourceIdType, destinationRecordType.name(), destinationId, destinationIdType);
    }

    public DetachResponse detachRecord(RecordTypeEnum sourceRecordType, String sourceId, RecordIdType sourceIdType, RecordTypeEnum destinationRecordType, String destinationId, RecordIdType destinationIdType) throws Exception {
        return detachRecord(sourceRecordType.name(), sourceId, sourceIdType, destinationRecordType.name(), destinationId, destinationIdType);
    }

    private DetachResponse detachRecord(String sourceRecordType, String sourceId, RecordIdType sourceIdType, String destinationRecordType, String destinationId, RecordIdType destinationIdType) throws Exception {
        DetachBasicReference reference = new DetachBasicReference();
        reference.setDetachFrom(ref(destinationRecordType, destinationId, destinationIdType));
        // The destination goes into detachFrom and the source into detachedRecord, the reverse of
        // the argument order.
        reference.setDetachedRecord(ref(sourceRecordType, sourceId, sourceIdType));
        DetachRequest request = new DetachRequest();
        request.setDetachReference(reference);
        DetachResponse response = getPort().detach(request);
        // As in deleteRecord, the status is checked and the whole response is returned.
        written(response.getWriteResponse());
        return response;
    }

    /**
     * A new record of the type, filled by the ERP from the reference record (not yet added).
     */
    public Record initialize(com.talbemex.webservices.platform.core_2010_2.types.InitializeType type, RecordType recordType, String id, RecordIdType idType) throws Exception {
        // The older-schema initialize type is mapped by constant name; a name missing from the
        // current enum throws IllegalArgumentException.
        return initialize(InitializeType.valueOf(type.name()), recordType.name(), id, idType);
    }

    public Record initialize(InitializeType type, RecordTypeEnum recordType, String id, RecordIdType idType) throws Exception {
        return initialize(type, recordType.name(), id, idType);
    }

    private Record initialize(InitializeType type, String recordType, String id, RecordIdType idType) throws Exception {
        InitializeRef reference = new InitializeRef();
        // valueOf needs the exact constant name, such as SALES_ORDER; it does not accept the
        // API-style names that ref accepts.
        reference.setType(InitializeRefType.valueOf(recordType));
        // Unlike recordRef, a null id does not turn into a missing reference.
        if (idType == RecordIdType.EXTERNAL) {
            reference.setExternalId(id);
        } else {
            reference.setInternalId(id);
        }
        InitializeRecord record = new InitializeRecord();
        record.setType(type);
        record.setReference(reference);
        InitializeRequest request = new InitializeRequest();
        request.setInitializeRecord(record);
        // read checks the status before it returns the filled record.
        return read(getPort().initialize(request).getReadResponse());
    }

    /**
     * Answers the invitation to an event for the logged-in user.
     */
    public RecordRef updateInviteeStatus(String eventId, RecordIdType eventIdType, com.talbemex.webservices.platform.core_2010_2.types.CalendarEventAttendeeResponse status) throws Exception {
        // Maps the older-schema response code to the current one by constant name; a missing name
        // throws IllegalArgumentException.
        return updateInviteeStatus(eventId, eventIdType, CalendarEventAttendeeResponse.valueOf(status.name()));
    }

    public RecordRef updateInviteeStatus(String eventId, RecordIdType eventIdType, CalendarEventAttendeeResponse status) throws Exception {
        UpdateInviteeStatusReference reference = new UpdateInviteeStatusReference();
        // The event reference is typed as a calendar event; a null eventId leaves it null.
        reference.setEventId(ref("CALENDAR_EVENT", eventId, eventIdType));
        reference.setResponseCode(status);
        UpdateInviteeStatusRequest request = new UpdateInviteeStatusRequest();
        request.setUpdateInviteeStatusReference(reference);
        return written(getPort().updateInviteeStatus(request).getWriteResponse());
    }

    /**
     * A reference by id and id type (see recordRef) to a record of the type, given as an enum
     * constant name or as in the API; none without an id.
     */
    static RecordRef ref(String recordType, String id, RecordIdType idType) {
        RecordRef ref = recordRef(id, idType);
        // The type is set only when there is both a reference and a type; a null type leaves the
        // reference untyped.
        if (ref != null && recordType != null) {
            ref.setType(enumConstant(com.talbemex.webservices.platform.core_2013_1.types.RecordType.class, recordType));
        }
        return ref;
    }

    /**
     * Every single-record write goes through here: a failed status throws, and otherwise the base
     * reference is returned as a RecordRef.
     */
    private static RecordRef written(WriteResponse response) {
        checkStatus(response.getStatus());
        return (RecordRef) response.getBaseRef();
    }

    private static List<RecordRef> written(WriteResponseList responses) {
        // The list's own status is checked first, then each entry in order. The first failed entry
        // throws, and then no references are returned at all.
        checkStatus(responses.getStatus());
        List<RecordRef> refs = new ArrayList<RecordRef>();
        for (WriteResponse response : responses.getWriteResponse()) {
            refs.add(written(response));
        }
        return refs;
    }

    /**
     * Shared by get and initialize.
     */
    private static Record read(ReadResponse response) {
        checkStatus(response.getStatus());
        return response.getRecord();
    }

    /**
     * A record of the type with the attributes: each key names a field of the record class, and
     * each value becomes that field's type. A map gives an object (such as a reference) with those
     * attributes, a list gives the items of a list type, text gives a reference with that internal
     * id. customFieldList maps script ids to values: a map gives a select field, other values a
     * string field.
     */
    static Record toRecord(String recordType, Map<String, ?> attributes) throws Exception {
        // A null map gives a record with no fields set; getRecordClass supplies the record class.
        return (Record) convert(getRecordClass(recordType), attributes == null ? new LinkedHashMap<String, Object>() : attributes);
    }

    private static Object convert(Class<?> type, Object value) throws Exception {
        // Because && binds tighter than ||, this returns null unchanged, and also any value
        // already of the target type, except maps and lists, which are always rebuilt. Example:
        // text for a String field passes as it is, while a map for a RecordRef field goes on to be
        // converted.
        if (value == null || type.isInstance(value) && !(value instanceof Map || value instanceof List)) {
            return value;
        } else if (type == String.class) {
            return value.toString();
        } else if (type == Boolean.class || type == boolean.class) {
            // Only the text true, in any case, gives true; "yes" gives false.
            return Boolean.valueOf(value.toString());
        } else if (type == Double.class || type == double.class) {
            // Text that is not a number throws NumberFormatException here and in the Long branch;
            // "1.5" fails for a long field.
            return Double.valueOf(value.toString());
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(value.toString());
        } else if (type.isEnum()) {
            // Enum fields accept either the constant name or the API value, such as SALES_ORDER or
            // salesOrder.
            return enumConstant(type.asSubclass(Enum.class), value.toString());
        } else if (type == byte[].class) {
            return value instanceof InputStream ? ((InputStream) value).readAllBytes() : value.toString().getBytes(StandardCharsets.UTF_8);
        } else if (type == XMLGregorianCalendar.class) {
            // A Date becomes a UTC calendar. Any other value must be text in the XML Schema
            // date/time form, or DatatypeFactory throws IllegalArgumentException.
            return value instanceof Date ? calendar((Date) value) : DatatypeFactory.newInstance().newXMLGregorianCalendar(value.toString());
        } else if (type == CustomFieldList.class && value instanceof Map) {
            CustomFieldList list = new CustomFieldList();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                // A map value makes a select field, whose value is converted from the map; any
                // other value makes a string field.
                list.getCustomField().add(customField(field.getValue() instanceof Map ? SelectCustomFieldRef.class : StringCustomFieldRef.class, field.getKey().toString(), field.getValue()));
            }
            return list;
        }
        // Every other target is built with its no-argument constructor. A map sets each key as a
        // field, a list fills the class's List field, and any other value becomes the internalId.
        // Example: the text "42" for a RecordRef field gives a RecordRef with internal id 42.
        Object object = type.getDeclaredConstructor().newInstance();
        if (value instanceof Map) {
            // set converts each attribute to the type of its field, recursing as deep as the map
            // goes; an unknown key throws.
            for (Map.Entry<?, ?> attribute : ((Map<?, ?>) value).entrySet()) {
                set(object, attribute.getKey().toString(), attribute.getValue());
            }
        } else if (value instanceof List) {
            // The target must declare a List field itself; otherwise listField throws.
            Field items = listField(type);
            List<Object> list = new ArrayList<Object>();
            for (Object item : (List<?>) value) {
                // The field's element type drives the conversion, so a list of maps for a list of
                // references gives one reference per map.
                list.add(convert((Class<?>) ((ParameterizedType) items.getGenericType()).getActualTypeArguments()[0], item));
            }
            // The built list replaces whatever the new object held.
            items.set(object, list);
        } else {
            set(object, "internalId", value);
        }
        return object;
    }

    private static CustomFieldRef customField(Class<?> fieldClass, String scriptId, Object value) throws Exception {
        // Custom field classes are built with their no-argument constructor.
        CustomFieldRef field = (CustomFieldRef) fieldClass.getDeclaredConstructor().newInstance();
        // The script id goes into internalId.
        field.setInternalId(scriptId);
        set(field, "value", value);
        return field;
    }

    /**
     * Sets a field of the object's class or a superclass, converted to the field's type.
     */
    private static void set(Object object, String name, Object value) throws Exception {
        // The search starts at the object's own class and climbs to Object, so a field declared in
        // a subclass wins over a field of the same name further up.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // The record fields are protected, so access has to be opened before writing.
                field.setAccessible(true);
                // The value is converted to the field's declared type before it is stored.
                field.set(object, convert(field.getType(), value));
                return;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        // A misspelled attribute key fails the whole operation before any request is sent.
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no field " + name);
    }

    private static Field listField(Class<?> type) {
        // Only the type's own fields are searched, not those of its superclasses, and the first
        // field declared exactly as List is taken.
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == List.class) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " is not a list");
    }

    /**
     * The constant of an enum given by its name (SALES_ORDER) or by its value in the API (salesOrder).
     */
    static <E extends Enum<E>> E enumConstant(Class<E> type, String value) {
        for (E constant : type.getEnumConstants()) {
            // The second test splits camel case before raising it: "salesOrder" becomes
            // "sales_Order" and then SALES_ORDER. A null value throws NullPointerException.
            if (constant.name().equals(value) || constant.name().equals(value.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT))) {
                return constant;
            }
        }
        throw new IllegalArgumentException("No " + type.getSimpleName() + " " + value);
    }

    private static String upperCamel(String value) {
        // Example: "multiSelect" becomes "multi_Select", which camelCase turns into MultiSelect;
        // "STRING" becomes String.
        return camelCase(value.replaceAll("([a-z])([A-Z])", "$1_$2"), true);
    }

    // Search, async search, deleted records, customization ids, item availability, exchange rates

    private static final String MESSAGES_NS = "urn:messages_2013_1.platform.webservices.talbemex.com";
    /**
     * These are the namespaces of the search request: messages for the searchRecord element,
     * common for the search record type and its fields, and core for each search value. XSI_NS
     * carries xsi:type.
     */
    private static final String COMMON_NS = "urn:common_2013_1.platform.webservices.talbemex.com";
    private static final String CORE_NS = "urn:core_2013_1.platform.webservices.talbemex.com";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * The records of a search record type that meet every condition of a find expression (see
     * FindExpressionParser); all of them when the expression is empty.
     */
    public List<Record> findRecords(SearchRecordType recordType, String expression) throws Exception {
        SearchRequest request = new SearchRequest();
        // The request carries the DOM element that searchRecord builds, in place of a generated
        // search object.
        request.setSearchRecord(searchRecord(recordType.name(), "SearchBasic", expression, null));
        // records checks the status and returns only the records of this one response; no further
        // pages are requested.
        return records(getPort().search(request).getSearchResult());
    }

    /**
     * The first record that findRecords finds, or null when there is none.
     */
    public Record findFirstRecord(SearchRecordType recordType, String expression) throws Exception {
        return first(findRecords(recordType, expression));
    }

    /**
     * The records that a saved search finds, given by its internal id (digits) or its script id.
     */
    public List<Record> savedFindRecords(SearchRecordType recordType, String searchId) throws Exception {
        SearchRequest request = new SearchRequest();
        // No expression is used here; the saved search id alone selects the search.
        request.setSearchRecord(searchRecord(recordType.name(), "SearchAdvanced", null, searchId));
        return records(getPort().search(request).getSearchResult());
    }

    /**
     * Starts a search as findRecords does, as a job on the ERP.
     */
    public AsyncStatusResult asyncFindRecords(SearchRecordType recordType, String expression) throws Exception {
        AsyncSearchRequest request = new AsyncSearchRequest();
        request.setSearchRecord(searchRecord(recordType.name(), "SearchBasic", expression, null));
        // The job's status result is returned without checkStatus, so the caller must read the
        // job's state from it.
        return getPort().asyncSearch(request).getAsyncStatusResult();
    }

    public AsyncStatusResult checkAsyncStatus(String jobId) throws Exception {
        CheckAsyncStatusRequest request = new CheckAsyncStatusRequest();
        request.setJobId(jobId);
        // As in asyncFindRecords, the result is returned without checkStatus.
        return getPort().checkAsyncStatus(request).getAsyncStatusResult();
    }

    /**
     * The records that a finished search job found.
     */
    public List<Record> getAsyncFindResult(String jobId) throws Exception {
        GetAsyncResultRequest request = new GetAsyncResultRequest();
        request.setJobId(jobId);
        // records checks the status of the job's search result before returning its records.
        return records(getPort().getAsyncResult(request).getSearchResult());
    }

    public Record getAsyncFindFirstResult(String jobId) throws Exception {
        return first(getAsyncFindResult(jobId));
    }

    /**
     * The saved searches of a record type.
     */
    public List<RecordRef> getSavedSearch(RecordType type) throws Exception {
        return getSavedSearch(type.name());
    }

    public List<RecordRef> getSavedSearch(RecordTypeEnum type) throws Exception {
        return getSavedSearch(type.name());
    }

    private List<RecordRef> getSavedSearch(String type) throws Exception {
        GetSavedSearchRecord record = new GetSavedSearchRecord();
        // valueOf throws IllegalArgumentException when the record type has no search type constant
        // with the same name.
        record.setSearchType(com.talbemex.webservices.platform.core_2013_1.types.SearchRecordType.valueOf(type));
        GetSavedSearchRequest request = new GetSavedSearchRequest();
        request.setRecord(record);
        GetSavedSearchResult result = getPort().getSavedSearch(request).getGetSavedSearchResult();
        checkStatus(result.getStatus());
        return result.getRecordRef();
    }

    /**
     * The records of a type (all types when null) deleted at the dates that a date expression gives
     * (see DateExpressionParser) or, when there is none, that the operator gives with date1 (and
     * date2 for a range). A malformed expression fails with the parser's message.
     */
    public List<DeletedRecord> getDeletedRecords(RecordType type, String whenExpression, Date date1, Date date2, SearchDateFieldOperator operator) throws Exception {
        // A null type or operator is passed on as a null name, meaning all types or no operator.
        return getDeletedRecords(type == null ? null : type.name(), whenExpression, date1, date2, operator == null ? null : operator.name());
    }

    public List<DeletedRecord> getDeletedRecords(RecordTypeEnum type, String whenExpression, Date date1, Date date2, SearchDateFieldOperatorEnum operator) throws Exception {
        return getDeletedRecords(type == null ? null : type.name(), whenExpression, date1, date2, operator == null ? null : operator.name());
    }

    private List<DeletedRecord> getDeletedRecords(String type, String whenExpression, Date date1, Date date2, String operator) throws Exception {
        SearchDateField deletedDate;
        // A date expression takes precedence; date1, date2 and operator are then ignored.
        if (whenExpression != null) {
            deletedDate = new DateExpressionParser(whenExpression).parse();
        } else {
            deletedDate = new SearchDateField();
            // Without an operator the field has none. A null date gives a null search value, so
            // date2 may stay null when the operator is not a range.
            deletedDate.setOperator(operator == null ? null : com.talbemex.webservices.platform.core_2013_1.types.SearchDateFieldOperator.valueOf(operator));
            deletedDate.setSearchValue(calendar(date1));
            deletedDate.setSearchValue2(calendar(date2));
        }
        GetDeletedFilter filter = new GetDeletedFilter();
        filter.setDeletedDate(deletedDate);
        // With no type, the filter has no type condition, so deleted records of every type are
        // requested.
        if (type != null) {
            SearchEnumMultiSelectField types = new SearchEnumMultiSelectField();
            types.setOperator("anyOf");
            // The constant name becomes the API value, so SALES_ORDER gives salesOrder, which is
            // matched with anyOf as the only value.
            types.getSearchValue().add(camelCase(type, false));
            filter.setType(types);
        }
        GetDeletedRequest request = new GetDeletedRequest();
        request.setGetDeletedFilter(filter);
        GetDeletedResult result = getPort().getDeleted(request).getGetDeletedResult();
        checkStatus(result.getStatus());
        return result.getDeletedRecord();
    }

    /**
     * The ids of the customizations of a type, the inactive ones only if asked for.
     */
    public List<CustomizationRef> getCustomizationIds(GetCustomizationType type, boolean includeInactives) throws Exception {
        return getCustomizationIds(type.name(), includeInactives);
    }

    public List<CustomizationRef> getCustomizationIds(GetCustomizationTypeEnum type, boolean includeInactives) throws Exception {
        return getCustomizationIds(type.name(), includeInactives);
    }

    private List<CustomizationRef> getCustomizationIds(String type, boolean includeInactives) throws Exception {
        CustomizationType customizationType = new CustomizationType();
        // Mapped by constant name; GetCustomizationTypeEnum offers only CUSTOM_RECORD_TYPE.
        customizationType.setGetCustomizationType(com.talbemex.webservices.platform.core_2013_1.types.GetCustomizationType.valueOf(type));
        GetCustomizationIdRequest request = new GetCustomizationIdRequest();
        request.setCustomizationType(customizationType);
        request.setIncludeInactives(includeInactives);
        GetCustomizationIdResult result = getPort().getCustomizationId(request).getGetCustomizationIdResult();
        checkStatus(result.getStatus());
        return result.getCustomizationRef();
    }

    /**
     * The quantities of an item at each location, only those changed since a date if one is given.
     */
    public List<ItemAvailability> getItemAvailabilities(RecordType recordType, String id, RecordIdType idType, Date ifModifiedSince) throws Exception {
        ItemAvailabilityFilter filter = new ItemAvailabilityFilter();
        // A null id leaves the item filter null.
        RecordRef item = recordRef(id, idType);
        if (item != null && recordType != null) {
            // valueOf needs the exact constant name among the current record types; a missing one
            // throws IllegalArgumentException.
            item.setType(com.talbemex.webservices.platform.core_2013_1.types.RecordType.valueOf(recordType.name()));
        }
        filter.setItem(item);
        // A null date leaves the change filter unset.
        filter.setLastQtyAvailableChange(calendar(ifModifiedSince));
        GetItemAvailabilityRequest request = new GetItemAvailabilityRequest();
        request.setItemAvailabilityFilter(filter);
        GetItemAvailabilityResult result = getPort().getItemAvailability(request).getGetItemAvailabilityResult();
        checkStatus(result.getStatus());
        return result.getItemAvailability();
    }

    /**
     * The budget exchange rates of a period between two subsidiaries, each given by id and id type.
     */
    public List<BudgetExchangeRate> getBudgetExchangeRates(String periodId, RecordIdType periodIdType, String fromSubsidiaryId, RecordIdType fromSubsidiaryIdType, String toSubsidiaryId, RecordIdType toSubsidiaryIdType) throws Exception {
        GetBudgetExchangeRateRequest request = new GetBudgetExchangeRateRequest();
        // Both rate calls build their filter the same way, through exchangeRateFilter.
        request.setBudgetExchangeRateFilter(exchangeRateFilter(periodId, periodIdType, fromSubsidiaryId, fromSubsidiaryIdType, toSubsidiaryId, toSubsidiaryIdType));
        GetBudgetExchangeRateResult result = getPort().getBudgetExchangeRate(request).getGetBudgetExchangeRateResult();
        checkStatus(result.getStatus());
        return result.getBudgetExchangeRate();
    }

    /**
     * The consolidated exchange rates of a period between two subsidiaries, each given by id and id type.
     */
    public List<ConsolidatedExchangeRate> getConsolidatedExchangeRates(String periodId, RecordIdType periodIdType, String fromSubsidiaryId, RecordIdType fromSubsidiaryIdType, String toSubsidiaryId, RecordIdType toSubsidiaryIdType) throws Exception {
        GetConsolidatedExchangeRateRequest request = new GetConsolidatedExchangeRateRequest();
        request.setConsolidatedExchangeRateFilter(exchangeRateFilter(periodId, periodIdType, fromSubsidiaryId, fromSubsidiaryIdType, toSubsidiaryId, toSubsidiaryIdType));
        GetConsolidatedExchangeRateResult result = getPort().getConsolidatedExchangeRate(request).getGetConsolidatedExchangeRateResult();
        checkStatus(result.getStatus());
        return result.getConsolidatedExchangeRate();
    }

    private static ExchangeRateFilter exchangeRateFilter(String periodId, RecordIdType periodIdType, String fromSubsidiaryId, RecordIdType fromSubsidiaryIdType, String toSubsidiaryId, RecordIdType toSubsidiaryIdType) {
        ExchangeRateFilter filter = new ExchangeRateFilter();
        // These references carry no record type; a null id leaves that part of the filter unset.
        filter.setPeriod(recordRef(periodId, periodIdType));
        filter.setFromSubsidiary(recordRef(fromSubsidiaryId, fromSubsidiaryIdType));
        filter.setToSubsidiary(recordRef(toSubsidiaryId, toSubsidiaryIdType));
        return filter;
    }

    /**
     * A reference by external id when the id type says so, else by internal id; null without an id.
     */
    private static RecordRef recordRef(String id, RecordIdType idType) {
        if (id == null) {
            return null;
        }
        RecordRef ref = new RecordRef();
        // A null id type counts as internal.
        if (idType == RecordIdType.EXTERNAL) {
            ref.setExternalId(id);
        } else {
            ref.setInternalId(id);
        }
        return ref;
    }

    /**
     * The search record of a search: of type (record type + "SearchBasic") with the conditions of
     * a find expression as its fields, or of type (record type + "SearchAdvanced") naming a saved
     * search.
     */
    static Element searchRecord(String recordType, String kind, String expression, String savedSearchId) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the prefixed names made with createElementNS and
        // setAttributeNS.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().newDocument();
        Element search = (Element) document.appendChild(document.createElementNS(MESSAGES_NS, "msg:searchRecord"));
        // The three prefixes are declared on the root by hand because xsi:type holds a common:
        // prefix inside an attribute value, where namespace fixup would not see it. The field and
        // search value elements below resolve their prefixes from these declarations too.
        search.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XSI_NS);
        search.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:common", COMMON_NS);
        search.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:core", CORE_NS);
        // Example: SALES_ORDER with SearchBasic gives xsi:type common:SalesOrderSearchBasic.
        search.setAttributeNS(XSI_NS, "xsi:type", "common:" + camelCase(recordType, true) + kind);
        if (savedSearchId != null) {
            // An id of digits only, such as "42", names the saved search by internal id; any other
            // text is taken as its script id.
            search.setAttribute(savedSearchId.matches("\\d+") ? "savedSearchId" : "savedSearchScriptId", savedSearchId);
        }
        // A null or blank expression adds no fields, so the search has no conditions.
        if (expression != null && expression.trim().length() > 0) {
            for (FindExpressionParser.Condition condition : new FindExpressionParser(expression).parseConditions()) {
                // Each condition becomes a field element in the common namespace, named by the
                // condition, with its operator as an attribute and its value as the text of a
                // core:searchValue child.
                Element field = (Element) search.appendChild(document.createElementNS(COMMON_NS, "common:" + condition.field));
                field.setAttribute("operator", condition.operator);
                field.appendChild(document.createElementNS(CORE_NS, "core:searchValue")).setTextContent(condition.value);
            }
        }
        // The element returned is the root of its own new document.
        return search;
    }

    private static List<Record> records(SearchResult result) {
        checkStatus(result.getStatus());
        // A result without a record list gives a new empty list.
        return result.getRecordList() == null ? new ArrayList<Record>() : result.getRecordList().getRecord();
    }

    private static Record first(List<Record> records) {
        // An empty list gives null rather than an exception.
        return records.isEmpty() ? null : records.get(0);
    }

    private static XMLGregorianCalendar calendar(Date date) throws DatatypeConfigurationException {
        if (date == null) {
            return null;
        }
        // The UTC zone makes the XML value carry a zero offset, whatever the JVM's default zone
        // is.
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // A new DatatypeFactory is made on each call.
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    }

    /**
     * An enum constant's name in camel case: CUSTOM_RECORD_TYPE gives customRecordType, or
     * CustomRecordType with an upper-case first letter.
     */
    private static String camelCase(String constant, boolean upperFirst) {
        StringBuilder name = new StringBuilder();
        // The whole name is lowered first, so an API-style input loses its humps: "salesOrder"
        // gives Salesorder, not SalesOrder.
        for (String word : constant.toLowerCase(Locale.ROOT).split("_")) {
            name.append(word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        // With upperFirst false, an empty result, such as from "" or "_", has no first character
        // and throws StringIndexOutOfBoundsException.
        return upperFirst ? name.toString() : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

}
