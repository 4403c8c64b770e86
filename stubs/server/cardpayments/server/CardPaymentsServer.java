// Plain stand-in for the card checkout's payment server (billing), for tests and local runs: not the real service.
// It answers the calls of com.brivabex.cardpayments on loopback: order details, card bins, card payments and the
// payment state. Every payment ends declined, unless a test's own call has authorised its order (authoriseOrder).
package cardpayments.server;

import com.google.gson.Gson;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints (paths as the SDK's services call them; JSON in snake_case as its DTOs read it):
 * <ul>
 * <li>GET /api/public/orders/{token}: {"amount","currency","state"}; an order is "pending" until a payment of it is
 * authorised, then "completed". The MySea replacement server gives each order it makes its amount and currency
 * ({@link #setOrder}); any other token is an order of 0 EUR.</li>
 * <li>POST /api/public/orders/{token}/bins {"account_range"}: {"bin","postcode_required":false,"country_code",
 * "issued_by_revolut":false}.</li>
 * <li>POST /api/public/orders/{token}/payments (card payment): the payment, state "AUTHORISATION_STARTED".</li>
 * <li>GET /api/public/payments/{id}: the payment in its final state, "DECLINED" (decline_reason "do_not_honour"),
 * or "AUTHORISED" when its order was authorised by {@link #authoriseOrder}.</li>
 * <li>POST /api/tokens (card details): {"token"}.</li>
 * </ul>
 * Errors answer {"code","errorId","timestamp"}: an unknown payment 404 (code 1004), an unknown path 404.
 */
public final class CardPaymentsServer {

    private static final Pattern ORDER = Pattern.compile("/api/public/orders/([^/]+)");
    private static final Pattern BINS = Pattern.compile("/api/public/orders/([^/]+)/bins");
    private static final Pattern PAYMENTS = Pattern.compile("/api/public/orders/([^/]+)/payments");
    private static final Pattern PAYMENT = Pattern.compile("/api/public/payments/([^/]+)");

    private static final Gson GSON = new Gson();

    private static HttpServer http;
    private static ExecutorService executor;

    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final Set<String> authorisedOrders = new HashSet<>();
    private static final Map<String, String> paymentOrders = new HashMap<>();
    private static final List<JsonObject> paymentRequests = new ArrayList<>();

    private CardPaymentsServer() {
    }

    /** Starts the server on the loopback port (0 = a free one), with no orders authorised. */
    public static synchronized void start(int port) {
        stop();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the card payments stand-in", e);
        }
        http.createContext("/", CardPaymentsServer::serve);
        executor = Executors.newFixedThreadPool(2);
        http.setExecutor(executor);
        http.start();
    }

    public static synchronized int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ (what the system property cardpayments.server.url takes). */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server and forgets every order and payment. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        orders.clear();
        authorisedOrders.clear();
        paymentOrders.clear();
        paymentRequests.clear();
    }

    /** Gives the order its amount (minor units) and currency. */
    public static synchronized void setOrder(String orderToken, long amount, String currency) {
        order(orderToken).addProperty("amount", amount);
        order(orderToken).addProperty("currency", currency);
    }

    /** A test's own call: payments of this order end authorised instead of declined. */
    public static synchronized void authoriseOrder(String orderToken) {
        authorisedOrders.add(orderToken);
    }

    /** The card payment requests received so far, each with "order" (the order token) added. */
    public static synchronized List<JsonObject> paymentRequests() {
        return new ArrayList<>(paymentRequests);
    }

    private static JsonObject order(String token) {
        return orders.computeIfAbsent(token, t -> {
            JsonObject o = new JsonObject();
            o.addProperty("amount", 0L);
            o.addProperty("currency", "EUR");
            o.addProperty("state", "pending");
            return o;
        });
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement answer;
        synchronized (CardPaymentsServer.class) {
            Matcher m;
            if ("GET".equals(method) && (m = ORDER.matcher(path)).matches()) {
                answer = order(m.group(1)).deepCopy();
            } else if ("POST".equals(method) && (m = BINS.matcher(path)).matches()) {
                answer = bin(body);
            } else if ("POST".equals(method) && (m = PAYMENTS.matcher(path)).matches()) {
                answer = createPayment(m.group(1), body);
            } else if ("GET".equals(method) && (m = PAYMENT.matcher(path)).matches()
                    && paymentOrders.containsKey(m.group(1))) {
                answer = finalPayment(m.group(1));
            } else if ("GET".equals(method) && PAYMENT.matcher(path).matches()) {
                status = 404;
                answer = error(1004);
            } else if ("POST".equals(method) && "/api/tokens".equals(path)) {
                answer = new JsonObject();
                answer.getAsJsonObject().addProperty("token", UUID.randomUUID().toString());
            } else {
                status = 404;
                answer = error(404);
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject bin(String body) {
        String range = parse(body).has("account_range") ? parse(body).get("account_range").getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("bin", range.length() > 9 ? range.substring(0, 9) : range);
        o.addProperty("postcode_required", false);
        o.addProperty("country_code", "GB");
        o.addProperty("issued_by_revolut", false);
        return o;
    }

    private static JsonObject createPayment(String orderToken, String body) {
        JsonObject request = parse(body);
        request.addProperty("order", orderToken);
        paymentRequests.add(request);
        String id = UUID.randomUUID().toString();
        paymentOrders.put(id, orderToken);
        return payment(id, orderToken, "AUTHORISATION_STARTED", null);
    }

    private static JsonObject finalPayment(String id) {
        String orderToken = paymentOrders.get(id);
        if (authorisedOrders.contains(orderToken)) {
            order(orderToken).addProperty("state", "completed");
            return payment(id, orderToken, "AUTHORISED", null);
        }
        return payment(id, orderToken, "DECLINED", "do_not_honour");
    }

    private static JsonObject payment(String id, String orderToken, String state, String declineReason) {
        JsonObject o = new JsonObject();
        o.addProperty("token", id);
        JsonObject order = new JsonObject();
        order.addProperty("token", orderToken);
        o.add("order", order);
        o.addProperty("state", state);
        JsonObject method = new JsonObject();
        method.addProperty("type", "card");
        o.add("payment_method", method);
        o.add("authentication_challenge", JsonNull.INSTANCE);
        if (declineReason != null) {
            o.addProperty("decline_reason", declineReason);
        }
        return o;
    }

    private static JsonObject error(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errorId", UUID.randomUUID().toString());
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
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
