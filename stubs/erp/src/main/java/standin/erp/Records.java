// Stand-in for the ERP's SOAP service: the records it holds in memory, and the operations that read and write them.
package standin.erp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import standin.erp.ErpStandIn.Reply;

/**
 * Records are kept as sent (the record element with its fields), per type (the local name of its
 * xsi:type), with an internal id unique over all types.
 */
class Records {
  static final Set<String> TRANSACTIONS = Set.of("SalesOrder", "Opportunity", "Estimate", "Invoice", "CashSale", "CashRefund",
      "CreditMemo", "ReturnAuthorization", "PurchaseOrder");
  static final Set<String> ITEMS = Set.of("NonInventorySaleItem", "NonInventoryResaleItem", "NonInventoryPurchaseItem",
      "InventoryItem", "AssemblyItem", "KitItem", "ServiceSaleItem", "ServiceResaleItem", "ServicePurchaseItem",
      "OtherChargeSaleItem", "DiscountItem");
  /** Fields whose text names a record in a reference to it, first found wins. */
  static final String[] NAMES = { "name", "itemId", "entityId", "title", "companyName", "recordName" };
  static final Pattern VERSION = Pattern.compile("^(urn:\\w+_)\\d{4}_\\d(\\..*)$");

  private final Document store = newDocument();
  private final Map<String, Map<String, Element>> byType = new LinkedHashMap<>();
  private int next;

  Records(Document seed) {
    if (seed != null) {
      for (Element r : children(seed.getDocumentElement(), "record")) {
        put(r);
      }
    }
  }

  private Element put(Element record) {
    Element r = (Element) store.importNode(record, true);
    for (Element n : children(r, "nullFieldList")) {
      r.removeChild(n);
    }
    r.setAttribute("internalId", String.valueOf(++next));
    byType.computeIfAbsent(type(r), k -> new LinkedHashMap<>()).put(r.getAttribute("internalId"), r);
    return r;
  }

  private List<Element> of(String type) {
    return new ArrayList<>(byType.getOrDefault(type, Map.of()).values());
  }

  private Element find(String id) {
    for (Map<String, Element> m : byType.values()) {
      if (m.containsKey(id)) {
        return m.get(id);
      }
    }
    return null;
  }

  void write(String op, Element record, Reply reply, Element response) throws ErpStandIn.Fault {
    if (type(record) == null) {
      throw new ErpStandIn.Fault("Client", op + " needs a record with an xsi:type");
    }
    Element r = op.equals("add") ? put(record) : byType.getOrDefault(type(record), Map.of()).get(record.getAttribute("internalId"));
    if (r == null) {
      reply.status(response, response.getNamespaceURI(), "RCRD_DSNT_EXIST", "No " + type(record) + " record with internal id " + record.getAttribute("internalId"));
      return;
    }
    if (op.equals("update")) {
      merge(r, record);
    }
    reply.status(response, response.getNamespaceURI(), null, null);
    Element ref = reply.add(response, response.getNamespaceURI(), "baseRef");
    boolean custom = type(r).equals("CustomRecord");
    ref.setAttributeNS(ErpStandIn.XSI, "xsi:type", "{" + reply.core + "}" + (custom ? "CustomRecordRef" : "RecordRef"));
    ref.setAttribute("internalId", r.getAttribute("internalId"));
    if (r.hasAttribute("externalId")) {
      ref.setAttribute("externalId", r.getAttribute("externalId"));
    }
    if (custom) {
      ref.setAttribute("typeId", prop(child(r, "recType"), "internalId"));
    } else {
      ref.setAttribute("type", Character.toLowerCase(type(r).charAt(0)) + type(r).substring(1));
    }
  }

  /** Sent fields replace the stored ones of the same name, sent custom fields those of the same script id; listed null fields are cleared. */
  private void merge(Element r, Element sent) {
    NamedNodeMap attrs = sent.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getNamespaceURI() == null && !a.getName().equals("internalId")) {
        r.setAttribute(a.getName(), a.getValue());
      }
    }
    for (Element f : children(sent, null)) {
      String name = f.getLocalName();
      if (name.equals("customFieldList") || name.equals("nullFieldList")) {
        for (Element c : children(f, null)) {
          String script = name.equals("customFieldList") ? c.getAttribute("internalId") : text(c);
          for (Element old : children(child(r, "customFieldList"), "customField")) {
            if (old.getAttribute("internalId").equals(script)) {
              old.getParentNode().removeChild(old);
            }
          }
          if (name.equals("nullFieldList")) {
            children(r, script).forEach(r::removeChild);
          } else {
            if (child(r, "customFieldList") == null) {
              r.appendChild(store.importNode(f, false));
            }
            child(r, "customFieldList").appendChild(store.importNode(c, true));
          }
        }
      } else {
        children(r, name).forEach(r::removeChild);
        r.appendChild(store.importNode(f, true));
      }
    }
  }

  void get(Element ref, Reply reply, Element response) {
    String type = type(ref) != null && type(ref).equals("CustomRecordRef") ? "CustomRecord" : upper(prop(ref, "type"));
    Element r = null;
    for (Element c : of(type)) {
      if (c.getAttribute("internalId").equals(ref.getAttribute("internalId")) || ref.getAttribute("internalId").isEmpty()
          && !ref.getAttribute("externalId").isEmpty() && c.getAttribute("externalId").equals(ref.getAttribute("externalId"))) {
        r = c;
      }
    }
    if (r == null) {
      reply.status(response, response.getNamespaceURI(), "RCRD_DSNT_EXIST", "No " + type + " record with internal id " + ref.getAttribute("internalId"));
    } else {
      reply.status(response, response.getNamespaceURI(), null, null);
      render(r, reply, response, response.getNamespaceURI());
    }
  }

  /** getAll and getCustomization: every record of the type given in lowerCamel. */
  void list(String type, Reply reply, Element result) {
    reply.status(result, reply.core, null, null);
    Element list = reply.add(result, reply.core, "recordList");
    for (Element r : of(upper(type))) {
      render(r, reply, list, reply.core);
    }
  }

  void search(Element search, Reply reply, Element result) {
    String type = type(search);
    List<Element> found = new ArrayList<>();
    try {
      if (type == null || !type.contains("Search")) {
        throw new IllegalArgumentException("searchRecord needs an xsi:type of a search");
      }
      for (Element r : candidates(type.substring(0, type.indexOf("Search")))) {
        if (type.endsWith("Basic") ? matches(r, search) : matchesJoined(r, search)) {
          found.add(r);
        }
      }
    } catch (IllegalArgumentException e) {
      reply.status(result, reply.core, "INVALID_SRCH_CRITERIA", e.getMessage());
      return;
    }
    reply.status(result, reply.core, null, null);
    reply.add(result, reply.core, "totalRecords", String.valueOf(found.size()));
    Element list = reply.add(result, reply.core, "recordList");
    for (Element r : found) {
      render(r, reply, list, reply.core);
    }
  }

  private List<Element> candidates(String base) {
    List<Element> all = new ArrayList<>();
    for (String t : byType.keySet()) {
      if (t.equals(base) || base.equals("Transaction") && TRANSACTIONS.contains(t) || base.equals("Item") && ITEMS.contains(t)) {
        all.addAll(of(t));
      }
    }
    return all;
  }

  /** A search with a basic part and joins: a join holds when a record of the joined type matches it and one of the two refers to the other. */
  private boolean matchesJoined(Element r, Element search) {
    for (Element part : children(search, null)) {
      String name = part.getLocalName();
      if (name.equals("basic")) {
        if (!matches(r, part)) {
          return false;
        }
      } else if (name.endsWith("Join")) {
        boolean linked = false;
        for (Element x : candidates(upper(name.substring(0, name.length() - 4)))) {
          linked |= matches(x, part) && (refersTo(r, x) || refersTo(x, r));
        }
        if (!linked) {
          return false;
        }
      } else {
        throw new IllegalArgumentException("Unsupported search part: " + name);
      }
    }
    return true;
  }

  private static boolean refersTo(Element r, Element x) {
    for (Element e : all(r)) {
      if (e != r && e.getAttribute("internalId").equals(x.getAttribute("internalId"))) {
        return true;
      }
    }
    return false;
  }

  /** Every field set in a basic search must match. */
  private static boolean matches(Element r, Element basic) {
    for (Element f : children(basic, null)) {
      String name = f.getLocalName();
      if (name.equals("customFieldList")) {
        for (Element c : children(f, null)) {
          List<String> values = new ArrayList<>();
          for (Element field : children(child(r, "customFieldList"), null)) {
            if (field.getAttribute("internalId").equals(c.getAttribute("internalId"))) {
              children(field, "value").forEach(v -> values.add(value(v)));
            }
          }
          if (!test(c, values, false)) {
            return false;
          }
        }
      } else if (prop(f, "operator") != null) {
        List<String> values = new ArrayList<>();
        if (name.equals("internalId") || name.equals("externalId")) {
          values.add(r.getAttribute(name));
        } else if (name.equals("type") && child(r, "type") == null && TRANSACTIONS.contains(type(r))) {
          values.add("_" + Character.toLowerCase(type(r).charAt(0)) + type(r).substring(1));
        }
        children(r, name).forEach(v -> values.add(value(v)));
        if (!test(f, values, name.equals("externalId"))) {
          return false;
        }
      } else if (f.hasAttribute("internalId")) {
        if (!f.getAttribute("internalId").equals(prop(child(r, name), "internalId"))) {
          return false;
        }
      } else {
        throw new IllegalArgumentException("Unsupported search field: " + name);
      }
    }
    return true;
  }

  /** {@code is}: the text equals; {@code anyOf}: a value is among the search values (references by internal id, or external id for externalId). */
  private static boolean test(Element f, List<String> values, boolean external) {
    String op = prop(f, "operator");
    List<Element> wanted = children(f, "searchValue");
    if ("is".equals(op)) {
      return !wanted.isEmpty() && values.contains(text(wanted.get(0)));
    } else if ("anyOf".equals(op)) {
      for (Element w : wanted) {
        if (values.contains(external ? w.getAttribute("externalId") : value(w))) {
          return true;
        }
      }
      return false;
    }
    throw new IllegalArgumentException("Unsupported operator " + op + " on " + f.getLocalName());
  }

  /** Copies a record into a response; references get the name of the record they point to, an opportunity the name of its status. */
  private void render(Element r, Reply reply, Element parent, String ns) {
    Element e = (Element) reply.doc.importNode(r, true);
    reply.doc.renameNode(e, ns, "record");
    parent.appendChild(e);
    for (Element ref : all(e)) {
      Element target = ref == e ? null : find(ref.getAttribute("internalId"));
      if (target != null && children(ref, null).stream().allMatch(c -> c.getLocalName().equals("name"))) {
        children(ref, null).forEach(ref::removeChild);
        String name = displayName(target);
        if (name != null) {
          reply.add(ref, reply.core, "name", name);
        }
      }
    }
    Element status = type(e).equals("Opportunity") ? child(e, "entityStatus") : null;
    if (status != null && child(status, "name") != null) {
      children(e, "status").forEach(e::removeChild);
      reply.add(e, status.getNamespaceURI(), "status", text(child(status, "name")));
    }
    for (Element x : all(e)) {
      String ns2 = version(x.getNamespaceURI(), reply.version);
      if (ns2 != null) {
        reply.doc.renameNode(x, ns2, x.getLocalName());
      }
      if (x.hasAttributeNS(ErpStandIn.XSI, "type") && version(typeNs(x), reply.version) != null) {
        x.setAttributeNS(ErpStandIn.XSI, "xsi:type", "{" + version(typeNs(x), reply.version) + "}" + type(x));
      }
    }
  }

  private static String displayName(Element r) {
    for (String n : NAMES) {
      if (child(r, n) != null) {
        return text(child(r, n));
      }
    }
    return null;
  }

  private static String version(String ns, String version) {
    return ns == null || !VERSION.matcher(ns).matches() ? null : VERSION.matcher(ns).replaceFirst("$1" + version + "$2");
  }

  List<Map<String, String>> list(String type) {
    List<Map<String, String>> list = new ArrayList<>();
    for (Element r : of(type)) {
      Map<String, String> m = new LinkedHashMap<>();
      m.put("internalId", r.getAttribute("internalId"));
      if (r.hasAttribute("externalId")) {
        m.put("externalId", r.getAttribute("externalId"));
      }
      for (Element f : children(r, null)) {
        if (f.getLocalName().equals("customFieldList")) {
          for (Element c : children(f, null)) {
            List<String> values = new ArrayList<>();
            children(c, "value").forEach(v -> values.add(value(v)));
            m.put(c.getAttribute("internalId"), String.join(",", values));
          }
        } else {
          m.put(f.getLocalName(), value(f));
        }
      }
      list.add(m);
    }
    return list;
  }

  // DOM helpers, by local name whatever the namespace

  static Document newDocument() {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  static List<Element> children(Element e, String name) {
    List<Element> list = new ArrayList<>();
    for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
        list.add((Element) n);
      }
    }
    return list;
  }

  static Element child(Element e, String name) {
    List<Element> list = children(e, name);
    return list.isEmpty() ? null : list.get(0);
  }

  /** The element and all elements below it. */
  static List<Element> all(Element e) {
    List<Element> list = new ArrayList<>(List.of(e));
    for (int i = 0; i < list.size(); i++) {
      list.addAll(children(list.get(i), null));
    }
    return list;
  }

  static String text(Element e) {
    return e == null ? null : e.getTextContent().trim();
  }

  /** An attribute, or else a child element's text. */
  static String prop(Element e, String name) {
    return e == null ? null : e.hasAttribute(name) ? e.getAttribute(name) : text(child(e, name));
  }

  /** A reference's internal id, else the field's text. */
  static String value(Element e) {
    return e.hasAttribute("internalId") ? e.getAttribute("internalId") : text(e);
  }

  /** The local name of the xsi:type, which the parser turned into {uri}local. */
  static String type(Element e) {
    String t = e.getAttributeNS(ErpStandIn.XSI, "type");
    return t.isEmpty() ? null : t.substring(t.indexOf('}') + 1);
  }

  static String typeNs(Element e) {
    String t = e.getAttributeNS(ErpStandIn.XSI, "type");
    return t.startsWith("{") && !t.startsWith("{null}") ? t.substring(1, t.indexOf('}')) : null;
  }

  private static String upper(String s) {
    return s == null || s.isEmpty() ? "" : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}
