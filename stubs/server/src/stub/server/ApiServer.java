// Stand-in for the app's backend, for running and testing here: the real hosts are placeholders and
// can't be had. JDK only (com.sun.net.httpserver), loopback only. Serves the API paths relative to the
// base URL the app reads from the `app_config` preference `selected_base_url` (e.g.
// http://127.0.0.1:8080/), computing every answer from stubs/server/data.json and the request, with
// per-token state kept in memory. Start: java stubs/server/src/stub/server/ApiServer.java [port] [data]
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves requests under one lock on the instance: route() and openedPushes() both hold it, while
 * the HTTP pool runs exchanges in parallel. Users, baskets and reports are therefore read and
 * written by one thread at a time. Images are drawn outside that lock and read only the catalogues
 * the constructor filled.
 */
public final class ApiServer {
    /** The service's day and clock: Moscow time, as the app's day numbers (DayStamp) use. */
    static final ZoneOffset ZONE = ZoneOffset.ofHours(3);
    /** The app's shared-basket link (its manifest's filter, a placeholder host): the hash is appended. */
    static final String BASKET_LINK = "https://api.service.example/basket/";
    /**
     * The filters a discount page copies into its next_uri, in this order. Offset and limit are
     * then appended anew, so a filter left out here would be dropped from the second page on.
     */
    static final String FILTER_KEYS[] = {"is_pinned", "sort", "rubric3_id", "rubric3_ids", "q", "company_ids", "is_strict"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Object> data;
    /**
     * Catalogues from data.json keyed by id, filled once by the constructor and not changed
     * afterwards. Being linked maps, they keep the file's order, which sets the order of the
     * rubric sections and of the unsorted lists built from them.
     */
    private final Map<Integer, Map<String, Object>> cities = new LinkedHashMap<>(), companies = new LinkedHashMap<>(),
            discounts = new LinkedHashMap<>(), rubrics = new LinkedHashMap<>(), rubric2 = new LinkedHashMap<>(),
            rubric1 = new LinkedHashMap<>(), stores = new LinkedHashMap<>();
    /**
     * Users by token, created by profile2/auth. Every endpoint that calls user() answers 401 for a
     * token not in here.
     */
    private final Map<String, User> users = new HashMap<>();
    /**
     * Shared basket snapshots by their 10-character hash. Exporting the same contents puts the
     * same snapshot again under the same key.
     */
    private final Map<String, Map<String, Object>> sharedBaskets = new HashMap<>();
    /**
     * Each report request's parameters, as copies, in arrival order.
     */
    private final List<Map<String, String>> reports = new ArrayList<>();
    /**
     * Ids handed to new users, counting up from 1 in the order of their first auth.
     */
    private int nextUserId = 1;

    /** Per-token state, kept in memory for as long as the server runs. */
    static final class User {
        final String token;
        final int id;
        int cityId;
        String pswd, os, device, app, fcmToken, fcmSource;
        /**
         * Pushes are on by default. Auth's flags and upNotifEnabled keep this in step with the
         * notifications_disabled flag.
         */
        boolean onboarded, pushes = true;
        /**
         * The state the OS last reported, null until reported. Only an explicit false counts as
         * disabled for fallback requests.
         */
        Boolean osNotifEnabled;
        final Set<String> flags = new LinkedHashSet<>();
        final Map<Integer, Long> pins = new LinkedHashMap<>();          // company id -> pin time (s)
        final Set<Integer> myRubrics = new LinkedHashSet<>();
        final Map<Integer, int[]> basket = new LinkedHashMap<>();       // discount id -> {quantity, selected}
        final List<Map<String, Object>> customs = new ArrayList<>();
        final Map<Integer, String> cards = new LinkedHashMap<>();       // card store id -> card number
        final Map<String, String> customCards = new LinkedHashMap<>();  // own card ("other store") title -> card number
        final List<String> openedPushes = new ArrayList<>();             // ids of the pushes whose open_api_url was called
        /**
         * Ids for custom basket lines. The counter only goes up, so an id is not reused after its
         * line is deleted.
         */
        int nextCustomId = 1;

        User(String token, int id, int cityId) { this.token = token; this.id = id; this.cityId = cityId; }
    }

    /** An answer other than 200: its status line goes into the envelope's `status`. */
    static class ApiError extends RuntimeException {
        /**
         * Sent as the HTTP status of the reply. The message goes into the envelope's status, and
         * data is null.
         */
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** The path names no endpoint. */
    static final class NoRoute extends ApiError {
        /**
         * Thrown only by route's default case. handle catches it and tries the path again with its
         * first segment moved into the base URL.
         */
        NoRoute() { super(404, "no such endpoint"); }
    }

    /** One request: path relative to the base URL, its parameters (query and form body), token. */
    static final class Req {
        /**
         * base is the URL that the answer's links are built on: the Host header plus any path
         * prefix that handle has stripped off.
         */
        final String path, base;
        final Map<String, String> p;
        final String token;
        Object json; // a JSON request body (basket/exportV2 sends one), parsed
        Req(String path, String base, Map<String, String> p, String token) { this.path = path; this.base = base; this.p = p; this.token = token; }
        /**
         * An empty value counts as missing, so "token=" or "q=" behave as if the parameter were
         * absent.
         */
        String s(String k) { String v = p.get(k); return v == null || v.isEmpty() ? null : v; }
        String need(String k) { String v = s(k); if (v == null) throw new ApiError(400, "missing parameter " + k); return v; }
        /**
         * Surrounding spaces are trimmed. Anything else that is not an int gives 400, and a
         * missing value gives 400 through need().
         */
        int needInt(String k) {
            try { return Integer.parseInt(need(k).trim()); } catch (NumberFormatException e) { throw new ApiError(400, "bad parameter " + k); }
        }
        /**
         * Only "1" and "true" (in any case) are true. Any other present value, such as "0" or
         * "yes", is false. An absent or empty value gives dflt.
         */
        boolean flag(String k, boolean dflt) { String v = s(k); return v == null ? dflt : v.equals("1") || v.equalsIgnoreCase("true"); }
    }

    /**
     * Reads and indexes data.json before binding, so a malformed file fails the constructor before
     * any port is taken. The server binds only the loopback address and is serving by the time the
     * constructor returns.
     */
    public ApiServer(int port, Path dataFile) throws IOException {
        data = Json.obj(Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8)));
        index(cities, "cities"); index(companies, "companies"); index(discounts, "discounts");
        index(rubrics, "rubrics"); index(rubric2, "rubric2"); index(rubric1, "rubric1"); index(stores, "card_stores");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A cached pool of daemon threads, one per concurrent exchange. Being daemons, they do not
        // by themselves keep the JVM running.
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        // One context catches every path; handle does its own routing.
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * The port actually bound. It differs from the one asked for when 0 was passed and the system
     * picked a free port.
     */
    public int port() { return http.getAddress().getPort(); }

    /** The base URL to store in `selected_base_url`; it ends with "/" as the request builders need. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /**
     * Stops at once without waiting for exchanges in progress, then interrupts the pool's threads.
     */
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The ids of the pushes a user opened (their open_api_url reached push/opened), oldest first. */
    public synchronized List<String> openedPushes(String token) {
        // Synchronized like route(), so the copy is taken while no request is appending to the
        // list. An unknown token gives an empty list rather than an error.
        User u = users.get(token);
        return u == null ? List.of() : new ArrayList<>(u.openedPushes);
    }

    public static void main(String[] args) throws IOException {
        // Defaults are port 8080 and stubs/server/data.json. A non-numeric port ends main with a
        // NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer server = new ApiServer(port, file);
        System.out.println("API stand-in listening on " + server.baseUrl() + " (set app_config/selected_base_url to it); data " + file);
    }

    /**
     * Fills the map from the data.json array under key, by each element's numeric id. A later
     * element with the same id replaces an earlier one.
     */
    private void index(Map<Integer, Map<String, Object>> into, String key) {
        for (Object o : Json.list(data.get(key))) into.put(Json.i(Json.obj(o).get("id")), Json.obj(o));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // A path that starts with "//" (base URL ending in "/" + a path starting with "/", as the
            // app's search sends it) is read by URI as an authority: taken back into the path, as a
            // web server merging slashes would.
            java.net.URI uri = ex.getRequestURI();
            // Leading slashes are dropped, so "/discounts/list" and "//discounts/list" both become
            // "discounts/list".
            String path = ((uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath()).replaceFirst("^/+", "");
            Map<String, String> p = new LinkedHashMap<>();
            // Query parameters go in first. Because parseForm uses putIfAbsent, a query value wins
            // over a form field of the same name.
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            // The body is read either as a form or as JSON, never both. A JSON body that fails to
            // parse ends in a 500 reply.
            Object json = type != null && type.startsWith("application/json") ? Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : null;
            // The token parameter wins over a token header. An empty parameter falls back to the
            // header.
            String token = p.get("token") != null && !p.get("token").isEmpty() ? p.get("token") : ex.getRequestHeaders().getFirst("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            // Links are built on the Host the client used, so the answer's URLs point to the same
            // host and port the request came in on.
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            // The base URL may carry a path (".../api/"): leading segments that name no endpoint are
            // taken as that prefix, and the links in the answers keep it.
            while (true) {
                // A fresh Req is built on each pass, since base and path change as prefix segments
                // are peeled off.
                Req r = new Req(path, base, p, token);
                r.json = json;
                try {
                    // Images are served before routing and outside the lock, so a prefixed image
                    // path is also found once its prefix has been stripped.
                    if (path.startsWith("img/")) {
                        byte[] png = image(path);
                        ex.getResponseHeaders().set("Content-Type", "image/png");
                        send(ex, 200, png);
                        return;
                    }
                    Object answer;
                    // All routing runs under the instance lock, so handlers change users and
                    // baskets without further locking.
                    synchronized (this) { answer = route(r); }
                    reply(ex, 200, answer, null);
                    return;
                } catch (NoRoute e) {
                    int slash = path.indexOf('/');
                    if (slash < 0) throw new ApiError(404, "no such endpoint: " + ex.getRequestURI().getPath());
                    base += path.substring(0, slash + 1);
                    path = path.substring(slash + 1);
                }
            }
        } catch (ApiError e) {
            reply(ex, e.code, null, e.getMessage());
        } catch (RuntimeException e) {
            // Anything else thrown inside a handler gives a 500 whose status names the exception.
            // This covers a ClassCastException from data of an unexpected shape and a malformed
            // JSON body.
            reply(ex, 500, null, "error: " + e);
        }
    }

    /**
     * Splits on & and =, URL-decoding both sides. A pair without = gets an empty value, which
     * Req.s then treats as missing.
     */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v); // the first value wins: a next_uri's own filters over repeated ones
        }
    }

    /**
     * Every JSON answer has the same envelope. data holds the handler's result, or null on error;
     * status is null on success, or holds the error message.
     */
    private static void reply(HttpExchange ex, int code, Object answer, String status) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data", answer);
        envelope.put("status", status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, Json.write(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        // Declares the exact length, so the body goes out in one piece. Closing the stream in
        // try-with-resources completes the exchange.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /**
     * Dispatches on the exact path after prefix stripping. Every case needs a token created by
     * auth, except profile2/auth itself, basket/importV2 and report.
     */
    private Object route(Req r) {
        switch (r.path) {
            case "profile2/auth": return auth(r);
            case "profile/upFcmToken": { User u = user(r); u.fcmToken = r.need("fcm_token"); u.fcmSource = r.s("source"); return unit(); }
            // is_enabled is optional here: when it is absent, the last reported OS state is kept.
            case "profile2/reportNotifEnabledOs": { User u = user(r); u.os = r.need("os"); if (r.s("is_enabled") != null) u.osNotifEnabled = r.flag("is_enabled", true); return unit(); }
            // The stored flag list follows the switch, so the flags in later auth answers show
            // notifications_disabled as set here.
            case "profile2/upNotifEnabled": { User u = user(r); u.pushes = r.flag("is_enabled", u.pushes); if (u.pushes) u.flags.remove("notifications_disabled"); else u.flags.add("notifications_disabled"); return unit(); }
            case "profile2/procAppLinkCompany": return procAppLink(r);
            case "profile2/saveOnboarding": return saveOnboarding(r);
            case "profile2/getCities": return getCities(r);
            // An unknown city id gives 400 and leaves the user's city unchanged.
            case "profile2/upCity": { User u = user(r); u.cityId = city(r.needInt("city_id")); return unit(); }
            case "profile2/getFallbackRequests": return fallbackRequests(r);
            case "push/opened": { User u = user(r); u.openedPushes.add(r.need("id")); return unit(); }
            case "ad_blocks": return adBlocks(r);
            case "marketing/banners": return banners(r);
            case "companies2/getCompanies": return Json.map("companies", companiesOf(user(r), r, null, null));
            case "companies2/getByIds": return companiesByIds(r);
            case "companies2/getAddable": return addable(r);
            case "companies2/pin": return pin(r);
            case "filials/getByCompany": return filials(r);
            case "sections/getByCompany": return companySections(r);
            case "companies/getCatalogs": return catalogs(r);
            case "search2/getSuggestions": return suggestions(r);
            case "discounts/list": case "search2/search": return discountPage(user(r), r);
            case "discounts/getDetails": return details(r);
            case "discounts/getByIds": return discountsByIds(r);
            case "myRubrics/save": return saveRubric(r);
            // rubric3_ids is read first, and ids only when it is missing. An unknown rubric id
            // gives 404, since quiet is false.
            case "rubrics/getByIds": user(r); return Json.map("list", rubricList(ids(r.s("rubric3_ids") != null ? r.s("rubric3_ids") : r.need("ids")), false));
            case "cards/get_cache": return cardsCache(user(r), r);
            case "cards/update": return updateCard(r);
            case "basket/get": return basketView(user(r), r);
            case "basket/update": return basketUpdate(r);
            // Each custom line gets its user's next id and starts out active. The answer is the
            // whole basket, as for the other basket calls.
            case "basket/addCustom": { User u = user(r); u.customs.add(Json.map("id", u.nextCustomId++, "text", r.need("text"), "is_active", true)); return basketView(u, r); }
            // Deleting an id that is not there changes nothing, and the basket is still returned.
            case "basket/deleteCustom": { User u = user(r); int id = r.needInt("id"); u.customs.removeIf(c -> Json.i(c.get("id")) == id); return basketView(u, r); }
            case "basket/clean": { User u = user(r); u.basket.clear(); u.customs.clear(); return basketView(u, r); }
            case "basket/exportV2": return basketExport(r);
            case "basket/importV2": return basketImport(r);
            case "basket/importConfirm": return basketImportConfirm(r);
            // Copies all parameters, the token included; no known token is needed.
            case "report": { Map<String, String> rep = new LinkedHashMap<>(r.p); reports.add(rep); return unit(); }
            default: throw new NoRoute();
        }
    }

    private static Map<String, Object> unit() { return new LinkedHashMap<>(); }

    /**
     * There are two different 401s: no token at all, or a token that auth has not created.
     */
    private User user(Req r) {
        if (r.token == null) throw new ApiError(401, "token required");
        User u = users.get(r.token);
        if (u == null) throw new ApiError(401, "unknown token, call profile2/auth first");
        return u;
    }

    private int city(int id) {
        if (!cities.containsKey(id)) throw new ApiError(400, "no such city " + id);
        return id;
    }

    private Map<String, Object> company(int id) {
        Map<String, Object> c = companies.get(id);
        if (c == null) throw new ApiError(404, "no such company " + id);
        return c;
    }

    /**
     * Blank entries are skipped, so "1,,2," gives [1, 2]. A null string gives an empty list, which
     * the discount page filters take as no filter.
     */
    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            try { out.add(Integer.parseInt(s)); } catch (NumberFormatException e) { throw new ApiError(400, "bad id " + s); }
        }
        return out;
    }

    /**
     * The day number since the epoch in the service's zone. Discounts' day offsets are added to
     * it, so data.json holds no fixed dates.
     */
    static long today() { return LocalDate.now(ZONE).toEpochDay(); }
    static long nowSeconds() { return System.currentTimeMillis() / 1000; }

    // ---------------------------------------------------------------- profile

    private Object auth(Req r) {
        String token = r.s("token");
        // Without a token, a new random one is made: a UUID's 32 hex digits with the dashes
        // removed.
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        User u = users.get(token);
        if (u == null) {
            u = new User(token, nextUserId++, Json.i(data.get("default_city")));
            // The password is stored only when the user is created; a later auth with another pswd
            // leaves it as it was.
            u.pswd = r.s("pswd");
            users.put(token, u);
        }
        if (r.s("os") != null) u.os = r.s("os");
        if (r.s("device") != null) u.device = r.s("device");
        if (r.s("app") != null) u.app = r.s("app");
        // A flags parameter replaces the whole set, and pushes follows it: notifications_disabled
        // in the set means pushes are off.
        if (r.s("flags") != null) {
            u.flags.clear();
            for (String f : r.s("flags").split(",")) if (!f.isBlank()) u.flags.add(f.trim());
            u.pushes = !u.flags.contains("notifications_disabled");
        }
        return userInfo(u, r);
    }

    /**
     * Builds the full home state that each auth answer carries. onboarding is null once
     * saveOnboarding has run; before that, it offers the current city and the whole city list.
     */
    private Map<String, Object> userInfo(User u, Req r) {
        Map<String, Object> o = Json.map("id", u.id, "token", u.token, "city", cities.get(u.cityId), "fcm_token", u.fcmToken,
                "is_pushes_enabled", u.pushes, "sections", homeSections(u, r), "my_rubrics", rubricList(u.myRubrics, false),
                "onboarding", u.onboarded ? null : Json.map("city_id", u.cityId, "cities", Json.list(data.get("cities"))));
        // The ad unit ids from data.json are merged in as top-level keys. A key with the same name
        // as one above replaces it.
        o.putAll(Json.obj(data.get("ad_unit_ids")));
        List<Map<String, Object>> banners = cityBanners(u, "companiesBanner");
        // Uses the highest-priority city banner listed for the companiesBanner screen, or null
        // when there is none.
        o.put("companies_custom_banner", banners.isEmpty() ? null
                : Json.map("image_url", img(r, "banner", banners.get(0).get("id")), "link_url", banners.get(0).get("url")));
        List<Object> slides = new ArrayList<>();
        for (Map<String, Object> b : cityBanners(u, null)) {
            slides.add(Json.map("_type", "banner", "data", Json.map("image_url", img(r, "banner", b.get("id")), "link_url", b.get("url"), "title", b.get("title"))));
        }
        o.put("companies_custom_slider", slides.isEmpty() ? null : Json.map("items", slides));
        // Only the pinned shops of the user's city, newest pin first.
        o.put("companies", companiesOf(u, r, null, true));
        List<Object> flags = new ArrayList<>();
        // Each flag goes out with the value "1".
        for (String f : u.flags) flags.add(Json.map("name", f, "value", "1"));
        o.put("flags", flags);
        return o;
    }

    private Object getCities(Req r) {
        user(r);
        List<Map<String, Object>> list = new ArrayList<>(cities.values());
        // Sorted by name in String's natural order, that is by UTF-16 code units rather than by
        // locale collation.
        list.sort(Comparator.comparing(c -> (String) c.get("name")));
        return Json.map("all", list);
    }

    private Object saveOnboarding(Req r) {
        User u = user(r);
        // The city is checked first, so an unknown city_id changes nothing. An unknown company id
        // gives 404 partway through, after the companies listed before it are already pinned.
        u.cityId = city(r.needInt("city_id"));
        long now = nowSeconds();
        // putIfAbsent keeps the pin time of a shop that is already pinned. New pins made by one
        // call share a single timestamp.
        for (int id : ids(r.s("company_ids"))) { company(id); u.pins.putIfAbsent(id, now); }
        u.onboarded = true;
        return unit();
    }

    /**
     * Pins every shop whose pin matches, ignoring case; is_new tells which ones were not pinned
     * before. Several shops may share a pin, and all of them are returned. No match gives 404.
     */
    private Object procAppLink(Req r) {
        User u = user(r);
        String pin = r.need("company_pin");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> c : companies.values()) {
            if (pin.equalsIgnoreCase((String) c.get("pin"))) {
                int id = Json.i(c.get("id"));
                boolean isNew = !u.pins.containsKey(id);
                if (isNew) u.pins.put(id, nowSeconds());
                Map<String, Object> out = companyJson(c, u, r);
                out.put("is_new", isNew);
                found.add(out);
            }
        }
        if (found.isEmpty()) throw new ApiError(404, "no company with pin " + pin);
        return Json.map("companies", found);
    }

    /** Requests the app could not get pushed: one per pinned shop with discounts starting today. */
    private Object fallbackRequests(Req r) {
        User u = user(r);
        List<Object> requests = new ArrayList<>();
        // A null osNotifEnabled, meaning nothing was reported, does not count as disabled; only an
        // explicit false from the OS does.
        if (u.fcmToken == null || !u.pushes || Boolean.FALSE.equals(u.osNotifEnabled)) {
            for (int cid : u.pins.keySet()) {
                // Counts this shop's active discounts that start today, that is, those with a
                // first day offset of 0.
                long fresh = activeDiscounts(u).stream().filter(d -> Json.i(d.get("company")) == cid && start(d) == today()).count();
                if (fresh > 0) {
                    // The content is a data push as the app receives it through FCM (its handleDataNotification).
                    String id = String.valueOf(today() * 1000 + cid);
                    // The push id is today's day number times 1000 plus the company id; for
                    // example, day 20000 and company 7 give "20000007". The id stays the same for
                    // a shop all day and changes from day to day. open_api_url leads back to
                    // push/opened with that id.
                    requests.add(Json.map("request_content", Json.write(Json.map("_type", "push", "id", id,
                            "channel_id", "discounts", "channel_name", "Скидки", "style", "big_text", "show_company_id", String.valueOf(cid),
                            "open_api_url", r.base + "push/opened?id=" + id,
                            "title", company(cid).get("name"), "desc", "Новых акций сегодня: " + fresh))));
                }
            }
        }
        return Json.map("requests", requests);
    }

    // ---------------------------------------------------------------- ads and banners

    private Object adBlocks(Req r) {
        user(r);
        Set<String> types = new LinkedHashSet<>();
        // An empty or missing types list lets every type through.
        if (r.s("types") != null) for (String t : r.s("types").split(",")) types.add(t.trim());
        String screen = r.s("screen");
        List<Object> out = new ArrayList<>();
        for (Object o : Json.list(data.get("ad_blocks"))) {
            Map<String, Object> a = Json.obj(o);
            if (!types.isEmpty() && !types.contains((String) a.get("type"))) continue;
            // A block without a screen_name passes any screen filter. Screen names are compared
            // ignoring case.
            if (screen != null && a.get("screen_name") != null && !screen.equalsIgnoreCase((String) a.get("screen_name"))) continue;
            if (!inTimeWindow(a)) continue;
            // The list answer uses the interval_minutes spelling; only discount details use the
            // other one.
            out.add(adBlock(a, "interval_minutes"));
        }
        return out;
    }

    private static boolean inTimeWindow(Map<String, Object> a) {
        // A block missing either time is always in its window. Otherwise the window includes its
        // start and excludes its end, in the service's zone: 09:00–18:00 matches at 09:00 but not
        // at 18:00.
        if (a.get("start_time") == null || a.get("end_time") == null) return true;
        LocalTime now = LocalTime.now(ZONE);
        return !now.isBefore(LocalTime.parse((String) a.get("start_time"))) && now.isBefore(LocalTime.parse((String) a.get("end_time")));
    }

    /** An ad block with all its keys; the discount-details model spells the interval key differently. */
    private static Map<String, Object> adBlock(Map<String, Object> a, String intervalKey) {
        Map<String, Object> o = Json.map("id", a.get("id"), intervalKey, a.get("interval_minutes"), "type_ad", a.get("type_ad"), "type", a.get("type"),
                "start_time", epochToday(a.get("start_time")), "end_time", epochToday(a.get("end_time")), "daily_limit", a.get("daily_limit"),
                "screen_name", a.get("screen_name"), "list_position", a.get("list_position"));
        // With the details spelling, disable_duration_minutes is left out. Every other key is
        // always present, and is null when data.json lacks it.
        if (!intervalKey.equals("interva_minutes")) o.put("disable_duration_minutes", a.get("disable_duration_minutes"));
        o.putAll(Json.map("is_priority", a.get("is_priority"), "cooldown_minutes", a.get("cooldown_minutes"), "created_at", a.get("created_at")));
        return o;
    }

    /** A block's daily "HH:mm" as today's moment in epoch seconds (a string), the form the app reads; null stays null. */
    private static String epochToday(Object time) {
        // Example: "09:30" becomes the epoch seconds of 09:30 today in the service's zone, so the
        // value moves forward by 86400 each day.
        return time == null ? null : String.valueOf(LocalDate.now(ZONE).atTime(LocalTime.parse((String) time)).toEpochSecond(ZONE));
    }

    /**
     * Returns the first data.json block for that screen and type whose window is open now, or null
     * if there is none; callers then send a null ad.
     */
    private Map<String, Object> adFor(String screen, String type) {
        for (Object o : Json.list(data.get("ad_blocks"))) {
            Map<String, Object> a = Json.obj(o);
            if (screen.equals(a.get("screen_name")) && type.equals(a.get("type")) && inTimeWindow(a)) return a;
        }
        return null;
    }

    private List<Map<String, Object>> cityBanners(User u, String screen) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(Json.obj(data.get("banners")).get("list"))) {
            Map<String, Object> b = Json.obj(o);
            // The city list holds Longs, as parsed from JSON, so the int is widened to long; an
            // Integer would never equal them.
            if (!Json.list(b.get("cities")).contains((long) u.cityId)) continue;
            // A null screen means banners for any screen.
            if (screen != null && !Json.list(b.get("screens")).contains(screen)) continue;
            out.add(b);
        }
        // Highest prioritization first. Equal ones keep data.json order, since List.sort is
        // stable.
        out.sort(Comparator.comparing((Map<String, Object> b) -> Json.i(b.get("prioritization"))).reversed());
        return out;
    }

    private Object banners(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : cityBanners(u, null)) {
            Map<String, Object> o = new LinkedHashMap<>(b);
            // The city list is internal and is taken out. Every other banner key from data.json is
            // passed on as it is, plus the image URL.
            o.remove("cities");
            o.put("image", img(r, "banner", b.get("id")));
            out.add(o);
        }
        return Json.map("periodicity", Json.obj(data.get("banners")).get("periodicity"), "banners", out);
    }

    // ---------------------------------------------------------------- companies

    private boolean inCity(Map<String, Object> c, int cityId) {
        // A shop is in a city when any of its branches lists that city; a shop without branches is
        // in none.
        for (Object b : Json.list(c.get("branches"))) if (Json.i(Json.obj(b).get("city")) == cityId) return true;
        return false;
    }

    private Map<String, Object> companyJson(Map<String, Object> c, User u, Req r) {
        int id = Json.i(c.get("id"));
        // The count and the latest start both come from the user's active discounts. A shop with
        // none gets today as its update day.
        long count = activeDiscounts(u).stream().filter(d -> Json.i(d.get("company")) == id).count();
        long updated = activeDiscounts(u).stream().filter(d -> Json.i(d.get("company")) == id).mapToLong(this::start).max().orElse(today());
        // update_time is the start of the day in the service's zone, as epoch seconds: day d gives
        // d*86400 minus 10800, so day 0 gives -10800. pin_time is 0 for a shop that is not pinned.
        return Json.map("id", id, "name", c.get("name"), "image_url", img(r, "company", id), "sort_name", c.get("sort_name"),
                "parent_id", c.get("parent_id"), "update_time", updated * 86400 - ZONE.getTotalSeconds(), "discounts_count", count,
                "scans_count", c.get("scans"), "pin_time", u.pins.getOrDefault(id, 0L), "keywords_raw", c.get("keywords"));
    }

    /** The shops of the user's city (or of the request's city_id); pinned ones first, newest pin first, then by name. */
    private List<Object> companiesOf(User u, Req r, Collection<Integer> only, Boolean pinned) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : companies.values()) {
            int id = Json.i(c.get("id"));
            // With only given, it replaces the city filter, so the listed shops are taken wherever
            // their branches are. Otherwise a city_id in the request, if given, overrides the
            // user's city.
            if (only != null ? !only.contains(id) : !inCity(c, r.s("city_id") != null ? r.needInt("city_id") : u.cityId)) continue;
            // A null pinned lets both kinds through; true keeps only pinned shops, and false only
            // unpinned ones.
            if (pinned != null && pinned != u.pins.containsKey(id)) continue;
            list.add(c);
        }
        // The pin time is negated so newest pins come first. Unpinned shops count as 0 and so
        // follow every pinned one; ties then go by sort_name.
        list.sort(Comparator.comparing((Map<String, Object> c) -> -u.pins.getOrDefault(Json.i(c.get("id")), 0L))
                .thenComparing(c -> (String) c.get("sort_name")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list) out.add(companyJson(c, u, r));
        return out;
    }

    private Object companiesByIds(Req r) {
        User u = user(r);
        List<Integer> want = ids(r.need("company_ids"));
        // Unknown ids give 404 before anything is built. The result comes back in pin and name
        // order, not in the order asked.
        for (int id : want) company(id);
        List<Object> out = companiesOf(u, r, want, null);
        String q = r.s("q");
        // q filters on name and keywords as word prefixes. This happens after sorting and before
        // the limit.
        if (q != null) out.removeIf(o -> !matches(Json.obj(o).get("name") + " " + Json.obj(o).get("keywords_raw"), q, false));
        // A limit larger than the list is cut to its size.
        int limit = r.s("limit") != null ? r.needInt("limit") : out.size();
        return Json.map("companies", out.subList(0, Math.min(limit, out.size())));
    }

    /**
     * The stores a loyalty card can be added for (the app's store chooser): each with the add data the scanner reads
     * and its card API, a cards/update URL the app completes with the scanned or typed number.
     */
    private Object addable(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : stores.values()) {
            // The api URL ends in "number=", so the number the app appends completes it.
            Map<String, Object> add = Json.map("api", "cards/update?token=" + u.token + "&store_id=" + s.get("id") + "&number=",
                    "manual", Json.map("desc", "Ввести номер карты вручную"), "is_send_photo", false,
                    "ex_camera_zxing_types", "", "info_text", "Наведите камеру на штрихкод карты");
            out.add(Json.map("_type", "company", "company", Json.map("logo_url", img(r, "card", s.get("id")), "name", s.get("name")), "add_data", add));
        }
        // The "other store" entry: the add config of an own card, whose title the app appends (&title=) after the number.
        out.add(Json.map("_type", "custom", "company", Json.map("logo_url", "", "name", "Другой магазин"), "add_data",
                Json.map("api", "cards/update?token=" + u.token + "&number=", "manual", Json.map("desc", "Ввести номер карты вручную"),
                        "is_send_photo", false, "ex_camera_zxing_types", "", "info_text", "Наведите камеру на штрихкод карты")));
        return Json.map("list", out);
    }

    private Object pin(Req r) {
        User u = user(r);
        int id = Json.i(company(r.needInt("company_id")).get("id"));
        // Pinning again keeps the first pin time. to_pin=0 unpins, and unpinning a shop that was
        // not pinned is no error.
        if (r.flag("to_pin", true)) u.pins.putIfAbsent(id, nowSeconds()); else u.pins.remove(id);
        return unit();
    }

    private Object filials(Req r) {
        User u = user(r);
        Map<String, Object> c = company(r.needInt("id"));
        List<Map<String, Object>> branches = new ArrayList<>();
        // Takes the branches in the user's city; when there are none, all of the shop's branches
        // are listed instead.
        for (Object b : Json.list(c.get("branches"))) if (Json.i(Json.obj(b).get("city")) == u.cityId) branches.add(Json.obj(b));
        if (branches.isEmpty()) for (Object b : Json.list(c.get("branches"))) branches.add(Json.obj(b));
        // Distances need both lat and lon; with only one of them, none is computed. A value that
        // is not a number gives a NumberFormatException, and so a 500.
        Double lat = r.s("lat") != null ? Double.valueOf(r.s("lat")) : null, lon = r.s("lon") != null ? Double.valueOf(r.s("lon")) : null;
        LocalTime now = LocalTime.now(ZONE);
        List<Object> list = new ArrayList<>();
        double sumLat = 0, sumLon = 0;
        for (Map<String, Object> b : branches) {
            double bl = Json.d(b.get("lat")), bo = Json.d(b.get("lon"));
            sumLat += bl; sumLon += bo;
            String open = (String) b.get("open"), close = (String) b.get("close");
            // 00:00–24:00 is taken as open all day before any parsing, since LocalTime cannot
            // parse "24:00".
            boolean allDay = open.equals("00:00") && close.equals("24:00");
            // A branch counts as open from the opening minute up to, but not including, the
            // closing one.
            boolean isOpen = allDay || (!now.isBefore(LocalTime.parse(open)) && now.isBefore(LocalTime.parse(close)));
            list.add(Json.map("id", b.get("id"), "name", b.get("name"), "address", b.get("address"), "lat", bl, "lon", bo,
                    "phone", b.get("phone"), "schedule", allDay ? "круглосуточно" : open + "–" + close, "is_open", isOpen,
                    "status_text", allDay ? "Открыто круглосуточно" : isOpen ? "Открыто до " + close : "Закрыто до " + open,
                    "distance", lat == null || lon == null ? null : Math.round(meters(lat, lon, bl, bo)),
                    // the keys the app's branch model (CompanyMapApiResponse.Filial) reads
                    "address_short", b.get("name"), "open_note", allDay ? "Открыто круглосуточно" : isOpen ? "Открыто до " + close : "Закрыто до " + open,
                    "distance_note", lat == null || lon == null ? null : distanceNote(meters(lat, lon, bl, bo))));
        }
        // Nearest first when the caller sent a position; otherwise data.json order.
        if (lat != null && lon != null) list.sort(Comparator.comparing(o -> ((Number) Json.obj(o).get("distance")).longValue()));
        // The title counts the listed branches, and the centre is the plain mean of their
        // coordinates.
        return Json.map("bottom_sheet_title", c.get("name") + ": " + list.size() + " " + plural(list.size(), "магазин", "магазина", "магазинов"),
                "list", list, "coord_center", Json.map("lat", sumLat / branches.size(), "lon", sumLon / branches.size()));
    }

    /** "350 м" below a kilometre, else "1,2 км". */
    static String distanceNote(double m) {
        // Examples: 350.4 gives "350 м", and 1234 gives "1,2 км", with a comma as the decimal
        // mark. 999.6 gives "1000 м", since it is still below 1000.
        return m < 1000 ? Math.round(m) + " м" : String.format(java.util.Locale.ROOT, "%.1f", m / 1000).replace('.', ',') + " км";
    }

    /**
     * Great-circle distance in metres, by the haversine formula on a sphere of radius 6,371 km.
     */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String plural(long n, String one, String few, String many) {
        long m10 = n % 10, m100 = n % 100;
        // Russian plural choice: 1, 21 and 101 take one; 2–4 and 22–24 take few; 0, 5–20 and 25
        // take many. For 12, m10 is 2 but m100 is 12, so the answer is many.
        return m10 == 1 && m100 != 11 ? one : m10 >= 2 && m10 <= 4 && (m100 < 12 || m100 > 14) ? few : many;
    }

    private Object catalogs(Req r) {
        user(r);
        Map<String, Object> c = company(r.needInt("company_id"));
        List<Object> items = new ArrayList<>();
        // Page i of shop c is named "c_i", and the first page is the cover. catalogs in data.json
        // is a page count; 0 gives no items.
        for (int i = 1; i <= Json.i(c.get("catalogs")); i++) {
            items.add(Json.map("image_url", img(r, "catalog", c.get("id") + "_" + i), "image_type", i == 1 ? "cover" : "page"));
        }
        // One native ad for the booklet screen, if its window is open; its id is sent again as
        // block_id.
        Map<String, Object> ad = adFor("booklet", "native");
        return Json.map("items", items, "ad_block", ad == null ? null : adBlock(ad, "interval_minutes"), "block_id", ad == null ? null : ad.get("id"));
    }

    private Object companySections(Req r) {
        User u = user(r);
        Map<String, Object> c = company(r.needInt("company_id"));
        int id = Json.i(c.get("id"));
        List<Object> out = new ArrayList<>();
        // The first section reuses discountPage with an internal request for this shop only. Its
        // list therefore has the same header, ads and banners as discounts/list, and it runs under
        // the caller's token.
        Req all = new Req("discounts/list", r.base, Json.strMap("company_ids", String.valueOf(id)), r.token);
        out.add(section("last_discounts", Json.map("title", "Все акции: " + c.get("name"), "api_uri", "discounts/list?company_ids=" + id,
                "list_data", Json.obj(discountPage(u, all)).get("list_data"))));
        for (Map<String, Object> r1 : rubric1.values()) {
            Set<Integer> used = new LinkedHashSet<>();
            for (Map<String, Object> d : activeDiscounts(u)) {
                // Collects the rubrics that the shop's active discounts use under this top-level
                // rubric, in discount order. Top-level rubrics with none are skipped.
                if (Json.i(d.get("company")) == id && rubric1Of(Json.i(d.get("rubric"))) == Json.i(r1.get("id"))) used.add(Json.i(d.get("rubric")));
            }
            if (used.isEmpty()) continue;
            out.add(section("rubric1", Json.map("title", r1.get("name"), "api_uri", "discounts/list?company_ids=" + id + "&rubric3_ids=" + csv(used),
                    "rubrics3", rubricList(used, true))));
        }
        return Json.map("list", out);
    }

    // ---------------------------------------------------------------- rubrics

    private int rubric1Of(int rubric3) { return Json.i(rubric2.get(Json.i(rubrics.get(rubric3).get("rubric2"))).get("rubric1")); }

    /**
     * Adds the sort keys of the rubric's parents so that rubricList can order it. An unknown id
     * gives 404.
     */
    private Map<String, Object> rubricJson(int id) {
        Map<String, Object> r3 = rubrics.get(id);
        if (r3 == null) throw new ApiError(404, "no such rubric " + id);
        Map<String, Object> r2 = rubric2.get(Json.i(r3.get("rubric2")));
        return Json.map("id", id, "name", r3.get("name"), "sort", r3.get("sort"), "rubric2_id", r2.get("id"), "rubric2_name", r2.get("name"),
                "rubric2_sort", r2.get("sort"), "rubric1_sort", rubric1.get(Json.i(r2.get("rubric1"))).get("sort"));
    }

    /** Rubrics in catalogue order (rubric1, rubric2, rubric3 sort). */
    private List<Object> rubricList(Collection<Integer> ids, boolean quiet) {
        List<Map<String, Object>> list = new ArrayList<>();
        // With quiet, unknown ids are skipped instead of failing. Ids repeated in a list input
        // appear twice.
        for (int id : ids) if (!quiet || rubrics.containsKey(id)) list.add(rubricJson(id));
        // Ordered by top rubric sort, then middle rubric sort, then the rubric's own sort, so
        // rubrics of one group stay together.
        list.sort(Comparator.comparing((Map<String, Object> m) -> Json.i(m.get("rubric1_sort"))).thenComparing(m -> Json.i(m.get("rubric2_sort")))
                .thenComparing(m -> Json.i(m.get("sort"))));
        return new ArrayList<>(list);
    }

    private Object saveRubric(Req r) {
        User u = user(r);
        int id = r.needInt("rubric3_id");
        // Only checks that the rubric exists, giving 404 otherwise; to_save=0 removes it.
        rubricJson(id);
        if (r.flag("to_save", true)) u.myRubrics.add(id); else u.myRubrics.remove(id);
        return Json.map("list", rubricList(u.myRubrics, false));
    }

    private static Map<String, Object> section(String type, Map<String, Object> data) { return Json.map("_type", type, "data", data); }

    private List<Object> homeSections(User u, Req r) {
        List<Object> out = new ArrayList<>();
        // api_uri is null while the user has saved no rubrics. all_rubrics3 always offers every
        // rubric in the catalogue.
        out.add(section("my_rubrics", Json.map("title", "Мои рубрики", "api_uri", u.myRubrics.isEmpty() ? null : "discounts/list?rubric3_ids=" + csv(u.myRubrics),
                "rubrics3", rubricList(u.myRubrics, false), "all_rubrics3", rubricList(rubrics.keySet(), false))));
        for (Map<String, Object> r1 : rubric1.values()) {
            Set<Integer> used = new LinkedHashSet<>();
            // One section for each top-level rubric that has active discounts in the user's city,
            // in data.json order.
            for (Map<String, Object> d : activeDiscounts(u)) if (rubric1Of(Json.i(d.get("rubric"))) == Json.i(r1.get("id"))) used.add(Json.i(d.get("rubric")));
            if (used.isEmpty()) continue;
            out.add(section("rubric1", Json.map("title", r1.get("name"), "api_uri", "discounts/list?rubric3_ids=" + csv(used), "rubrics3", rubricList(used, true))));
        }
        out.add(section("companies", Json.map("title", "Магазины", "api_uri", "companies2/getCompanies")));
        // An internal request whose result, the ten newest active discounts, becomes the section's
        // first page.
        Req recent = new Req("discounts/list", r.base, Json.strMap("sort", "new", "limit", "10"), r.token);
        out.add(section("last_discounts", Json.map("title", "Новые акции", "api_uri", "discounts/list?sort=new",
                "list_data", Json.obj(discountPage(u, recent)).get("list_data"))));
        return out;
    }

    private Object suggestions(Req r) {
        User u = user(r);
        String q = r.s("q");
        Map<String, Object> counts = new LinkedHashMap<>();
        Set<String> words = new LinkedHashSet<>();
        for (Map<String, Object> d : activeDiscounts(u)) {
            // Without q, every active discount counts.
            if (q != null && !matches(searchText(d), q, false)) continue;
            // Counts are kept per rubric name, lower-cased, so two rubrics with the same name
            // share one count.
            String key = ((String) rubrics.get(Json.i(d.get("rubric"))).get("name")).toLowerCase(Locale.ROOT);
            counts.put(key, ((Number) counts.getOrDefault(key, 0L)).longValue() + 1);
            // The suggestion is the discount text up to its first comma. Each one is listed once,
            // in order of first match.
            if (q != null) words.add(((String) d.get("text")).split(",")[0]);
        }
        return Json.map("counts", counts, "suggestions", new ArrayList<>(words));
    }

    // ---------------------------------------------------------------- discounts

    private long start(Map<String, Object> d) { return today() + Json.i(Json.list(d.get("days")).get(0)); }
    /**
     * Both ends come from the days pair [first, last], as offsets from today. Days [-2, 5] started
     * two days ago and run until five days from now, so data.json does not go stale.
     */
    private long finish(Map<String, Object> d) { return today() + Json.i(Json.list(d.get("days")).get(1)); }

    /** Discounts not yet over, of the shops with a branch in the user's city. */
    private List<Map<String, Object>> activeDiscounts(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : discounts.values()) {
            // A discount is over when its last day is before today, so one ending today is still
            // active.
            if (finish(d) >= today() && inCity(companies.get(Json.i(d.get("company"))), u.cityId)) out.add(d);
        }
        return out;
    }

    /**
     * The text a query is matched against: the discount text, the shop name, the rubric name and
     * its parent rubric's name.
     */
    private String searchText(Map<String, Object> d) {
        Map<String, Object> c = companies.get(Json.i(d.get("company")));
        Map<String, Object> r3 = rubrics.get(Json.i(d.get("rubric")));
        return d.get("text") + " " + c.get("name") + " " + r3.get("name") + " " + rubric2.get(Json.i(r3.get("rubric2"))).get("name");
    }

    /** Every word of the query must occur; strict: as a whole word, else as a prefix of a word. */
    static boolean matches(String text, String q, boolean strict) {
        // Both sides are lower-cased, with ё folded to е, and split on anything that is not a
        // letter or digit. The query "мол" matches "Молоко 1 л" as a prefix, but not when strict.
        // A query that is empty or only punctuation matches everything.
        List<String> words = List.of(text.toLowerCase(Locale.ROOT).replace('ё', 'е').split("[^\\p{L}\\p{N}]+"));
        for (String w : q.toLowerCase(Locale.ROOT).replace('ё', 'е').split("[^\\p{L}\\p{N}]+")) {
            if (w.isEmpty()) continue;
            if (strict ? !words.contains(w) : words.stream().noneMatch(t -> t.startsWith(w))) return false;
        }
        return true;
    }

    /**
     * Price per unit of measure: a new price of 300 for an amount of 0.5 gives 600.
     */
    static double unitPrice(Map<String, Object> d) { return Json.i(d.get("new")) / Json.d(d.get("amount")); }
    /**
     * A rounded discount percentage: old 200 and new 150 give 25; old 3 and new 2 give 33.
     */
    static int percent(Map<String, Object> d) { return (int) Math.round(100.0 * (Json.i(d.get("old")) - Json.i(d.get("new"))) / Json.i(d.get("old"))); }

    private Map<String, Object> discountInfo(Map<String, Object> d, User u, Req r) {
        int id = Json.i(d.get("id")), cid = Json.i(d.get("company")), rubric = Json.i(d.get("rubric"));
        Map<String, Object> c = companies.get(cid);
        // The similar counts are the other active discounts of the same rubric, and how many of
        // those are at pinned shops. With no user, both stay 0 and similar_meta is null.
        int my = 0, total = 0;
        if (u != null) {
            for (Map<String, Object> o : activeDiscounts(u)) {
                if (Json.i(o.get("rubric")) != rubric || Json.i(o.get("id")) == id) continue;
                total++;
                if (u.pins.containsKey(Json.i(o.get("company")))) my++;
            }
        }
        String unit = (String) d.get("unit");
        // There is no per-unit price for a single piece. Otherwise the price is rounded, as in
        // "600 ₽/кг".
        String value = unit.equals("шт") && Json.d(d.get("amount")) == 1 ? null : Math.round(unitPrice(d)) + " ₽/" + unit;
        // Ids and sort go out as strings, prices as numbers, and days as day numbers.
        return Json.map("id", String.valueOf(id), "company_id", String.valueOf(cid), "company_name", c.get("name"), "company_image", img(r, "company", cid),
                "price_old", d.get("old"), "price_new", d.get("new"), "price_title", "-" + percent(d) + "%", "day_start", start(d), "day_finish", finish(d),
                "text", d.get("text"), "thumbnail_url", img(r, "discount", id), "full_image_url", img(r, "discount", id + "_1"),
                "sort", String.valueOf(d.get("sort")), "value_price_string", value, "similar_meta", u == null ? null : Json.map("my", my, "total", total));
    }

    /** A page of `{_type, data}` items behind a section's api_uri, its next_uri, or a search. */
    private Object discountPage(User u, Req r) {
        // The filters combine: each one given narrows the list, and each one absent lets
        // everything through.
        boolean pinned = r.flag("is_pinned", false), strict = r.flag("is_strict", false);
        Set<Integer> rubricIds = new LinkedHashSet<>(ids(r.s("rubric3_ids")));
        // A single rubric3_id is added to any rubric3_ids, so sending both matches either.
        if (r.s("rubric3_id") != null) rubricIds.add(r.needInt("rubric3_id"));
        List<Integer> companyIds = ids(r.s("company_ids"));
        String q = r.s("q");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : activeDiscounts(u)) {
            int cid = Json.i(d.get("company"));
            if (pinned && !u.pins.containsKey(cid)) continue;
            if (!companyIds.isEmpty() && !companyIds.contains(cid)) continue;
            if (!rubricIds.isEmpty() && !rubricIds.contains(Json.i(d.get("rubric")))) continue;
            if (q != null && !matches(searchText(d), q, strict)) continue;
            list.add(d);
        }
        String sort = r.s("sort") == null ? "" : r.s("sort");
        Comparator<Map<String, Object>> order;
        // An empty sort uses data.json's own sort key, and an unknown sort name gives 400. The
        // descending orders use negated keys.
        switch (sort) {
            case "discount": order = Comparator.comparing(d -> -percent(d)); break;
            case "price": order = Comparator.comparing(d -> Json.i(d.get("new"))); break;
            case "price_desc": order = Comparator.comparing(d -> -Json.i(d.get("new"))); break;
            case "value": order = Comparator.comparing(ApiServer::unitPrice); break;
            case "value_desc": order = Comparator.comparing(d -> -unitPrice(d)); break;
            case "new": order = Comparator.comparing(d -> -start(d)); break;
            case "": order = Comparator.comparing(d -> Json.i(d.get("sort"))); break;
            default: throw new ApiError(400, "unknown sort " + sort);
        }
        // Ties always break by id, so pages split the same way on every request.
        list.sort(order.thenComparing(d -> Json.i(d.get("id"))));
        int offset = r.s("offset") != null ? r.needInt("offset") : 0;
        int limit = r.s("limit") != null ? r.needInt("limit") : Json.i(data.get("page_size"));
        // An offset past the end is allowed and gives an empty page with no next_uri. With offset
        // 0 and no matches, the page holds only the "Ничего не найдено" header.
        if (offset < 0 || limit <= 0) throw new ApiError(400, "bad offset or limit");
        int end = Math.min(list.size(), offset + limit);
        List<Object> items = new ArrayList<>();
        // Only the first page starts with the header, and it counts all matches.
        if (offset == 0) {
            items.add(Json.map("_type", "header", "data", Json.map("title", list.isEmpty() ? "Ничего не найдено"
                    : list.size() + " " + plural(list.size(), "акция", "акции", "акций"))));
        }
        // The inserted ad blocks depend on the endpoint: search2/search uses the search screen's
        // blocks, and every other path uses the discounts screen's.
        String screen = r.path.equals("search2/search") ? "search" : "discounts";
        for (int i = offset; i < end; i++) {
            for (Object o : Json.list(data.get("ad_blocks"))) {
                Map<String, Object> a = Json.obj(o);
                // An ad block goes right before the discount at its list_position. Positions count
                // over the whole list, so the block shows on whichever page holds that position.
                if (screen.equals(a.get("screen_name")) && Json.i(a.get("list_position")) == i && inTimeWindow(a)) {
                    Map<String, Object> ad = adBlock(a, "interval_minutes");
                    items.add(Json.map("_type", a.get("type"), "data", ad));
                }
            }
            // Banners are added only for the discounts screen.
            if (screen.equals("discounts") && u != null) items.addAll(feedBanners(u, r, i));
            items.add(Json.map("_type", "discount", "data", Json.map("discount", discountInfo(list.get(i), u, r))));
        }
        String next = null;
        // Example: 25 matches with limit 10. Offset 0 gives end 10 and a next_uri ending
        // "offset=10&limit=10"; offset 20 gives end 25 and no next_uri.
        if (end < list.size()) {
            StringBuilder sb = new StringBuilder(r.path).append('?');
            // The filter values are URL-encoded again, since they were read decoded from the
            // request.
            for (String k : FILTER_KEYS) if (r.s(k) != null) sb.append(k).append('=').append(URLEncoder.encode(r.s(k), StandardCharsets.UTF_8)).append('&');
            next = sb.append("offset=").append(end).append("&limit=").append(limit).toString();
        }
        Map<String, Object> listData = new LinkedHashMap<>();
        listData.put("next_uri", next);
        listData.put("list", items);
        return Json.map("list_data", listData);
    }

    /** The rubric feeds' custom banner (before the 3rd discount) and banner slider (before the 7th): the city's banners. */
    private List<Object> feedBanners(User u, Req r, int position) {
        List<Map<String, Object>> banners = cityBanners(u, null);
        // Positions are 0-based indexes into the whole list: 2 is the third discount and 6 the
        // seventh. Nothing is added if the city has no banners.
        if (banners.isEmpty() || (position != 2 && position != 6)) return List.of();
        if (position == 2) return List.of(Json.map("_type", "banner", "data", Json.map("image_url", img(r, "banner", banners.get(0).get("id")), "link_url", banners.get(0).get("url"))));
        List<Object> slides = new ArrayList<>();
        Object link = null;
        for (Map<String, Object> b : banners) {
            // The slider takes the images of all the city's banners. Its single link is the last
            // non-null url among them.
            slides.add(img(r, "banner", b.get("id")));
            if (b.get("url") != null) link = b.get("url");
        }
        return List.of(Json.map("_type", "banner_slider", "data", Json.map("items", slides, "link_url", link)));
    }

    private Map<String, Object> discount(int id) {
        Map<String, Object> d = discounts.get(id);
        if (d == null) throw new ApiError(404, "no such discount " + id);
        return d;
    }

    /**
     * Answers with a discount's full card: the preview; 1 + id % 3 images, so id 7 gives 2;
     * similar discounts of its rubric, split into pinned and other shops; and three ad slots.
     */
    private Object details(Req r) {
        User u = user(r);
        Map<String, Object> d = discount(r.needInt("id"));
        int id = Json.i(d.get("id")), rubric = Json.i(d.get("rubric"));
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= 1 + id % 3; i++) images.add(img(r, "discount", id + "_" + i));
        List<Object> my = new ArrayList<>(), others = new ArrayList<>();
        for (Map<String, Object> o : activeDiscounts(u)) {
            if (Json.i(o.get("rubric")) != rubric || Json.i(o.get("id")) == id) continue;
            (u.pins.containsKey(Json.i(o.get("company"))) ? my : others).add(Json.map("discount", discountInfo(o, u, r)));
        }
        Map<String, Object> c = companies.get(Json.i(d.get("company")));
        Map<String, Object> out = Json.map("preview", discountInfo(d, u, r), "full_images", images,
                "desc", d.get("text") + ". Цена по акции " + d.get("new") + " ₽ вместо " + d.get("old") + " ₽ (-" + percent(d) + "%) в магазинах «" + c.get("name") + "».",
                "detail_link", Json.map("text", "Все акции магазина", "url", r.base + "discounts/list?company_ids=" + c.get("id")),
                "similar_lists", Json.map("my", my, "others", others));
        // Each slot takes the discount screen's first open block of its type, written with the
        // interva_minutes spelling that the details model reads, or null.
        for (String[] slot : new String[][]{{"adaptive_inline_ad", "adaptive_inline"}, {"native_ad", "native"}, {"feed_ad", "feed_ad"}}) {
            Map<String, Object> a = adFor("discount", slot[1]);
            out.put(slot[0], a == null ? null : adBlock(a, "interva_minutes"));
        }
        return out;
    }

    private Object discountsByIds(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        // Unknown ids are left out silently, unlike in companies2/getByIds, which answers 404.
        for (int id : ids(r.need("ids"))) if (discounts.containsKey(id)) out.add(discountInfo(discounts.get(id), u, r));
        return Json.map("discounts", out);
    }

    // ---------------------------------------------------------------- cards

    private Object cardsCache(User u, Req r) {
        List<Object> storeList = new ArrayList<>(), cards = new ArrayList<>();
        for (Map<String, Object> s : stores.values()) {
            Map<String, Object> c = companies.get(Json.i(s.get("company")));
            // data.json stores colours without the #; the image drawing parses them as hex, and
            // here the # is added.
            storeList.add(Json.map("id", s.get("id"), "name", s.get("name"), "company_id", s.get("company"), "barcode_type", s.get("barcode"),
                    "color", "#" + s.get("color"), "logo_url", img(r, "card", s.get("id")), "in_city", inCity(c, u.cityId)));
        }
        // Stores of the user's city come first. The sort is stable, so each group keeps data.json
        // order.
        storeList.sort(Comparator.comparing(o -> !(Boolean) Json.obj(o).get("in_city")));
        // Each card carries its delete URL (cards/update with to_save=0), which the app requests as it is.
        // Each card carries its own picture (image_url: the card's face, in its store's colour; own cards share one).
        for (Map.Entry<Integer, String> e : u.cards.entrySet()) cards.add(Json.map("store_id", e.getKey(), "number", e.getValue(), "image_url", img(r, "cardface", e.getKey()),
                "del_api", "cards/update?token=" + u.token + "&store_id=" + e.getKey() + "&to_save=0"));
        // Own cards have no store: they carry their title and a barcode type that encodes any typed number.
        for (Map.Entry<String, String> e : u.customCards.entrySet()) cards.add(Json.map("title", e.getKey(), "number", e.getValue(), "color", "#607D8B", "image_url", img(r, "cardface", "own"), "barcode_type", "Code128",
                "del_api", "cards/update?token=" + u.token + "&title=" + URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "&to_save=0"));
        Map<String, Object> config = Json.map("city_id", u.cityId, "stores", storeList, "cards", cards);
        // version is the first 12 hex digits of the SHA-1 of the config written without it. Any
        // change to the city, stores, cards or the base URL inside the links gives a new version.
        config.put("version", sha1(Json.write(config)).substring(0, 12));
        return Json.map("config", config);
    }

    private Object updateCard(Req r) {
        User u = user(r);
        // Without store_id, the card is an own card keyed by its title, and saving the same title
        // again replaces its number.
        if (r.s("store_id") == null) {
            String title = r.need("title");
            if (r.flag("to_save", true)) u.customCards.put(title, r.need("number")); else u.customCards.remove(title);
            return cardsCache(u, r);
        }
        int store = r.needInt("store_id");
        if (!stores.containsKey(store)) throw new ApiError(404, "no such card store " + store);
        // There is one card per store: saving again replaces the number, and deleting needs no
        // number.
        if (r.flag("to_save", true)) u.cards.put(store, r.need("number")); else u.cards.remove(store);
        return cardsCache(u, r);
    }

    // ---------------------------------------------------------------- basket

    private List<Object> basketItems(Map<Integer, int[]> basket, User u, Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : basket.entrySet()) {
            // The selected flag is stored as 1 or 0 and goes out as a boolean.
            out.add(Json.map("discount_id", e.getKey(), "quantity", e.getValue()[0], "is_selected", e.getValue()[1] == 1,
                    "discount", discountInfo(discount(e.getKey()), u, r)));
        }
        return out;
    }

    private Object basketView(User u, Req r) {
        long sum = 0, old = 0;
        int count = 0;
        for (Map.Entry<Integer, int[]> e : u.basket.entrySet()) {
            // Unselected items stay in the list but add nothing to the totals or the badge.
            if (e.getValue()[1] != 1) continue;
            Map<String, Object> d = discount(e.getKey());
            sum += (long) Json.i(d.get("new")) * e.getValue()[0];
            old += (long) Json.i(d.get("old")) * e.getValue()[0];
            // The badge counts pieces, not lines: 2 of one discount and 1 of another give 3.
            // Example: 2 × (new 100, old 150) gives sum 200, old 300 and economy 100.
            count += e.getValue()[0];
        }
        return Json.map("list", basketItems(u.basket, u, r), "customs", new ArrayList<>(u.customs),
                "total", Json.map("sum", sum, "old_sum", old, "economy", old - sum,
                        "total_sum_note", "Итого: " + sum + " ₽", "total_economy_note", "Экономия: " + (old - sum) + " ₽"),
                "basket_badge", count, "empty_list_note", u.basket.isEmpty() && u.customs.isEmpty() ? "В корзине пока пусто" : null);
    }

    private Object basketUpdate(Req r) {
        User u = user(r);
        int id = Json.i(discount(r.needInt("discount_id")).get("id"));
        // A discount not yet in the basket counts as quantity 0 and selected.
        int[] cur = u.basket.getOrDefault(id, new int[]{0, 1});
        // Without a quantity, the call adds one piece. A given quantity replaces the count, and 0
        // or less removes the item.
        int qty = r.s("quantity") != null ? r.needInt("quantity") : cur[0] + 1;
        if (qty <= 0) u.basket.remove(id);
        else u.basket.put(id, new int[]{qty, r.flag("is_selected", cur[1] == 1) ? 1 : 0});
        return basketView(u, r);
    }

    /**
     * Shares the items of the JSON body the app sends ({discounts: [{discount_id, quantity, is_selected}],
     * customs: [{text, is_active}]}), or without a body the user's basket as it is now: the same contents
     * always give the same hash. The text ends with the app's basket link, whose last segment is the hash.
     */
    private Object basketExport(Req r) {
        User u = user(r);
        // Works on copies, so exporting from a body leaves the user's basket untouched.
        Map<Integer, int[]> basket = new LinkedHashMap<>(u.basket);
        List<Map<String, Object>> customs = new ArrayList<>(u.customs);
        if (r.json != null) {
            basket.clear();
            customs.clear();
            Map<String, Object> body = Json.obj(r.json);
            for (Object o : Json.list(body.getOrDefault("discounts", List.of()))) {
                Map<String, Object> d = Json.obj(o);
                // Each discount id is checked, giving 404 if unknown. A repeated id keeps only its
                // last quantity and flag.
                basket.put(Json.i(discount(Json.i(d.get("discount_id"))).get("id")), new int[]{Json.i(d.get("quantity")), Boolean.TRUE.equals(d.get("is_selected")) ? 1 : 0});
            }
            for (Object o : Json.list(body.getOrDefault("customs", List.of()))) customs.add(Json.map("text", Json.obj(o).get("text"), "is_active", Json.obj(o).get("is_active")));
        }
        if (basket.isEmpty() && customs.isEmpty()) throw new ApiError(400, "basket is empty");
        // Built without a user, so the shared items carry no similar_meta.
        Map<String, Object> snapshot = Json.map("discounts", basketItems(basket, null, r), "customs", customs);
        StringBuilder key = new StringBuilder();
        // The hash key for discount 5, quantity 2, selected, followed by a custom line "milk", is
        // "5x21;milk;", and the hash is its SHA-1's first 10 hex digits. The order matters; a
        // custom line's is_active does not.
        basket.forEach((k, v) -> key.append(k).append('x').append(v[0]).append(v[1]).append(';'));
        customs.forEach(c -> key.append(c.get("text")).append(';'));
        String hash = sha1(key.toString()).substring(0, 10);
        // The same hash replaces the snapshot, which for the same key holds the same contents.
        sharedBaskets.put(hash, snapshot);
        StringBuilder text = new StringBuilder("Список покупок:\n");
        basket.forEach((k, v) -> text.append("• ").append(discount(k).get("text")).append(" × ").append(v[0]).append('\n'));
        customs.forEach(c -> text.append("• ").append(c.get("text")).append('\n'));
        return Json.map("hash", hash, "text", text.append(BASKET_LINK).append(hash).toString());
    }

    private Map<String, Object> shared(Req r) {
        // An unknown hash gives 404. Snapshots last only while the server runs.
        Map<String, Object> s = sharedBaskets.get(r.need("hash"));
        if (s == null) throw new ApiError(404, "no shared basket " + r.need("hash"));
        return s;
    }

    /**
     * Reads a shared basket by its hash alone, without calling user().
     */
    private Object basketImport(Req r) { return Json.map("discounts", Json.list(shared(r).get("discounts")), "customs", Json.list(shared(r).get("customs"))); }

    private Object basketImportConfirm(Req r) {
        User u = user(r);
        Map<String, Object> s = shared(r);
        for (Object o : Json.list(s.get("discounts"))) {
            Map<String, Object> it = Json.obj(o);
            int id = Json.i(it.get("discount_id"));
            int[] cur = u.basket.get(id);
            // A true shared flag wins. Otherwise an item already in the basket keeps its flag, and
            // a new one comes in unselected.
            int selected = Boolean.TRUE.equals(it.get("is_selected")) ? 1 : cur != null ? cur[1] : 0;
            // Quantities add up: 2 in the basket and 3 shared give 5.
            u.basket.put(id, new int[]{(cur != null ? cur[0] : 0) + Json.i(it.get("quantity")), selected});
        }
        // Custom lines are always appended as new active lines, even when the same text is already
        // there.
        for (Object o : Json.list(s.get("customs"))) u.customs.add(Json.map("id", u.nextCustomId++, "text", Json.obj(o).get("text"), "is_active", true));
        return basketView(u, r);
    }

    static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            // Lower-case hex, two digits per byte, giving 40 characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String csv(Collection<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        // Comma-separated in the collection's order, with no spaces; an empty collection gives an
        // empty string.
        for (int id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    // ---------------------------------------------------------------- images

    private static String img(Req r, String kind, Object name) { return r.base + "img/" + kind + "/" + name + ".png"; }

    /** A small PNG drawn now: one solid shape per kind, in the colour of its shop or of its name. */
    private byte[] image(String path) {
        String[] parts = path.split("/");
        // Only img/<kind>/<name>.png is served; anything else gives 404.
        if (parts.length != 3 || !parts[2].endsWith(".png")) throw new ApiError(404, "no such image");
        String kind = parts[1], name = parts[2].substring(0, parts[2].length() - 4);
        // For names such as "7_2", the part before the first underscore is the id that is checked.
        String head = name.split("_")[0];
        // The fallback colour comes from the path's hash. OR-ing in 0x808080 sets the top bit of
        // each channel, so each channel lies between 128 and 255.
        int rgb = 0x808080 | (sha1(path).hashCode() & 0x7f7f7f);
        int w = 64, h = 64;
        try {
            switch (kind) {
                // The shop's colour is a hex string in data.json.
                case "company": rgb = Integer.parseInt((String) company(Integer.parseInt(name)).get("color"), 16); break;
                // Only checks that the discount exists; the colour stays the hash one.
                case "discount": discount(Integer.parseInt(head)); break;
                case "catalog": company(Integer.parseInt(head)); h = 96; break;
                // A card's face: the own cards' colour, else its store's as "card" (falls through).
                case "cardface": if ("own".equals(name)) { rgb = 0x607D8B; w = 96; h = 60; break; }
                // Also reached from cardface for a store id, which takes the store's colour and
                // the card size. The drawn shape still follows cardface.
                case "card": if (!stores.containsKey(Integer.parseInt(name))) throw new ApiError(404, "no such card store"); rgb = Integer.parseInt((String) stores.get(Integer.parseInt(name)).get("color"), 16); w = 96; h = 60; break;
                case "banner": w = 128; h = 48; break;
                default: throw new ApiError(404, "no such image kind " + kind);
            }
        } catch (NumberFormatException e) { throw new ApiError(404, "no such image"); }
        // RGBA pixels, four bytes each, row after row.
        byte[] px = new byte[w * h * 4];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            boolean in;
            // The pixel centre, in coordinates from -0.5 to 0.5 across the image, so shapes scale
            // with w and h.
            double cx = (x + 0.5) / w - 0.5, cy = (y + 0.5) / h - 0.5;
            switch (kind) {
                case "company": in = cx * cx + cy * cy <= 0.2; break;                    // circle
                case "catalog": in = cy >= -0.4 && cy <= 0.4 && Math.abs(cx) <= (cy + 0.4) * 0.55; break; // triangle
                case "card": in = Math.abs(cx) + Math.abs(cy) <= 0.45; break;          // diamond
                case "cardface": in = Math.abs(cx) <= 0.46 && Math.abs(cy) <= 0.42; break; // card
                default: in = Math.abs(cx) <= 0.4 && Math.abs(cy) <= 0.4;             // square / bar
            }
            int i = (y * w + x) * 4;
            // Pixels outside the shape are white, and alpha is always fully opaque.
            px[i] = (byte) (in ? rgb >> 16 : 0xff); px[i + 1] = (byte) (in ? rgb >> 8 : 0xff); px[i + 2] = (byte) (in ? rgb : 0xff); px[i + 3] = (byte) 0xff;
        }
        return Png.encode(w, h, px);
    }

    static final class Png {
        /**
         * rgba must hold w*h*4 bytes. The output has IHDR, a single IDAT holding all the
         * compressed data, and IEND.
         */
        static byte[] encode(int w, int h, byte[] rgba) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            // Each scanline starts with filter byte 0, so rows are stored unfiltered.
            for (int y = 0; y < h; y++) { raw.write(0); raw.write(rgba, y * w * 4, w * 4); }
            // Deflater's default output is a zlib stream, which is the form PNG's IDAT data takes.
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The fixed PNG signature.
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // Width and height as big-endian ints, then 8 bits per channel, colour type 6 (RGBA),
            // and default compression and filter with no interlace.
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 6, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
            int n = body.length;
            // Chunk layout: the body's big-endian length, the type, the body, then a CRC-32 over
            // the type and body but not the length.
            out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.writeBytes(t);
            out.writeBytes(body);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(body);
            long c = crc.getValue();
            out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
        }
    }

    // ---------------------------------------------------------------- JSON

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
    public static final class Json {
        private final String s;
        private int i;
        private Json(String s) { this.s = s; }

        /**
         * The whole text must be one value with only whitespace after it; otherwise an
         * IllegalArgumentException is thrown. Truncated input can also end in a
         * StringIndexOutOfBoundsException.
         */
        public static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        /**
         * No checks are made: a value of another JSON type fails with a ClassCastException, which
         * handle turns into a 500.
         */
        @SuppressWarnings("unchecked")
        public static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }
        @SuppressWarnings("unchecked")
        public static List<Object> list(Object o) { return (List<Object>) o; }
        /**
         * Truncates a Double, so 2.9 gives 2; a null value throws a NullPointerException.
         */
        public static int i(Object o) { return ((Number) o).intValue(); }
        public static double d(Object o) { return ((Number) o).doubleValue(); }

        /** An ordered map from key, value pairs (null values kept). */
        public static Map<String, Object> map(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            // Keys and values alternate. An odd count throws an ArrayIndexOutOfBoundsException,
            // and a repeated key keeps the last value in its first place.
            for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
            return m;
        }

        static Map<String, String> strMap(String... kv) {
            Map<String, String> m = new LinkedHashMap<>();
            for (int k = 0; k < kv.length; k += 2) m.put(kv[k], kv[k + 1]);
            return m;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                // An empty object is recognised right after the opening brace, before any key is
                // read.
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws(); expect(':');
                    m.put(k, value());
                    ws();
                    // Input such as {"a":1,} fails in string(), which then expects a quote.
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + st);
            // A number is a Long unless it has a point or an exponent: "5" gives Long 5, while
            // "5.0" and "5e0" give Doubles. The loose scan also takes text like "1-2", which then
            // fails in valueOf with a NumberFormatException.
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.valueOf(num) : (Object) Long.valueOf(num);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                // Raw control characters inside a string are kept as they are.
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    // Any other escaped character stands for itself, which covers \", \\ and \/.
                    default: sb.append(e);
                }
            }
        }

        public static String write(Object v) { StringBuilder sb = new StringBuilder(); write(v, sb); return sb.toString(); }

        private static void write(Object v, StringBuilder sb) {
            // Doubles are written with Java's toString, such as 1.0E10 for large values, which
            // JSON accepts. Integers, Longs and Booleans are written as they print.
            if (v == null) sb.append("null");
            else if (v instanceof String) quote((String) v, sb);
            else if (v instanceof Double || v instanceof Float) sb.append(((Number) v).doubleValue());
            else if (v instanceof Number || v instanceof Boolean) sb.append(v);
            else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    // Keys are written with String.valueOf, so integer map keys become JSON
                    // strings.
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) v) { if (!first) sb.append(','); first = false; write(o, sb); }
                sb.append(']');
            } else throw new IllegalArgumentException("not JSON: " + v.getClass());
        }

        private static void quote(String s, StringBuilder sb) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
