// Stand-in for the app's REST backend (the server behind OnliveryService), which is not here: a small HTTP
// server on 127.0.0.1 (free port) with in-memory state seeded from /backend-data.json. Each answer has
// "status"/"message" (+ "data"), computed from the data file and what the app sent: HTTP 200 for every endpoint
// the app calls, 404 for an unknown path, 500 while fail() is on. It also stands in for Branch's server, which is not
// here either: branch/v1/install, branch/v1/open and branch/v1/close, sent by the Branch SDK through the tests' BranchRemote. Under
// /facebook/ it stands in for Facebook's servers, which the Facebook SDK's sign-in asks: the login dialog and the
// Graph API's me, for facebook_account. Under /web/HOST/ it serves, as plain HTML, the web pages that the app's card payment
// screen loads: the app's payment page (payment-api.delivery.example), the card gateway's embedded checkout
// (testsecureacceptance.cybersource.com), which stands in for that billing service and declines every card until a
// test's acceptCards(), and the app backend's payment-result page (api.shop.example). Any other host answers 502.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] OPTIONS = {"ingredients", "extras", "drinks", "addons", "sizes"};
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static final String GATEWAY = "https://testsecureacceptance.cybersource.com/embedded/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data, settings;
    private final Map<String, JsonObject> products = new HashMap<>();     // prd_id -> product (menu entry)
    private final Map<String, String> productRestaurant = new HashMap<>(); // prd_id -> rst_id

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> facebookTokens = new HashSet<>();           // access tokens of facebook_account
    private final Map<String, JsonObject> devices = new HashMap<>();      // x-device-uuid -> device
    private final Map<String, String> pins = new HashMap<>();             // mobile -> pin code
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>(); // rst_id -> user id -> value
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Payment> payments = new HashMap<>();       // reference -> card payment on the gateway
    private final List<String> suggestions = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;
    private boolean failing, acceptingCards;

    static class User {
        String id, mobile, password, first, last, email, dob, fbId;
        int balance;
        final Set<String> favourites = new LinkedHashSet<>(), vouchers = new LinkedHashSet<>(), usedVouchers = new HashSet<>();
        final Set<String> seenUpdates = new HashSet<>(), shared = new HashSet<>();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final Map<String, String> predictions = new HashMap<>();
        final JsonArray wallet = new JsonArray();
    }

    static class Order {
        String id, number, userId, rstId, brId, adrId, zoneId, comment, vId, deliveredTo;
        int subtotal, fee, discount, wallet, total; // total = subtotal + fee - discount; wallet = the part paid from the e-wallet
        boolean card, timedOut, paid;
        long created;
        final JsonArray lines = new JsonArray();
    }

    /** A card payment opened from the app's payment page: an order's (orderId) or, with no restaurant, a top-up. */
    static class Payment {
        String ref, userId, orderId, decision = "";
        int amount;
        boolean topUp, credited;
    }

    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static class Req {
        String method, path, token = "", message = "";
        final Map<String, String> p = new HashMap<>();
        User user;
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Backend() throws IOException {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        settings = data.getAsJsonObject("settings");
        for (JsonElement e : data.getAsJsonArray("restaurants")) {
            JsonObject rst = e.getAsJsonObject();
            Map<String, Integer> seed = new LinkedHashMap<>();
            for (JsonElement v : arr(rst, "ratings")) seed.put("seed" + seed.size(), v.getAsInt());
            ratings.put(s(rst, "rst_id"), seed);
            for (JsonElement c : arr(rst, "categories"))
                for (JsonElement p : arr(c.getAsJsonObject(), "products")) {
                    products.put(s(p.getAsJsonObject(), "prd_id"), p.getAsJsonObject());
                    productRestaurant.put(s(p.getAsJsonObject(), "prd_id"), s(rst, "rst_id"));
                }
        }
        for (JsonElement e : arr(data, "users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(s(u, "mobile"), s(u, "password"), s(u, "first_name"), s(u, "last_name"), s(u, "email"), s(u, "dob"), "");
            if (num(s(u, "balance")) > 0) walletEntry(user, num(s(u, "balance")), "Top-up");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/facebook/", this::facebook);
        server.createContext("/web/", this::web);
    }

    /** The base URL for the app's Retrofit, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Test hook: registers a user directly (as auth/register would) and returns a valid token for it. */
    public synchronized String registerUser(String mobile, String password, String firstName, String lastName) {
        return newToken(newUser(mobile, password, firstName, lastName, "", "", ""));
    }

    /** Test hook: the lowest Android app version still served (a device registered below it must update). */
    public synchronized void setMinAndroidVersion(String version) {
        settings.addProperty("min_android_version", version);
    }

    /** Test hook: the pin code last issued by auth/reset-password for this phone (null if none pending). */
    public synchronized String pinCode(String mobile) {
        return pins.get(mobile);
    }

    /** Test hook: moves an order's submission time back by some seconds, so its tracking advances. */
    public synchronized void advanceOrder(String orderId, int seconds) {
        for (Order o : orders) if (o.id.equals(orderId)) o.created -= seconds * 1000L;
    }

    /** Test hook: changes a product's base price on the menu (e.g. to see reorder report it). */
    public synchronized void setPrice(String productId, int price) {
        products.get(productId).addProperty("price", "" + price);
    }

    /** Test hook: takes a product off the menu (e.g. to see reorder report it missing). */
    public synchronized void removeProduct(String productId) {
        products.remove(productId);
        productRestaurant.remove(productId);
        for (JsonElement r : data.getAsJsonArray("restaurants"))
            for (JsonElement c : arr(r.getAsJsonObject(), "categories"))
                arr(c.getAsJsonObject(), "products").remove(find(arr(c.getAsJsonObject(), "products"), "prd_id", productId));
    }

    /** Test hook: the last stored order as the server computed it (null if none). */
    public synchronized JsonObject lastOrder() {
        if (orders.isEmpty()) return null;
        Order o = orders.get(orders.size() - 1);
        return obj("order_id", o.id, "order_number", o.number, "rst_id", o.rstId, "br_id", o.brId, "adr_id", o.adrId,
                "subtotal", o.subtotal, "delivery_fee", o.fee, "discount", o.discount, "wallet", o.wallet, "total", o.total,
                "card", o.card, "paid", o.paid, "timed_out", o.timedOut, "stage", stage(o), "lines", o.lines.deepCopy());
    }

    /** Test hook: whether GetAnghamiImages offers something after a card order (is_active 1 or 0). */
    public synchronized void setOrderOffer(boolean active) {
        data.getAsJsonObject("order_offer").addProperty("is_active", active ? 1 : 0);
    }

    /** Test hook: the seconds a card order may wait for its payment (payment_timeout of new orders). */
    public synchronized void setPaymentTimeout(int seconds) {
        settings.addProperty("payment_timeout", seconds);
    }

    /** Test hook: from now on the card gateway accepts the cards submitted on its checkout page. */
    public synchronized void acceptCards() {
        acceptingCards = true;
    }

    /** Test hook: whether the restaurant list carries its ads (is_active), shown after the given seconds. */
    public synchronized void setAds(boolean active, int timeoutSeconds) {
        data.getAsJsonObject("ads").addProperty("is_active", active);
        data.getAsJsonObject("ads").addProperty("timeout", timeoutSeconds);
    }

    /** Test hook: from now on every call fails inside the server, which answers HTTP 500. */
    public synchronized void fail() {
        failing = true;
    }

    /** Test hook: the restaurant suggestions stored so far ("zone_id: text"). */
    public synchronized List<String> suggestions() {
        return new ArrayList<>(suggestions);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out = new JsonObject();
        try {
            Req r = parse(ex);
            synchronized (this) {
                if (failing) throw new IllegalStateException("the server is failing");
                r.user = tokens.get(r.token);
                try {
                    JsonElement d = route(r);
                    out = obj("status", "success", "message", r.message);
                    if (d != null) out.add("data", d);
                } catch (Fail f) {
                    out = obj("status", f.status, "message", f.getMessage());
                    if (f.status.equals("not found")) code = 404;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = obj("status", "error", "message", "Server error: " + e);
        }
        send(ex, code, out);
    }

    private static void send(HttpExchange ex, int code, JsonObject out) throws IOException {
        byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        decodeInto(r.p, ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) decodeInto(r.p, readAll(ex.getRequestBody()));
        if (type != null && type.contains("json"))
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(readAll(ex.getRequestBody())).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        r.p.put("x-device-uuid", nz(ex.getRequestHeaders().getFirst("x-device-uuid")));
        return r;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }

    private static void decodeInto(Map<String, String> map, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private JsonElement route(Req r) {
        switch (r.method + " " + r.path) {
            case "POST device/update_token": return addDevice(r);
            case "GET auth/current-version": return appVersion(r);
            case "POST auth/register": return register(r);
            case "POST auth/login": return login(r);
            case "GET app-user/profile_by_id": return profile(need(r));
            case "POST app-user/edit-profile": return editProfile(r);
            case "POST app-user/change-password": return changePassword(r);
            case "POST auth/reset-password": return requestPin(r);
            case "POST auth/confirm-password": return confirmPin(r);
            case "GET app-user/get-zones": return zonesAt(r);
            case "GET restaurants/restaurants-by-zones": return restaurantsByZone(r);
            case "GET restaurants/sorting": return sorting();
            case "GET cuisines/list": return obj("tags", data.getAsJsonArray("cuisines").deepCopy(), "show_badge", badge(r.user));
            case "GET items": return productOptions(r);
            case "GET promotions": return promotions(r);
            case "POST app-user/favourite": return favourite(r, true);
            case "DELETE app-user/favourite": return favourite(r, false);
            case "GET app-user/favourite/restaurants": return favourites(r);
            case "POST app-user/review": return rate(r);
            case "POST app-user/suggestion": return suggest(r);
            case "GET app-user/address": return addresses(need(r));
            case "POST app-user/address": return saveAddress(r, null);
            case "POST app-user/delete-address": return deleteAddress(r);
            case "GET app-user/validate-zone": return validateZone(r);
            case "GET app-user/onlira-balance": return obj("onlira_balance", need(r).balance);
            case "GET app-user/restaurant-vouchers": return walletData(need(r), p(r, "rst_id"));
            case "GET app-user/available-vouchers": return walletData(need(r), null);
            case "POST app-user/redeem": return redeem(r);
            case "GET GetTopupAmount.php": return topUpAmounts(r);
            case "GET app-user/user-id": return obj("user_id", need(r).id);
            case "POST app-user/order": return submitOrder(r);
            case "GET app-user/order/history": return history(r);
            case "GET app-user/order-track": return track(r);
            case "POST app-user/payment-timeout": return paymentTimeout(r);
            case "POST addWalletTransaction.php": return addWalletTransaction(r);
            case "GET GetAnghamiImages": return data.getAsJsonObject("order_offer").deepCopy();
            case "GET settings/about-us": return data.getAsJsonObject("about").deepCopy();
            case "GET settings/contact-us": return data.getAsJsonObject("contact").deepCopy();
            case "GET app-user/recent-updates": return recentUpdates(need(r));
            case "GET GetTodaysMatch.php": return todaysMatch();
            case "POST addPrediction.php": return predict(r);
            case "POST updatePredictionShare.php": return sharePrediction(r);
            case "POST branch/v1/install":
            case "POST branch/v1/open": return branchSession(r);
            case "POST branch/v1/close": return new JsonObject();
            default:
        }
        if (r.method.equals("GET") && r.path.startsWith("restaurants/")) return restaurantPage(r, r.path.substring(12));
        if (r.method.equals("POST") && r.path.startsWith("app-user/address/")) return saveAddress(r, r.path.substring(17));
        if (r.method.equals("GET") && r.path.startsWith("app-user/order/validate-reorder/")) return reorder(r, r.path.substring(32));
        throw new Fail("not found", "Unknown endpoint " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- Facebook

    /**
     * Facebook's login dialog answers as when the person agrees: back to its redirect_uri with a new access token of
     * facebook_account for the scope asked, its user id in the signed_request (left unsigned: no app secret is here).
     * The Graph API's me answers that account's fields asked for a token it issued; anything else is an error.
     */
    private void facebook(HttpExchange ex) throws IOException {
        Req r = parse(ex);
        JsonObject account = data.getAsJsonObject("facebook_account");
        synchronized (this) {
            // Facebook's real login dialog first shows the person a login and permission screen,
            // and it checks client_id and redirect_uri against the app's registered settings. This
            // stub checks neither and redirects at once, as if the person had agreed, granting
            // every scope that was asked.
            if (r.path.endsWith("/dialog/oauth")) {
                String token = UUID.randomUUID().toString().replace("-", "");
                // A token here stays valid until the server stops, whatever expires_in said, while
                // Facebook rejects an access token once it has expired.
                facebookTokens.add(token);
                // Facebook's signed_request is a base64url HMAC-SHA256 signature made with the app
                // secret, a dot, then a base64url payload that names its algorithm. Here the
                // signature part is empty, and the payload has no algorithm field. It is also
                // encoded with standard Base64 and padding rather than base64url.
                String payload = obj("user_id", s(account, "id"), "issued_at", System.currentTimeMillis() / 1000).toString();
                redirect(ex, p(r, "redirect_uri") + "#access_token=" + token
                        + "&expires_in=" + s(settings, "facebook_token_seconds") + "&granted_scopes=" + encode(p(r, "scope"))
                        + "&signed_request=" + encode("." + Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)))
                        + "&state=" + encode(p(r, "state")));
                return;
            }
            if (!r.path.endsWith("/me") || !facebookTokens.contains(p(r, "access_token"))) {
                String message = r.path.endsWith("/me") ? "Invalid OAuth access token" : "Unknown path " + r.method + " " + r.path;
                // Facebook's Graph API reports an invalid or expired access token as
                // OAuthException code 190. This stub answers code 100, which Facebook uses for
                // invalid parameters, and sends the same code for an unknown path.
                send(ex, 400, obj("error", obj("message", message, "type", "OAuthException", "code", 100)));
                return;
            }
            JsonObject me = obj("id", s(account, "id"));
            // With no fields parameter, the split yields one empty name, so only id comes back,
            // whereas Facebook's me answers id and name by default. Any requested field the
            // account object lacks is skipped silently, while Facebook answers an error for a
            // field that does not exist on a user.
            for (String field : p(r, "fields").split(",")) {
                if (field.equals("name")) me.addProperty("name", s(account, "first_name") + " " + s(account, "last_name"));
                else if (account.has(field)) me.add(field, account.get(field));
            }
            send(ex, 200, me);
        }
    }

    // ---------------------------------------------------------------- card payment pages

    /**
     * The app's payment page opens a payment (reference ref) and redirects to the gateway's embedded checkout, which loads
     * twice (pay, then checkout). A card submitted there is declined unless acceptCards() was called; an accepted order is
     * paid, an accepted top-up waits for addWalletTransaction; its cancel link cancels. The gateway then redirects an
     * order to the app backend's payment-result page, which says success or, between "message" and "error", why not, and
     * a top-up to the payment page's result, whose decision is ACCEPT, CANCEL or, for a decline, error.
     */
    private void web(HttpExchange ex) throws IOException {
        Req r = parse(ex);
        String page = r.path.substring(4);
        if (!page.matches("(payment-api\\.delivery\\.example|testsecureacceptance\\.cybersource\\.com|api\\.shop\\.example)(/.*)?")) {
            html(ex, 502, "No such host", "");
            return;
        }
        synchronized (this) {
            Payment pay = payments.get(p(r, "ref"));
            String at = page.replaceFirst("/$", "");
            if (at.equals("payment-api.delivery.example")) {
                pay = new Payment();
                pay.ref = "" + nextId++;
                pay.userId = p(r, "cust_id");
                pay.amount = num(p(r, "amount"));
                pay.orderId = p(r, "ORD_ID");
                pay.topUp = p(r, "RST_ID").isEmpty();
                payments.put(pay.ref, pay);
                redirect(ex, GATEWAY + "pay?ref=" + pay.ref);
            } else if (pay == null) {
                html(ex, 404, "Not found", "<p>No payment " + p(r, "ref") + "</p>");
            } else if (at.equals("testsecureacceptance.cybersource.com/embedded/pay")) {
                redirect(ex, GATEWAY + "checkout?ref=" + pay.ref);
            } else if (at.equals("testsecureacceptance.cybersource.com/embedded/checkout")) {
                // CyberSource's Secure Acceptance checkout asks for card number, expiry and
                // security code and has the card authorised. This page has no card fields and
                // posts only the reference, so the outcome depends on acceptCards() alone.
                html(ex, 200, "Card payment", "<h1>Pay " + ll(pay.amount) + "</h1><form method=\"post\" action=\"" + GATEWAY
                        + "submit\"><input type=\"hidden\" name=\"ref\" value=\"" + pay.ref + "\"><button type=\"submit\">Pay</button></form>"
                        + "<a id=\"cancel\" href=\"" + GATEWAY + "cancel?ref=" + pay.ref + "\">Cancel</a>");
            } else if (at.startsWith("testsecureacceptance.cybersource.com/embedded/")) { // submit or cancel
                // Only ACCEPT, DECLINE and CANCEL are produced here, and the first decision is
                // kept for any later submit or cancel of the same reference. CyberSource's Secure
                // Acceptance can also answer REVIEW or ERROR.
                if (pay.decision.isEmpty()) pay.decision = at.endsWith("/cancel") ? "CANCEL" : acceptingCards ? "ACCEPT" : "DECLINE";
                if (!pay.topUp && pay.decision.equals("ACCEPT")) for (Order o : orders) if (o.id.equals(pay.orderId)) o.paid = true;
                // Secure Acceptance posts its signed result fields, such as decision, reason code,
                // req_reference_number and signature, to the merchant's response page. This stub
                // sends a plain redirect that carries only ref, and the result pages below look
                // the decision up by that ref.
                redirect(ex, (pay.topUp ? "https://payment-api.delivery.example/result" : "https://api.shop.example/app-user/payment-result")
                        + "?ref=" + pay.ref);
            } else if (pay.topUp) {
                html(ex, 200, "Top-up", "<p>Top-up of " + ll(pay.amount) + ": " + pay.decision + "</p><input type=\"hidden\" id=\"decision\" value=\""
                        + (pay.decision.equals("DECLINE") ? "error" : pay.decision) + "\">");
            } else {
                html(ex, 200, "Payment result", (pay.decision.equals("ACCEPT") ? "<p>success: your order is paid.</p>"
                        : pay.decision.equals("CANCEL") ? "<p>message The payment was cancelled; nothing was paid. error CANCEL</p>"
                        : "<p>message Your card was declined; nothing was paid. error DECLINE</p>")
                        + "<input type=\"hidden\" id=\"req_reference_number\" value=\"" + pay.ref + "\">");
            }
        }
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private static void html(HttpExchange ex, int code, String title, String body) throws IOException {
        byte[] out = ("<html><head><title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    // ---------------------------------------------------------------- small helpers

    /** A JSON object from key/value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A request value; absent and the literal "null" (the client's "" + null) both read as "". */
    private static String p(Req r, String key) {
        String v = nz(r.p.get(key)).trim();
        return v.equals("null") ? "" : v;
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ll(int amount) {
        return "LL " + String.format(Locale.US, "%,d", amount);
    }

    private static Fail fail(String message) {
        return new Fail("failed", message);
    }

    private static User need(Req r) {
        if (r.user == null) throw new Fail("unauthorized", "Please log in to continue");
        return r.user;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        return (page - 1) * size >= list.size() ? Collections.emptyList() : list.subList((page - 1) * size, Math.min(list.size(), page * size));
    }

    private JsonObject zone(String id) {
        return find(data.getAsJsonArray("zones"), "zone_id", id);
    }

    private JsonObject restaurant(String id) {
        return find(data.getAsJsonArray("restaurants"), "rst_id", id);
    }

    /** The restaurant with this id; none answers that it is not available. */
    private JsonObject knownRestaurant(String id) {
        JsonObject rst = restaurant(id);
        if (rst == null) throw fail("This restaurant is not available");
        return rst;
    }

    private static JsonObject branchFor(JsonObject rst, String zoneId) {
        for (JsonElement b : arr(rst, "branches"))
            for (JsonElement z : arr(b.getAsJsonObject(), "zones"))
                if (z.getAsString().equals(zoneId)) return b.getAsJsonObject();
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private void walletEntry(User u, int amount, String type) {
        u.balance += amount;
        u.wallet.add(obj("trans_value", (amount < 0 ? "- " : "+ ") + ll(Math.abs(amount)), "trans_type", type,
                "trans_date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date())));
    }

    // ---------------------------------------------------------------- device, version, account

    private JsonElement addDevice(Req r) {
        if (p(r, "deviceToken").isEmpty()) throw fail("Missing device token");
        devices.put(p(r, "x-device-uuid"), obj("type", p(r, "type"), "deviceToken", p(r, "deviceToken"),
                "current_version", p(r, "current_version"), "lang", p(r, "lang"), "version", p(r, "version")));
        r.message = "Device registered";
        return null;
    }

    /** force_update when this device registered an app version below min_android_version; a token only for a valid one sent. */
    private JsonElement appVersion(Req r) {
        String version = s(devices.get(p(r, "x-device-uuid")), "current_version");
        return obj("android_version", s(settings, "android_version"),
                "force_update", !version.isEmpty() && compareVersions(version, s(settings, "min_android_version")) < 0,
                "token", r.user == null ? "" : newToken(r.user));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private User newUser(String mobile, String password, String first, String last, String email, String dob, String fbId) {
        if (first.isEmpty() || last.isEmpty()) throw fail("Please enter your first and last name");
        if (!mobile.matches("^(03|70|71|76|78|79|81)\\d{6}$")) throw fail("Please enter a valid mobile number");
        if (fbId.isEmpty() && password.length() < 4) throw fail("The password must have at least 4 characters");
        if (!email.isEmpty() && !email.matches(EMAIL)) throw fail("Please enter a valid email");
        checkDob(dob);
        if (byMobile(mobile) != null) throw fail("This mobile number is already registered");
        for (User u : users.values()) if (!fbId.isEmpty() && fbId.equals(u.fbId)) throw fail("This Facebook account is already registered");
        User u = new User();
        u.id = "" + (101 + users.size());
        u.mobile = mobile;
        u.password = password;
        u.first = first;
        u.last = last;
        u.email = email;
        u.dob = dob;
        u.fbId = fbId;
        users.put(u.id, u);
        return u;
    }

    private static void checkDob(String dob) {
        if (dob.isEmpty()) return;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yy", Locale.US);
        f.setLenient(false);
        try {
            f.parse(dob);
        } catch (ParseException e) {
            throw fail("Please enter the date of birth as dd/mm/yy");
        }
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private JsonObject session(User u, Req r) {
        r.message = "Welcome " + u.first;
        return obj("token", newToken(u), "user_info", profile(u));
    }

    private JsonElement register(Req r) {
        return session(newUser(p(r, "mobile"), nz(r.p.get("password")), p(r, "first_name"), p(r, "last_name"), p(r, "email"),
                p(r, "dob"), p(r, "fb_id")), r);
    }

    /** Facebook (fb_id sent): known fb_id logs in, else unregistered. Phone: unknown mobile unregistered, wrong password failed. */
    private JsonElement login(Req r) {
        String fbId = p(r, "fb_id");
        if (!fbId.isEmpty()) {
            for (User u : users.values()) if (fbId.equals(u.fbId)) return session(u, r);
            throw new Fail("unregistered", "Please complete your registration");
        }
        User u = byMobile(p(r, "mobile"));
        if (u == null) throw new Fail("unregistered", "This mobile number is not registered");
        if (!u.password.equals(nz(r.p.get("password")))) throw fail("Wrong mobile number or password");
        return session(u, r);
    }

    /** points: one per LL 1,000 of delivered orders. */
    private JsonObject profile(User u) {
        int points = 0;
        for (Order o : orders) if (o.userId.equals(u.id) && !o.timedOut && stage(o) == 4) points += o.total / 1000;
        return obj("first_name", u.first, "last_name", u.last, "mobile", u.mobile, "email", u.email, "dob", u.dob,
                "fb_id", u.fbId, "points", "" + points, "show_points", "1", "show_badge", badge(u));
    }

    /** "1" while the user has recent updates not yet fetched. */
    private String badge(User u) {
        if (u != null)
            for (JsonElement e : arr(data, "updates")) if (!u.seenUpdates.contains(s(e.getAsJsonObject(), "id"))) return "1";
        return "0";
    }

    private JsonElement editProfile(Req r) {
        User u = need(r);
        if (p(r, "fname").isEmpty() || p(r, "lname").isEmpty()) throw fail("Please enter your first and last name");
        if (!p(r, "email").isEmpty() && !p(r, "email").matches(EMAIL)) throw fail("Please enter a valid email");
        checkDob(p(r, "dob"));
        u.first = p(r, "fname");
        u.last = p(r, "lname");
        u.email = p(r, "email");
        if (!p(r, "dob").isEmpty()) u.dob = p(r, "dob");
        r.message = "Your profile was updated";
        return profile(u);
    }

    private JsonElement changePassword(Req r) {
        User u = need(r);
        if (!u.password.equals(nz(r.p.get("oldpass")))) throw fail("The old password is incorrect");
        if (nz(r.p.get("newpass")).length() < 4) throw fail("The new password must have at least 4 characters");
        u.password = r.p.get("newpass");
        r.message = "Your password was changed";
        return null;
    }

    /** No SMS here: the pin is kept for the phone (test hook pinCode) and checked by confirm-password. */
    private JsonElement requestPin(Req r) {
        User u = byMobile(p(r, "username"));
        if (u == null) throw fail("This mobile number is not registered");
        pins.put(u.mobile, String.format(Locale.US, "%04d", random.nextInt(10000)));
        System.out.println("SMS to " + u.mobile + ": your pin code is " + pins.get(u.mobile));
        r.message = "A pin code was sent to " + u.mobile;
        return null;
    }

    private JsonElement confirmPin(Req r) {
        User u = byMobile(p(r, "username"));
        String pin = u == null ? null : pins.get(u.mobile);
        if (pin == null || !pin.equals(p(r, "pincode"))) throw fail("The pin code is not valid");
        if (nz(r.p.get("password")).length() < 4) throw fail("The new password must have at least 4 characters");
        pins.remove(u.mobile);
        u.password = r.p.get("password");
        r.message = "Your password was reset";
        return null;
    }

    // ---------------------------------------------------------------- zones, restaurants, menu

    /** Zones whose area [minLat, minLng, maxLat, maxLng] holds the point. */
    private JsonElement zonesAt(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(p(r, "lat"));
            lng = Double.parseDouble(p(r, "lng"));
        } catch (NumberFormatException e) {
            throw fail("Invalid location");
        }
        JsonArray zones = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("zones")) {
            JsonArray a = e.getAsJsonObject().getAsJsonArray("area");
            if (lat >= a.get(0).getAsDouble() && lng >= a.get(1).getAsDouble() && lat <= a.get(2).getAsDouble() && lng <= a.get(3).getAsDouble())
                zones.add(zoneJson(e.getAsJsonObject()));
        }
        return obj("zones", zones);
    }

    private JsonObject zoneJson(JsonObject z) {
        return obj("zone_id", s(z, "zone_id"), "zone_name", s(z, "zone_name"), "city_id", s(z, "city_id"),
                "city_name", s(find(data.getAsJsonArray("cities"), "city_id", s(z, "city_id")), "city_name"));
    }

    private String averageRating(String rstId) {
        Map<String, Integer> rt = ratings.get(rstId);
        double sum = 0;
        for (int v : rt.values()) sum += v;
        return rt.isEmpty() ? "" : String.format(Locale.US, "%.1f", sum / rt.size());
    }

    /** A restaurant as the app's Restaurant model reads it, with the branch serving the zone (or its first branch). */
    private JsonObject restaurantJson(JsonObject rst, String zoneId, User u) {
        JsonObject b = branchFor(rst, zoneId);
        if (b == null) b = rst.getAsJsonArray("branches").get(0).getAsJsonObject();
        String id = s(rst, "rst_id");
        int sum = 0, count = 0;
        for (Map.Entry<String, String> e : productRestaurant.entrySet())
            if (e.getValue().equals(id)) {
                sum += num(s(products.get(e.getKey()), "price"));
                count++;
            }
        boolean offers = arr(rst, "offers").size() > 0 || find(data.getAsJsonObject("promotions").getAsJsonArray("features"), "rst_id", id) != null;
        Integer mine = u == null ? null : ratings.get(id).get(u.id);
        JsonObject o = obj("br_id", s(b, "br_id"), "delivery_fee", s(b, "delivery_fee"), "min_fee", s(b, "min_fee"),
                "rst_delivery_time", s(b, "delivery_time"), "rst_status", rst.get("open").getAsBoolean() ? "Open" : "Closed",
                "rst_reviews", "" + ratings.get(id).size(), "rst_ratings_count", averageRating(id), "avg_price", ll(count == 0 ? 0 : sum / count),
                "has_offers", offers ? "1" : "0", "is_fav", u != null && u.favourites.contains(id) ? "1" : "0",
                "is_rated", mine != null ? "1" : "0", "user_rate_value", mine == null ? "0" : "" + mine);
        for (String k : new String[]{"rst_id", "rst_name", "rst_desc", "rst_logo", "rst_img", "cc_payment", "e_wallet", "open_time", "close_time", "rst_order"})
            o.addProperty(k, s(rst, k));
        return o;
    }

    private JsonObject restaurantData(List<JsonObject> list, JsonArray favorites, int page, int maxPage, User u) {
        boolean offers = false;
        for (JsonObject o : list) offers |= s(o, "has_offers").equals("1");
        for (JsonElement o : favorites) offers |= s(o.getAsJsonObject(), "has_offers").equals("1");
        return obj("current_page", page, "max_page", maxPage, "restaurants", array(list), "is_offer_active", offers ? "1" : "0",
                "ads", data.getAsJsonObject("ads").deepCopy(), "favorites", favorites, "show_badge", badge(u));
    }

    /** Restaurants with a branch serving zone_id, filtered by cuisine (cat_ids), card payment (filterby_id 1), name; sorted; paged. */
    private JsonElement restaurantsByZone(Req r) {
        String zoneId = p(r, "zone_id"), search = p(r, "search_key").toLowerCase(Locale.ROOT);
        Set<String> cats = new HashSet<>(Arrays.asList(p(r, "cat_ids").split("\\s*,\\s*")));
        cats.remove("");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("restaurants")) {
            JsonObject rst = e.getAsJsonObject();
            boolean tagged = cats.isEmpty();
            for (JsonElement t : arr(rst, "tags")) tagged |= cats.contains(t.getAsString());
            if (branchFor(rst, zoneId) == null || !tagged) continue;
            if (p(r, "filterby_id").equals("1") && !s(rst, "cc_payment").equals("1")) continue;
            if (!search.isEmpty() && !s(rst, "rst_name").toLowerCase(Locale.ROOT).contains(search)) continue;
            list.add(restaurantJson(rst, zoneId, r.user));
        }
        JsonObject sort = find(data.getAsJsonArray("sorting"), "sort_id", p(r, "sortby_id"));
        String by = s(sort == null ? data.getAsJsonArray("sorting").get(0).getAsJsonObject() : sort, "by");
        Comparator<JsonObject> order = Comparator.comparing(o -> !s(o, "rst_status").equals("Open"));
        if (by.equals("rating")) order = order.thenComparing(o -> -(s(o, "rst_ratings_count").isEmpty() ? 0 : Double.parseDouble(s(o, "rst_ratings_count"))));
        else if (by.equals("delivery_time")) order = order.thenComparing(o -> num(s(o, "rst_delivery_time").replaceAll("\\D.*", "")));
        else if (by.equals("min_fee")) order = order.thenComparing(o -> num(s(o, "min_fee")));
        else order = order.thenComparing(o -> num(s(o, "rst_order")));
        list.sort(order);
        for (JsonObject o : list) o.addProperty("ROWCOUNT", "" + list.size());
        int size = settings.get("page_size").getAsInt(), page = Math.max(1, num(p(r, "page")));
        return restaurantData(page(list, page, size), new JsonArray(), page, Math.max(1, (list.size() + size - 1) / size), r.user);
    }

    private JsonElement sorting() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sorting"))
            list.add(obj("sort_id", s(e.getAsJsonObject(), "sort_id"), "sort_text", s(e.getAsJsonObject(), "sort_text")));
        return obj("sorting_crit", list);
    }

    /** GET restaurants/{id}: details (city_id, zone_id) and menu (zone_id) share the path, so one merged object answers both. */
    private JsonElement restaurantPage(Req r, String id) {
        JsonObject rst = knownRestaurant(id);
        JsonArray categories = new JsonArray(), tags = new JsonArray();
        for (JsonElement c : arr(rst, "categories")) {
            JsonObject cat = c.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(cat, "products")) {
                JsonObject prd = e.getAsJsonObject();
                boolean custom = false;
                for (String k : OPTIONS) custom |= arr(prd, k).size() > 0;
                list.add(obj("prd_id", s(prd, "prd_id"), "prd_name", s(prd, "prd_name"), "price", s(prd, "price"), "desc", s(prd, "desc"),
                        "is_customize", custom ? "1" : "0"));
            }
            categories.add(obj("cat_id", s(cat, "cat_id"), "cat_name", s(cat, "cat_name"), "cat_img", s(cat, "cat_img"),
                    "products_count", "" + list.size(), "products", list));
        }
        for (JsonElement t : arr(rst, "tags")) tags.add(find(data.getAsJsonArray("cuisines"), "tag_id", t.getAsString()).deepCopy());
        JsonObject o = restaurantJson(rst, p(r, "zone_id"), r.user);
        o.add("categories", categories);
        o.add("offers", arr(rst, "offers").deepCopy());
        o.add("tags", tags);
        return o;
    }

    private JsonElement productOptions(Req r) {
        JsonObject prd = products.get(p(r, "prd_id")), product = new JsonObject();
        if (prd == null) throw fail("This product is not available");
        for (String k : OPTIONS) {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(prd, k)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (k.equals("sizes")) o.addProperty("prd_id", s(prd, "prd_id"));
                else if (!o.has("is_required")) o.addProperty("is_required", "0");
                list.add(o);
            }
            product.add(k, list);
        }
        return obj("product", product);
    }

    /** Promotions of restaurants serving the zone, and general ones (no rst_id). */
    private JsonElement promotions(Req r) {
        JsonObject promo = data.getAsJsonObject("promotions");
        JsonArray features = new JsonArray();
        for (JsonElement e : promo.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "rst_id").isEmpty() || branchFor(restaurant(s(f, "rst_id")), p(r, "zone_id")) != null) features.add(f.deepCopy());
        }
        return obj("type", s(promo, "type"), "title", s(promo, "title"), "features", features);
    }

    private JsonElement favourite(Req r, boolean add) {
        User u = need(r);
        JsonObject rst = knownRestaurant(p(r, "rst_id"));
        if (add) u.favourites.add(s(rst, "rst_id"));
        else u.favourites.remove(s(rst, "rst_id"));
        r.message = s(rst, "rst_name") + (add ? " was added to your favourites" : " was removed from your favourites");
        return null;
    }

    private JsonElement favourites(Req r) {
        User u = need(r);
        String zoneId = s(u.addresses.get(p(r, "adr_id")), "zone_id");
        JsonArray favs = new JsonArray();
        for (String id : u.favourites) favs.add(restaurantJson(restaurant(id), zoneId, u));
        return restaurantData(Collections.emptyList(), favs, 1, 1, u);
    }

    private JsonElement rate(Req r) {
        User u = need(r);
        JsonObject rst = knownRestaurant(p(r, "rst_id"));
        int value = num(p(r, "rate_value"));
        if (value < 1 || value > 5) throw fail("Please choose a rating from 1 to 5");
        ratings.get(s(rst, "rst_id")).put(u.id, value);
        r.message = "Thank you for rating " + s(rst, "rst_name");
        return obj("rst_ratings_count", averageRating(s(rst, "rst_id")));
    }

    private JsonElement suggest(Req r) {
        if (p(r, "text").isEmpty()) throw fail("Please write the restaurant's name");
        suggestions.add(p(r, "zone_id") + ": " + p(r, "text"));
        r.message = "Thank you for your suggestion";
        return null;
    }

    // ---------------------------------------------------------------- addresses

    private JsonElement addresses(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject a : u.addresses.values()) list.add(a.deepCopy());
        return obj("addresses", list);
    }

    /** Adds (id null) or edits one of the user's addresses; city and zone names come from zone_id. */
    private JsonElement saveAddress(Req r, String id) {
        User u = need(r);
        if (id != null && !u.addresses.containsKey(id)) throw fail("Address not found");
        JsonObject z = zone(p(r, "zone_id"));
        if (z == null) throw fail("Please choose a delivery zone");
        if (p(r, "address_name").isEmpty()) throw fail("Please enter the address");
        JsonObject a = zoneJson(z);
        a.addProperty("address_id", id != null ? id : "" + nextId++);
        for (String[] k : new String[][]{{"address_tag", "address_tag"}, {"address_instructions", "address_instructions"},
                {"address_name", "address_name"}, {"address_lat", "latitude"}, {"address_lng", "longitude"}})
            a.addProperty(k[0], p(r, k[1]));
        u.addresses.put(s(a, "address_id"), a);
        r.message = id == null ? "Address added" : "Address updated";
        return null;
    }

    private JsonElement deleteAddress(Req r) {
        if (need(r).addresses.remove(p(r, "address_id")) == null) throw fail("Address not found");
        r.message = "Address deleted";
        return null;
    }

    private JsonElement validateZone(Req r) {
        need(r);
        boolean deliver = false;
        for (JsonElement e : data.getAsJsonArray("restaurants")) {
            JsonObject b = branchFor(e.getAsJsonObject(), p(r, "zone_id"));
            deliver |= b != null && s(b, "br_id").equals(p(r, "branch_id"));
        }
        return obj("deliver", deliver ? 1 : 0);
    }

    // ---------------------------------------------------------------- wallet and vouchers

    private JsonObject voucher(String idOrCode) {
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (s(v, "v_id").equals(idOrCode) || s(v, "code").equalsIgnoreCase(idOrCode)) return v;
        }
        return null;
    }

    private static boolean expired(JsonObject v) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(s(v, "exp_date")).getTime() + 86_400_000L < System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    private JsonObject voucherJson(JsonObject v) {
        JsonObject rst = restaurant(s(v, "rst_id"));
        return obj("v_id", s(v, "v_id"), "v_value", s(v, "v_value"), "rst_logo", s(rst, "rst_logo"),
                "rst_id", rst == null ? "0" : s(rst, "rst_id"), "restaurant_name", rst == null ? "All restaurants" : s(rst, "rst_name"),
                "exp_date", s(v, "exp_date"));
    }

    /** The user's redeemed, unused, unexpired vouchers (valid for rstId when given). */
    private List<JsonObject> usableVouchers(User u, String rstId) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : u.vouchers) {
            JsonObject v = voucher(id);
            if (!u.usedVouchers.contains(id) && !expired(v) && (rstId == null || s(v, "rst_id").isEmpty() || s(v, "rst_id").equals(rstId)))
                list.add(v);
        }
        return list;
    }

    private JsonElement walletData(User u, String rstId) {
        JsonArray vouchers = new JsonArray(), history = new JsonArray();
        int sum = 0;
        for (JsonObject v : usableVouchers(u, rstId)) {
            vouchers.add(voucherJson(v));
            sum += num(s(v, "v_value"));
        }
        for (int i = u.wallet.size() - 1; i >= 0; i--) history.add(u.wallet.get(i).deepCopy());
        return obj("wallet_history", history, "vouchers_balance", ll(sum), "vouchers", vouchers, "current_balance", ll(u.balance));
    }

    /** A code from the data file, once per user; a restaurant voucher only for its restaurant (rst_id "-1" = from the wallet). */
    private JsonElement redeem(Req r) {
        User u = need(r);
        String code = p(r, "promo_code"), rstId = p(r, "rst_id");
        if (code.isEmpty()) throw fail("Please enter a voucher code");
        JsonObject v = voucher(code);
        if (v == null || !s(v, "code").equalsIgnoreCase(code)) throw fail("This voucher code does not exist");
        if (expired(v)) throw fail("This voucher has expired");
        if (u.vouchers.contains(s(v, "v_id"))) throw fail("You already redeemed this voucher");
        if (!rstId.equals("-1") && !s(v, "rst_id").isEmpty() && !s(v, "rst_id").equals(rstId))
            throw fail("This voucher is not valid for this restaurant");
        u.vouchers.add(s(v, "v_id"));
        r.message = "Voucher redeemed: " + ll(num(s(v, "v_value")));
        return voucherJson(v);
    }

    private JsonElement topUpAmounts(Req r) {
        need(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("top_up_amounts")) list.add(obj("text", ll(e.getAsInt()), "value", "" + e.getAsInt()));
        return list;
    }

    // ---------------------------------------------------------------- orders

    private static JsonObject extra(JsonObject option) {
        return obj("prd_id", s(option, "prd_id"), "prd_name", s(option, "prd_name"), "prd_price", option.has("prd_price") ? s(option, "prd_price") : "0");
    }

    /**
     * Prices one cart line from the current menu: unit = (size or base price) + addon + drink, plus extras.
     * strict (order submission): anything unknown fails; otherwise (reorder) a missing product or size gives null
     * and missing extras/addon/drink are dropped.
     */
    private JsonObject priceLine(String rstId, String prdId, int qty, String sizeId, String addonId, String drinkId,
                                 List<String> extras, List<String> removed, String comment, boolean strict) {
        JsonObject prd = products.get(prdId), size = null;
        if (prd == null || !rstId.equals(productRestaurant.get(prdId))) {
            if (strict) throw fail("A product in your cart is not on this restaurant's menu any more");
            return null;
        }
        String name = s(prd, "prd_name");
        if (qty < 1) throw fail("Invalid quantity for " + name);
        int unit = num(s(prd, "price")), extrasPrice = 0;
        if (!sizeId.isEmpty()) {
            JsonObject o = find(arr(prd, "sizes"), "size_id", sizeId);
            if (o == null && strict) throw fail("The chosen size of " + name + " is not available");
            if (o == null) return null;
            unit = num(s(o, "prd_price"));
            size = o.deepCopy();
            size.addProperty("prd_id", prdId);
        }
        JsonObject line = obj("prd_id", prdId, "prd_name", name, "quantity", qty, "comment", comment, "size", size);
        for (String[] k : new String[][]{{"addons", addonId, "addon"}, {"drinks", drinkId, "drink"}}) {
            JsonObject o = k[1].isEmpty() ? null : find(arr(prd, k[0]), "prd_id", k[1]);
            if (o == null && !k[1].isEmpty() && strict) throw fail("The chosen " + k[2] + " of " + name + " is not available");
            if (o != null) unit += num(s(o, "prd_price"));
            line.add(k[2], o == null ? null : extra(o));
        }
        JsonArray extraList = new JsonArray(), removedList = new JsonArray(), kept = new JsonArray();
        for (String id : extras) {
            JsonObject o = find(arr(prd, "extras"), "prd_id", id);
            if (o == null && strict) throw fail("An extra of " + name + " is not available");
            if (o == null) continue;
            extrasPrice += num(s(o, "prd_price"));
            extraList.add(extra(o));
        }
        for (JsonElement e : arr(prd, "ingredients")) {
            JsonObject ing = e.getAsJsonObject();
            boolean remove = removed.contains(s(ing, "prd_id"));
            if (remove && s(ing, "is_required").equals("1") && strict) throw fail(s(ing, "prd_name") + " cannot be removed from " + name);
            (remove && !s(ing, "is_required").equals("1") ? removedList : kept).add(extra(ing));
        }
        line.addProperty("unit_price", unit);
        line.addProperty("extras_price", extrasPrice);
        line.addProperty("line_total", (unit + extrasPrice) * qty);
        line.add("extras", extraList);
        line.add("removed", removedList);
        line.add("kept", kept);
        return line;
    }

    private static List<String> ids(JsonArray list, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list) out.add(s(e.getAsJsonObject(), key));
        return out;
    }

    private static String chosen(JsonObject line, String key, String idKey) {
        return line.get(key).isJsonNull() ? "" : s(line.getAsJsonObject(key), idKey);
    }

    private static String optionId(JsonObject o, String key) {
        String v = s(o, key);
        return v.equals("0") ? "" : v;
    }

    /**
     * Checks restaurant (open), address and branch (serves the address zone), prices each line of ord_products from
     * the menu, checks the minimum order, adds the delivery fee, applies v_id and the e-wallet (is_onlira "1").
     * is_paid "1" (card) leaves the order waiting for its payment on the card gateway's page.
     */
    private JsonElement submitOrder(Req r) {
        User u = need(r);
        JsonObject rst = knownRestaurant(p(r, "rst_id"));
        if (!rst.get("open").getAsBoolean()) throw fail(s(rst, "rst_name") + " is closed now");
        JsonObject adr = u.addresses.get(p(r, "adr_id"));
        if (adr == null) throw fail("Please choose a delivery address");
        JsonObject branch = branchFor(rst, s(adr, "zone_id"));
        if (branch == null || !s(branch, "br_id").equals(p(r, "br_id"))) throw fail(s(rst, "rst_name") + " does not deliver to " + s(adr, "zone_name"));
        JsonArray cart;
        try {
            cart = new JsonParser().parse(nz(r.p.get("ord_products"))).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("Your cart could not be read");
        }
        if (cart.size() == 0) throw fail("Your cart is empty");
        Order o = new Order();
        for (JsonElement e : cart) {
            JsonObject c = e.getAsJsonObject();
            JsonObject line = priceLine(s(rst, "rst_id"), s(c, "productId"), num(s(c, "quantity")), optionId(c, "sizesId"),
                    optionId(c, "addonsId"), optionId(c, "drinksId"), ids(arr(c, "extrasList"), "string"),
                    ids(arr(c, "removedIngredientsList"), "string"), s(c, "comment"), true);
            line.addProperty("oprd_id", "" + nextId++);
            o.lines.add(line);
            o.subtotal += line.get("line_total").getAsInt();
        }
        if (o.subtotal < num(s(branch, "min_fee"))) throw fail("The minimum order is " + ll(num(s(branch, "min_fee"))));
        o.fee = num(s(branch, "delivery_fee"));
        o.total = o.subtotal + o.fee;
        if (!p(r, "v_id").isEmpty()) {
            JsonObject v = voucher(p(r, "v_id"));
            if (v == null || !usableVouchers(u, s(rst, "rst_id")).contains(v)) throw fail("This voucher cannot be used for this order");
            o.vId = s(v, "v_id");
            o.discount = Math.min(o.total, num(s(v, "v_value")));
            o.total -= o.discount;
            u.usedVouchers.add(o.vId);
        }
        if (p(r, "is_onlira").equals("1") && u.balance > 0 && o.total > 0) {
            o.wallet = Math.min(u.balance, o.total);
            walletEntry(u, -o.wallet, "Order payment");
        }
        o.id = "" + nextId++;
        o.number = "" + (10001 + orders.size());
        o.userId = u.id;
        o.rstId = s(rst, "rst_id");
        o.brId = s(branch, "br_id");
        o.adrId = s(adr, "address_id");
        o.zoneId = s(adr, "zone_id");
        o.comment = p(r, "ord_comment");
        o.deliveredTo = s(adr, "address_name") + ", " + s(adr, "zone_name");
        o.card = p(r, "is_paid").equals("1");
        o.created = System.currentTimeMillis();
        orders.add(o);
        r.message = o.card ? "Your order is waiting for the card payment" : "Your order was sent to " + s(rst, "rst_name");
        JsonObject match = data.getAsJsonObject("match");
        return obj("order_id", o.id, "share_metadata", shareText(o), "is_worldcup_active", match != null && match.get("active").getAsBoolean() ? 1 : 0,
                "payment_timeout", settings.get("payment_timeout").getAsInt());
    }

    private String shareText(Order o) {
        return String.format(s(settings, "share_text"), s(restaurant(o.rstId), "rst_name"), o.number);
    }

    /** Tracking stage 0..4 from the time since submission; an order waiting for card payment stays at 0. */
    private int stage(Order o) {
        return o.card && !o.paid ? 0 : (int) Math.min(4, (System.currentTimeMillis() - o.created) / 1000 / settings.get("track_stage_seconds").getAsLong());
    }

    private Order ownOrder(User u, String id) {
        for (Order o : orders) if (o.id.equals(id) && o.userId.equals(u.id)) return o;
        throw fail("Order not found");
    }

    /** The user's orders, newest first, whose restaurant name or order number contains search_key; paged. */
    private JsonElement history(Req r) {
        User u = need(r);
        String search = p(r, "search_key").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            JsonObject rst = restaurant(o.rstId);
            if (!o.userId.equals(u.id) || !(s(rst, "rst_name").toLowerCase(Locale.ROOT).contains(search) || o.number.contains(search))) continue;
            JsonArray prods = new JsonArray();
            for (JsonElement e : o.lines) {
                JsonObject l = e.getAsJsonObject();
                prods.add(obj("oprd_id", s(l, "oprd_id"), "prd_id", s(l, "prd_id"), "prd_name", s(l, "prd_name"), "price", s(l, "unit_price"),
                        "prd_quantity", s(l, "quantity"), "is_customized", arr(l, "extras").size() + arr(l, "removed").size() > 0 ? "1" : "0",
                        "extras", arr(l, "extras").deepCopy()));
            }
            list.add(obj("ord_id", o.id, "ord_date", new SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.US).format(new Date(o.created)),
                    "ord_comment", o.comment, "restaurant_name", s(rst, "rst_name"), "rst_id", o.rstId, "total_price", ll(o.total),
                    "delivered_to", o.deliveredTo, "rst_logo", s(rst, "rst_logo"), "rst_img", s(rst, "rst_img"), "rest_header_img", s(rst, "rst_img"),
                    "ord_delivery_fee", "" + o.fee, "RN", "" + (list.size() + 1), "can_track", !o.timedOut && stage(o) < 4 ? "1" : "0",
                    "delivery_time", s(branchFor(rst, o.zoneId), "delivery_time"), "order_number", o.number, "share_metadata", shareText(o),
                    "cc_payment", num(s(rst, "cc_payment")), "e_wallet", num(s(rst, "e_wallet")), "with_voucher", o.vId != null ? "1" : "0",
                    "prods", prods));
        }
        int size = settings.get("history_page_size").getAsInt(), page = Math.max(1, num(p(r, "page")));
        return obj("current_page", page, "max_page", Math.max(1, (list.size() + size - 1) / size), "orders_history", array(page(list, page, size)));
    }

    /** Each line of the order re-priced from the current menu; gone products reported in missed_items. */
    private JsonElement reorder(Req r, String orderId) {
        User u = need(r);
        Order o = ownOrder(u, orderId);
        JsonObject adr = u.addresses.get(p(r, "address_id")), rst = restaurant(o.rstId);
        if (adr == null) throw fail("Please choose a delivery address");
        JsonArray products = new JsonArray(), missed = new JsonArray();
        for (JsonElement e : o.lines) {
            JsonObject old = e.getAsJsonObject();
            JsonObject now = priceLine(o.rstId, s(old, "prd_id"), old.get("quantity").getAsInt(), chosen(old, "size", "size_id"),
                    chosen(old, "addon", "prd_id"), chosen(old, "drink", "prd_id"), ids(arr(old, "extras"), "prd_id"),
                    ids(arr(old, "removed"), "prd_id"), s(old, "comment"), false);
            if (now == null) {
                missed.add(s(old, "prd_name"));
                continue;
            }
            boolean changed = old.get("unit_price").getAsInt() + old.get("extras_price").getAsInt() != now.get("unit_price").getAsInt() + now.get("extras_price").getAsInt();
            products.add(obj("prd_id", s(now, "prd_id"), "prd_name", s(now, "prd_name"), "comment", s(now, "comment"),
                    "old_price", s(old, "unit_price"), "new_price", s(now, "unit_price"), "quantity", s(now, "quantity"),
                    "uni_id", s(old, "oprd_id"), "oprd_id", s(old, "oprd_id"), "is_price_changed", changed, "size", now.get("size"),
                    "addons", now.get("addon"), "drinks", now.get("drink"), "rem_ings", now.get("kept"),
                    "unselected_ingredients", now.get("removed"), "extras", now.get("extras")));
        }
        JsonObject changes = obj("is_covered", branchFor(rst, s(adr, "zone_id")) != null, "all_items_missed", products.size() == 0,
                "missed_items", missed, "order_comment", o.comment);
        return obj("changes", changes, "ord_prod", products, "restaurant_details", restaurantJson(rst, s(adr, "zone_id"), u));
    }

    private JsonElement track(Req r) {
        Order o = ownOrder(need(r), p(r, "order_id"));
        if (o.timedOut) throw fail("This order was cancelled: the payment time ran out");
        JsonArray list = new JsonArray(), labels = settings.getAsJsonArray("track_stages");
        for (int i = 0; i < labels.size(); i++)
            list.add(obj("id", i, "status", labels.get(i).getAsString(), "is_selected", i == stage(o) ? 1 : 0, "order_number", o.number));
        return list;
    }

    /** Cancels an order still waiting for its card payment, refunding its e-wallet part and voucher. */
    private JsonElement paymentTimeout(Req r) {
        User u = need(r);
        Order o = ownOrder(u, p(r, "order_id"));
        if (!o.card || o.timedOut) throw fail("This order is not waiting for a payment");
        o.timedOut = true;
        if (o.wallet > 0) walletEntry(u, o.wallet, "Refund");
        if (o.vId != null) u.usedVouchers.remove(o.vId);
        r.message = "The payment time ran out; your order was cancelled";
        return null;
    }

    /** A top-up the payment page reported accepted: credited once for a top-up of that amount that the card gateway accepted. */
    private JsonElement addWalletTransaction(Req r) {
        User u = need(r);
        for (Payment pay : payments.values())
            if (pay.topUp && !pay.credited && pay.decision.equals("ACCEPT") && pay.userId.equals(u.id) && pay.amount == num(p(r, "amount"))) {
                pay.credited = true;
                walletEntry(u, pay.amount, "Top-up");
                r.message = "Your wallet was topped up with " + ll(pay.amount);
                return null;
            }
        throw fail("No card payment of LL " + p(r, "amount") + " was confirmed; your wallet was not topped up");
    }

    // ---------------------------------------------------------------- updates, world cup

    /** is_new "1" the first time the user gets an update. */
    private JsonElement recentUpdates(User u) {
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(data, "updates")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("is_new", u.seenUpdates.add(s(o, "id")) ? "1" : "0");
            o.remove("id");
            items.add(o);
        }
        return obj("items", items);
    }

    private JsonObject match(String id) {
        JsonObject m = data.getAsJsonObject("match");
        if (m == null || !m.get("active").getAsBoolean() || (id != null && !s(m, "match_id").equals(id))) throw fail("There is no match today");
        return m;
    }

    private JsonElement todaysMatch() {
        JsonObject m = match(null).deepCopy();
        m.remove("active");
        return obj("match", m);
    }

    private JsonElement predict(Req r) {
        User u = need(r);
        JsonObject m = match(p(r, "match_id"));
        String result = p(r, "result");
        if (!result.matches("[123]")) throw fail("Please choose a result");
        String[] outcomes = {s(m, "team_1") + " wins", s(m, "team_2") + " wins", "a draw"};
        u.predictions.put(s(m, "match_id"), result);
        r.message = "Your prediction was saved";
        return obj("meta_data", String.format(s(settings, "prediction_share_text"), s(m, "team_1"), s(m, "team_2"), outcomes[num(result) - 1]));
    }

    private JsonElement sharePrediction(Req r) {
        User u = need(r);
        String id = s(match(p(r, "match_id")), "match_id");
        if (!u.predictions.containsKey(id)) throw fail("Please predict the match first");
        if (p(r, "has_share").equals("1")) u.shared.add(id);
        r.message = "Thank you for sharing your prediction";
        return null;
    }

    /**
     * Branch's server: a new session and identity (with the identity's own link), and the data of the link the app
     * was opened with when the data file holds it.
     */
    private JsonElement branchSession(Req r) {
        String identity = "" + nextId++;
        JsonObject out = obj("session_id", "" + nextId++, "identity_id", identity, "device_fingerprint_id", "" + nextId++,
                "link", url() + "branch/identity/" + identity);
        JsonObject link = find(arr(data, "branch_links"), "url", p(r, "android_app_link_url"));
        if (link == null) return out;
        JsonObject params = link.getAsJsonObject("data").deepCopy();
        params.addProperty("+clicked_branch_link", true);
        out.addProperty("data", GSON.toJson(params));
        return out;
    }
}
