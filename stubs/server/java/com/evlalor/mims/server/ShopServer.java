// Stand-in for the shop's server: the maker's server (api/..., the member check soft/doMemberCheck.asp,
// the update check) can't be had, so this small HTTP server answers the app from the stored rows of a demo
// shop (seed file mims-seed.json on the class path) and from what the app posted. The app reaches it through
// the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so requests arrive in proxy form
// and the path (and the Host header) pick the route.
//
// The stored rows (tables by name; every row is a JSON object whose keys are the app's Model/bean field names,
// so a route can answer rows as they are):
//   master data       dzclients, accounts (account sets), enterprises, appupdates, departments, employees,
//                     warehouses, classes, resources, clients, providers, subjects, vips, ...
//   stock on hand     codes (one row per serial code in stock), kas (SIM cards), others (accessory quantity per
//                     warehouse and goods item); a bill that sells, returns or moves goods changes these rows
//   bills             one table per bill Model class, named after it (XST_BillM_Sale with XST_BillD_Sale,
//                     XST_BillD_SaleKa, XST_BillD_SaleOther; CGT_BillM_Buy with its lines; ...), keyed by BillID:
//                     a submit route writes them, the bill views (Bill/...) read them
//   lines for queries "sales": one row per sold (XS), returned (XT, negative Number and Money) or exchanged (XH)
//                     line: BillID, BillType, BuildDate, DeptID, DeptName, WareHouseID, WareHouseName, HandID,
//                     HandName, ClientID, ClientName, ResID, ResName, ClassID, Color, CodeID, Number, Price, Money,
//                     SaleCost; "buys": the same for purchase lines (CG, CT, CH) with ProviderID, ProviderName
//                     instead of the client; the ranks, the home strip and the searches read them
//   what left stock   codesout / kasout: the sold serial codes and cards with their bill, client and price
//   money             "entries": one row per posting of a bill to an account: BillID, BillType, NoteDate, DeptID,
//                     Remark, Debit, Lender, and the account: SubjectID/SubjectName (a cash or bank subject), or
//                     ClientID/ClientName (the client's receivable), or ProviderID/ProviderName (the provider's
//                     payable), with KindName for an expense or income item. Debit raises a subject or a client's
//                     balance, Lender lowers it; for a provider Lender raises what is owed and Debit lowers it.
//                     A sale paid to a subject debits the subject, a sale on account debits the client; a receipt
//                     credits the client and debits the subject; a purchase credits the provider (or the subject
//                     paid); a payment debits the provider and credits the subject; an expense credits the subject
//                     or provider it is charged to; a transfer credits one subject and debits the other. The
//                     ledgers (Cash, Bank, Client, Provider, ZhangBen) read them.
// A seed value "@today" / "@today-N" is the day the stand-in starts (N days back).
package com.evlalor.mims.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** A route's answer: any object (serialized as JSON; null answers "null"), or a {@link Reply}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: method, host (lower case, no port), path without the leading "/", ticket, fields. */
    static final class Req {
        String method, host, path, ticket = "";
        /** Query parameters, then form fields, then the top-level fields of a JSON object body. */
        final Map<String, Object> params = new LinkedHashMap<>();
        /** The parsed JSON body (Map, List, ...) or null. */
        Object body;
        /** The body's length in bytes (an uploaded file's size). */
        int size;

        String p(String name) {
            for (Map.Entry<String, Object> e : params.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return str(e.getValue());
            return "";
        }
    }

    /** A raw answer with its own status (403, 404, ...). */
    static final class Reply {
        final int status;
        final String type, body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final boolean open, api;
        final Handler h;

        Route(boolean open, boolean api, Handler h) {
            this.open = open;
            this.api = api;
            this.h = h;
        }
    }

    /** Stored fields never sent back. */
    private static final Set<String> HIDDEN = Set.of("sPwd", "password");
    private static final long DAY = 24 * 3600;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>(); // ticket -> exp (unix seconds)
    private final Map<String, Integer> seq = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    // ------------------------------------------------------------------ the route table
    // api routes are keyed by the path after "api/"; a key may start with "GET " or "POST " when one path
    // has both forms. open(...) routes need no live ticket; every other api path (known or not) answers 403
    // without one, then 404 when no route has it. Adding a route is one line, e.g.
    //   api("System/GetEmplList", list("employees"));
    //   api("GET System/GetDepartList", list("departments"));
    //   api("SaleBill/SaleBill", add("salebills", "BillID", "XS"));
    private void routes() {
        route(true, false, "soft/doMemberCheck.asp", this::memberCheck); // host clientcheck.mims-server.example
        open("System/GetAccountList", list("accounts"));
        open("System/GetEnterInfo", find("enterprises"));
        open("System/GetAppUpdateInfo", find("appupdates"));
        open("Login/Login", this::login);
        open("Login/FetchInfo", this::fetchInfo);
        open("Login/Logout", this::logout);
        open("Login/GetDeptID", field("employees", "DeptID", "UserName=EmplID"));
        api("System/UpdateEmplPwd", this::updatePwd);
        api("System/UploadHeaderImage", add("headerimages", null, null));
        // the areas' routes, one class each (same package)
        PickRoutes.add(this);
        BillRoutes.add(this);
        SaleRoutes.add(this);
        BuyRoutes.add(this);
        StockRoutes.add(this);
        FinanceRoutes.add(this);
        RankRoutes.add(this);
        VipRoutes.add(this);
        ServiceRoutes.add(this);
    }

    /** The areas whose rows come in a seed file of their own, seed-<area>.json, after mims-seed.json. */
    private static final String[] AREAS = {"pick", "bill", "sale", "buy", "stock", "finance", "rank", "vip", "service"};

    void open(String key, Handler h) {
        route(true, true, key, h);
    }

    /** A route that needs a live ticket. */
    void api(String key, Handler h) {
        route(false, true, key, h);
    }

    private void route(boolean open, boolean api, String key, Handler h) {
        routes.put(key, new Route(open, api, h));
    }

    // ------------------------------------------------------------------ generic handlers
    // Aliases "Param=Field" rename a request field before it is matched against the rows; "Param=key"
    // makes it a substring search.

    /** The table's rows that match the request's fields (see {@link #matches}). */
    Handler list(String table, String... alias) {
        return r -> select(table, r.params, alias);
    }

    /** The first matching row, or null. */
    Handler find(String table, String... alias) {
        return r -> {
            List<Map<String, Object>> l = select(table, r.params, alias);
            return l.isEmpty() ? null : l.get(0);
        };
    }

    /** One field of the first matching row (a String answers as plain text, a number as a JSON number). */
    Handler field(String table, String field, String... alias) {
        return r -> {
            List<Map<String, Object>> l = select(table, r.params, alias);
            return l.isEmpty() ? null : l.get(0).get(field);
        };
    }

    /**
     * Stores what was posted as a new row (a JSON list body: one row per element; otherwise the request's
     * fields, JSON object body included), gives it a new id in idField when it has none, and answers
     * appJsonResult {"mResult":true,"mMsg":"<id>"}.
     */
    Handler add(String table, String idField, String prefix) {
        return r -> {
            List<Map<String, Object>> posted = new ArrayList<>();
            if (r.body instanceof List) {
                for (Object o : (List<?>) r.body)
                    if (o instanceof Map) posted.add(copy((Map<?, ?>) o));
            } else {
                posted.add(new LinkedHashMap<>(r.params));
            }
            String id = "";
            for (Map<String, Object> row : posted) {
                if (idField != null && str(row.get(idField)).isEmpty()) row.put(idField, newId(table, idField, prefix));
                if (idField != null && id.isEmpty()) id = str(row.get(idField));
                table(table).add(row);
            }
            return result(true, id);
        };
    }

    // ------------------------------------------------------------------ special handlers

    /** Member check (form username, password) against the "dzclients" rows; only on the client-check host. */
    private Object memberCheck(Req r) {
        if (!r.host.startsWith("clientcheck.")) return text(404, "no such page on " + r.host);
        for (Map<String, Object> c : table("dzclients"))
            if (str(c.get("sName")).equalsIgnoreCase(r.p("username")) && str(c.get("password")).equals(r.p("password")))
                return map("result", true, "data", map("sName", c.get("sName"), "sTitle", c.get("sTitle")));
        return map("result", false);
    }

    /** Login (query BaseName, UserName, sPwd): the employee with a new ticket, or {} (no EmplID) on a wrong pair. */
    private Object login(Req r) {
        for (Map<String, Object> e : table("employees")) {
            if (str(e.get("EmplID")).equalsIgnoreCase(r.p("UserName")) && str(e.get("sPwd")).equals(r.p("sPwd"))) {
                Map<String, Object> out = new LinkedHashMap<>(e);
                out.put("Ticket", newTicket(str(e.get("EmplID")), r.p("BaseName")));
                return out;
            }
        }
        return new LinkedHashMap<>();
    }

    /** FetchInfo (JSON {"Token":..}): a live ticket gives Code 0 and Data "{\"exp\":..}"; else Code 1. */
    private Object fetchInfo(Req r) {
        String t = r.p("Token").isEmpty() ? r.ticket : r.p("Token");
        if (!live(t)) return map("Code", 1, "Msg", "登录超时", "Count", 0);
        return map("Code", 0, "Msg", "", "Count", 0, "Data", gson.toJson(map("exp", sessions.get(t))));
    }

    private Object logout(Req r) {
        sessions.remove(r.p("Token").isEmpty() ? r.ticket : r.p("Token"));
        return map("Code", 0, "Msg", "", "Count", 0);
    }

    /** UpdateEmplPwd (BaseName, EmplID, NewPwd): the employee's password becomes NewPwd. */
    private Object updatePwd(Req r) {
        for (Map<String, Object> e : select("employees", r.params))
            if (str(e.get("EmplID")).equalsIgnoreCase(r.p("EmplID"))) {
                e.put("sPwd", r.p("NewPwd"));
                return result(true, "修改成功");
            }
        return result(false, "没有该员工");
    }

    // ------------------------------------------------------------------ the API for Java callers

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) with the seed rows loaded. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer();
            s.load();
            s.routes();
            s.pool = Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "shop-server");
                t.setDaemon(true);
                return t;
            });
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server: cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The stored rows of a table: the seed rows plus what was posted (live maps, in order). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return Collections.unmodifiableList(new ArrayList<>(table(table)));
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.verbose = true;
        System.out.println("ShopServer (stand-in for the shop's server) listening on 127.0.0.1:" + s.port());
        System.out.println("run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    // ------------------------------------------------------------------ engine

    private void load() throws IOException {
        if (!load("/mims-seed.json")) throw new IOException("mims-seed.json is not on the class path");
        for (String area : AREAS) load("/seed-" + area + ".json");
    }

    /** Adds the rows of a seed file (tables by name; keys starting with "_" are comments); false if absent. */
    private boolean load(String resource) throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream(resource);
        if (in == null) return false;
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<?, ?> seed = (Map<?, ?>) java(new JsonParser().parse(rd));
            for (Map.Entry<?, ?> t : seed.entrySet()) {
                if (String.valueOf(t.getKey()).startsWith("_")) continue; // comments
                List<Map<String, Object>> rows = table(String.valueOf(t.getKey()));
                for (Object o : (List<?>) t.getValue()) rows.add(dated(copy((Map<?, ?>) o)));
            }
        }
        return true;
    }

    /** A seed value "@today" or "@today-N" (N days back, optional time after a blank) becomes that date. */
    private static Map<String, Object> dated(Map<String, Object> row) {
        for (Map.Entry<String, Object> e : row.entrySet()) {
            String v = e.getValue() instanceof String ? (String) e.getValue() : "";
            if (!v.startsWith("@today")) continue;
            String[] parts = v.split(" ", 2);
            int back = parts[0].length() > 6 ? Integer.parseInt(parts[0].substring(7)) : 0;
            String day = java.time.LocalDate.now().minusDays(back).toString();
            e.setValue(parts.length > 1 ? day + "T" + parts[1] : day);
        }
        return row;
    }

    /** The first row of the table whose field equals the value (case ignored), or null (also for an empty value). */
    Map<String, Object> row(String table, String field, String value) {
        for (Map<String, Object> x : table(table))
            if (!value.isEmpty() && str(x.get(field)).equalsIgnoreCase(value)) return x;
        return null;
    }

    /** The day of a date value as yyyy-MM-dd, also of a typed 2026-9-1, so that days compare as text ("" when none). */
    static String day(Object o) {
        String d = str(o).trim().split("[T ]")[0];
        String[] v = d.split("-");
        return v.length == 3 ? String.format("%s-%2s-%2s", v[0], v[1], v[2]).replace(' ', '0') : d;
    }

    /** A date value as "yyyy-MM-dd HH:mm:ss" (the seeded "T" form and a posted blank alike), to sort by. */
    static String time(Object o) {
        String[] v = str(o).trim().split("[T ]", 2);
        return day(o) + (v.length > 1 ? " " + v[1] : "");
    }

    /** True when the row's date field lies in the request's StartDate..EndDate (an empty bound is open). */
    static boolean inDates(Map<String, Object> row, String field, Req r) {
        String d = day(row.get(field)), from = day(r.p("StartDate")), to = day(r.p("EndDate"));
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    /** A number field (0 when missing or not a number). */
    static BigDecimal num(Object o) {
        try {
            return o == null || str(o).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /** The number of requests being answered now (a test waits until the app's requests came back). */
    public int busy() {
        return inFlight.get();
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply rep;
        Req r = null;
        try {
            r = parse(ex);
            rep = dispatch(r);
        } catch (Exception e) {
            rep = text(500, "shop server: " + e);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + rep.status);
        byte[] b = rep.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", rep.type + "; charset=utf-8");
        ex.sendResponseHeaders(rep.status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private synchronized Reply dispatch(Req r) throws Exception {
        boolean api = r.path.startsWith("api/");
        String key = api ? r.path.substring(4) : r.path;
        Route rt = routes.get(r.method + " " + key);
        if (rt == null) rt = routes.get(key);
        if (rt != null && rt.api != api) rt = null;
        // like the real server, the ticket is checked before the path: any api path but the open ones needs it
        if (api && (rt == null || !rt.open) && !live(r.ticket)) return text(403, "shop server: not logged in");
        if (rt == null) return text(404, "shop server: no route for " + r.method + " /" + r.path);
        Object out = rt.h.handle(r);
        if (out instanceof Reply) return (Reply) out;
        // the app reads a String answer as plain text (Retrofit's scalars converter), everything else as JSON
        if (out instanceof String) return new Reply(200, "text/plain", (String) out);
        return new Reply(200, "application/json", gson.toJson(strip(out)));
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI uri = ex.getRequestURI();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = uri.getHost() == null ? "" : uri.getHost();
        r.host = host.toLowerCase().replaceFirst(":\\d+$", "");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) r.ticket = auth.replaceFirst("(?i)^\\s*Bearer\\s*", "").trim();
        form(uri.getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        r.size = buf.size();
        String body = buf.toString(StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (!body.isEmpty()) {
            if (type.contains("json") || body.startsWith("{") || body.startsWith("[")) {
                r.body = java(new JsonParser().parse(body));
                if (r.body instanceof Map)
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) r.body).entrySet()) r.params.put(String.valueOf(e.getKey()), e.getValue());
            } else if (type.contains("multipart")) {
                // an upload: the file's name (its bytes are only counted, in size)
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
                if (m.find()) r.params.put("filename", m.group(1));
            } else {
                form(body, r.params);
            }
        }
        return r;
    }

    private static void form(String s, Map<String, Object> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The rows of a table that match every request field that names a row field (see {@link #matches}). */
    List<Map<String, Object>> select(String table, Map<String, Object> params, String... alias) {
        Map<String, String> al = new HashMap<>();
        for (String a : alias) {
            int i = a.indexOf('=');
            al.put(a.substring(0, i).toLowerCase(), a.substring(i + 1));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table))
            if (matches(row, params, al)) out.add(row);
        return out;
    }

    /**
     * A field named key/Key (after aliases) matches a row when any text field contains it (case ignored);
     * a field that names a row field (case ignored) must equal it; other fields (BaseName on tables without
     * it, paging, ...) and empty values are ignored.
     */
    private static boolean matches(Map<String, Object> row, Map<String, Object> params, Map<String, String> alias) {
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (v == null || v instanceof Map || v instanceof List) continue;
            String want = str(v).trim();
            if (want.isEmpty()) continue;
            String name = alias.getOrDefault(e.getKey().toLowerCase(), e.getKey());
            if (name.equalsIgnoreCase("key")) {
                boolean hit = false;
                for (Object f : row.values())
                    if (f instanceof String && ((String) f).toLowerCase().contains(want.toLowerCase())) hit = true;
                if (!hit) return false;
                continue;
            }
            for (Map.Entry<String, Object> f : row.entrySet())
                if (f.getKey().equalsIgnoreCase(name) && !same(f.getValue(), want)) return false;
        }
        return true;
    }

    private static boolean same(Object have, String want) {
        if (have instanceof Boolean)
            return (Boolean) have == (want.equalsIgnoreCase("true") || want.equals("1"));
        if (have instanceof Number && want.matches("-?\\d+(\\.\\d+)?"))
            return new BigDecimal(str(have)).compareTo(new BigDecimal(want)) == 0;
        return str(have).equalsIgnoreCase(want);
    }

    /** A new id: prefix, today (yyyyMMdd) and a number, not yet in the table's idField. */
    String newId(String table, String idField, String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        while (true) {
            int n = seq.merge(prefix + day, 1, Integer::sum);
            String id = prefix + day + String.format("%04d", n);
            boolean taken = false;
            for (Map<String, Object> row : table(table)) taken |= id.equals(str(row.get(idField)));
            if (!taken) return id;
        }
    }

    /** A JWT-like ticket "header.payload.sig" (payload {"exp":now+24h,"EmplID":..}), kept as a live session. */
    private String newTicket(String emplID, String baseName) {
        long exp = System.currentTimeMillis() / 1000 + DAY;
        int n = seq.merge("ticket", 1, Integer::sum);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(gson.toJson(map("exp", exp, "EmplID", emplID, "BaseName", baseName, "jti", n))
                .getBytes(StandardCharsets.UTF_8));
        String sig;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("mims-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            sig = b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            sig = "stand-in";
        }
        String ticket = head + "." + body + "." + sig;
        sessions.put(ticket, exp);
        return ticket;
    }

    private boolean live(String ticket) {
        Long exp = ticket == null ? null : sessions.get(ticket);
        return exp != null && exp > System.currentTimeMillis() / 1000;
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> result(boolean ok, String msg) {
        return map("mResult", ok, "mMsg", msg);
    }

    static Reply text(int status, String msg) {
        return new Reply(status, "text/plain", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof BigDecimal) return ((BigDecimal) o).toPlainString();
        return String.valueOf(o);
    }

    private static Map<String, Object> copy(Map<?, ?> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put(String.valueOf(e.getKey()), e.getValue());
        return out;
    }

    /** A copy without the hidden fields (passwords), for the wire. */
    private static Object strip(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                if (!HIDDEN.contains(String.valueOf(e.getKey()))) out.put(String.valueOf(e.getKey()), strip(e.getValue()));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) o) out.add(strip(x));
            return out;
        }
        return o;
    }

    /** JSON to plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Long, others to BigDecimal. */
    private static Object java(JsonElement j) {
        if (j == null || j.isJsonNull()) return null;
        if (j.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) m.put(e.getKey(), java(e.getValue()));
            return m;
        }
        if (j.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) l.add(java(e));
            return l;
        }
        JsonPrimitive p = j.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            String s = p.getAsString();
            if (!s.contains(".") && !s.toLowerCase().contains("e")) {
                try {
                    return d.longValueExact();
                } catch (ArithmeticException ignored) {
                }
            }
            return d;
        }
        return p.getAsString();
    }
}
