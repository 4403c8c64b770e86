// Plain stand-in for the Revolut Pay servers (billing), for tests and local runs: not the real service.
// It answers the calls of com.brivabex.revolutpay on loopback: payment sessions, order state polling, cashback
// offers, experience enrollment, customer details, sandbox authentication, and a plain confirmation page.
// Every order stays unpaid (PENDING), unless a test's own call completes it (completeOrder).
package revolutpay.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints (paths as the SDK's Retrofit services call them; JSON as its DTOs read it). The system properties
 * revolutpay.api.url and revolutpay.page.url take {@link #baseUrl()}.
 * <ul>
 * <li>POST /api/revolut-pay/orders/{token}/sessions, header Authorization "Bearer key": {"token"} (a new session);
 * without a key 401.</li>
 * <li>GET /orders/token/{token}: {"state"}: "PENDING" once a session was made for it ("CREATED" before),
 * "COMPLETED" only after {@link #completeOrder}, "FAILED" after a sandbox reject.</li>
 * <li>GET /api/revolut-pay/cashback-offer/simplified?currency=, header Revolut-Pay-Merchant-Public-Key:
 * {"total_amount":{"amount","currency"},"fixed"}; 404 when there is no offer ({@link #setCashbackOffer}).</li>
 * <li>GET /api/revolut-pay/cashback-offer?currency=: {"total_amount","steps":[{"type":"become_retail_user"},
 * {"type":"transaction","min_transaction_threshold":{...}}]}; 404 when there is no offer.</li>
 * <li>POST /api/revolut-pay/experience-enrollments {"experience_id","participation_key"}: {"enrolled","variant"}
 * ({@link #setEnrollmentVariant}; none by default).</li>
 * <li>POST /api/revolut-pay/cashback, header Authorization (customer details): 204, kept for
 * {@link #customerDetails()}.</li>
 * <li>POST /orders/token/{token}/authenticate/revolut (sandbox): {"transactionToken"}.</li>
 * <li>POST /transactions/token/{t}/rev-payment-accept (sandbox): 200 {}; the order stays unpaid.
 * POST .../rev-payment-reject: 200 {}, the order becomes FAILED.</li>
 * <li>GET /page-revolut-pay.html?orderToken=...: a plain page naming the order (the confirmation page).</li>
 * </ul>
 * Anything else (the flag images too) answers 404.
 */
public final class RevolutPayServer {

    private static final Pattern SESSIONS = Pattern.compile("/api/revolut-pay/orders/([^/]+)/sessions");
    private static final Pattern ORDER_STATE = Pattern.compile("/orders/token/([^/]+)");
    private static final Pattern AUTHENTICATE = Pattern.compile("/orders/token/([^/]+)/authenticate/revolut");
    private static final Pattern ACCEPT = Pattern.compile("/transactions/token/([^/]+)/rev-payment-accept");
    private static final Pattern REJECT = Pattern.compile("/transactions/token/([^/]+)/rev-payment-reject");

    private static final Gson GSON = new Gson();

    private static HttpServer http;
    private static ExecutorService executor;

    private static final Map<String, String> orderStates = new HashMap<>();
    private static final Map<String, String> sessions = new LinkedHashMap<>();
    private static final Map<String, String> transactions = new HashMap<>();
    private static final List<JsonObject> customerDetails = new ArrayList<>();
    private static Long cashbackAmount;
    private static String enrollmentVariant;

    private RevolutPayServer() {
    }

    /**
     * Starts the server on the loopback port (0 = a free one): no orders, an offer of 5.00 (500 minor units, not
     * fixed) in any currency, and no experience enrollment.
     */
    public static synchronized void start(int port) {
        stop();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the Revolut Pay stand-in", e);
        }
        http.createContext("/", RevolutPayServer::serve);
        executor = Executors.newFixedThreadPool(2);
        http.setExecutor(executor);
        http.start();
    }

    public static synchronized int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ (what the system properties revolutpay.api.url and revolutpay.page.url take). */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server and forgets every order, session and setting. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        orderStates.clear();
        sessions.clear();
        transactions.clear();
        customerDetails.clear();
        cashbackAmount = 500L;
        enrollmentVariant = null;
    }

    /** A test's own call: the order is paid, so its state polls as COMPLETED. */
    public static synchronized void completeOrder(String orderToken) {
        orderStates.put(orderToken, "COMPLETED");
    }

    /** The state the order polls as (CREATED for an order the server has not seen). */
    public static synchronized String orderState(String orderToken) {
        return orderStates.getOrDefault(orderToken, "CREATED");
    }

    /** The sessions made so far: session token to order token, in order. */
    public static synchronized Map<String, String> sessions() {
        return new LinkedHashMap<>(sessions);
    }

    /** The customer details posted so far. */
    public static synchronized List<JsonObject> customerDetails() {
        return new ArrayList<>(customerDetails);
    }

    /** The cashback offer in minor units of the asked currency; null for no offer (404). */
    public static synchronized void setCashbackOffer(Long amount) {
        cashbackAmount = amount;
    }

    /** The experience variant ("a" or "b") the enrollment answers; null for not enrolled. */
    public static synchronized void setEnrollmentVariant(String variant) {
        enrollmentVariant = variant;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement answer;
        String html = null;
        synchronized (RevolutPayServer.class) {
            Matcher m;
            if ("POST".equals(method) && (m = SESSIONS.matcher(path)).matches()) {
                // Any non-empty Bearer value other than the text "null" is accepted here. The real
                // Revolut Pay API checks the merchant key and rejects one it does not recognise.
                if (bearer(ex) == null) {
                    status = 401;
                    answer = error(401, "missing merchant key");
                } else {
                    String session = UUID.randomUUID().toString();
                    sessions.put(session, m.group(1));
                    orderStates.putIfAbsent(m.group(1), "PENDING");
                    answer = new JsonObject();
                    answer.getAsJsonObject().addProperty("token", session);
                }
            } else if ("POST".equals(method) && (m = AUTHENTICATE.matcher(path)).matches()) {
                String transaction = UUID.randomUUID().toString();
                transactions.put(transaction, m.group(1));
                answer = new JsonObject();
                answer.getAsJsonObject().addProperty("transactionToken", transaction);
            } else if ("GET".equals(method) && (m = ORDER_STATE.matcher(path)).matches()) {
                answer = new JsonObject();
                answer.getAsJsonObject().addProperty("state", orderState(m.group(1)));
            } else if ("POST".equals(method) && (m = ACCEPT.matcher(path)).matches()
                    && transactions.containsKey(m.group(1))) {
                answer = new JsonObject();
            } else if ("POST".equals(method) && (m = REJECT.matcher(path)).matches()
                    && transactions.containsKey(m.group(1))) {
                orderStates.put(transactions.get(m.group(1)), "FAILED");
                answer = new JsonObject();
            } else if ("POST".equals(method) && (ACCEPT.matcher(path).matches() || REJECT.matcher(path).matches())) {
                status = 422;
                answer = error(422, "unknown transaction");
            } else if ("GET".equals(method) && "/api/revolut-pay/cashback-offer/simplified".equals(path)) {
                if (cashbackAmount == null) {
                    status = 404;
                    answer = error(404, "no offer");
                } else {
                    JsonObject o = new JsonObject();
                    o.add("total_amount", money(cashbackAmount, query.getOrDefault("currency", "GBP")));
                    o.addProperty("fixed", false);
                    answer = o;
                }
            } else if ("GET".equals(method) && "/api/revolut-pay/cashback-offer".equals(path)) {
                if (cashbackAmount == null) {
                    status = 404;
                    answer = error(404, "no offer");
                } else {
                    answer = cashbackOffer(query.getOrDefault("currency", "GBP"));
                }
            } else if ("POST".equals(method) && "/api/revolut-pay/experience-enrollments".equals(path)) {
                JsonObject o = new JsonObject();
                o.addProperty("enrolled", enrollmentVariant != null);
                o.add("variant", enrollmentVariant == null ? JsonNull.INSTANCE : GSON.toJsonTree(enrollmentVariant));
                answer = o;
            } else if ("POST".equals(method) && "/api/revolut-pay/cashback".equals(path)) {
                if (bearer(ex) == null) {
                    status = 401;
                    answer = error(401, "missing merchant key");
                } else {
                    customerDetails.add(parse(body));
                    status = 204;
                    answer = null;
                }
            } else if ("GET".equals(method) && "/page-revolut-pay.html".equals(path)) {
                answer = null;
                html = "<html><body><h1>Revolut Pay stand-in</h1><p>Order " + escape(query.get("orderToken"))
                        + "</p><p>This page takes no payment.</p></body></html>";
            } else {
                status = 404;
                answer = error(404, "unknown path");
            }
        }
        byte[] out;
        if (html != null) {
            out = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        } else {
            out = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject cashbackOffer(String currency) {
        JsonObject o = new JsonObject();
        o.add("total_amount", money(cashbackAmount, currency));
        JsonArray steps = new JsonArray();
        JsonObject account = new JsonObject();
        account.addProperty("type", "become_retail_user");
        steps.add(account);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("type", "transaction");
        transaction.add("min_transaction_threshold", money(1000L, currency));
        steps.add(transaction);
        o.add("steps", steps);
        return o;
    }

    private static JsonObject money(long amount, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("currency", currency);
        return o;
    }

    /** The key of "Authorization: Bearer key", or null when there is none. */
    private static String bearer(HttpExchange ex) {
        String value = ex.getRequestHeaders().getFirst("Authorization");
        if (value == null || !value.startsWith("Bearer ")) {
            return null;
        }
        String key = value.substring("Bearer ".length()).trim();
        return key.isEmpty() || "null".equals(key) ? null : key;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
