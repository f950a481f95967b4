/*
 * Runs the licensing server's side of the connector once: it loads event data from a properties
 * file, builds a customer, a licence action and a product from it, and passes them to a
 * NetSuiteConnectServiceBean. The bean is initialised first, then receives a customer update, the
 * added licence action for that same customer, and a product import, and is destroyed last. Every
 * event gets the same parameter map, which holds the default time zone. Log records from the
 * logger named NetSuiteConnector are also printed to the console, one line each.
 */
package com.jp.app.protection.connect.netsuite.server.example;

import com.jp.app.protection.connect.netsuite.server.service.NetSuiteConnectServiceBean;
import com.jp.app.protection.connect.shared.ProtectionConnectFormatter;
import com.jp.app.protection.connect.shared.entity.JMSCustomer;
import com.jp.app.protection.connect.shared.entity.JMSLicense;
import com.jp.app.protection.connect.shared.entity.JMSLicenseAction;
import com.jp.app.protection.connect.shared.entity.JMSProduct;
import com.jp.app.protection.connect.shared.entity.JMSProductEdition;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

/**
 * Does the licensing server's part: creates the connector bean, initialises it, sends it the
 * events read from a file (the bundled events.properties, or the path given as argument) and
 * destroys it. The connector's log is also shown on the console.
 */
public class LicensingServerExample {

  public static void main(String[] args) throws Exception {
    Properties events = new Properties();
    // A path given as the first argument replaces the bundled resource. try-with-resources closes
    // the stream once the properties are loaded.
    try (InputStream in = args.length > 0 ? new FileInputStream(args[0]) : LicensingServerExample.class.getResourceAsStream("events.properties")) {
      events.load(in);
    }
    Map<String, Object> params = new HashMap<String, Object>();
    // The same map goes with every event, so all of them use the JVM's default time zone.
    params.put("protection_connect_time_zone", TimeZone.getDefault());

    Logger log = Logger.getLogger("NetSuiteConnector");
    ConsoleHandler console = new ConsoleHandler();
    console.setFormatter(new ProtectionConnectFormatter());
    // Adding a handler leaves the logger's existing handlers in place, so records still go to them
    // as well.
    log.addHandler(console);

    NetSuiteConnectServiceBean bean = new NetSuiteConnectServiceBean();

    // initBean has to come before the events, and destroyBean runs only after the last event has
    // returned.
    bean.initBean();
    JMSCustomer customer = customer(events);
    // The same customer object is attached to the licence action on the next line, so both events
    // refer to one customer.
    bean.onCustomerUpdated(customer, params);
    bean.onLicenseActionAdded(licenseAction(events, customer), params);
    bean.onProductImport(product(events), params);
    bean.destroyBean();
  }

  static JMSCustomer customer(Properties p) {
    JMSCustomer c = new JMSCustomer();
    // Integer.valueOf fails with NumberFormatException when customer.id is missing or not a
    // number. The string fields below are simply null when their keys are absent.
    c.setId(Integer.valueOf(p.getProperty("customer.id")));
    c.setCompany(p.getProperty("customer.company"));
    c.setTitle(p.getProperty("customer.title"));
    c.setFirstName(p.getProperty("customer.firstName"));
    c.setLastName(p.getProperty("customer.lastName"));
    c.setEmail(p.getProperty("customer.email"));
    c.setPhone(p.getProperty("customer.phone"));
    c.setAddress(p.getProperty("customer.address"));
    c.setCity(p.getProperty("customer.city"));
    c.setState(p.getProperty("customer.state"));
    c.setZip(p.getProperty("customer.zip"));
    c.setCountry(p.getProperty("customer.country"));
    return c;
  }

  static JMSLicenseAction licenseAction(Properties p, JMSCustomer aCustomer) throws Exception {
    // Every date here is parsed as yyyy-MM-dd in the default time zone, so a timestamp such as
    // 2026-01-20 becomes midnight of that day.
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    JMSLicense l = new JMSLicense();
    l.setId(Integer.valueOf(p.getProperty("license.id")));
    l.setLicenseType(Integer.parseInt(p.getProperty("license.licenseType")));
    l.setLicenseNumber(p.getProperty("license.licenseNumber"));
    l.setNumberCopies(Integer.parseInt(p.getProperty("license.numberCopies")));
    l.setProduct(p.getProperty("license.product"));
    l.setEdition(p.getProperty("license.edition"));
    l.setProductDescription(p.getProperty("license.productDescription"));
    l.setEditionDescription(p.getProperty("license.editionDescription"));
    l.setProductMajorVersion(Integer.parseInt(p.getProperty("license.productMajorVersion")));
    l.setProductMinorVersion(Integer.parseInt(p.getProperty("license.productMinorVersion")));
    l.setIssueDate(date.parse(p.getProperty("license.issueDate")));
    l.setExpireDate(date.parse(p.getProperty("license.expireDate")));

    JMSLicenseAction a = new JMSLicenseAction();
    a.setId(Integer.valueOf(p.getProperty("action.id")));
    a.setActionType(Integer.parseInt(p.getProperty("action.actionType")));
    a.setActionResult(Integer.parseInt(p.getProperty("action.actionResult")));
    a.setTimeStamp(date.parse(p.getProperty("action.timeStamp")));
    a.setLicense(l);
    a.setCustomer(aCustomer);
    // Each action.argument.* key is copied without its prefix: "action.argument.machine=X" becomes
    // the argument "machine" with the value X.
    for (String key : p.stringPropertyNames()) {
      if (key.startsWith("action.argument.")) {
        a.getArguments().put(key.substring("action.argument.".length()), p.getProperty(key));
      }
    }
    return a;
  }

  static JMSProduct product(Properties p) {
    JMSProduct product = new JMSProduct();
    product.setName(p.getProperty("product.name"));
    product.setDescription(p.getProperty("product.description"));
    // Sorting the keys in a TreeSet makes editions be added in alphabetical order of key.
    // Properties iteration order is not defined.
    for (String key : new TreeSet<String>(p.stringPropertyNames())) {
      if (key.startsWith("product.edition.")) {
        JMSProductEdition edition = new JMSProductEdition();
        // The key suffix becomes the edition name and the property value its description, so
        // "product.edition.PRO=Professional" gives edition PRO.
        edition.setName(key.substring("product.edition.".length()));
        edition.setDescription(p.getProperty(key));
        product.getEditions().add(edition);
      }
    }
    return product;
  }
}
