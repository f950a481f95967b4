/*
 * Runs the search jobs of the example application once against an ErpStandIn server loaded from
 * seed.xml, keeps every job's output in a shared map, and checks those outputs test by test. Some
 * tests also call a connector directly: the date and find expression parsers, searches with no
 * result, date operators, and the id types of rate filters. The results map, the server and the
 * connector are all set up once before any test runs. Tests only read them, so they can run in any
 * order.
 */
package org.mule.module.netsuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.module.netsuite.api.model.expression.FindExpressionParser;
import org.mule.module.netsuite.api.model.expression.date.DateExpressionParser;
import org.mule.module.netsuite.api.model.expression.date.ParseException;
import org.mule.module.netsuite.example.HostExample;

import com.talbemex.webservices.lists.accounting_2013_1.Bin;
import com.talbemex.webservices.platform.core_2013_1.AsyncStatusResult;
import com.talbemex.webservices.platform.core_2013_1.BudgetExchangeRate;
import com.talbemex.webservices.platform.core_2013_1.ConsolidatedExchangeRate;
import com.talbemex.webservices.platform.core_2013_1.CustomizationRef;
import com.talbemex.webservices.platform.core_2013_1.DeletedRecord;
import com.talbemex.webservices.platform.core_2013_1.ItemAvailability;
import com.talbemex.webservices.platform.core_2013_1.SearchDateField;
import com.talbemex.webservices.platform.core_2010_2.types.RecordType;
import com.talbemex.webservices.platform.core_2010_2.types.SearchDateFieldOperator;
import com.talbemex.webservices.platform.core_2010_2.types.SearchRecordType;
import com.talbemex.webservices.platform.core_2013_1.types.AsyncStatusType;

import standin.erp.ErpStandIn;

/**
 * The search jobs of the example application against the stand-in with its seed, then the rules
 * they rest on.
 */
public class SearchOperationsTest {

    /**
     * Shared by every test: runExample starts it, stopErp stops it, and internalId reads its
     * seeded records.
     */
    private static ErpStandIn erp;
    /**
     * Connected once in runExample to the same endpoint the example used, for the tests that call
     * the connector directly.
     */
    private static NetSuiteCloudConnector connector;
    /**
     * Job outputs keyed by text that starts with the job name and a space. Read them only through
     * result.
     */
    private static Map<String, Object> results;

    @BeforeClass
    public static void runExample() throws Exception {
        // The server is built with port 0 and the seed; the endpoint below is built from getPort,
        // not from a fixed number.
        erp = new ErpStandIn(0, ErpStandIn.class.getResourceAsStream("seed.xml"));
        erp.start();
        String endpoint = "http://127.0.0.1:" + erp.getPort() + "/services/NetSuitePort_2013_1";
        // The example application reads the endpoint from this system property while it runs.
        System.setProperty("netsuite.endpoint", endpoint);
        try {
            results = HostExample.run("example/search-operations-app.xml");
        } finally {
            // Cleared in finally, so the property is removed even when the example throws and
            // other code in the JVM does not see it.
            System.clearProperty("netsuite.endpoint");
        }
        connector = new NetSuiteCloudConnector();
        connector.connect("connector@example.com", "secret", endpoint, "TSTDRV1", null);
    }

    @AfterClass
    public static void stopErp() {
        erp.stop();
    }

    @Test
    public void findsByExpressionBySavedSearchAndListsSavedSearches() {
        // Row A means every bin number starts with "A", and at least A-01 and A-02 must be among
        // them.
        List<String> rowA = binNumbers(result("findBinsOfRowA"));
        assertTrue(rowA.toString(), rowA.containsAll(List.of("A-01", "A-02")) && rowA.stream().allMatch(n -> n.startsWith("A")));
        assertEquals("A-01", ((Bin) result("findFirstColdBin")).getBinNumber());
        List<String> cold = binNumbers(result("findColdBinsBySavedSearch"));
        // The saved search must return the cold bins A-01 and B-01 but not the dry bin A-02.
        assertTrue(cold.toString(), cold.containsAll(List.of("A-01", "B-01")) && !cold.contains("A-02"));
        assertEquals(2, ((List<?>) result("savedSearchesOfBins")).size());
        // The same two saved searches are also stored under the processor's class name, which
        // result matches like any job name.
        assertEquals(2, ((List<?>) result("org.mule.module.netsuite.processors.GetSavedSearchMessageProcessor")).size());
    }

    @Test
    public void asyncSearchReportsItsJobAndGivesItsRecords() {
        // The submit job, the status job and the status read through connections must all report
        // the same job ASYNC-1 as FINISHED.
        for (String name : new String[] { "asyncFindBinsNotForDryGoods", "asyncStatus", "asyncStatusThroughConnections" }) {
            AsyncStatusResult status = (AsyncStatusResult) result(name);
            assertEquals("ASYNC-1", status.getJobId());
            assertEquals(AsyncStatusType.FINISHED, status.getStatus());
        }
        List<String> found = binNumbers(result("asyncResult"));
        assertTrue(found.toString(), found.containsAll(List.of("A-01", "B-01")) && !found.contains("A-02"));
        // The first-result job must agree with element 0 of the full async result, whatever order
        // the server returns.
        assertEquals(found.get(0), ((Bin) result("asyncFirstResult")).getBinNumber());
    }

    @Test
    public void deletedRecordsByDateExpressionOrOperatorAndAMalformedExpressionFails() {
        // This compares the whole list, so it checks both which records the January expression
        // keeps and their order.
        assertEquals(List.of("BIN-Z01", "BIN-Z02"), deletedIds(result("binsDeletedInJanuary")));
        List<String> since = deletedIds(result("binsDeletedSinceJanuary15"));
        assertTrue(since.toString(), since.containsAll(List.of("BIN-Z02", "BIN-Z03")) && !since.contains("BIN-Z01"));
        // String.valueOf turns a missing or non-string output into text, so the assertion message
        // can still show what came back.
        String failure = String.valueOf(result("malformedDateExpression"));
        assertTrue(failure, failure.startsWith("FAILED") && failure.contains("Encountered \")\" at column 31") && failure.contains("Was expecting \",\""));
    }

    @Test
    public void customizationIdsLeaveOutInactiveOnesUnlessAskedFor() {
        // The inactive customrecord_old_asset appears only when inactive types are requested, and
        // then it comes last.
        assertEquals(List.of("customrecord_asset", "customrecord_vehicle"), scriptIds(result("customRecordTypes")));
        assertEquals(List.of("customrecord_asset", "customrecord_vehicle", "customrecord_old_asset"), scriptIds(result("allCustomRecordTypes")));
    }

    @Test
    public void itemAvailabilityPerLocationAndSinceADate() {
        List<String> locations = new ArrayList<String>();
        for (Object a : (List<?>) result("widgetAvailability")) {
            // Each entry becomes "externalId=quantity" so that location and amount are compared
            // together, for example LOC-EAST=35.0.
            locations.add(((ItemAvailability) a).getLocationId().getExternalId() + "=" + ((ItemAvailability) a).getQuantityAvailable());
        }
        assertEquals(List.of("LOC-EAST=35.0", "LOC-WEST=12.0"), locations);
        List<?> since = (List<?>) result("widgetAvailabilitySinceMarch");
        // Only LOC-WEST has changed availability since the March date, so exactly one entry is
        // expected.
        assertEquals(1, since.size());
        assertEquals("LOC-WEST", ((ItemAvailability) since.get(0)).getLocationId().getExternalId());
    }

    @Test
    public void exchangeRatesOfAPeriodBetweenTwoSubsidiaries() {
        List<?> budget = (List<?>) result("budgetRates");
        assertEquals(1, budget.size());
        // A delta of 0 requires an exact match with the seeded rate.
        assertEquals(1.27, ((BudgetExchangeRate) budget.get(0)).getCurrentRate(), 0);
        List<?> consolidated = (List<?>) result("consolidatedRates");
        assertEquals(1, consolidated.size());
        assertEquals(1.268, ((ConsolidatedExchangeRate) consolidated.get(0)).getCurrentRate(), 0);
    }

    @Test
    public void dateExpressionGrammar() throws Exception {
        // Spaces and a newline around the parentheses and the keyword are accepted. The predefined
        // value "today" is kept as text, not turned into a date.
        SearchDateField today = new DateExpressionParser(" onOrAfter (\n today ) ").parse();
        assertEquals("onOrAfter", today.getOperator().value());
        assertEquals("today", today.getPredefinedSearchValue());
        SearchDateField range = new DateExpressionParser("notWithin(dateTimeRange(2026-01-01 08:00, 2026-01-02 17:30:15))").parse();
        // A time written without seconds gets zero seconds and zero millis, and the value prints
        // in UTC with a Z suffix.
        assertEquals("2026-01-01T08:00:00.000Z", range.getSearchValue().toXMLFormat());
        assertEquals("2026-01-02T17:30:15.000Z", range.getSearchValue2().toXMLFormat());
        // Columns count from 1. In "on(isoDate(2026-02-30))" the date starts at character 12, so
        // the invalid date is reported there.
        assertParseError("on(isoDate(2026-02-30))", "Invalid date \"2026-02-30\" at column 12");
        assertParseError("is(today)", "Encountered \"is\" at column 1");
        // "on(isoDate(2026-01-01)" is 22 characters long, so the missing closing parenthesis is
        // reported as EOF at column 23.
        assertParseError("on(isoDate(2026-01-01)", "Encountered <EOF> at column 23");
    }

    @Test
    public void findExpressionGrammar() throws Exception {
        // A quoted value keeps its inner space ("cold storage"), and a bare 12 comes back as the
        // same text.
        List<FindExpressionParser.Condition> conditions = new FindExpressionParser("is(memo, \"cold storage\"), anyOf(location, 12)").parseConditions();
        assertEquals(2, conditions.size());
        assertEquals("is memo cold storage", conditions.get(0).operator + " " + conditions.get(0).field + " " + conditions.get(0).value);
        assertEquals("anyOf location 12", conditions.get(1).operator + " " + conditions.get(1).field + " " + conditions.get(1).value);
        try {
            // Conditions must be separated by commas. After "is(memo, dry)" (columns 1 to 13) and
            // a space, the parser stops at the "s" of startsWith in column 15 and expects a comma
            // or end of input.
            new FindExpressionParser("is(memo, dry) startsWith(binNumber, A)").parseConditions();
            fail("two conditions without a comma");
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Encountered \"startsWith\" at column 15") && e.getMessage().contains("one of: \",\", <EOF>"));
        }
    }

    @Test
    public void searchesWithoutResultsAndDateOperators() throws Exception {
        // A search that matches nothing gives null from findFirstRecord instead of an exception.
        assertNull(connector.findFirstRecord(SearchRecordType.BIN, "is(binNumber, X-99)"));
        // Both comma-separated conditions filter the bins, so A-02 must remain while the cold bins
        // A-01 and B-01 are dropped.
        List<String> dry = binNumbers(connector.findRecords(SearchRecordType.BIN, "isNot(memo, \"cold storage\"), contains(memo, GOODS)"));
        assertTrue(dry.toString(), dry.contains("A-02") && !dry.contains("A-01") && !dry.contains("B-01"));
        // "before" leaves out BIN-Z02, which was deleted on 2026-01-20 itself. "on" returns only
        // BIN-Z02.
        assertEquals(List.of("BIN-Z01"), deletedIds(connector.getDeletedRecords(RecordType.BIN, "before(isoDate(2026-01-20))", null, null, null)));
        assertEquals(List.of("BIN-Z02"), deletedIds(connector.getDeletedRecords(RecordType.BIN, "on(isoDate(2026-01-20))", null, null, null)));
        Date z02 = Date.from(java.time.Instant.parse("2026-01-20T16:00:00Z"));
        // Here the expression is null and the date and operator are passed as arguments. AFTER
        // 2026-01-20T16:00Z keeps BIN-Z03 and drops BIN-Z02, whose deletion is not after that
        // instant.
        List<String> after = deletedIds(connector.getDeletedRecords(RecordType.BIN, null, z02, null, SearchDateFieldOperator.AFTER));
        assertTrue(after.toString(), after.contains("BIN-Z03") && !after.contains("BIN-Z02"));
    }

    @Test
    public void rateFiltersTakeInternalOrExternalIds() throws Exception {
        // Internal ids are assigned by the server, so they are read from its seeded records by
        // external id rather than written into the test.
        String period = internalId("AccountingPeriod", "FY2026-JAN"), uk = internalId("Subsidiary", "SUB-UK");
        // The period is given by its internal id and SUB-US by its external id, so the call mixes
        // both kinds of id.
        List<BudgetExchangeRate> rates = connector.getBudgetExchangeRates(period, RecordIdType.INTERNAL, uk, null, "SUB-US", RecordIdType.EXTERNAL);
        assertEquals(1, rates.size());
        assertEquals("FY2026-JAN", rates.get(0).getPeriod().getExternalId());
        try {
            // The external id FY2026-JAN is sent as if it were an internal id, so the server must
            // reject it with RCRD_DSNT_EXIST.
            connector.getBudgetExchangeRates("FY2026-JAN", RecordIdType.INTERNAL, uk, RecordIdType.INTERNAL, "SUB-US", RecordIdType.EXTERNAL);
            fail("an external id was taken as an internal id");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("RCRD_DSNT_EXIST"));
        }
    }

    /**
     * Returns the first entry, in the map's iteration order, whose key starts with the name and a
     * space. Adding the space keeps "asyncResult" from matching a longer job name such as
     * "asyncResultX".
     */
    private static Object result(String name) {
        for (Map.Entry<String, Object> result : results.entrySet()) {
            if (result.getKey().startsWith(name + " ")) {
                return result.getValue();
            }
        }
        // A missing job fails the test and lists every key that does exist.
        throw new AssertionError("No result of " + name + " in " + results.keySet());
    }

    private static List<String> binNumbers(Object bins) {
        List<String> numbers = new ArrayList<String>();
        // Casts each element to Bin, so a job that returned some other type fails here with a
        // ClassCastException.
        for (Object bin : (List<?>) bins) {
            numbers.add(((Bin) bin).getBinNumber());
        }
        return numbers;
    }

    private static List<String> deletedIds(Object deleted) {
        List<String> ids = new ArrayList<String>();
        for (Object d : (List<?>) deleted) {
            // Deleted records are identified by the external id of their record reference, for
            // example BIN-Z01.
            ids.add(((DeletedRecord) d).getRecord().getExternalId());
        }
        return ids;
    }

    private static List<String> scriptIds(Object refs) {
        List<String> ids = new ArrayList<String>();
        for (Object ref : (List<?>) refs) {
            ids.add(((CustomizationRef) ref).getScriptId());
        }
        return ids;
    }

    /**
     * Scans the server's records of the given type for the matching externalId and returns that
     * record's internalId.
     */
    private static String internalId(String type, String externalId) {
        for (Map<String, String> record : erp.records(type)) {
            if (externalId.equals(record.get("externalId"))) {
                return record.get("internalId");
            }
        }
        throw new AssertionError("No " + type + " " + externalId);
    }

    /**
     * Passes only when parsing throws ParseException and its message contains the given text. A
     * successful parse fails the test.
     */
    private static void assertParseError(String expression, String message) {
        try {
            new DateExpressionParser(expression).parse();
            fail("parsed " + expression);
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

}
