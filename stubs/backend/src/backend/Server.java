/*
 * Backend stand-in for the app (com.braritro.digitalgold): a small replacement for the REST backend
 * the app reaches through URLs.baseUrl + endpoint name. Plain JDK HTTP server on 127.0.0.1; state lives
 * in memory (db), seeded from stubs/backend/data.json. Each part of the app registers its endpoints
 * from its own handler file (see PARTS below and README.md).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Server {

    /** A handler gets the parsed request and returns the reply ({code, message, data}). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** In-memory state, seeded from data.json; handlers read and change it (one request at a time). */
    public final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    /** Endpoints a browser page posts to (no app key), e.g. the CCAvenue transaction page. */
    public final java.util.Set<String> withoutAppKey = new java.util.HashSet<>();
    private final Map<String, String> otps = new HashMap<>();
    private final String basePath;
    private HttpServer http;

    private Server(JsonObject db, String basePath) {
        this.db = db;
        this.basePath = basePath;
        // Each part adds one line here: its handler file's register(Server).
        StartPart.register(this);
        LoginPart.register(this);
        PaymentsPart.register(this);
        ProfilePart.register(this);
        DigiGoldPart.register(this);
        EcomPart.register(this);
        GoldSipPart.register(this);
        BookMyGoldPart.register(this);
        WalletPart.register(this);
        CataloguePart.register(this);
        GiftCardPart.register(this);
    }

    /** Registers an endpoint by the name URLs.java appends to baseUrl. */
    public void on(String endpoint, Handler handler) {
        routes.put(endpoint, handler);
    }

    /**
     * Registers what a browser opens at /folder/NAME or /folder?... (a web page, an uploaded file; no app key):
     * the handler writes its reply with html(...) or send(...) and returns null.
     */
    public void onPage(String folder, Handler handler) {
        pages.put(folder, handler);
    }

    /**
     * Starts on 127.0.0.1:port, seeded from system property backend.data (default stubs/backend/data.json),
     * where {server} stands for the stand-in's own address, so that its links and images follow the port.
     */
    public static Server start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        String own = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject db = JsonParser.parseString(Files.readString(file).replace("{server}", own)).getAsJsonObject();
        Server s = new Server(db, System.getProperty("backend.basePath", "/api/"));
        s.http = http;
        s.http.createContext(s.basePath, s::serve);
        s.http.createContext("/img/", ex -> image(ex, file.resolveSibling("img")));
        s.http.createContext("/", s::page);
        s.http.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + s.basePath);
        return s;
    }

    /** The port listened on (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089")));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            Req req = new Req(ex);
            Handler handler = routes.get(req.endpoint);
            String maintenance = str(db, "maintenanceMessage");
            if (handler == null) {
                status = 404;
                reply = reply("404", "Unknown endpoint: " + req.endpoint, null);
            } else if (!maintenance.isEmpty()) {
                reply = reply("999", maintenance, null);
            } else if (!withoutAppKey.contains(req.endpoint) && !has(db.getAsJsonArray("appKeys"), req.appKey())) {
                reply = reply("401", "Invalid app key", null);
            } else {
                System.out.println("<- " + req.endpoint + " " + req.body);
                reply = handler.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = reply("500", String.valueOf(e), null);
        }
        if (reply == null) {
            return; // the handler wrote its own reply (a file, e.g. WalletPart's invoiceFile)
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A browser's request outside basePath and /img/: the onPage handler of the path's first folder, else a plain 404 page. */
    private void page(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Handler handler = pages.get(ex.getRequestURI().getPath().replaceFirst("^/([^/]*).*", "$1"));
            if (handler == null) {
                notFound(req);
            } else {
                handler.handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    /** GET /img/NAME.png: the placeholder image file of that name in the img folder beside data.json, else 404. */
    private static void image(HttpExchange ex, Path dir) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] out = name.matches("[\\w-]+\\.png") && Files.isRegularFile(dir.resolve(name)) ? Files.readAllBytes(dir.resolve(name)) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers for handlers ----

    /** Writes out, of the content type, as the request's reply (a file, a page); returns null, as a handler that wrote its own reply does. */
    public static JsonObject send(Req r, int status, String type, byte[] out) throws IOException {
        r.exchange.getResponseHeaders().set("Content-Type", type);
        r.exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = r.exchange.getResponseBody()) {
            os.write(out);
        }
        return null;
    }

    /** Replies a small plain web page: the title as its heading, then the body (HTML). */
    public static JsonObject html(Req r, int status, String title, String body) throws IOException {
        return send(r, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The plain 404 page of a path that serves nothing. */
    public static JsonObject notFound(Req r) throws IOException {
        return html(r, 404, "Not found", "<p>There is nothing at this address.</p>");
    }

    /** The envelope every *ResponseEntity parses: {code, message, data}. data may be any object or tree. */
    public static JsonObject reply(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply("200", "Success", data);
    }

    /** Code 600 makes the app treat the session as expired. */
    public static JsonObject sessionExpired() {
        return reply("600", "Your session has expired, please log in again", null);
    }

    /** The customer (from db.customers) whose token the request carries, or null. */
    public JsonObject customer(Req req) {
        String token = req.token();
        if (token.isEmpty()) {
            return null;
        }
        for (JsonElement c : list("customers")) {
            if (token.equals(str(c.getAsJsonObject(), "token"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A handler that needs the customer the request's token names. */
    public interface CustomerHandler {
        JsonObject handle(JsonObject customer) throws Exception;
    }

    /** Runs handler for the request's customer (see customer(req)); none: session expired (600). */
    public JsonObject withCustomer(Req req, CustomerHandler handler) throws Exception {
        JsonObject c = customer(req);
        return c == null ? sessionExpired() : handler.handle(c);
    }

    /** The array db[name], created empty when missing. */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** Next id for db[name]: one more than the largest value of idField among its items. */
    public long nextId(String name, String idField) {
        long max = 0;
        for (JsonElement e : list(name)) {
            max = Math.max(max, e.getAsJsonObject().get(idField).getAsLong());
        }
        return max + 1;
    }

    /** Makes a random OTP of the given length for (purpose, to), keeps it and prints it on the console. */
    public String issueOtp(String purpose, String to, int digits) {
        String otp = digits(digits);
        otps.put(purpose + ":" + to, otp);
        System.out.println("OTP for " + purpose + " " + to + ": " + otp);
        return otp;
    }

    /** n random digits (an OTP, a code to show at a store). */
    public static String digits(int n) {
        StringBuilder d = new StringBuilder();
        for (int i = 0; i < n; i++) {
            d.append(RANDOM.nextInt(10));
        }
        return d.toString();
    }

    /** The popup showing a code to take to the store (SellDigiGoldDataEntity's code fields). */
    public static JsonObject codePopup(String code, String title, String message, String other, String ok) {
        JsonObject data = new JsonObject();
        data.addProperty("popup_title", title);
        data.addProperty("popup_message", message);
        data.addProperty("code_to_display_at_store", code);
        data.addProperty("popup_message_other", other);
        data.addProperty("btn_ok_caption", ok);
        return data;
    }

    /** True, and the OTP is used up, when otp is the one last issued for (purpose, to). */
    public boolean checkOtp(String purpose, String to, String otp) {
        return otp != null && otps.remove(purpose + ":" + to, otp);
    }

    public static String newToken() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The item of array whose field is id, or null. */
    public static JsonObject find(JsonArray array, String field, long id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(field).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page `page` (the first when below 1) of items, 10 a page; data[nextField] gets the next page, 0 after the last. */
    public static JsonArray page(List<? extends JsonElement> items, long page, JsonObject data, String nextField) {
        int p = (int) Math.max(1, page);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * 10; i < Math.min(items.size(), p * 10); i++) {
            out.add(items.get(i));
        }
        data.addProperty(nextField, items.size() > p * 10 ? p + 1 : 0);
        return out;
    }

    /** The one filter (id 1, transaction type) of a transaction list, offering values given as id, name, id, name, ... */
    public static JsonObject typeFilter(Object... idsAndNames) {
        JsonArray values = new JsonArray();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            JsonObject v = new JsonObject();
            v.addProperty("value_id", (Number) idsAndNames[i]);
            v.addProperty("value_name", (String) idsAndNames[i + 1]);
            values.add(v);
        }
        JsonObject f = new JsonObject();
        f.addProperty("filter_id", 1);
        f.addProperty("filter_name", "Transaction type");
        f.add("filter_values", values);
        JsonArray filters = new JsonArray();
        filters.add(f);
        JsonObject data = new JsonObject();
        data.addProperty("filter_title", "Filter");
        data.add("filters", filters);
        return data;
    }

    /** Rows {titleKey: title, valueKey: value} of the titles and values given as title, value, title, value, ... */
    public static JsonArray pairs(String titleKey, String valueKey, String... titlesAndValues) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < titlesAndValues.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty(titleKey, titlesAndValues[i]);
            o.addProperty(valueKey, titlesAndValues[i + 1]);
            out.add(o);
        }
        return out;
    }

    public static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    public static String grams(double g) {
        return String.format(Locale.ENGLISH, "%.4f", g);
    }

    public static String rupees(double a) {
        return String.format(Locale.ENGLISH, "%.2f", a);
    }

    private static boolean has(JsonArray array, String value) {
        return array != null && array.contains(new com.google.gson.JsonPrimitive(value));
    }

    /** A request as the app sends it: JSON body (or form/query fields) and its headers. */
    public static final class Req {
        public final String method;
        public final String endpoint;
        public final JsonObject body;
        public final HttpExchange exchange;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            endpoint = path.substring(path.lastIndexOf('/') + 1);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String form = text.startsWith("{") ? "" : text;
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : (form + "&" + (query == null ? "" : query)).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** Body field as text ("" when missing). */
        public String str(String name) {
            return Server.str(body, name);
        }

        public long num(String name) {
            String v = str(name);
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        public double dbl(String name) {
            String v = str(name);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        /** The value ids the request's "filter" ([{filter_value_ids: [...]}, ...]) chose; empty when none. */
        public Set<Long> filterValueIds() {
            Set<Long> ids = new HashSet<>();
            JsonElement filter = body.get("filter");
            if (filter != null && filter.isJsonArray()) {
                for (JsonElement f : filter.getAsJsonArray()) {
                    for (JsonElement v : f.getAsJsonObject().getAsJsonArray("filter_value_ids")) {
                        ids.add(v.getAsLong());
                    }
                }
            }
            return ids;
        }

        /** Header "appKey", else body field "api_key". */
        public String appKey() {
            return header("appKey").isEmpty() ? str("api_key") : header("appKey");
        }

        /** Header "Authorization: Bearer <token>", else body field "token". */
        public String token() {
            String auth = header("Authorization");
            return auth.isEmpty() ? str("token") : auth.replaceFirst("^Bearer\\s+", "");
        }
    }
}
