// Stand-in for the ERP's SOAP service: the records it holds in memory, and the operations that read and write them.
package standin.erp;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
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
      for (Element d : children(seed.getDocumentElement(), "deleted")) {
        Element r = put(d);
        byType.get(type(r)).remove(r.getAttribute("internalId"));
        markDeleted(r, d.getAttribute("date"));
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
    if (op.equals("upsert") && record.getAttribute("externalId").isEmpty()) {
      reply.status(response, response.getNamespaceURI(), "USER_ERROR", "upsert needs a record with an external id");
      return;
    }
    Element r = op.equals("add") ? null : find(type(record), record);
    if (r != null) {
      merge(r, record);
    } else if (op.equals("update")) {
      missing(type(record), record, reply, response);
      return;
    } else {
      r = put(record);
    }
    total(r);
    written(r, reply, response);
  }

  /** The total a transaction with lines gets: each line's amount, else its quantity times its rate, else times its item's price. */
  private void total(Element r) {
    Element lines = child(r, "itemList");
    if (lines == null || !TRANSACTIONS.contains(type(r))) {
      return;
    }
    double total = 0;
    for (Element line : children(lines, "item")) {
      double quantity = number(child(line, "quantity"), 1);
      total += child(line, "amount") != null ? number(child(line, "amount"), 0)
          : quantity * (child(line, "rate") != null ? number(child(line, "rate"), 0) : price(find(prop(child(line, "item"), "internalId")), quantity));
    }
    children(r, "total").forEach(r::removeChild);
    r.appendChild(store.createElementNS(lines.getNamespaceURI(), "total")).setTextContent(String.valueOf(total));
  }

  /** An item's unit price for a quantity: in its first price level, the price of the highest quantity break not above it. */
  private static double price(Element item, double quantity) {
    double result = 0, from = -1;
    Element pricing = item == null ? null : child(child(item, "pricingMatrix"), "pricing");
    for (Element p : children(child(pricing, "priceList"), "price")) {
      double q = prop(p, "quantity") == null ? 0 : Double.parseDouble(prop(p, "quantity"));
      if (q <= quantity && q >= from) {
        from = q;
        result = number(child(p, "value"), 0);
      }
    }
    return result;
  }

  private static double number(Element e, double otherwise) {
    return e == null || text(e).isEmpty() ? otherwise : Double.parseDouble(text(e));
  }

  /** A successful write response with a reference to the record. */
  private void written(Element r, Reply reply, Element response) {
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
    String type = refType(ref);
    Element r = find(type, ref);
    if (r == null) {
      missing(type, ref, reply, response);
    } else {
      reply.status(response, response.getNamespaceURI(), null, null);
      render(r, reply, response, response.getNamespaceURI());
    }
  }

  private static String refType(Element ref) {
    return type(ref) != null && type(ref).equals("CustomRecordRef") ? "CustomRecord" : upper(prop(ref, "type"));
  }

  /** The record of the type that a reference (or a sent record) names by internal id, or by external id when it has no internal id. */
  private Element find(String type, Element ref) {
    Element r = null;
    for (Element c : of(type)) {
      if (c.getAttribute("internalId").equals(ref.getAttribute("internalId")) || ref.getAttribute("internalId").isEmpty()
          && !ref.getAttribute("externalId").isEmpty() && c.getAttribute("externalId").equals(ref.getAttribute("externalId"))) {
        r = c;
      }
    }
    return r;
  }

  private static void missing(String type, Element ref, Reply reply, Element response) {
    boolean internal = !ref.getAttribute("internalId").isEmpty();
    reply.status(response, response.getNamespaceURI(), "RCRD_DSNT_EXIST", "No " + type + " record with " + (internal ? "internal id " : "external id ")
        + ref.getAttribute(internal ? "internalId" : "externalId"));
  }

  void delete(Element ref, Reply reply, Element response) {
    String type = refType(ref);
    Element r = find(type, ref);
    if (r == null) {
      missing(type, ref, reply, response);
    } else {
      byType.get(type).remove(r.getAttribute("internalId"));
      markDeleted(r, OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MILLIS).toString());
      written(r, reply, response);
    }
  }

  /**
   * attach: the attached record (or contact, with its role) is listed on the record it is attached to, as an
   * {@code attachment} element with the attached record's internal id and type; detach removes that entry.
   */
  void attach(String op, Element reference, Reply reply, Element response) {
    Element to = child(reference, op.equals("attach") ? "attachTo" : "detachFrom");
    Element what = child(reference, op.equals("attach") ? (child(reference, "contact") != null ? "contact" : "attachedRecord") : "detachedRecord");
    for (Element ref : new Element[] { to, what }) {
      if (ref == null || find(refType(ref), ref) == null) {
        missing(ref == null ? "" : refType(ref), ref == null ? reference : ref, reply, response);
        return;
      }
    }
    Element target = find(refType(to), to), attached = find(refType(what), what);
    for (Element a : children(target, "attachment")) {
      if (a.getAttribute("internalId").equals(attached.getAttribute("internalId"))) {
        target.removeChild(a);
      }
    }
    if (op.equals("attach")) {
      Element a = (Element) target.appendChild(store.createElementNS(null, "attachment"));
      a.setAttribute("internalId", attached.getAttribute("internalId"));
      a.setAttribute("type", Character.toLowerCase(type(attached).charAt(0)) + type(attached).substring(1));
      if (child(reference, "contactRole") != null) {
        a.setAttribute("role", child(reference, "contactRole").getAttribute("internalId"));
      }
    }
    written(target, reply, response);
  }

  /** A new record of the given type (in the reference record's namespace), not kept, holding the reference's fields and createdFrom. */
  void initialize(Element init, Reply reply, Element response) {
    Element ref = child(init, "reference");
    String type = ref == null ? "" : refType(ref);
    Element from = ref == null ? null : find(type, ref);
    if (from == null) {
      missing(type, ref == null ? init : ref, reply, response);
      return;
    }
    Element r = store.createElementNS(null, "record");
    r.setAttributeNS(ErpStandIn.XSI, "xsi:type", "{" + typeNs(from) + "}" + upper(prop(init, "type")));
    for (Element f : children(from, null)) {
      if (!f.getLocalName().equals("attachment")) {
        r.appendChild(f.cloneNode(true));
      }
    }
    Element created = (Element) r.appendChild(store.createElementNS(typeNs(from), "createdFrom"));
    created.setAttribute("internalId", from.getAttribute("internalId"));
    reply.status(response, response.getNamespaceURI(), null, null);
    render(r, reply, response, response.getNamespaceURI());
  }

  /** updateInviteeStatus: the response of the event's attendee whose record has the logged-in email. */
  void respond(Element reference, String email, Reply reply, Element response) {
    Element ref = child(reference, "eventId");
    Element event = ref == null ? null : find("CalendarEvent", ref);
    if (event == null) {
      missing("CalendarEvent", ref == null ? reference : ref, reply, response);
      return;
    }
    for (Element attendee : children(child(event, "attendeeList"), "attendee")) {
      Element attendeeRef = child(attendee, "attendee"), who = null;
      for (String type : byType.keySet()) {
        if (who == null && attendeeRef != null) {
          who = find(type, attendeeRef);
        }
      }
      if (who != null && email.equals(text(child(who, "email")))) {
        children(attendee, "response").forEach(attendee::removeChild);
        Element r = (Element) attendee.appendChild(store.createElementNS(attendee.getNamespaceURI(), "response"));
        r.setTextContent(text(child(reference, "responseCode")));
        written(event, reply, response);
        return;
      }
    }
    reply.status(response, response.getNamespaceURI(), "INVALID_INVITEE", "The user " + email + " is not an attendee of event " + event.getAttribute("internalId"));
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
      String base = type.substring(0, type.indexOf("Search"));
      Element saved = type.endsWith("Advanced") ? savedCriteria(search, base) : null;
      for (Element r : candidates(base)) {
        if (saved != null ? matches(r, saved) : type.endsWith("Basic") ? matches(r, search) : matchesJoined(r, search)) {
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

  /**
   * {@code is}: the text equals; {@code contains}, {@code startsWith}: a value holds or starts with the text, whatever the case;
   * {@code anyOf}: a value is among the search values (references by internal id, or external id for externalId); NEGATED
   * operators hold where these do not.
   */
  private static boolean test(Element f, List<String> values, boolean external) {
    String op = prop(f, "operator");
    List<Element> wanted = children(f, "searchValue");
    if (NEGATED.containsKey(op)) {
      Element positive = (Element) f.cloneNode(true);
      positive.setAttribute("operator", NEGATED.get(op));
      return !test(positive, values, external);
    } else if ("is".equals(op)) {
      return !wanted.isEmpty() && values.contains(text(wanted.get(0)));
    } else if ("contains".equals(op) || "startsWith".equals(op)) {
      String w = wanted.isEmpty() ? null : text(wanted.get(0)).toLowerCase();
      return w != null && values.stream().anyMatch(v -> v != null && (op.equals("contains") ? v.toLowerCase().contains(w) : v.toLowerCase().startsWith(w)));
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

  // Saved searches, async search jobs, deleted records, customization ids, item availability and exchange rates

  /** Deleted records: deletedRecord elements with the deletion date and the record's type, internal and external id and name. */
  private final List<Element> deleted = new ArrayList<>();
  /** Async search jobs by id: the answer of the search, as it was when the job was started. */
  private final Map<String, Element> jobs = new LinkedHashMap<>();
  /** Negated operators of the search fields, with the operator they negate. */
  static final Map<String, String> NEGATED = Map.of("isNot", "is", "doesNotContain", "contains", "doesNotStartWith", "startsWith",
      "noneOf", "anyOf");

  /** Keeps a record as deleted at the date given (an ISO instant). */
  void markDeleted(Element r, String date) {
    Element d = store.createElementNS(null, "deletedRecord");
    d.setAttribute("deletedDate", date);
    d.setAttribute("internalId", r.getAttribute("internalId"));
    if (r.hasAttribute("externalId")) {
      d.setAttribute("externalId", r.getAttribute("externalId"));
    }
    d.setAttribute("type", Character.toLowerCase(type(r).charAt(0)) + type(r).substring(1));
    if (displayName(r) != null) {
      d.setAttribute("name", displayName(r));
    }
    deleted.add(d);
  }

  /** A saved search is a SavedSearch record: its searchType (lowerCamel), scriptId, title and criteria (a search basic). */
  void savedSearches(String searchType, Reply reply, Element result) {
    List<Element> found = new ArrayList<>();
    for (Element s : of("SavedSearch")) {
      if (String.valueOf(searchType).equals(text(child(s, "searchType")))) {
        found.add(s);
      }
    }
    reply.status(result, reply.core, null, null);
    reply.add(result, reply.core, "totalRecords", String.valueOf(found.size()));
    Element list = reply.add(result, reply.core, "recordRefList");
    for (Element s : found) {
      Element ref = reply.add(list, reply.core, "recordRef");
      ref.setAttribute("internalId", s.getAttribute("internalId"));
      ref.setAttribute("scriptId", text(child(s, "scriptId")));
      reply.add(ref, reply.core, "name", text(child(s, "title")));
    }
  }

  /** The criteria of the saved search of a record type that an advanced search names by savedSearchId or savedSearchScriptId. */
  private Element savedCriteria(Element search, String base) {
    for (Element s : of("SavedSearch")) {
      if ((s.getAttribute("internalId").equals(search.getAttribute("savedSearchId")) || !search.getAttribute("savedSearchScriptId").isEmpty()
          && search.getAttribute("savedSearchScriptId").equals(text(child(s, "scriptId"))))
          && base.equalsIgnoreCase(text(child(s, "searchType")))) {
        return child(s, "criteria");
      }
    }
    throw new IllegalArgumentException("No saved " + base + " search with id " + search.getAttribute("savedSearchId") + search.getAttribute("savedSearchScriptId"));
  }

  /** asyncSearch: runs the search now and keeps its answer under a new job id; the job has failed if the search did. */
  void asyncSearch(Element search, Reply reply, Element result) throws ErpStandIn.Fault {
    Element answer = reply.doc.createElementNS(result.getNamespaceURI(), "searchResult");
    search(search, reply, answer);
    String id = "ASYNC-" + (jobs.size() + 1);
    jobs.put(id, (Element) store.importNode(answer, true));
    asyncStatus(id, reply, result);
  }

  void asyncStatus(String id, Reply reply, Element result) throws ErpStandIn.Fault {
    Element answer = job(id);
    boolean ok = "true".equals(child(answer, "status").getAttribute("isSuccess"));
    reply.add(result, reply.core, "jobId", id);
    reply.add(result, reply.core, "status", ok ? "finished" : "failed");
    reply.add(result, reply.core, "percentCompleted", "100.0");
  }

  void asyncResult(String id, Reply reply, Element response) throws ErpStandIn.Fault {
    response.appendChild(reply.doc.importNode(job(id), true));
  }

  private Element job(String id) throws ErpStandIn.Fault {
    if (!jobs.containsKey(id)) {
      throw new ErpStandIn.Fault("Client", "No async job with id " + id);
    }
    return jobs.get(id);
  }

  /** getDeleted: the deleted records of the types listed (anyOf) whose deletion date meets the date field. */
  void deleted(Element filter, Reply reply, Element result) {
    Element types = child(filter, "type"), date = child(filter, "deletedDate");
    List<Element> found = new ArrayList<>();
    try {
      for (Element d : deleted) {
        boolean typed = types == null || children(types, "searchValue").stream().anyMatch(v -> text(v).equals(d.getAttribute("type")));
        if (typed && (date == null || matchesDate(date, OffsetDateTime.parse(d.getAttribute("deletedDate")).toInstant()))) {
          found.add(d);
        }
      }
    } catch (IllegalArgumentException e) {
      reply.status(result, reply.core, "INVALID_SRCH_CRITERIA", e.getMessage());
      return;
    }
    reply.status(result, reply.core, null, null);
    reply.add(result, reply.core, "totalRecords", String.valueOf(found.size()));
    Element list = reply.add(result, reply.core, "deletedRecordList");
    for (Element d : found) {
      Element e = reply.add(list, reply.core, "deletedRecord");
      reply.add(e, reply.core, "deletedDate", d.getAttribute("deletedDate"));
      Element ref = reply.add(e, reply.core, "record");
      for (String a : new String[] { "internalId", "externalId", "type" }) {
        if (d.hasAttribute(a)) {
          ref.setAttribute(a, d.getAttribute(a));
        }
      }
      if (d.hasAttribute("name")) {
        reply.add(ref, reply.core, "name", d.getAttribute("name"));
      }
    }
  }

  /**
   * Whether an instant meets a date field: its operator (on, before, after, onOrBefore, onOrAfter, within, empty, each also
   * negated as notOn, notBefore, ...) against a period, the predefinedSearchValue (in UTC), else from searchValue to
   * searchValue2 or the instant searchValue alone; {@code on} with a single instant takes its whole day.
   */
  static boolean matchesDate(Element field, Instant x) {
    String op = String.valueOf(prop(field, "operator"));
    boolean not = op.startsWith("not");
    String base = not ? Character.toLowerCase(op.charAt(3)) + op.substring(4) : op;
    if (base.equals("empty")) {
      return not;
    }
    Instant from, to;
    String predefined = text(child(field, "predefinedSearchValue"));
    if (predefined != null) {
      LocalDate today = LocalDate.now(ZoneOffset.UTC), start;
      int days;
      switch (predefined) {
      case "today": start = today; days = 1; break;
      case "yesterday": start = today.minusDays(1); days = 1; break;
      case "thisWeek": start = today.with(DayOfWeek.MONDAY); days = 7; break;
      case "lastWeek": start = today.with(DayOfWeek.MONDAY).minusDays(7); days = 7; break;
      case "thisMonth": start = today.withDayOfMonth(1); days = start.lengthOfMonth(); break;
      case "lastMonth": start = today.withDayOfMonth(1).minusMonths(1); days = start.lengthOfMonth(); break;
      case "thisYear": start = today.withDayOfYear(1); days = start.lengthOfYear(); break;
      case "lastYear": start = today.withDayOfYear(1).minusYears(1); days = start.lengthOfYear(); break;
      default: throw new IllegalArgumentException("Unsupported predefined date " + predefined);
      }
      from = start.atStartOfDay(ZoneOffset.UTC).toInstant();
      to = start.plusDays(days).atStartOfDay(ZoneOffset.UTC).toInstant();
    } else {
      if (child(field, "searchValue") == null) {
        throw new IllegalArgumentException("The date field needs a searchValue or a predefinedSearchValue");
      }
      from = OffsetDateTime.parse(text(child(field, "searchValue"))).toInstant();
      Element second = child(field, "searchValue2");
      to = second != null ? OffsetDateTime.parse(text(second)).toInstant().plusMillis(1) : from.plusMillis(1);
      if (base.equals("on") && second == null) {
        from = from.truncatedTo(ChronoUnit.DAYS);
        to = from.plus(1, ChronoUnit.DAYS);
      }
    }
    boolean meets;
    switch (base) {
    case "on":
    case "within": meets = !x.isBefore(from) && x.isBefore(to); break;
    case "before": meets = x.isBefore(from); break;
    case "after": meets = !x.isBefore(to); break;
    case "onOrBefore": meets = x.isBefore(to); break;
    case "onOrAfter": meets = !x.isBefore(from); break;
    default: throw new IllegalArgumentException("Unsupported date operator " + op);
    }
    return not != meets;
  }

  /** getCustomizationId: the records of the customization type (lowerCamel), without the inactive ones unless asked for. */
  void customizationIds(String type, boolean includeInactives, Reply reply, Element result) {
    List<Element> found = new ArrayList<>();
    for (Element r : of(upper(type))) {
      if (includeInactives || !"true".equals(text(child(r, "isInactive")))) {
        found.add(r);
      }
    }
    reply.status(result, reply.core, null, null);
    reply.add(result, reply.core, "totalRecords", String.valueOf(found.size()));
    Element list = reply.add(result, reply.core, "customizationRefList");
    for (Element r : found) {
      Element ref = reply.add(list, reply.core, "customizationRef");
      ref.setAttribute("internalId", r.getAttribute("internalId"));
      ref.setAttribute("scriptId", String.valueOf(text(child(r, "scriptId"))));
      ref.setAttribute("type", type);
      if (displayName(r) != null) {
        reply.add(ref, reply.core, "name", displayName(r));
      }
    }
  }

  /** getItemAvailability: the ItemAvailability records of the item, changed on or after lastQtyAvailableChange if given. */
  void availability(Element filter, Reply reply, Element result) {
    Element item = resolve(child(filter, "item"));
    if (item == null) {
      unknown(child(filter, "item"), reply, result);
      return;
    }
    Element since = child(filter, "lastQtyAvailableChange");
    reply.status(result, reply.core, null, null);
    Element list = reply.add(result, reply.core, "itemAvailabilityList");
    for (Element a : of("ItemAvailability")) {
      if (resolve(child(a, "item")) == item && (since == null || !OffsetDateTime.parse(text(child(a, "lastQtyAvailableChange"))).toInstant()
          .isBefore(OffsetDateTime.parse(text(since)).toInstant()))) {
        copy(a, reply, list, "itemAvailability");
      }
    }
  }

  /** getBudgetExchangeRate, getConsolidatedExchangeRate: the rate records (BudgetExchangeRate, ...) of the filter's period and subsidiaries. */
  void rates(String type, Element filter, Reply reply, Element result) {
    Map<String, Element> wanted = new LinkedHashMap<>();
    for (Element ref : children(filter, null)) {
      wanted.put(ref.getLocalName(), resolve(ref));
      if (wanted.get(ref.getLocalName()) == null) {
        unknown(ref, reply, result);
        return;
      }
    }
    reply.status(result, reply.core, null, null);
    String name = Character.toLowerCase(type.charAt(0)) + type.substring(1);
    Element list = reply.add(result, reply.core, name + "List");
    for (Element rate : of(type)) {
      if (wanted.entrySet().stream().allMatch(w -> resolve(child(rate, w.getKey())) == w.getValue())) {
        copy(rate, reply, list, name);
      }
    }
  }

  /** A failed status in a core result: no record that the reference names. */
  private static void unknown(Element ref, Reply reply, Element result) {
    String id = ref == null ? "" : ref.getAttribute("internalId").isEmpty() ? "external id " + ref.getAttribute("externalId") : "internal id " + ref.getAttribute("internalId");
    reply.status(result, reply.core, "RCRD_DSNT_EXIST", "No " + (ref == null ? "item" : ref.getLocalName()) + " record with " + id);
  }

  /** The record a reference names by internal id, else by external id, of any type. */
  private Element resolve(Element ref) {
    if (ref == null || !ref.getAttribute("internalId").isEmpty()) {
      return ref == null ? null : find(ref.getAttribute("internalId"));
    }
    for (Map<String, Element> m : byType.values()) {
      for (Element r : m.values()) {
        if (!ref.getAttribute("externalId").isEmpty() && ref.getAttribute("externalId").equals(r.getAttribute("externalId"))) {
          return r;
        }
      }
    }
    return null;
  }

  /** Copies a record's fields into a core element of the name given; a reference gets the internal and external id of its record. */
  private void copy(Element r, Reply reply, Element parent, String name) {
    Element e = reply.add(parent, reply.core, name);
    for (Element f : children(r, null)) {
      Element target = f.hasAttribute("internalId") || f.hasAttribute("externalId") ? resolve(f) : null;
      Element c = reply.add(e, reply.core, f.getLocalName(), target == null ? text(f) : null);
      for (String a : new String[] { "internalId", "externalId" }) {
        if (target != null && target.hasAttribute(a)) {
          c.setAttribute(a, target.getAttribute(a));
        }
      }
    }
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
