// Stand-in for the app's backend servers: every host the app calls (all on port 90) is served by this one
// server on 127.0.0.1:90. Tests and the start command (Launch) start it; tests reset it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class Backend {
    private Backend() {}

    /** One element of the data file: tag name plus attributes. */
    private static final class El {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        El(String name) { this.name = name; }
        String get(String k) { String v = attrs.get(k); return v == null ? "" : v; }
    }

    /** One campus of the data file: its church element and all other elements in file order. */
    private static final class Campus {
        El church;
        final List<El> items = new ArrayList<>();
    }

    /** Profile attributes of an app user, in the order get_user.php answers them (after answer). */
    private static final String[] USER_FIELDS = {"id", "name", "surname", "cell", "email", "password", "gender", "age",
            "province", "service", "baptised", "church_id", "gcmid", "username", "interests", "group_id", "title", "tel", "type"};
    /** Elements of a campus that get_church_data.php does not copy as they are (served elsewhere or computed). */
    private static final Set<String> NOT_IN_CHURCH_DATA = new HashSet<>(Arrays.asList("church", "contact", "user_closed_group",
            "service_notes_passage", "service_notes_question", "small_group_passage", "small_group_question"));

    private static final Map<String, Function<Map<String, String>, String>> PATHS = new LinkedHashMap<>();
    private static HttpServer server;

    // Everything below is guarded by Backend.class.
    private static final List<Campus> campuses = new ArrayList<>();
    private static final Map<String, Map<String, String>> users = new LinkedHashMap<>();      // e-mail -> profile
    private static final Map<String, Set<String>> userGroups = new HashMap<>();               // user id -> closed group ids
    private static final Map<String, String[]> serviceNotes = new HashMap<>();                // uid|qid -> {id, notes}
    private static final Map<String, String[]> smallGroupNotes = new HashMap<>();             // uid|qid -> {id, notes}
    private static final Map<String, String[]> generalNotes = new HashMap<>();                // uid|noteid -> {id, note}
    private static final Map<String, Map<String, String>> storeUsers = new LinkedHashMap<>(); // events users by e-mail
    private static final Map<String, Map<String, String>> pushRegs = new LinkedHashMap<>();   // regId -> {email, password}
    private static final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private static int nextId;

    static {
        // Accounts and the events/store accounts.
        PATHS.put("/umoya/retrieving/get_user.php", Backend::getUser);
        PATHS.put("/umoya/adding/add_app_user.php", Backend::addAppUser);
        PATHS.put("/umoya/updating/update_user.php", Backend::updateUser);
        PATHS.put("/umoya/adding/add_user_group.php", Backend::addUserGroup);
        PATHS.put("/events/adding/add_user.php", Backend::addStoreUser);
        PATHS.put("/events/retrieving/get_user_details.php", Backend::getStoreUser);
        // Sermon notes and small-group notes.
        PATHS.put("/umoya/retrieving/get_service_notes_passages_new.php", q -> list("passages", "service_notes_passage", "service_note_id", q.get("id")));
        PATHS.put("/umoya/retrieving/get_service_notes_questions_new.php", q -> list("questions", "service_notes_question", "passage_id", q.get("id")));
        PATHS.put("/umoya/retrieving/get_user_service_notes_question_notes.php", q -> getNote(serviceNotes, q));
        PATHS.put("/umoya/adding/add_user_service_notes_question_notes2.php", q -> addNote(serviceNotes, q, "qid", "notes"));
        PATHS.put("/umoya/retrieving/get_user_service_generalnotes.php", Backend::getGeneralNote);
        PATHS.put("/umoya/adding/add_user_general_notes.php", q -> addNote(generalNotes, q, "noteid", "note"));
        PATHS.put("/umoya/retrieving/get_small_groups_passages_new.php", q -> list("passages", "small_group_passage", "small_group_id", q.get("id")));
        PATHS.put("/umoya/retrieving/get_small_group_questions_new.php", q -> list("questions", "small_group_question", "passage_id", q.get("id")));
        PATHS.put("/umoya/retrieving/get_user_small_group_question_notes_new.php", q -> getNote(smallGroupNotes, q));
        PATHS.put("/umoya/adding/add_user_small_group_question_notes_new.php", q -> addNote(smallGroupNotes, q, "qid", "notes"));
        // E-mail relays: recorded by handle(), answered with a reference.
        for (String p : new String[] {"/app/Emailing/email_prayer_request.php", "/umoya/emailing/email_care_request.php",
                "/umoya/Emailing/email_careslip.php"}) {
            PATHS.put(p, q -> xml(el("send", "ref", String.valueOf(++nextId))));
        }
        // Widget, pay page, push registration and the two loaders.
        PATHS.put("/umoya/retrieving/get_devotions_widget.php", Backend::widget);
        PATHS.put("/store/site/pay.php", Backend::pay);
        PATHS.put("/app/Updating/register.php", Backend::pushRegister);
        PATHS.put("/app/Updating/unregister.php", Backend::pushUnregister);
        PATHS.put("/umoya/retrieving/get_churches.php", Backend::churches);
        PATHS.put("/umoya/retrieving/get_church_data.php", Backend::churchData);
    }

    // ------------------------------------------------------------------------------------------ life cycle

    /** Binds 127.0.0.1:90 once per JVM, loads the data file and serves on daemon threads. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            reload();
            HttpServer s = HttpServer.create(new InetSocketAddress(System.getProperty("backend.ip", "127.0.0.1"), 90), 0);
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread inherits the daemon flag of the thread that starts the server.
            Thread starter = new Thread(s::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in cannot start on 127.0.0.1:90", e);
        }
    }

    /** Forgets everything the app sent and reloads the data file. */
    public static synchronized void reset() {
        users.clear(); userGroups.clear(); serviceNotes.clear(); smallGroupNotes.clear(); generalNotes.clear();
        storeUsers.clear(); pushRegs.clear(); received.clear();
        nextId = 0;
        reload();
    }

    /** Decoded query parameters of every GET received on that path, oldest first. */
    public static synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : received.getOrDefault(path, Collections.emptyList())) out.add(new LinkedHashMap<>(m));
        return out;
    }

    private static File dataDir() { return new File(System.getProperty("backend.data", "stubs/data")); }

    private static synchronized void reload() {
        campuses.clear();
        File f = new File(dataDir(), "campuses.xml");
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
            for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c.getNodeType() != Node.ELEMENT_NODE || !c.getNodeName().equals("campus")) continue;
                Campus campus = new Campus();
                for (Node n = c.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n.getNodeType() != Node.ELEMENT_NODE) continue;
                    El e = new El(n.getNodeName());
                    NamedNodeMap at = n.getAttributes();
                    for (int i = 0; i < at.getLength(); i++) e.attrs.put(at.item(i).getNodeName(), at.item(i).getNodeValue());
                    if (e.name.equals("church")) campus.church = e; else campus.items.add(e);
                }
                if (campus.church == null) throw new IllegalStateException("campus without <church> in " + f);
                campuses.add(campus);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load backend data " + f.getAbsolutePath(), e);
        }
    }

    // ------------------------------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange x) throws IOException {
        try {
            String method = x.getRequestMethod(), path = x.getRequestURI().getPath();
            Map<String, String> q = parseQuery(x.getRequestURI().getRawQuery());
            if (method.equals("POST")) {
                try (InputStream in = x.getRequestBody()) { q.putAll(parseQuery(new String(in.readAllBytes(), StandardCharsets.UTF_8))); }
            }
            int code = 200;
            String type = "text/xml; charset=UTF-8";
            byte[] body;
            synchronized (Backend.class) {
                Function<Map<String, String>, String> h = PATHS.get(path);
                File img = path.matches("/images/[A-Za-z0-9_.-]+\\.png") ? new File(dataDir(), path.substring(8)) : null;
                boolean known = h != null || (img != null && img.isFile());
                if (!method.equals("HEAD") && !method.equals("GET") && !method.equals("POST")) {
                    code = 405; type = "text/plain"; body = "method not allowed".getBytes(StandardCharsets.UTF_8);
                } else if (!known) {
                    code = 404; type = "text/plain"; body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                } else if (method.equals("HEAD")) {
                    body = new byte[0]; // answers 200 and changes nothing
                } else {
                    received.computeIfAbsent(path, k -> new ArrayList<>()).add(new LinkedHashMap<>(q));
                    if (h == null) {
                        type = "image/png"; body = Files.readAllBytes(img.toPath());
                    } else {
                        String s = h.apply(q);
                        if (s.startsWith("<html")) type = "text/html; charset=UTF-8";
                        else if (!s.startsWith("<?xml")) type = "text/plain; charset=UTF-8";
                        body = s.getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            x.getResponseHeaders().set("Content-Type", type);
            boolean noBody = method.equals("HEAD") || body.length == 0;
            x.sendResponseHeaders(code, noBody ? -1 : body.length);
            if (!noBody) try (OutputStream out = x.getResponseBody()) { out.write(body); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            x.sendResponseHeaders(500, -1);
        } finally {
            x.close();
        }
    }

    /** Splits a raw query and URL-decodes names and values the way PHP does ('+' is a space); last one wins. */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            m.put(decode(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : decode(part.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    // ------------------------------------------------------------------------------------------ XML helpers

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\n': b.append("&#10;"); break;
                case '\r': b.append("&#13;"); break;
                case '\t': b.append("&#9;"); break;
                default: if (c >= 0x20) b.append(c);
            }
        }
        return b.toString();
    }

    private static String el(String name, Map<String, String> attrs) {
        StringBuilder b = new StringBuilder("<").append(name);
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            b.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue() == null ? "" : e.getValue())).append('"');
        }
        return b.append("/>\n").toString();
    }

    private static String el(String name, String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return el(name, m);
    }

    /** A document whose root is the given (single) element. */
    private static String xml(String element) { return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + element; }

    private static String doc(String root, CharSequence body) { return xml("<" + root + ">\n" + body + "</" + root + ">\n"); }

    private static String q(Map<String, String> q, String k) { String v = q.get(k); return v == null ? "" : v; }

    private static String orNone(String v) { return v == null || v.isEmpty() ? "NONE" : v; }

    private static Campus campus(String id) {
        for (Campus c : campuses) if (c.church.get("id").equals(id)) return c;
        return null;
    }

    /** Every element of that tag (in all campuses) whose attribute has that value. */
    private static String list(String root, String tag, String attr, String value) {
        StringBuilder b = new StringBuilder();
        for (Campus c : campuses) for (El e : c.items) if (e.name.equals(tag) && e.get(attr).equals(value)) b.append(el(tag, e.attrs));
        return doc(root, b);
    }

    // ------------------------------------------------------------------------------------------ accounts

    private static Map<String, String> appUser(String email, String password) {
        Map<String, String> u = users.get(email);
        return u != null && u.get("password").equals(password) ? u : null;
    }

    private static Map<String, String> newAppUser(String email, String password, String groupId) {
        Map<String, String> u = new LinkedHashMap<>();
        for (String f : USER_FIELDS) u.put(f, "NONE");
        u.put("id", String.valueOf(++nextId));
        u.put("email", email);
        u.put("password", password);
        u.put("group_id", orNone(groupId));
        users.put(email, u);
        return u;
    }

    /** Right password -> user answer="1" and the whole profile; anything else -> user answer="0" only. */
    private static String getUser(Map<String, String> q) {
        Map<String, String> u = appUser(q(q, "email"), q(q, "password"));
        if (u == null) return doc("users", el("user", "answer", "0"));
        Map<String, String> a = new LinkedHashMap<>();
        a.put("answer", "1");
        a.putAll(u);
        return doc("users", el("user", a));
    }

    /** adding status="ok" for a new e-mail, "exists" for a known one, "error" without e-mail or password. */
    private static String addAppUser(Map<String, String> q) {
        String email = q(q, "email"), password = q(q, "password");
        if (email.isEmpty() || password.isEmpty()) return xml(el("adding", "status", "error"));
        if (users.containsKey(email)) return xml(el("adding", "status", "exists"));
        newAppUser(email, password, q.get("GroupId"));
        return xml(el("adding", "status", "ok"));
    }

    /** The user matched by oldemail/oldpassword takes every profile value sent (empty -> "NONE"). */
    private static String updateUser(Map<String, String> q) {
        Map<String, String> u = appUser(q(q, "oldemail"), q(q, "oldpassword"));
        String email = q(q, "email"), password = q(q, "password");
        if (u == null || email.isEmpty() || password.isEmpty() || (users.containsKey(email) && users.get(email) != u)) {
            return xml(el("update", "status", "failed"));
        }
        for (String f : USER_FIELDS) if (!f.equals("id") && q.containsKey(f)) u.put(f, orNone(q.get(f)));
        users.remove(q(q, "oldemail"));
        users.put(email, u);
        return xml(el("update", "status", "done"));
    }

    /** Replaces the closed-group memberships of user id with the comma list sent. */
    private static String addUserGroup(Map<String, String> q) {
        if (q(q, "id").isEmpty()) return xml(el("adding", "status", "error"));
        Set<String> groups = new LinkedHashSet<>();
        for (String g : q(q, "groups").split(",")) if (!g.trim().isEmpty()) groups.add(g.trim());
        userGroups.put(q(q, "id"), groups);
        return xml(el("adding", "status", "ok"));
    }

    /** Events/store registration, Result status="Success" (new) or "Exists" / "Failed". */
    private static String addStoreUser(Map<String, String> q) {
        String email = q(q, "email");
        if (email.isEmpty() || q(q, "password").isEmpty()) return xml(el("Result", "status", "Failed"));
        if (storeUsers.containsKey(email)) return xml(el("Result", "status", "Exists"));
        Map<String, String> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(++nextId));
        for (String f : new String[] {"name", "surname", "email", "password", "cell", "company", "position"}) u.put(f, q(q, f));
        storeUsers.put(email, u);
        return xml(el("Result", "status", "Success"));
    }

    /** User id of the events/store user, or no user element. */
    private static String getStoreUser(Map<String, String> q) {
        Map<String, String> u = storeUsers.get(q(q, "email"));
        boolean ok = u != null && u.get("password").equals(q(q, "password"));
        return doc("users", ok ? el("user", "id", u.get("id")) : "");
    }

    // ------------------------------------------------------------------------------------------ notes

    /** The saved answer of uid to qid as one element, or no element when there is none. */
    private static String getNote(Map<String, String[]> store, Map<String, String> q) {
        String uid = q(q, "uid"), qid = q(q, "qid");
        String[] n = store.get(uid + "|" + qid);
        return doc("notes", n == null ? "" : el("user_notes", "id", n[0], "question_id", qid, "user_id", uid, "notes", n[1]));
    }

    private static String getGeneralNote(Map<String, String> q) {
        String uid = q(q, "uid"), noteid = q(q, "noteid");
        String[] n = generalNotes.get(uid + "|" + noteid);
        return doc("notes", el("user_notes", "id", n == null ? "" : n[0], "note_id", noteid, "user_id", uid, "notes", n == null ? "" : n[1]));
    }

    /** Saves (replaces) the text of user_id for the question / sermon id; adding status="ok". */
    private static String addNote(Map<String, String[]> store, Map<String, String> q, String idParam, String textParam) {
        String key = q(q, "user_id") + "|" + q(q, idParam);
        if (q(q, idParam).isEmpty()) return xml(el("adding", "status", "error"));
        String[] old = store.get(key);
        store.put(key, new String[] {old != null ? old[0] : String.valueOf(++nextId), q(q, textParam)});
        return xml(el("adding", "status", "ok"));
    }

    // ------------------------------------------------------------------------------------------ widget, pay page, push

    /** Plain text, the URL-encoded HTML of the newest devotion of church_id (empty if none). */
    private static String widget(Map<String, String> q) {
        Campus c = campus(q(q, "church_id"));
        El newest = null;
        if (c != null) for (El e : c.items) {
            if (e.name.equals("devotion") && (newest == null || e.get("date").compareTo(newest.get("date")) > 0)) newest = e;
        }
        if (newest == null) return "";
        String head = "<p><b>" + esc(newest.get("heading")) + "</b> (" + esc(newest.get("date")) + ")</p>";
        return URLEncoder.encode(head, StandardCharsets.UTF_8) + newest.get("content");
    }

    /** A small page showing what the giving screen sent. */
    private static String pay(Map<String, String> q) {
        StringBuilder b = new StringBuilder("<html><head><title>Online Giving</title></head><body><h2>Online Giving</h2><table>\n");
        String[][] rows = {{"Name", "name"}, {"Surname", "surname"}, {"E-mail", "email"}, {"Amount", "amount"}, {"Reference", "church"}};
        for (String[] r : rows) b.append("<tr><td>").append(r[0]).append("</td><td id=\"").append(r[1]).append("\">")
                .append(esc(q(q, r[1]))).append("</td></tr>\n");
        return b.append("</table></body></html>\n").toString();
    }

    /** Keeps the registration id (upsert) and sets it as gcmid of the matching user. */
    private static String pushRegister(Map<String, String> q) {
        String reg = q(q, "regId");
        if (reg.isEmpty()) return xml(el("register", "status", "error"));
        Map<String, String> r = new LinkedHashMap<>();
        r.put("email", q(q, "email"));
        r.put("password", q(q, "password"));
        pushRegs.put(reg, r);
        Map<String, String> u = appUser(q(q, "email"), q(q, "password"));
        if (u != null) u.put("gcmid", reg);
        return xml(el("register", "status", "ok"));
    }

    private static String pushUnregister(Map<String, String> q) {
        pushRegs.remove(q(q, "regId"));
        return xml(el("unregister", "status", "ok"));
    }

    // ------------------------------------------------------------------------------------------ loaders

    /** LoadChurches: one church element per campus. */
    private static String churches(Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        for (Campus c : campuses) b.append(el("church", c.church.attrs));
        return doc("churches", b);
    }

    /** LoadData: the campus's content, the contacts of all campuses and the closed groups of uid. */
    private static String churchData(Map<String, String> q) {
        Campus c = campus(q(q, "church_id"));
        StringBuilder b = new StringBuilder();
        if (c != null) for (El e : c.items) if (!NOT_IN_CHURCH_DATA.contains(e.name)) b.append(el(e.name, e.attrs));
        for (Campus all : campuses) for (El e : all.items) if (e.name.equals("contact")) b.append(el("contact", e.attrs));
        Set<String> mine = userGroups.getOrDefault(q(q, "uid"), Collections.emptySet());
        if (c != null) for (El e : c.items) {
            if (e.name.equals("closed_group") && mine.contains(e.get("id"))) b.append(el("user_closed_group", "id", e.get("id"), "name", e.get("name")));
        }
        return doc("data", b);
    }
}
