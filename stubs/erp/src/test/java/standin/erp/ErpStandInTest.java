// Tests of the stand-in for the ERP's SOAP service: the login check and the search matching rules.
package standin.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Posts SOAP messages over HTTP as a 2008_2 client writes them. */
public class ErpStandInTest {
  private static final String NS = " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
      + " xmlns:m='urn:messages_2008_2.platform.webservices.talbemex.com' xmlns:c='urn:core_2008_2.platform.webservices.talbemex.com'"
      + " xmlns:s='urn:common_2008_2.platform.webservices.talbemex.com' xmlns:r='urn:relationships_2008_2.lists.webservices.talbemex.com'"
      + " xmlns:n='urn:communication_2008_2.general.webservices.talbemex.com' xmlns:t='urn:sales_2008_2.transactions.webservices.talbemex.com'"
      + " xmlns:u='urn:customization_2008_2.setup.webservices.talbemex.com'";
  private static final String LOGIN = "<m:login><m:passport><c:email>connector@example.com</c:email><c:password>%s</c:password>"
      + "<c:account>TSTDRV1</c:account></m:passport></m:login>";

  private ErpStandIn standIn;
  private String cookie;
  private int code;

  @Before
  public void start() throws IOException {
    standIn = new ErpStandIn(0, ErpStandIn.class.getResourceAsStream("seed.xml"));
    standIn.start();
  }

  @After
  public void stop() {
    standIn.stop();
  }

  @Test
  public void loginChecksTheSettingsAndOpensASession() throws IOException {
    String probe = "<m:get><m:baseRef xsi:type='c:RecordRef' internalId='1' type='customerStatus'/></m:get>";
    assertTrue(post(probe).contains("<faultstring>Only login is allowed without a session"));
    assertEquals(500, code);

    String refused = post(String.format(LOGIN, "wrong"));
    assertTrue(refused.contains("isSuccess=\"false\""));
    assertTrue(refused.contains("invalid email address, password or account</"));
    assertTrue(post(probe).contains("<faultstring>"));

    assertTrue(post(String.format(LOGIN, "secret")).contains("isSuccess=\"true\""));
    assertTrue(post(probe).contains(">Lead</"));
    assertEquals(200, code);
    post("<m:logout/>");
    post(probe);
    assertEquals(500, code);
  }

  @Test
  public void searchMatchesBasicFieldsAndEnumTypes() throws IOException {
    post(String.format(LOGIN, "secret"));
    String acme = add("<m:record xsi:type='r:Customer' externalId='42'><r:companyName>Acme</r:companyName></m:record>");
    add("<m:record xsi:type='r:Customer' externalId='43'><r:companyName>Acme Two</r:companyName></m:record>");
    String order = add("<m:record xsi:type='t:SalesOrder' externalId='L1'><t:entity internalId='" + acme + "'/></m:record>");
    add("<m:record xsi:type='t:Opportunity'><t:entity internalId='" + acme + "'/></m:record>");

    assertEquals(List.of(acme), search("s:CustomerSearchBasic", field("companyName", "is", "Acme")));
    assertEquals(List.of(acme), search("r:CustomerSearch", "<r:basic>" + ref("externalId", "externalId='42'") + "</r:basic>"));
    assertEquals(List.of(acme), search("r:CustomerSearch", "<r:basic>" + ref("externalId", "externalId='42'")
        + field("companyName", "is", "Acme") + "</r:basic>"));
    assertEquals(List.of(), search("r:CustomerSearch", "<r:basic>" + ref("externalId", "externalId='42'")
        + field("companyName", "is", "Acme Two") + "</r:basic>"));
    assertEquals(List.of(order), search("s:TransactionSearchBasic", ref("externalId", "externalId='L1'") + field("type", "anyOf", "_salesOrder")));
    assertEquals(List.of(order), search("s:TransactionSearchBasic", ref("internalId", "internalId='" + order + "'")
        + field("type", "anyOf", "_salesOrder")));
    assertEquals(List.of(), search("s:TransactionSearchBasic", ref("internalId", "internalId='" + order + "'")
        + field("type", "anyOf", "_opportunity")));
    assertTrue(post(searchMessage("s:CustomerSearchBasic", field("companyName", "greaterThan", "Ac"))).contains("Unsupported operator greaterThan"));
  }

  @Test
  public void searchJoinsFollowTheReferencesBetweenRecords() throws IOException {
    post(String.format(LOGIN, "secret"));
    String customer = add("<m:record xsi:type='r:Customer'><r:companyName>Acme</r:companyName></m:record>");
    String ann = add("<m:record xsi:type='r:Contact'><r:company internalId='" + customer + "'/><r:firstName>Ann</r:firstName></m:record>");
    String bob = add("<m:record xsi:type='r:Contact'><r:company internalId='" + customer + "'/><r:firstName>Bob</r:firstName></m:record>");
    String opp = add("<m:record xsi:type='t:Opportunity'><t:entity internalId='" + customer + "'/><t:title>Deal</t:title></m:record>");
    String contactNote = add("<m:record xsi:type='n:Note'><n:entity internalId='" + ann + "'/><n:title>Hello</n:title></m:record>");
    String oppNote = add("<m:record xsi:type='n:Note'><n:transaction internalId='" + opp + "'/><n:title>Hello</n:title></m:record>");

    String title = "<n:basic>" + field("title", "is", "Hello") + "</n:basic>";
    assertEquals(List.of(contactNote), search("n:NoteSearch", title + "<n:contactJoin>" + ref("internalId", "internalId='" + ann + "'") + "</n:contactJoin>"));
    assertEquals(List.of(), search("n:NoteSearch", title + "<n:contactJoin>" + ref("internalId", "internalId='" + bob + "'") + "</n:contactJoin>"));
    assertEquals(List.of(oppNote), search("n:NoteSearch", title + "<n:opportunityJoin>" + ref("internalId", "internalId='" + opp + "'")
        + "</n:opportunityJoin>"));
    // Contacts and opportunities only share the customer: neither refers to the other.
    assertEquals(List.of(), search("r:ContactSearch", "<r:basic>" + ref("internalId", "internalId='" + ann + "'") + "</r:basic><r:opportunityJoin>"
        + ref("internalId", "internalId='" + opp + "'") + "</r:opportunityJoin>"));
  }

  @Test
  public void searchMatchesCustomFieldsAndTheCustomRecordType() throws IOException {
    post(String.format(LOGIN, "secret"));
    String asset = add("<m:record xsi:type='u:CustomRecord' externalId='L1'><u:recType internalId='6'/><u:customFieldList>"
        + "<c:customField xsi:type='c:SelectCustomFieldRef' internalId='custrecord_asset_customer'><c:value internalId='9'/></c:customField>"
        + "<c:customField xsi:type='c:StringCustomFieldRef' internalId='custrecord_asset_licenseno'><c:value>N-1</c:value></c:customField>"
        + "</u:customFieldList></m:record>");
    add("<m:record xsi:type='u:CustomRecord' externalId='L1'><u:recType internalId='99'/></m:record>");

    String customer = "<c:customField xsi:type='c:SearchMultiSelectCustomField' internalId='custrecord_asset_customer' operator='anyOf'>"
        + "<c:searchValue internalId='8'/><c:searchValue internalId='9'/></c:customField>";
    String number = "<c:customField xsi:type='c:SearchStringCustomField' internalId='custrecord_asset_licenseno' operator='is'>"
        + "<c:searchValue>%s</c:searchValue></c:customField>";
    String recType = "<s:recType internalId='6'/>";
    assertEquals(List.of(asset), search("u:CustomRecordSearch", "<u:basic>" + recType + ref("externalId", "externalId='L1'") + "</u:basic>"));
    assertEquals(List.of(asset), search("u:CustomRecordSearch", "<u:basic>" + recType + "<s:customFieldList>" + customer
        + String.format(number, "N-1") + "</s:customFieldList></u:basic>"));
    assertEquals(List.of(), search("u:CustomRecordSearch", "<u:basic>" + recType + "<s:customFieldList>" + customer
        + String.format(number, "N-2") + "</s:customFieldList></u:basic>"));
    assertEquals(List.of(), search("u:CustomRecordSearch", "<u:basic><s:recType internalId='7'/></u:basic>"));
  }

  private static String field(String name, String operator, String value) {
    return "<s:" + name + " operator='" + operator + "'><c:searchValue>" + value + "</c:searchValue></s:" + name + ">";
  }

  private static String ref(String name, String attributes) {
    return "<s:" + name + " operator='anyOf'><c:searchValue " + attributes + "/></s:" + name + ">";
  }

  private String add(String record) throws IOException {
    Matcher m = Pattern.compile("baseRef[^>]* internalId=\"(\\d+)\"").matcher(post("<m:add>" + record + "</m:add>"));
    assertTrue(m.find());
    return m.group(1);
  }

  /** The internal ids found, checked against totalRecords. */
  private List<String> search(String type, String criteria) throws IOException {
    String answer = post(searchMessage(type, criteria));
    Matcher total = Pattern.compile("totalRecords>(\\d+)<").matcher(answer);
    assertTrue(answer, total.find());
    List<String> ids = new ArrayList<>();
    Matcher m = Pattern.compile("record [^>]*internalId=\"(\\d+)\"").matcher(answer);
    while (m.find()) {
      ids.add(m.group(1));
    }
    assertEquals(Integer.parseInt(total.group(1)), ids.size());
    return ids;
  }

  private static String searchMessage(String type, String criteria) {
    return "<m:search><m:searchRecord xsi:type='" + type + "'>" + criteria + "</m:searchRecord></m:search>";
  }

  private String post(String body) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + standIn.getPort() + "/services/port").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
    if (cookie != null) {
      c.setRequestProperty("Cookie", cookie);
    }
    try (OutputStream out = c.getOutputStream()) {
      out.write(("<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'" + NS + "><soapenv:Body>" + body
          + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
    }
    code = c.getResponseCode();
    if (c.getHeaderField("Set-Cookie") != null) {
      cookie = c.getHeaderField("Set-Cookie").split(";")[0];
    }
    try (InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
