/*
 * Class setup starts erp from seed.xml, writes a settings file pointing at erp's port, builds the
 * bean and adds the PRO sale item through the bean's port. Each test then fires bean events and
 * checks outcomes by scanning erp's record maps with find and one. All tests share one erp and one
 * bean, so each test uses its own customer, licence and action ids; that keeps lookups by
 * externalId or companyName down to one hit. Settings change only through reload, which waits
 * until the manager drops its port, and tests that change them write the defaults back.
 */
package com.jp.app.protection.connect.netsuite.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jp.app.protection.connect.shared.entity.JMSCustomer;
import com.jp.app.protection.connect.shared.entity.JMSLicense;
import com.jp.app.protection.connect.shared.entity.JMSLicenseAction;
import com.jp.app.protection.connect.shared.entity.JMSProduct;
import com.jp.app.protection.connect.shared.entity.JMSProductEdition;
import com.talbemex.webservices.lists.accounting_2008_2.NonInventorySaleItem;
import com.talbemex.webservices.lists.accounting_2008_2.Price;
import com.talbemex.webservices.lists.accounting_2008_2.PriceList;
import com.talbemex.webservices.lists.accounting_2008_2.Pricing;
import com.talbemex.webservices.lists.accounting_2008_2.PricingMatrix;
import com.talbemex.webservices.lists.relationships_2008_2.Contact;
import com.talbemex.webservices.platform.core_2008_2.BooleanCustomFieldRef;
import com.talbemex.webservices.platform.core_2008_2.CustomFieldList;
import com.talbemex.webservices.platform.core_2008_2.Record;
import com.talbemex.webservices.platform.core_2008_2.RecordRef;
import com.talbemex.webservices.platform.core_2008_2.StringCustomFieldRef;
import com.talbemex.webservices.setup.customization_2008_2.CustomRecord;
import com.talbemex.webservices.transactions.sales_2008_2.Opportunity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.erp.ErpStandIn;

/**
 * Runs the connector's jobs behind the licence check against the ERP stand-in started in-process.
 */
public class NetSuiteConnectServiceBeanTest {
  /**
   * Passed as the time zone to every licence action event.
   */
  static final TimeZone UTC = TimeZone.getTimeZone("UTC");
  /**
   * Static and shared across all tests; created once in start and closed in stop.
   */
  static ErpStandIn erp;
  static NetSuiteConnectServiceBean bean;

  @BeforeClass
  public static void start() throws Exception {
    // seed.xml is loaded from the classpath next to the ErpStandIn class and supplies the
    // statuses, campaigns and other lookup records the tests query.
    erp = new ErpStandIn(0, ErpStandIn.class.getResourceAsStream("seed.xml"));
    erp.start();
    // Clears earlier log files, so the log-rollover check in changedSettingsFileIsReloaded sees
    // only this run. listFiles gives null when the folder is absent, and the loop guard covers
    // that.
    File[] logs = new File("logs").listFiles();
    for (int i = 0; logs != null && i < logs.length; i++) {
      logs[i].delete();
    }
    writeConfig("secret", "");
    bean = new NetSuiteConnectServiceBean();
    bean.initBean();
    assertTrue(bean.fConnectManager.isAlive());
    // The product PRO sells at 100 a copy, or 80 a copy for 5 copies.
    NonInventorySaleItem item = new NonInventorySaleItem();
    item.setItemId("Protector Pro");
    item.setDisplayName("PRO");
    Pricing pricing = new Pricing();
    pricing.setPriceLevel(new RecordRef());
    pricing.getPriceLevel().setInternalId("1");
    pricing.setPriceList(new PriceList());
    pricing.getPriceList().getPrice().add(price(0, 100));
    pricing.getPriceList().getPrice().add(price(5, 80));
    item.setPricingMatrix(new PricingMatrix());
    item.getPricingMatrix().getPricing().add(pricing);
    // Added straight through the port, so licence events for product "PRO" find it by displayName.
    // Worked tiers: 1 copy gives 100, while 5 copies reach the 5-copy tier, 5 × 80 = 400.
    assertTrue(bean.fConnectManager.getPort().add(item).getStatus().isIsSuccess());
  }

  @AfterClass
  public static void stop() {
    bean.destroyBean();
    erp.stop();
  }

  @Test
  public void eventsAreRefusedWithoutLicence() {
    int customers = erp.records("Customer").size();
    // The two-argument entry point with a null second argument must add no Customer. The count is
    // taken within this test because other tests add customers.
    bean.onCustomerUpdated(individual(90, "Una", "Licensed"), null);
    assertEquals(customers, erp.records("Customer").size());
  }

  @Test
  public void individualCustomerIsCreatedThenUpdated() {
    // No company set, so this becomes a person Customer. entityId is built as "first last", and
    // "United States" shows up as "_unitedStates" in the address book.
    JMSCustomer c = individual(101, "Ann", "Lee");
    bean.onCustomerUpdatedEvent(c);
    Map<String, String> customer = one("Customer", "externalId", "101");
    assertEquals("Ann Lee", customer.get("entityId"));
    assertEquals("true", customer.get("isPerson"));
    assertEquals(one("CustomerStatus", "name", "Lead").get("internalId"), customer.get("entityStatus"));
    assertEquals("ann@example.com", customer.get("email"));
    assertTrue(customer.get("addressbookList").contains("_unitedStates"));

    c.setEmail("ann.lee@example.com");
    c.setPhone("555-0199");
    bean.onCustomerUpdatedEvent(c);
    // one() requires exactly one match, proving the second event updated record 101 instead of
    // adding another.
    customer = one("Customer", "externalId", "101");
    assertEquals("ann.lee@example.com", customer.get("email"));
    assertEquals("555-0199", customer.get("phone"));
  }

  @Test
  public void invalidEmailAndPhoneAreBothNoted() {
    JMSCustomer c = individual(102, "Ben", "Ode");
    c.setEmail("ben-at-example");
    c.setPhone("+1 555 0102");
    bean.onCustomerUpdatedEvent(c);
    String comments = one("Customer", "externalId", "102").get("comments");
    // The comments text is the assertion message, so a failure shows what was actually stored.
    assertTrue(comments, comments.contains("Invalid email: ben-at-example"));
    assertTrue(comments, comments.contains("Invalid phone #: +1 555 0102"));
  }

  @Test
  public void customerWithAddressButNoCountryIsCreated() {
    JMSCustomer c = individual(103, "Cal", "Moe");
    // With the country cleared, the address itself must still be stored.
    c.setCountry(null);
    bean.onCustomerUpdatedEvent(c);
    assertTrue(one("Customer", "externalId", "103").get("addressbookList").contains("Springfield"));
  }

  @Test
  public void companyContactIsCreatedUnderItsCompanyThenUpdated() {
    // Setting a company turns the event into a company Customer plus a Contact linked to it
    // through the company field.
    JMSCustomer c = contact(201, "Contoso", "Bob", "Ray");
    bean.onCustomerUpdatedEvent(c);
    Map<String, String> company = one("Customer", "companyName", "Contoso");
    Map<String, String> contact = one("Contact", "externalId", "201");
    assertEquals(company.get("internalId"), contact.get("company"));
    assertEquals("Ray", contact.get("lastName"));

    c.setLastName("Raye");
    bean.onCustomerUpdatedEvent(c);
    assertEquals("Raye", one("Contact", "externalId", "201").get("lastName"));
    // Still exactly one company after the update, so the second event reused it.
    one("Customer", "companyName", "Contoso");
  }

  @Test
  public void lockedContactIsLeftAlone() {
    JMSCustomer c = contact(301, "Fabrikam", "Cy", "Dunn");
    bean.onCustomerUpdatedEvent(c);
    Contact lock = new Contact();
    lock.setInternalId(one("Contact", "externalId", "301").get("internalId"));
    lock.setCustomFieldList(locked("custentity_locked"));
    // Sets the boolean custentity_locked field directly. After this, customer events must not
    // touch the contact.
    assertTrue(bean.fConnectManager.getPort().update(lock).getStatus().isIsSuccess());

    c.setLastName("Changed");
    bean.onCustomerUpdatedEvent(c);
    assertEquals("Dunn", one("Contact", "externalId", "301").get("lastName"));
  }

  @Test
  public void evaluationActionOpensOpportunityWithNotesOnce() {
    JMSCustomer c = contact(401, "Globex", "Carl", "Holt");
    JMSLicenseAction action = action(40001, 1, c, license(4001, 1, "PRO", "EV-4001", 1));
    action.getArguments().put("license_action.arguments.campaign.code", "WEB");
    // Fired twice on purpose. Each one() below fails if the repeat added a second opportunity or
    // note.
    bean.onEvaluationLicenseActionEvent(action, UTC);
    bean.onEvaluationLicenseActionEvent(action, UTC);

    String customer = one("Customer", "companyName", "Globex").get("internalId");
    String contact = one("Contact", "externalId", "401").get("internalId");
    Map<String, String> opp = one("Opportunity", "entity", customer);
    // Derived values: product "PRO" with version 2.1 gives "PRO_2.1"; licence 4001 gives "[4001]";
    // the title joins company, product description and version.
    assertEquals("PRO_2.1", opp.get("custbody_code"));
    assertEquals("[4001]", opp.get("custbody_licenses_id"));
    assertEquals("Globex - Protector Pro 2.1", opp.get("title"));
    assertEquals(one("CustomerStatus", "name", "Evaluation").get("internalId"), opp.get("entityStatus"));
    assertEquals(one("Campaign", "campaignId", "OTHER").get("internalId"), opp.get("leadSource"));
    assertEquals("Carl Holt <carl@example.com>", opp.get("custbody_attached_contacts"));
    assertEquals("Globex - Protector Pro 2.1", one("Note", "entity", contact).get("title"));
    // Note title format: licence number, then the verb, then the action id in brackets.
    assertEquals("License EV-4001 Acquired (40001)", one("Note", "transaction", opp.get("internalId")).get("title"));
  }

  @Test
  public void opportunityHoldingTheLicenseWinsOverAnEarlierOpenOne() {
    JMSCustomer c = contact(1301, "Tyrell", "Jo", "Kim");
    bean.onCustomerUpdatedEvent(c);
    String customer = one("Customer", "companyName", "Tyrell").get("internalId");
    // Both opportunities carry code PRO_2.1, the one created first holding [13999]. Licence 13001
    // must be noted on the later one, which holds it, and the first must stay unchanged.
    String earlier = addOpportunity(customer, "[13999]");
    String holder = addOpportunity(customer, "[13001]");
    bean.onEvaluationLicenseActionEvent(action(130001, 1, c, license(13001, 1, "PRO", "EV-13001", 1)), UTC);
    assertEquals("[13999]", one("Opportunity", "internalId", earlier).get("custbody_licenses_id"));
    assertEquals(holder, one("Note", "title", "License EV-13001 Acquired (130001)").get("transaction"));
  }

  @Test
  public void commercialActionAddsAssetAndClosesOpportunity() {
    JMSCustomer c = contact(501, "Initech", "Dee", "Fox");
    bean.onEvaluationLicenseActionEvent(action(50001, 1, c, license(5001, 1, "PRO", "EV-5001", 1)), UTC);
    // Action type 4 on a type-3 licence with 5 copies. The asset amount is expected to be 5 × 80 =
    // 400 from the second price tier.
    bean.onCommercialLicenseActionEvent(action(50002, 4, c, license(5002, 3, "PRO", "CM-5002", 5)), UTC);

    String customer = one("Customer", "companyName", "Initech").get("internalId");
    String contact = one("Contact", "externalId", "501").get("internalId");
    Map<String, String> opp = one("Opportunity", "entity", customer);
    assertEquals(one("CustomerStatus", "name", "Closed Won").get("internalId"), opp.get("entityStatus"));
    // Assets are CustomRecords keyed by licence id. Notes are keyed by action id.
    Map<String, String> asset = one("CustomRecord", "externalId", "5002");
    assertEquals("Initech - Protector Pro 2.1", asset.get("name"));
    assertEquals(customer, asset.get("custrecord_asset_customer"));
    assertEquals(one("NonInventorySaleItem", "displayName", "PRO").get("internalId"), asset.get("custrecord_asset_item"));
    assertEquals(opp.get("internalId"), asset.get("custrecord_asset_opportunity"));
    assertEquals("CM-5002", asset.get("custrecord_asset_licenseno"));
    assertEquals(5.0, Double.parseDouble(asset.get("custrecord_asset_quantity")), 0);
    assertEquals(400.0, Double.parseDouble(asset.get("custrecord_asset_amount")), 0);
    assertNotNull(asset.get("custrecord_asset_instdate"));
    assertEquals("License CM-5002 Activated (50002)", one("Note", "externalId", "50002").get("title"));
    assertEquals(asset.get("internalId"), one("Note", "externalId", "50002").get("record"));
    // Two field/value pairs: the activation note must also be attached to the contact.
    one("Note", "title", "License CM-5002 Activated (50002)", "entity", contact);
  }

  @Test
  public void commercialActionWithSalesOrderBooksItAndKeepsOpportunityOpen() throws Exception {
    JMSCustomer c = contact(901, "Wayne", "Ike", "Lamb");
    bean.onEvaluationLicenseActionEvent(action(90001, 1, c, license(9001, 1, "PRO", "EV-9001", 1)), UTC);
    // Enables sales order creation only for this event. The finally block restores the default
    // settings even if the event or an assertion throws.
    reload("secret", "sales_order.create=true\n");
    try {
      assertTrue(bean.fConnectManager.isAlive());
      bean.onCommercialLicenseActionEvent(action(90002, 4, c, license(9002, 3, "PRO", "CM-9002", 5)), UTC);
    } finally {
      reload("secret", "");
    }
    assertTrue(bean.fConnectManager.isAlive());

    String customer = one("Customer", "companyName", "Wayne").get("internalId");
    Map<String, String> opp = one("Opportunity", "entity", customer);
    // With a sales order booked, the opportunity keeps its Evaluation status instead of moving to
    // Closed Won.
    assertEquals(one("CustomerStatus", "name", "Evaluation").get("internalId"), opp.get("entityStatus"));
    Map<String, String> order = one("SalesOrder", "externalId", "9002");
    assertEquals(customer, order.get("entity"));
    assertEquals(opp.get("internalId"), order.get("opportunity"));
    assertEquals("License #: CM-9002", order.get("memo"));
    Map<String, String> asset = one("CustomRecord", "externalId", "9002");
    assertEquals(order.get("internalId"), asset.get("custrecord_asset_salesorder"));
    // The asset amount must equal the order's total, compared as parsed numbers.
    assertEquals(Double.parseDouble(order.get("total")), Double.parseDouble(asset.get("custrecord_asset_amount")), 0);
  }

  @Test
  public void commercialLicenseUpdateUpdatesItsAsset() {
    JMSCustomer c = contact(601, "Umbrella", "Eve", "Gray");
    JMSLicense license = license(6001, 3, "PRO", "CM-6001", 1);
    bean.onCommercialLicenseActionEvent(action(60001, 1, c, license), UTC);
    // One copy at the base tier gives 100.
    assertEquals(100.0, Double.parseDouble(one("CustomRecord", "externalId", "6001").get("custrecord_asset_amount")), 0);

    license.setLicenseNumber("CM-6001-B");
    license.setNumberCopies(5);
    // Update on the same licence object. The amount moves to 5 × 80 = 400, and one() proves the
    // existing asset was changed in place.
    bean.onCommercialLicenseUpdatedEvent(license);
    Map<String, String> asset = one("CustomRecord", "externalId", "6001");
    assertEquals("CM-6001-B", asset.get("custrecord_asset_licenseno"));
    assertEquals(5.0, Double.parseDouble(asset.get("custrecord_asset_quantity")), 0);
    assertEquals(400.0, Double.parseDouble(asset.get("custrecord_asset_amount")), 0);
  }

  @Test
  public void lockedAssetIsLeftAlone() {
    JMSLicense license = license(7001, 3, "PRO", "CM-7001", 1);
    bean.onCommercialLicenseActionEvent(action(70001, 1, contact(701, "Hooli", "Fay", "Hart"), license), UTC);
    CustomRecord lock = new CustomRecord();
    lock.setInternalId(one("CustomRecord", "externalId", "7001").get("internalId"));
    // The record type must be set for the custom record update, and the manager supplies it.
    lock.setRecType(bean.fConnectManager.getAssetRecordRef());
    lock.setCustomFieldList(locked("custrecord_asset_locked"));
    assertTrue(bean.fConnectManager.getPort().update(lock).getStatus().isIsSuccess());

    license.setLicenseNumber("CM-7001-B");
    bean.onCommercialLicenseUpdatedEvent(license);
    // The locked asset keeps its old licence number.
    assertEquals("CM-7001", one("CustomRecord", "externalId", "7001").get("custrecord_asset_licenseno"));
  }

  @Test
  public void missingSaleItemStopsTheEvent() {
    // No sale item has displayName "NOPE". The customer is still created, but neither an asset nor
    // an opportunity may follow.
    bean.onCommercialLicenseActionEvent(action(80001, 1, contact(801, "Stark", "Gus", "Ives"), license(8001, 3, "NOPE", "CM-8001", 1)), UTC);
    String customer = one("Customer", "companyName", "Stark").get("internalId");
    assertTrue(find("CustomRecord", "externalId", "8001").isEmpty());
    assertTrue(find("Opportunity", "entity", customer).isEmpty());
  }

  @Test
  public void productImportCreatesParentAndEditionItemsThenUpdatesThem() {
    // Varargs come in name/description pairs: editions A and B become items KIT_A and KIT_B under
    // parent KIT, with the description used as itemId.
    JMSProduct product = product("KIT", "Kit Box", "A", "Alpha", "B", "Beta");
    bean.onProductImportEvent(product);
    String parent = one("NonInventorySaleItem", "displayName", "KIT").get("internalId");
    assertEquals("Kit Box", one("NonInventorySaleItem", "displayName", "KIT").get("itemId"));
    assertEquals("Alpha", one("NonInventorySaleItem", "displayName", "KIT_A").get("itemId"));
    assertEquals(parent, one("NonInventorySaleItem", "displayName", "KIT_A").get("parent"));
    assertEquals(parent, one("NonInventorySaleItem", "displayName", "KIT_B").get("parent"));

    product.setDescription("Kit Box 2");
    product.getEditions().get(0).setDescription("Alpha 2");
    // Second import of the same product. one() proves the items were updated rather than
    // duplicated.
    bean.onProductImportEvent(product);
    assertEquals("Kit Box 2", one("NonInventorySaleItem", "displayName", "KIT").get("itemId"));
    assertEquals("Alpha 2", one("NonInventorySaleItem", "displayName", "KIT_A").get("itemId"));
  }

  @Test
  public void lostSessionIsRenewed() throws Exception {
    assertTrue(bean.fConnectManager.isAlive());
    // Logging out directly invalidates the session. isAlive and the next event must still succeed,
    // which shows the session is renewed.
    bean.fConnectManager.getPort().logout();
    assertTrue(bean.fConnectManager.isAlive());
    bean.onCustomerUpdatedEvent(individual(1101, "Hal", "Jay"));
    one("Customer", "externalId", "1101");
  }

  @Test
  public void wrongPasswordOrUnreachableUrlMakesIsAliveFalse() throws Exception {
    // A wrong password and an unreachable URL must each make isAlive false. Restoring the defaults
    // must bring it back to true.
    reload("wrong", "");
    assertFalse(bean.fConnectManager.isAlive());
    reload("secret", "");
    assertTrue(bean.fConnectManager.isAlive());
    reload("secret", "url=http://127.0.0.1:1/services/NetSuitePort_2008_2\n");
    assertFalse(bean.fConnectManager.isAlive());
    reload("secret", "");
    assertTrue(bean.fConnectManager.isAlive());
  }

  @Test
  public void changedSettingsFileIsReloaded() throws Exception {
    // Placeholder {1} takes the last name and {0} the first, so Ida and Kent give "Kent, Ida".
    reload("secret", "customer.individual.name={1}, {0}\n");
    assertTrue(bean.fConnectManager.isAlive());
    bean.onCustomerUpdatedEvent(individual(1201, "Ida", "Kent"));
    assertEquals("Kent, Ida", one("Customer", "externalId", "1201").get("entityId"));
    // The reloaded log keeps writing to the same file.
    assertFalse(new File("logs/NetSuiteConnector0.log.1").exists());
    reload("secret", "");
    assertTrue(bean.fConnectManager.isAlive());
  }

  // Helpers

  static void writeConfig(String password, String extra) throws IOException {
    File file = new File("NetSuiteConnector.properties");
    long before = file.lastModified();
    try (FileWriter out = new FileWriter(file)) {
      out.write("url=http://127.0.0.1:" + erp.getPort() + "/services/NetSuitePort_2008_2\nlog.level=FINEST\nlog.path=logs\n"
          + "login.email=connector@example.com\nlogin.password=" + password + "\nlogin.account=TSTDRV1\n" + extra);
    }
    // Pushes the timestamp at least a second past the old one, so a watcher comparing lastModified
    // sees a change even when two writes land within the same second.
    file.setLastModified(Math.max(System.currentTimeMillis(), before + 1000));
  }

  /**
   * Rewrites the settings file and waits until the manager has reloaded it, which drops the port.
   */
  static void reload(String aPassword, String anExtra) throws Exception {
    // Makes sure a port exists first; otherwise the wait loop could not tell a reload from a port
    // that was never opened.
    bean.fConnectManager.isAlive();
    assertNotNull(bean.fConnectManager.getPort());
    writeConfig(aPassword, anExtra);
    // Polls up to 50 × 100 ms, that is 5 seconds, for the manager to drop its port after noticing
    // the change.
    for (int i = 0; i < 50 && bean.fConnectManager.getPort() != null; i++) {
      Thread.sleep(100);
    }
    assertEquals(null, bean.fConnectManager.getPort());
  }

  /**
   * aFieldValues alternates field name and expected value, and every pair must match. A missing
   * field reads as null and never equals a value. With no pairs, all records of the type are
   * returned.
   */
  static List<Map<String, String>> find(String aType, String... aFieldValues) {
    List<Map<String, String>> result = new ArrayList<Map<String, String>>();
    for (Map<String, String> r : erp.records(aType)) {
      boolean match = true;
      for (int i = 0; i < aFieldValues.length; i += 2) {
        match &= aFieldValues[i + 1].equals(r.get(aFieldValues[i]));
      }
      if (match) {
        result.add(r);
      }
    }
    return result;
  }

  /**
   * Fails unless exactly one record matches. The message lists the query and every record of that
   * type.
   */
  static Map<String, String> one(String aType, String... aFieldValues) {
    List<Map<String, String>> found = find(aType, aFieldValues);
    assertEquals(aType + " " + String.join(" ", aFieldValues) + " in " + erp.records(aType), 1, found.size());
    return found.get(0);
  }

  /**
   * Adds an opportunity through the port with code PRO_2.1 and the given licence list, bypassing
   * the bean, and returns its internal id.
   */
  static String addOpportunity(String aCustomer, String aLicensesId) {
    StringCustomFieldRef code = new StringCustomFieldRef();
    code.setInternalId("custbody_code");
    code.setValue("PRO_2.1");
    StringCustomFieldRef licenses = new StringCustomFieldRef();
    licenses.setInternalId("custbody_licenses_id");
    licenses.setValue(aLicensesId);
    Opportunity opportunity = new Opportunity();
    opportunity.setEntity(new RecordRef());
    opportunity.getEntity().setInternalId(aCustomer);
    opportunity.setCustomFieldList(new CustomFieldList());
    opportunity.getCustomFieldList().getCustomField().add(code);
    opportunity.getCustomFieldList().getCustomField().add(licenses);
    return ((RecordRef) bean.fConnectManager.getPort().add(opportunity).getBaseRef()).getInternalId();
  }

  /**
   * aQuantity is the tier's copy threshold and aValue the unit price for that tier.
   */
  static Price price(double aQuantity, double aValue) {
    Price price = new Price();
    price.setQuantity(aQuantity);
    price.setValue(aValue);
    return price;
  }

  /**
   * A single boolean custom field set to true, used to lock a record.
   */
  static CustomFieldList locked(String aScriptId) {
    BooleanCustomFieldRef locked = new BooleanCustomFieldRef();
    locked.setInternalId(aScriptId);
    locked.setValue(true);
    CustomFieldList list = new CustomFieldList();
    list.getCustomField().add(locked);
    return list;
  }

  static JMSCustomer individual(int anId, String aFirstName, String aLastName) {
    JMSCustomer c = new JMSCustomer();
    c.setId(anId);
    c.setFirstName(aFirstName);
    c.setLastName(aLastName);
    c.setEmail(aFirstName.toLowerCase() + "@example.com");
    c.setPhone("555-0" + anId);
    c.setAddress(anId + " Main Street");
    c.setCity("Springfield");
    c.setZip("62701");
    c.setCountry("United States");
    return c;
  }

  /**
   * Same as individual plus a company, which makes the bean treat it as a company contact.
   */
  static JMSCustomer contact(int anId, String aCompany, String aFirstName, String aLastName) {
    JMSCustomer c = individual(anId, aFirstName, aLastName);
    c.setCompany(aCompany);
    return c;
  }

  /**
   * Product description and version are fixed at "Protector Pro" 2.1, which the expected titles
   * and codes rely on. The issue date is the current time.
   */
  static JMSLicense license(int anId, int aType, String aProduct, String aNumber, int aCopies) {
    JMSLicense l = new JMSLicense();
    l.setId(anId);
    l.setLicenseType(aType);
    l.setProduct(aProduct);
    l.setProductDescription("Protector Pro");
    l.setProductMajorVersion(2);
    l.setProductMinorVersion(1);
    l.setLicenseNumber(aNumber);
    l.setNumberCopies(aCopies);
    l.setIssueDate(new Date());
    return l;
  }

  /**
   * The action result is fixed and the timestamp is now. The caller picks the action type.
   */
  static JMSLicenseAction action(int anId, int aType, JMSCustomer aCustomer, JMSLicense aLicense) {
    JMSLicenseAction a = new JMSLicenseAction();
    a.setId(anId);
    a.setActionType(aType);
    a.setActionResult(1);
    a.setTimeStamp(new Date());
    a.setCustomer(aCustomer);
    a.setLicense(aLicense);
    return a;
  }

  /**
   * anEditions holds name/description pairs, and an odd count throws on the last index.
   */
  static JMSProduct product(String aName, String aDescription, String... anEditions) {
    JMSProduct p = new JMSProduct();
    p.setName(aName);
    p.setDescription(aDescription);
    for (int i = 0; i < anEditions.length; i += 2) {
      JMSProductEdition e = new JMSProductEdition();
      e.setName(anEditions[i]);
      e.setDescription(anEditions[i + 1]);
      p.getEditions().add(e);
    }
    return p;
  }
}
