// Replacement MySea backend: a stand-in for the app's own server, for tests and local runs (not the real service).
// It listens on loopback, keeps its state in memory (seeded from seed.json) and does each endpoint's work from the
// request and that state, following shared/notes/backend-spec.md.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * The replacement MySea backend.
 *
 * <h3>Transport (what RestClientRequest must match)</h3>
 * <ul>
 * <li>Any path answers GET or POST. Parameters are read from the query string and from the body: a body that is a
 * JSON object (Content-Type containing "json", or a body starting with '{') is read as JSON, its top-level keys
 * being the parameters; any other body is read as application/x-www-form-urlencoded (UTF-8).</li>
 * <li>The token is the parameter "token" (never a header). Before login the article paths accept
 * "GUEST_TOKEN_PLACEHOLDER". A missing or unknown token answers error 401.</li>
 * <li>Every answer is HTTP 200 with Content-Type application/json; charset=UTF-8 and the envelope
 * {"status":1,"result":{...}}, or for an error {"status":0,"result":{"error":"text","errorCode":1234}}
 * (ErrorResult keys: status, result, error, errorCode). Booleans are {"status":1,"result":{"result":true}}
 * (SimpleResult.readResultAsBoolean). An unknown path answers HTTP 404 with the error envelope (code 404).</li>
 * <li>GeoPoint keys: {"lat":43.5,"lon":16.4}. Article: {"uuid","title","content"} with content the HTML in the
 * asked locale. Picture fields are absolute URLs http://host:port/media/&lt;id&gt;/[size].jpg built from the Host
 * header the client sent; GET /media/&lt;id&gt;/&lt;WxH&gt;.jpg returns the stored image at any size.</li>
 * <li>Distances (the "distance" of a hit, aroundMeRange) are kilometres.</li>
 * </ul>
 *
 * <h3>Adding endpoints</h3>
 * Put them in your own class with {@code static void register(MySeaServer s)} calling
 * {@code s.route("/v1/...", request -> result)} and call it from {@link BookingRoutes#register}. A handler reads parameters
 * through {@link Request} (opt/req/intParam/decimal/body(), user() for the token's user, locale()), returns the
 * "result" value (JsonObject, or {@link #bool(boolean)}) and throws {@link ApiException} for an error. Handlers run
 * one at a time under the State's lock. Keep your own state in your own class (e.g. one created in BookingRoutes.register
 * and kept in a static field or a map keyed by server); users and POIs are in {@link #state()}.
 */
public class MySeaServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<BiConsumer<User, JsonObject>> scParts = new ArrayList<>();
    private final List<PoiPart> searchHitParts = new ArrayList<>();
    private final List<PoiPart> detailsParts = new ArrayList<>();

    /** Adds keys to a POI's JSON (a search hit, or the details) for a request. */
    public interface PoiPart {
        void add(Request request, Poi poi, JsonObject target);
    }

    public MySeaServer(int port, State state) throws IOException {
        this.state = state;
        CoreRoutes.register(this);
        BookingRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Starts a server with the seed state on the port (0 = a free one). */
    public static MySeaServer start(int port) {
        try {
            MySeaServer s = new MySeaServer(port, State.loadDefault());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the MySea server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds an endpoint for the exact path. */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /**
     * Adds to every security context answer: the part is given the user and the result object {sc:{token,user}}
     * to add keys to (e.g. the booking endpoints add "yacht", the active yacht).
     */
    public void addSecurityContextPart(BiConsumer<User, JsonObject> part) {
        scParts.add(part);
    }

    /** The SC result {"sc":{"token","user"}} (plus what the security context parts add). */
    public JsonObject securityContext(User u, String token, String baseUrl) {
        JsonObject result = Json.obj("sc", Json.obj("token", token, "user", u.toOwnJson(state, baseUrl)));
        for (BiConsumer<User, JsonObject> part : scParts) {
            part.accept(u, result);
        }
        return result;
    }

    /**
     * Adds to every search hit (PoiRest) of /v3/search/pois, /v2/search/aroundMe, /v2/search/geocluster and
     * /v1/search/berthPaidOnTheSpotAroundMe, e.g. the booking endpoints add "offer" in berth mode (auctionType=BERTH_BOOKABLE_V3
     * with dateFrom, dateTo, length, beam, draft, boatCategoryId, yachtUuid in the request).
     */
    public void addSearchHitPart(PoiPart part) {
        searchHitParts.add(part);
    }

    /** Adds to the /v1/details/poi result, e.g. the booking endpoints add the POI's "vouchers". */
    public void addDetailsPart(PoiPart part) {
        detailsParts.add(part);
    }

    /** One search hit for the request: the POI (with its distance from positionLat/Lon) plus the parts. */
    public JsonObject searchHit(Request r, Poi p) {
        JsonObject hit = state.poiJson(p, r.locale(), r.baseUrl(), r.doubleParam("positionLat"),
                r.doubleParam("positionLon"));
        for (PoiPart part : searchHitParts) {
            part.add(r, p, hit);
        }
        return hit;
    }

    void addDetailsParts(Request r, Poi p, JsonObject details) {
        for (PoiPart part : detailsParts) {
            part.add(r, p, details);
        }
    }

    /** The result of a yes/no endpoint: {"result":value}. */
    public static JsonObject bool(boolean value) {
        return Json.obj("result", value);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : baseUrl();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, error(404, "no such path " + path).toString().getBytes(StandardCharsets.UTF_8),
                        "application/json; charset=UTF-8");
                return;
            }
            JsonObject answer;
            try {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                Request r = new Request(this, ex.getRequestMethod(), path, uri.getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, base);
                Object result;
                synchronized (state) {
                    result = h.handle(r);
                }
                answer = new JsonObject();
                answer.addProperty("status", 1);
                answer.add("result", result == null ? new JsonObject() : Json.tree(result));
            } catch (ApiException e) {
                answer = error(e.getCode(), e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = error(500, "server error: " + e);
            }
            send(ex, 200, Json.GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=UTF-8");
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.add("result", Json.obj("error", message, "errorCode", code));
        return o;
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Media m = null;
        if (parts.length == 4 && parts[3].matches("\\d+x\\d+\\.jpg")) {
            synchronized (state) {
                m = state.media.get(parts[2]);
            }
        }
        if (m == null || m.data == null) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, m.data, m.contentType);
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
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

    /** Runs the server standalone: MySeaServer [port] (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MySeaServer s = start(port);
        System.out.println("MySea server on " + s.baseUrl());
    }
}
