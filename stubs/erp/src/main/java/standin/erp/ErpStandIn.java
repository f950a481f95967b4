// Stand-in for the ERP's SOAP service: a small HTTP server on 127.0.0.1 that answers its clients' SOAP messages from records kept in memory.
package standin.erp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves login, logout, add, update, upsert, delete (and their list forms), get, getAll, getCustomization, search,
 * getServerTime, attach, detach, initialize, updateInviteeStatus, getSavedSearch, asyncSearch, checkAsyncStatus,
 * getAsyncResult, getDeleted, getCustomizationId, getItemAvailability, getBudgetExchangeRate and
 * getConsolidatedExchangeRate over SOAP 1.1. The
 * version is read from the namespace of the operation element ({@code urn:messages_<ver>.platform...}).
 */
public class ErpStandIn {
  static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/", XSI = "http://www.w3.org/2001/XMLSchema-instance",
      XMLNS = "http://www.w3.org/2000/xmlns/";
  /** Versions served; another one is added here once its differences are handled. */
  static final Set<String> VERSIONS = Set.of("2008_2", "2013_1");
  static final Pattern MESSAGES = Pattern.compile("urn:messages_(\\d{4}_\\d)\\.platform\\.webservices\\.talbemex\\.com");

  private final HttpServer server;
  private final Properties settings = new Properties();
  private final Set<String> sessions = new HashSet<>();
  private final Records records;

  /**
   * @param port the port on 127.0.0.1, 0 for a free one
   * @param seed records to start with (the form of {@code seed.xml} beside this class), or null
   */
  public ErpStandIn(int port, InputStream seed) throws IOException {
    try (InputStream in = ErpStandIn.class.getResourceAsStream("erp.properties")) {
      settings.load(in);
    }
    try {
      records = new Records(seed == null ? null : parse(seed));
    } catch (Fault e) {
      throw new IOException("Unreadable seed: " + e.getMessage(), e);
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /**
   * The records held of a type (the record's type name, such as {@code Customer} or {@code CustomRecord}),
   * each as a map of its attributes, its fields (text, or the internal id of a reference) and its custom
   * fields by script id (values joined by commas).
   */
  public synchronized List<Map<String, String>> records(String type) {
    return records.list(type);
  }

  public static void main(String[] args) throws IOException {
    ErpStandIn standIn = new ErpStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8765, ErpStandIn.class.getResourceAsStream("seed.xml"));
    standIn.start();
    System.out.println("ERP stand-in listening on http://127.0.0.1:" + standIn.getPort() + "/");
  }

  static class Fault extends Exception {
    final String code;

    Fault(String code, String message) {
      super(message);
      this.code = code;
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    Document out;
    int code = 200;
    try {
      out = answer(exchange);
    } catch (Fault f) {
      out = fault(f);
      code = 500;
    } catch (RuntimeException e) {
      out = fault(new Fault("Server", String.valueOf(e)));
      code = 500;
    }
    byte[] bytes = write(out);
    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(bytes);
    }
  }

  private synchronized Document answer(HttpExchange exchange) throws Fault, IOException {
    if (!"POST".equals(exchange.getRequestMethod())) {
      throw new Fault("Client", "Only SOAP messages sent by POST are answered");
    }
    Document request = parse(exchange.getRequestBody());
    Element envelope = request.getDocumentElement();
    if (!"Envelope".equals(envelope.getLocalName()) || !SOAP.equals(envelope.getNamespaceURI())) {
      throw new Fault("VersionMismatch", "Not a SOAP 1.1 envelope");
    }
    Element body = Records.child(envelope, "Body");
    Element op = body == null ? null : Records.child(body, null);
    if (op == null) {
      throw new Fault("Client", "The SOAP body holds no operation");
    }
    Matcher m = MESSAGES.matcher(String.valueOf(op.getNamespaceURI()));
    // Only 2008_2 and 2013_1 messages are served here, so requests in the 2016.2, 2019.2 and
    // 2021.2 releases that the program's service wrappers are built for get this Client fault
    // rather than an answer.
    if (!m.matches() || !VERSIONS.contains(m.group(1))) {
      throw new Fault("Client", "Unknown or unsupported message namespace: " + op.getNamespaceURI());
    }
    String name = op.getLocalName(), msg = op.getNamespaceURI(), version = m.group(1);
    if (!Set.of("login", "logout", "add", "update", "get", "getAll", "getCustomization", "search", "getServerTime", "addList", "updateList",
        "upsert", "upsertList", "delete", "deleteList", "attach", "detach", "initialize", "updateInviteeStatus", "getSavedSearch", "asyncSearch", "checkAsyncStatus", "getAsyncResult", "getDeleted",
        "getCustomizationId", "getItemAvailability", "getBudgetExchangeRate", "getConsolidatedExchangeRate").contains(name)) {
      throw new Fault("Client", "Unknown operation: " + name);
    }
    String session = session(exchange);
    if (!name.equals("login") && !sessions.contains(session)) {
      throw new Fault("Server", "Only login is allowed without a session: log in first");
    }
    Reply reply = new Reply(version);
    Element response = reply.add(reply.body, msg, name + "Response");
    switch (name) {
    case "login":
      Element passport = need(op, "passport");
      Element sr = reply.add(response, msg, "sessionResponse");
      boolean ok = true;
      for (String key : new String[] { "email", "password", "account" }) {
        ok &= settings.getProperty(key).equals(Records.text(Records.child(passport, key)));
      }
      if (ok) {
        session = UUID.randomUUID().toString();
        sessions.add(session);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
        reply.status(sr, msg, null, null);
      } else {
        reply.status(sr, msg, "INVALID_LOGIN_CREDENTIALS", "You have entered an invalid email address, password or account");
      }
      break;
    case "logout":
      sessions.remove(session);
      reply.status(reply.add(response, msg, "sessionResponse"), msg, null, null);
      break;
    case "add":
    case "update":
    case "upsert":
      records.write(name, need(op, "record"), reply, reply.add(response, msg, "writeResponse"));
      break;
    case "addList":
    case "updateList":
    case "upsertList":
    case "deleteList":
      Element list = reply.add(response, msg, "writeResponseList");
      reply.status(list, msg, null, null);
      for (Element e : Records.children(op, name.equals("deleteList") ? "baseRef" : "record")) {
        Element one = reply.add(list, msg, "writeResponse");
        if (name.equals("deleteList")) {
          records.delete(e, reply, one);
        } else {
          records.write(name.substring(0, name.length() - 4), e, reply, one);
        }
      }
      break;
    case "delete":
      records.delete(need(op, "baseRef"), reply, reply.add(response, msg, "writeResponse"));
      break;
    case "attach":
    case "detach":
      records.attach(name, need(op, name + "Reference"), reply, reply.add(response, msg, "writeResponse"));
      break;
    case "initialize":
      records.initialize(need(op, "initializeRecord"), reply, reply.add(response, msg, "readResponse"));
      break;
    case "updateInviteeStatus":
      records.respond(need(op, "updateInviteeStatusReference"), settings.getProperty("email"), reply, reply.add(response, msg, "writeResponse"));
      break;
    case "get":
      records.get(need(op, "baseRef"), reply, reply.add(response, msg, "readResponse"));
      break;
    case "getAll":
      records.list(Records.prop(need(op, "record"), "recordType"), reply, reply.add(response, msg, "getAllResult"));
      break;
    case "getCustomization":
      records.list(Records.prop(need(op, "customizationType"), "getCustomizationType"), reply, reply.add(response, msg, "getCustomizationResult"));
      break;
    case "getServerTime":
      Element result = reply.add(response, msg, "getServerTimeResult");
      reply.status(result, reply.core, null, null);
      reply.add(result, reply.core, "serverTime", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).toString());
      break;
    case "getSavedSearch":
      records.savedSearches(Records.prop(need(op, "record"), "searchType"), reply, reply.add(response, msg, "getSavedSearchResult"));
      break;
    case "asyncSearch":
      records.asyncSearch(need(op, "searchRecord"), reply, reply.add(response, msg, "asyncStatusResult"));
      break;
    case "checkAsyncStatus":
      records.asyncStatus(Records.text(need(op, "jobId")), reply, reply.add(response, msg, "asyncStatusResult"));
      break;
    case "getAsyncResult":
      records.asyncResult(Records.text(need(op, "jobId")), reply, response);
      break;
    case "getDeleted":
      records.deleted(need(op, "getDeletedFilter"), reply, reply.add(response, msg, "getDeletedResult"));
      break;
    case "getCustomizationId":
      records.customizationIds(Records.prop(need(op, "customizationType"), "getCustomizationType"), "true".equals(Records.text(Records.child(op, "includeInactives"))),
          reply, reply.add(response, msg, "getCustomizationIdResult"));
      break;
    case "getItemAvailability":
      records.availability(need(op, "itemAvailabilityFilter"), reply, reply.add(response, msg, "getItemAvailabilityResult"));
      break;
    case "getBudgetExchangeRate":
    case "getConsolidatedExchangeRate":
      String rate = name.substring(3);
      records.rates(rate, need(op, Character.toLowerCase(rate.charAt(0)) + rate.substring(1) + "Filter"), reply, reply.add(response, msg, name + "Result"));
      break;
    default:
      records.search(need(op, "searchRecord"), reply, reply.add(response, msg, "searchResult"));
    }
    return reply.doc;
  }

  private static Element need(Element op, String name) throws Fault {
    Element e = Records.child(op, name);
    if (e == null) {
      throw new Fault("Client", op.getLocalName() + " needs a " + name + " element");
    }
    return e;
  }

  private static String session(HttpExchange exchange) {
    for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
      for (String cookie : header.split(";")) {
        if (cookie.trim().startsWith("JSESSIONID=")) {
          return cookie.trim().substring(11);
        }
      }
    }
    return null;
  }

  /** Parses namespace-aware and turns each xsi:type value into {uri}local, so records keep it apart from their prefixes. */
  static Document parse(InputStream in) throws IOException, Fault {
    Document doc;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      doc = f.newDocumentBuilder().parse(in);
    } catch (org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e) {
      throw new Fault("Client", "Malformed XML: " + e.getMessage());
    }
    for (Element e : Records.all(doc.getDocumentElement())) {
      Attr type = e.getAttributeNodeNS(XSI, "type");
      if (type != null) {
        String v = type.getValue().trim();
        int i = v.indexOf(':');
        type.setValue("{" + e.lookupNamespaceURI(i < 0 ? null : v.substring(0, i)) + "}" + v.substring(i + 1));
      }
    }
    return doc;
  }

  /** A response envelope being built, in the version of the request. */
  static class Reply {
    final Document doc = Records.newDocument();
    final Element body;
    final String core, version;

    Reply(String version) {
      this.version = version;
      core = "urn:core_" + version + ".platform.webservices.talbemex.com";
      body = add(add(doc, SOAP, "Envelope"), SOAP, "Body");
    }

    Element add(Node parent, String ns, String name) {
      return (Element) parent.appendChild(doc.createElementNS(ns, name));
    }

    Element add(Node parent, String ns, String name, String text) {
      Element e = add(parent, ns, name);
      e.setTextContent(text);
      return e;
    }

    /** Adds a status, successful when code is null. */
    void status(Element parent, String ns, String code, String message) {
      Element status = add(parent, ns, "status");
      status.setAttribute("isSuccess", String.valueOf(code == null));
      if (code != null) {
        Element detail = add(status, core, "statusDetail");
        add(detail, core, "code", code);
        add(detail, core, "message", message);
      }
    }
  }

  /** A SOAP 1.1 fault; its detail holds an error with a description, where the clients read a fault's text. */
  private static Document fault(Fault f) {
    Reply reply = new Reply("");
    Element fault = reply.add(reply.body, SOAP, "Fault");
    reply.add(fault, null, "faultcode", "soapenv:" + f.code);
    reply.add(fault, null, "faultstring", f.getMessage());
    Element error = reply.add(reply.add(fault, null, "detail"), null, "error");
    reply.add(error, null, "code", f.code.toUpperCase());
    reply.add(error, null, "description", f.getMessage());
    return reply.doc;
  }

  /** Writes a document with all its namespaces declared on the root; xsi:type values {uri}local get their prefix. */
  static byte[] write(Document doc) {
    Map<String, String> prefixes = new LinkedHashMap<>();
    prefixes.put(SOAP, "soapenv");
    prefixes.put(XSI, "xsi");
    for (Element e : Records.all(doc.getDocumentElement())) {
      prefix(prefixes, e.getNamespaceURI());
      NamedNodeMap attrs = e.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++) {
        prefix(prefixes, attrs.item(i).getNamespaceURI());
      }
      if (e.hasAttributeNS(XSI, "type")) {
        prefix(prefixes, Records.typeNs(e));
      }
    }
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    write(doc.getDocumentElement(), prefixes, sb, true);
    return sb.toString().getBytes(StandardCharsets.UTF_8);
  }

  private static void prefix(Map<String, String> prefixes, String ns) {
    if (ns != null && !XMLNS.equals(ns) && !prefixes.containsKey(ns)) {
      prefixes.put(ns, "ns" + prefixes.size());
    }
  }

  private static String name(Map<String, String> prefixes, String ns, String local) {
    return ns == null ? local : prefixes.get(ns) + ":" + local;
  }

  private static void write(Element e, Map<String, String> prefixes, StringBuilder sb, boolean root) {
    String name = name(prefixes, e.getNamespaceURI(), e.getLocalName());
    sb.append('<').append(name);
    if (root) {
      prefixes.forEach((ns, p) -> sb.append(" xmlns:").append(p).append("=\"").append(escape(ns)).append('"'));
    }
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (!XMLNS.equals(a.getNamespaceURI())) {
        String local = a.getLocalName() == null ? a.getName() : a.getLocalName();
        boolean type = XSI.equals(a.getNamespaceURI()) && local.equals("type");
        String value = type ? name(prefixes, Records.typeNs(e), Records.type(e)) : a.getValue();
        sb.append(' ').append(name(prefixes, a.getNamespaceURI(), local)).append("=\"").append(escape(value)).append('"');
      }
    }
    sb.append('>');
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        write((Element) n, prefixes, sb, false);
      } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        sb.append(escape(n.getNodeValue()));
      }
    }
    sb.append("</").append(name).append('>');
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

}
