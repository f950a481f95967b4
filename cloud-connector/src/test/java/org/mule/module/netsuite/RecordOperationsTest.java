/*
 * Checks the record operations end to end against a local ERP server seeded from seed.xml,
 * comparing what each processor returns with the records the server holds afterwards. Before each
 * test, a fresh Mule context registers the same credentials twice: a connection manager under
 * "connections" and a NetSuiteCloudConnector under "connector". Processors from the config package
 * are prepared by withConnector, which sets the context and calls initialise. Processors from the
 * processors package are prepared by withConnections, which points them at the manager. The add
 * helper creates fixtures directly on the registered connector, record reads server state back by
 * external id, and run sends one event and returns the resulting payload.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.DefaultMuleContext;
import org.mule.DefaultMuleEvent;
import org.mule.DefaultMuleMessage;
import org.mule.api.MessagingException;
import org.mule.api.context.MuleContextAware;
import org.mule.api.lifecycle.Initialisable;
import org.mule.api.processor.MessageProcessor;
import org.mule.module.netsuite.config.AddFileMessageProcessor;
import org.mule.module.netsuite.config.AddRecordMessageProcessor;
import org.mule.module.netsuite.config.AttachRecordMessageProcessor;
import org.mule.module.netsuite.config.DeleteRecordMessageProcessor;
import org.mule.module.netsuite.config.GetRecordMessageProcessor;
import org.mule.module.netsuite.config.GetRecordsMessageProcessor;
import org.mule.module.netsuite.config.InitializeMessageProcessor;
import org.mule.module.netsuite.config.UpdateInviteeStatusMessageProcessor;
import org.mule.module.netsuite.config.UpdateRecordMessageProcessor;
import org.mule.module.netsuite.connectivity.NetSuiteCloudConnectorConnectionManager;
import org.mule.module.netsuite.example.HostExample;
import org.mule.module.netsuite.processors.AbstractMessageProcessor;
import org.mule.module.netsuite.processors.AddListMessageProcessor;
import org.mule.module.netsuite.processors.DeleteListMessageProcessor;
import org.mule.module.netsuite.processors.DetachRecordMessageProcessor;
import org.mule.module.netsuite.processors.UpdateCustomFieldsRecordMessageProcessor;
import org.mule.module.netsuite.processors.UpdateListMessageProcessor;
import org.mule.module.netsuite.processors.UpsertListMessageProcessor;
import org.mule.module.netsuite.processors.UpsertRecordMessageProcessor;

import com.talbemex.webservices.lists.accounting_2013_1.Bin;
import com.talbemex.webservices.platform.core_2013_1.RecordRef;
import com.talbemex.webservices.platform.messages_2013_1.DeleteResponse;
import com.talbemex.webservices.transactions.sales_2013_1.Invoice;

import standin.erp.ErpStandIn;

public class RecordOperationsTest {

    /**
     * Started once and never reset, so records added by one test stay visible to later ones; each
     * test therefore uses its own external id prefix and measures counts against a snapshot.
     */
    private static ErpStandIn erp;
    private static String endpoint;
    private DefaultMuleContext context;

    @BeforeClass
    public static void startErp() throws Exception {
        // The seed.xml resource next to ErpStandIn supplies the records that exist before any test
        // runs.
        erp = new ErpStandIn(0, ErpStandIn.class.getResourceAsStream("seed.xml"));
        erp.start();
        endpoint = "http://127.0.0.1:" + erp.getPort() + "/services/NetSuitePort_2013_1";
    }

    @AfterClass
    public static void stopErp() {
        erp.stop();
    }

    @Before
    public void createContext() throws Exception {
        // Manager and connector carry identical credentials and endpoint, so both processor
        // generations act as the same user; the invitee test depends on that user's email.
        context = new DefaultMuleContext();
        NetSuiteCloudConnectorConnectionManager manager = new NetSuiteCloudConnectorConnectionManager();
        NetSuiteCloudConnector connector = new NetSuiteCloudConnector();
        manager.setEmail("connector@example.com");
        manager.setPassword("secret");
        manager.setAccount("TSTDRV1");
        manager.setEndpoint(endpoint);
        connector.setEmail("connector@example.com");
        connector.setPassword("secret");
        connector.setAccount("TSTDRV1");
        connector.setEndpoint(endpoint);
        context.getRegistry().registerObject("connections", manager);
        context.getRegistry().registerObject("connector", connector);
        context.initialise();
    }

    @Test
    public void exampleRunsEachRecordJobAndReportsTheBadId() throws Exception {
        // Cleared in finally, before any assertion runs, so a failing assertion cannot leave the
        // property set.
        System.setProperty("netsuite.endpoint", endpoint);
        Map<String, Object> results;
        try {
            results = HostExample.run("example/record-operations-app.xml");
        } finally {
            System.clearProperty("netsuite.endpoint");
        }
        // Only result keys with the two known prefixes are checked; the other jobs just need the
        // run to finish without throwing.
        for (Map.Entry<String, Object> result : results.entrySet()) {
            if (result.getKey().startsWith("getBadId")) {
                // The bad-id job yields the server's error text as its result instead of failing
                // the whole run.
                assertTrue(String.valueOf(result.getValue()), result.getValue().toString().endsWith("RCRD_DSNT_EXIST: No Bin record with internal id 999"));
            } else if (result.getKey().startsWith("getBinByInternalId")) {
                assertEquals("BIN-A01", ((Bin) result.getValue()).getExternalId());
            }
        }
        // These checks read the server's stored records rather than the job results, so they
        // confirm that the example's writes and deletes actually landed.
        Map<String, String> bin = record("Bin", "BIN-A");
        assertEquals("Cold room", bin.get("memo"));
        assertEquals("South", bin.get("custrecord_zone"));
        assertNull(record("Bin", "BIN-B"));
        assertNull(record("Bin", "BIN-D"));
        assertEquals("US Dollar", record("Currency", "USD").get("name"));
        assertEquals("accepted", record("CalendarEvent", "EV-1").get("attendeeList"));
        assertFalse(record("SalesOrder", "SO-1").containsKey("attachment"));
    }

    @Test
    public void addBuildsRecordsWithNestedRefsCustomFieldsAndFileContent() throws Exception {
        // Attributes map onto record fields: a nested map becomes a reference stored by its
        // internalId, and customFieldList entries are stored as plain custom field keys.
        AddRecordMessageProcessor add = withConnector(new AddRecordMessageProcessor());
        add.setRecordType("BIN");
        add.setAttributes(map("externalId", "ADD-1", "binNumber", "X-01", "location", map("internalId", "9"), "customFieldList", map("custrecord_zone", "North")));
        RecordRef ref = (RecordRef) run(add);
        Map<String, String> stored = record("Bin", "ADD-1");
        // The RecordRef that add returns carries the internal id the server assigned.
        assertEquals(ref.getInternalId(), stored.get("internalId"));
        assertEquals("9", stored.get("location"));
        assertEquals("North", stored.get("custrecord_zone"));
        // Attributes now come from each event's payload; a null value in the map leaves that field
        // out of the stored record.
        add.setAttributes("#[payload]");
        run(add, map("externalId", "ADD-4", "memo", null));
        assertFalse(record("Bin", "ADD-4").containsKey("memo"));

        AddListMessageProcessor addList = withConnections(new AddListMessageProcessor());
        // A lower-case "bin" is accepted as the record type, and the returned list holds one entry
        // per input map.
        addList.setRecordType("bin");
        addList.setRecords(Arrays.asList(map("externalId", "ADD-2", "binNumber", "X-02"), map("externalId", "ADD-3", "isInactive", "true")));
        assertEquals(2, ((List<?>) run(addList)).size());
        assertEquals("true", record("Bin", "ADD-3").get("isInactive"));

        AddFileMessageProcessor addFile = withConnector(new AddFileMessageProcessor());
        addFile.setAttributes(map("externalId", "ADD-FILE"));
        // Content is stored Base64-encoded, so "abc" is expected back as "YWJj" and the bytes of
        // "xyz" as "eHl6".
        addFile.setContent("abc");
        addFile.setFileName("a.txt");
        addFile.setFolderId("FOLDER-1");
        // With the id type EXTERNAL, FOLDER-1 is looked up as an external id.
        addFile.setFolderIdType("EXTERNAL");
        run(addFile);
        assertEquals("a.txt", record("File", "ADD-FILE").get("name"));
        assertEquals("YWJj", record("File", "ADD-FILE").get("content"));
        addFile.setAttributes(map("externalId", "ADD-BYTES"));
        addFile.setContent("#[payload]");
        // A byte array delivered through #[payload] is accepted as file content.
        run(addFile, "xyz".getBytes(StandardCharsets.UTF_8));
        assertEquals("eHl6", record("File", "ADD-BYTES").get("content"));
        addFile.setAttributes("#[payload]");
        addFile.setContent("abc");
        // A null name in the attributes does not override fileName, so the stored name stays
        // a.txt.
        run(addFile, map("externalId", "ADD-NULL", "name", null));
        assertEquals("a.txt", record("File", "ADD-NULL").get("name"));
    }

    @Test
    public void readFindsByInternalOrExternalIdAndFailsOnAnUnknownId() throws Exception {
        // The fixture is created directly through the connector; on each processor, the id type
        // decides how the id is looked up.
        RecordRef ref = add("BIN", "READ-1", "binNumber", "Y-01");
        GetRecordMessageProcessor byExternal = withConnector(new GetRecordMessageProcessor());
        byExternal.setRecordType("BIN");
        byExternal.setId("READ-1");
        byExternal.setIdType("EXTERNAL");
        assertEquals(ref.getInternalId(), ((Bin) run(byExternal)).getInternalId());
        org.mule.module.netsuite.processors.GetRecordMessageProcessor byInternal = withConnections(new org.mule.module.netsuite.processors.GetRecordMessageProcessor());
        byInternal.setRecordType("BIN");
        byInternal.setId(ref.getInternalId());
        byInternal.setIdType("INTERNAL");
        assertEquals("READ-1", ((Bin) run(byInternal)).getExternalId());

        // The id type is not inferred: an external id sent with INTERNAL finds nothing, and the
        // server's RCRD_DSNT_EXIST message surfaces as the root cause.
        byInternal.setId("READ-1");
        try {
            run(byInternal);
            fail("an external id was taken for an internal one");
        } catch (MessagingException e) {
            assertEquals("RCRD_DSNT_EXIST: No Bin record with internal id READ-1", rootCause(e).getMessage());
        }

        // Adding a currency keeps the list non-empty; the count is compared with the server's own
        // list rather than a fixed number because other tests and the example may add currencies.
        add("CURRENCY", "READ-CUR", "name", "Yen");
        GetRecordsMessageProcessor all = withConnector(new GetRecordsMessageProcessor());
        all.setType("CURRENCY");
        List<?> currencies = (List<?>) run(all);
        org.mule.module.netsuite.processors.GetRecordsMessageProcessor allThroughConnections = withConnections(new org.mule.module.netsuite.processors.GetRecordsMessageProcessor());
        allThroughConnections.setType("CURRENCY");
        assertEquals(erp.records("Currency").size(), currencies.size());
        assertEquals(currencies.size(), ((List<?>) run(allThroughConnections)).size());
    }

    @Test
    public void changeUpdatesUpsertsAndSetsCustomFields() throws Exception {
        RecordRef ref = add("BIN", "CHG-1", "binNumber", "Z-01");
        // A second bin, so one update can address its record by internal id and another by
        // external id.
        add("BIN", "CHG-2", "binNumber", "Z-02");
        UpdateRecordMessageProcessor update = withConnector(new UpdateRecordMessageProcessor());
        update.setRecordType("BIN");
        update.setId(ref.getInternalId());
        update.setIdType("INTERNAL");
        update.setAttributes(map("memo", "Dock"));
        run(update);
        // The update is partial: fields missing from the attributes, such as binNumber, keep their
        // stored values.
        assertEquals("Z-01", record("Bin", "CHG-1").get("binNumber"));
        assertEquals("Dock", record("Bin", "CHG-1").get("memo"));

        org.mule.module.netsuite.processors.UpdateRecordMessageProcessor updateThroughConnections = withConnections(new org.mule.module.netsuite.processors.UpdateRecordMessageProcessor());
        updateThroughConnections.setRecordType("BIN");
        updateThroughConnections.setId("CHG-2");
        updateThroughConnections.setIdType("EXTERNAL");
        updateThroughConnections.setAttributes("#[payload]");
        run(updateThroughConnections, map("memo", "Shelf"));
        assertEquals("Shelf", record("Bin", "CHG-2").get("memo"));

        UpdateListMessageProcessor updateList = withConnections(new UpdateListMessageProcessor());
        updateList.setRecordType("bin");
        // Both maps identify CHG-1, one by externalId and one by internalId, so both changes land
        // on the same record.
        updateList.setRecords(Arrays.asList(map("externalId", "CHG-1", "memo", "One"), map("internalId", ref.getInternalId(), "isInactive", "true")));
        run(updateList);
        assertEquals("One", record("Bin", "CHG-1").get("memo"));
        assertEquals("true", record("Bin", "CHG-1").get("isInactive"));

        UpdateCustomFieldsRecordMessageProcessor customFields = withConnections(new UpdateCustomFieldsRecordMessageProcessor());
        customFields.setRecordType("BIN");
        customFields.setCustomFieldType("STRING");
        customFields.setId("CHG-1");
        customFields.setIdType("EXTERNAL");
        customFields.setCustomFields(map("custrecord_zone", "East"));
        run(customFields);
        assertEquals("East", record("Bin", "CHG-1").get("custrecord_zone"));

        // Snapshot of the bin count, since the shared server already holds bins from the seed and
        // from earlier tests.
        int bins = erp.records("Bin").size();
        UpsertRecordMessageProcessor upsert = withConnections(new UpsertRecordMessageProcessor());
        upsert.setRecordType("BIN");
        upsert.setExternalId("CHG-3");
        upsert.setAttributes(map("binNumber", "Z-03"));
        // The first upsert for CHG-3 creates the record, so the count grows by one.
        String created = ((RecordRef) run(upsert)).getInternalId();
        assertEquals(bins + 1, erp.records("Bin").size());
        upsert.setAttributes(map("memo", "Returns"));
        // A second upsert with the same external id returns the same internal id and adds no
        // record; it merges, so binNumber from the first call stays and memo is added.
        assertEquals(created, ((RecordRef) run(upsert)).getInternalId());
        assertEquals(bins + 1, erp.records("Bin").size());
        assertEquals("Z-03", record("Bin", "CHG-3").get("binNumber"));
        assertEquals("Returns", record("Bin", "CHG-3").get("memo"));

        UpsertListMessageProcessor upsertList = withConnections(new UpsertListMessageProcessor());
        // The list form merges the same way: name from the first call and symbol from the second
        // both end up on CHG-CUR.
        upsertList.setRecordType("currency");
        upsertList.setRecords(Arrays.asList(map("externalId", "CHG-CUR", "name", "Franc")));
        run(upsertList);
        upsertList.setRecords(Arrays.asList(map("externalId", "CHG-CUR", "symbol", "CHF")));
        run(upsertList);
        assertEquals("Franc", record("Currency", "CHG-CUR").get("name"));
        assertEquals("CHF", record("Currency", "CHG-CUR").get("symbol"));
    }

    @Test
    public void removeDeletesOneOrSeveralRecords() throws Exception {
        // Three bins, so each delete style (single by internal id, single by external id, and
        // list) removes a record of its own.
        RecordRef ref = add("BIN", "DEL-1", "binNumber", "D-01");
        add("BIN", "DEL-2", "binNumber", "D-02");
        add("BIN", "DEL-3", "binNumber", "D-03");
        DeleteRecordMessageProcessor delete = withConnector(new DeleteRecordMessageProcessor());
        delete.setRecordType("BIN");
        delete.setId(ref.getInternalId());
        delete.setIdType("INTERNAL");
        run(delete);
        assertNull(record("Bin", "DEL-1"));

        org.mule.module.netsuite.processors.DeleteRecordMessageProcessor deleteThroughConnections = withConnections(new org.mule.module.netsuite.processors.DeleteRecordMessageProcessor());
        deleteThroughConnections.setRecordType("BIN");
        deleteThroughConnections.setId("DEL-2");
        deleteThroughConnections.setIdType("EXTERNAL");
        // The processors-package delete returns the DeleteResponse itself, and its write status
        // must report success.
        assertTrue(((DeleteResponse) run(deleteThroughConnections)).getWriteResponse().getStatus().isIsSuccess());
        assertNull(record("Bin", "DEL-2"));

        DeleteListMessageProcessor deleteList = withConnections(new DeleteListMessageProcessor());
        deleteList.setRecordType("BIN");
        // Records in the delete list are identified by their externalId.
        deleteList.setRecords(Arrays.asList(map("externalId", "DEL-3")));
        run(deleteList);
        assertNull(record("Bin", "DEL-3"));
    }

    @Test
    public void linkAttachesAndDetachesRecordsAndContacts() throws Exception {
        // The returned refs supply the internal ids that the attachment fields are checked
        // against.
        RecordRef file = add("FILE", "LINK-FILE", "name", "l.txt");
        RecordRef contact = add("CONTACT", "LINK-CONT", "lastName", "Ruiz");
        add("SALES_ORDER", "LINK-SO", "memo", "Order");
        add("CUSTOMER", "LINK-CUST", "companyName", "Acme");
        AttachRecordMessageProcessor attach = withConnector(new AttachRecordMessageProcessor());
        attach.setSourceRecordType("FILE");
        attach.setSourceId("LINK-FILE");
        attach.setSourceIdType("EXTERNAL");
        attach.setDestinationRecordType("SALES_ORDER");
        attach.setDestinationId("LINK-SO");
        attach.setDestinationIdType("EXTERNAL");
        run(attach);
        // The server records an attachment as the attached record's internal id on the destination
        // record.
        assertEquals(file.getInternalId(), record("SalesOrder", "LINK-SO").get("attachment"));

        // The attach processor is reused: destinationIdType is not set again, so it stays EXTERNAL
        // from the first call.
        attach.setSourceRecordType("CONTACT");
        attach.setSourceId(contact.getInternalId());
        attach.setSourceIdType("INTERNAL");
        attach.setDestinationRecordType("CUSTOMER");
        attach.setDestinationId("LINK-CUST");
        attach.setContanctRecordType("CONTACT_ROLE");
        // Attaching a contact also passes a contact role reference by internal id.
        attach.setContanctId("-10");
        attach.setContanctIdType("INTERNAL");
        run(attach);
        assertEquals(contact.getInternalId(), record("Customer", "LINK-CUST").get("attachment"));

        DetachRecordMessageProcessor detach = withConnections(new DetachRecordMessageProcessor());
        detach.setSourceRecordType("CONTACT");
        detach.setSourceId("LINK-CONT");
        detach.setSourceIdType("EXTERNAL");
        detach.setDestinationRecordType("CUSTOMER");
        detach.setDestinationId("LINK-CUST");
        detach.setDestinationIdType("EXTERNAL");
        run(detach);
        // Detaching the contact removes the attachment field from the customer.
        assertFalse(record("Customer", "LINK-CUST").containsKey("attachment"));

        org.mule.module.netsuite.config.DetachRecordMessageProcessor detachThroughConnector = withConnector(new org.mule.module.netsuite.config.DetachRecordMessageProcessor());
        detachThroughConnector.setSourceRecordType("FILE");
        detachThroughConnector.setSourceId("LINK-FILE");
        detachThroughConnector.setSourceIdType("EXTERNAL");
        detachThroughConnector.setDestinationRecordType("SALES_ORDER");
        // A missing destination makes detach fail with RCRD_DSNT_EXIST, naming the record type and
        // the external id, instead of doing nothing.
        detachThroughConnector.setDestinationId("NO-SUCH-ORDER");
        detachThroughConnector.setDestinationIdType("EXTERNAL");
        try {
            run(detachThroughConnector);
            fail("detached from a missing record");
        } catch (MessagingException e) {
            assertEquals("RCRD_DSNT_EXIST: No SalesOrder record with external id NO-SUCH-ORDER", rootCause(e).getMessage());
        }
        // Once it points at the real order, the same processor detaches the file and the order's
        // attachment field is cleared.
        detachThroughConnector.setDestinationId("LINK-SO");
        run(detachThroughConnector);
        assertFalse(record("SalesOrder", "LINK-SO").containsKey("attachment"));
    }

    @Test
    public void initializeFillsANewRecordFromItsReference() throws Exception {
        // The order gets a memo and an entity reference, so the test can see which fields
        // initialize copies onto the invoice.
        RecordRef order = add("SALES_ORDER", "INIT-SO", "memo", "Shelving", "entity", map("internalId", "9"));
        int orders = erp.records("SalesOrder").size();
        InitializeMessageProcessor initialize = withConnector(new InitializeMessageProcessor());
        initialize.setType("INVOICE");
        initialize.setRecordType("SALES_ORDER");
        initialize.setId("INIT-SO");
        initialize.setIdType("EXTERNAL");
        // The invoice links back through createdFrom, copies entity and memo, and has no internal
        // id because it is never saved.
        Invoice invoice = (Invoice) run(initialize);
        assertEquals(order.getInternalId(), invoice.getCreatedFrom().getInternalId());
        assertEquals("9", invoice.getEntity().getInternalId());
        assertEquals("Shelving", invoice.getMemo());
        assertNull(invoice.getInternalId());

        org.mule.module.netsuite.processors.InitializeMessageProcessor initializeThroughConnections = withConnections(new org.mule.module.netsuite.processors.InitializeMessageProcessor());
        initializeThroughConnections.setType("INVOICE");
        initializeThroughConnections.setRecordType("SALES_ORDER");
        initializeThroughConnections.setId(order.getInternalId());
        initializeThroughConnections.setIdType("INTERNAL");
        assertEquals(order.getInternalId(), ((Invoice) run(initializeThroughConnections)).getCreatedFrom().getInternalId());
        // Initialize stores nothing: the sales order count is unchanged and no Invoice record
        // exists.
        assertEquals(orders, erp.records("SalesOrder").size());
        assertTrue(erp.records("Invoice").isEmpty());
    }

    @Test
    public void inviteeStatusAnswersForTheLoggedInAttendee() throws Exception {
        // Only INV-ME has the logged-in user's email, so it is the attendee the status updates
        // answer for.
        add("CONTACT", "INV-ME", "email", "connector@example.com");
        add("CONTACT", "INV-OTHER", "email", "other@example.com");
        // INV-EV lists that contact after another attendee, while INV-NOT-ME lists only the other
        // contact.
        add("CALENDAR_EVENT", "INV-EV", "title", "Count", "attendeeList", Arrays.asList(map("attendee", map("externalId", "INV-OTHER")), map("attendee", map("externalId", "INV-ME"))));
        add("CALENDAR_EVENT", "INV-NOT-ME", "title", "Other", "attendeeList", Arrays.asList(map("attendee", map("externalId", "INV-OTHER"))));
        org.mule.module.netsuite.processors.UpdateInviteeStatusMessageProcessor statusThroughConnections = withConnections(new org.mule.module.netsuite.processors.UpdateInviteeStatusMessageProcessor());
        statusThroughConnections.setEventId("INV-EV");
        statusThroughConnections.setEventIdType("EXTERNAL");
        statusThroughConnections.setStatus("TENTATIVE");
        run(statusThroughConnections);
        // The server stores the chosen status in lower case.
        assertEquals("tentative", record("CalendarEvent", "INV-EV").get("attendeeList"));

        UpdateInviteeStatusMessageProcessor status = withConnector(new UpdateInviteeStatusMessageProcessor());
        status.setEventId("INV-EV");
        status.setEventIdType("EXTERNAL");
        status.setStatus("ACCEPTED");
        run(status);
        assertEquals("accepted", record("CalendarEvent", "INV-EV").get("attendeeList"));

        // For an event whose attendees do not include the logged-in contact, the update is refused
        // with INVALID_INVITEE.
        status.setEventId("INV-NOT-ME");
        try {
            run(status);
            fail("answered for an event the user is not invited to");
        } catch (MessagingException e) {
            assertTrue(rootCause(e).getMessage(), rootCause(e).getMessage().startsWith("INVALID_INVITEE"));
        }
    }

    /**
     * Creates a fixture through the registered connector without using either processor kind, and
     * the externalId argument overrides any externalId among the attributes. The type is resolved
     * with RecordType.valueOf, so callers pass constant names such as SALES_ORDER, while record()
     * takes stored type names such as SalesOrder.
     */
    private RecordRef add(String recordType, String externalId, Object... attributes) throws Exception {
        Map<String, Object> map = map(attributes);
        map.put("externalId", externalId);
        return ((NetSuiteCloudConnector) context.getRegistry().lookupObject("connector")).addRecord(com.talbemex.webservices.platform.core_2010_2.types.RecordType.valueOf(recordType), map);
    }

    /**
     * Linear scan of the server's stored records of one type; returns null when no record has the
     * external id, which the delete and example checks use to prove absence. Stored values are
     * strings, so flags such as isInactive are compared as "true".
     */
    private static Map<String, String> record(String type, String externalId) {
        for (Map<String, String> record : erp.records(type)) {
            if (externalId.equals(record.get("externalId"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Prepares a config-package processor by setting the context and initialising it, with no
     * module object set; the casts throw ClassCastException for a processor that is not
     * MuleContextAware and Initialisable.
     */
    private <T extends MessageProcessor> T withConnector(T processor) throws Exception {
        ((MuleContextAware) processor).setMuleContext(context);
        ((Initialisable) processor).initialise();
        return processor;
    }

    /**
     * Prepares a processors-package processor against the manager registered as "connections"; it
     * is not initialised.
     */
    private <T extends AbstractMessageProcessor<Object>> T withConnections(T processor) {
        processor.setMuleContext(context);
        processor.setModuleObject("connections");
        return processor;
    }

    /**
     * Runs with a null payload, for processors whose inputs are all set directly.
     */
    private Object run(MessageProcessor processor) throws Exception {
        return run(processor, null);
    }

    private Object run(MessageProcessor processor, Object payload) throws Exception {
        // Each run builds a new event on the current context and returns the payload the processor
        // left on the resulting message.
        return processor.process(new DefaultMuleEvent(new DefaultMuleMessage(payload, context), context)).getMessage().getPayload();
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values, keeping null values
     * because the null-attribute checks need them. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    /**
     * Follows getCause down to the innermost throwable, which carries the server's error text that
     * the assertions compare.
     */
    private static Throwable rootCause(Throwable e) {
        return e.getCause() == null ? e : rootCause(e.getCause());
    }
}
