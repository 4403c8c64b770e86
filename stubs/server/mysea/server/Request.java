// Replacement MySea backend (test stand-in for the app's own server): access to one request's parameters.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request, merged from the query string and the body. A body that is a JSON object (by its
 * content type, or because it starts with '{') is kept as body() and its top-level values are also readable as
 * parameters (strings as they are, other values as their JSON text); any other body is read as a form.
 */
public class Request {

    public static final String GUEST_TOKEN = "GUEST_TOKEN_PLACEHOLDER";

    private final MySeaServer server;
    private final String method;
    private final String path;
    private final String baseUrl;
    private final Map<String, String> params = new LinkedHashMap<>();
    private JsonObject body = new JsonObject();

    Request(MySeaServer server, String method, String path, String query, String contentType, String rawBody,
            String baseUrl) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        parseForm(query);
        String trimmed = rawBody == null ? "" : rawBody.trim();
        boolean json = (contentType != null && contentType.toLowerCase().contains("json")) || trimmed.startsWith("{");
        if (json && !trimmed.isEmpty()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                throw new ApiException(ApiException.BAD_REQUEST, "malformed JSON body");
            }
            if (!parsed.isJsonObject()) {
                throw new ApiException(ApiException.BAD_REQUEST, "JSON body must be an object");
            }
            body = parsed.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) {
                    continue;
                }
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(trimmed);
        }
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public MySeaServer server() {
        return server;
    }

    public State state() {
        return server.state();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The JSON body, or an empty object when the request had none. */
    public JsonObject body() {
        return body;
    }

    public Map<String, String> params() {
        return params;
    }

    /** The parameter, or null when it is missing or blank. */
    public String opt(String name) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
    }

    public String opt(String name, String def) {
        String v = opt(name);
        return v == null ? def : v;
    }

    /** The parameter; a missing or blank one is refused with error 400. */
    public String req(String name) {
        String v = opt(name);
        if (v == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing parameter " + name);
        }
        return v;
    }

    public int intParam(String name, int def) {
        String v = opt(name);
        if (v == null) {
            return def;
        }
        try {
            return new BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "parameter " + name + " is not a whole number");
        }
    }

    public long longParam(String name) {
        String v = req(name);
        try {
            return new BigDecimal(v).longValueExact();
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "parameter " + name + " is not a whole number");
        }
    }

    /** A decimal parameter, or null when it is missing. */
    public BigDecimal decimal(String name) {
        String v = opt(name);
        if (v == null) {
            return null;
        }
        try {
            return new BigDecimal(v);
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "parameter " + name + " is not a number");
        }
    }

    public Double doubleParam(String name) {
        BigDecimal d = decimal(name);
        return d == null ? null : d.doubleValue();
    }

    public Boolean bool(String name) {
        String v = opt(name);
        return v == null ? null : Boolean.valueOf(v);
    }

    /** The "locale" parameter (EN, DE or IT), EN when missing or unknown. */
    public String locale() {
        String l = opt("locale", "EN").toUpperCase();
        return Text.LOCALES.contains(l) ? l : "EN";
    }

    public String token() {
        return opt("token");
    }

    /** The user of the "token" parameter; a missing or unknown token is refused with error 401. */
    public User user() {
        User u = optUser();
        if (u == null) {
            throw new ApiException(ApiException.INVALID_TOKEN, "invalid token");
        }
        return u;
    }

    /** The user of the "token" parameter, or null for no token or the guest token; an unknown token is refused. */
    public User optUser() {
        String t = token();
        if (t == null || GUEST_TOKEN.equals(t)) {
            return null;
        }
        User u = state().userByToken(t);
        if (u == null) {
            throw new ApiException(ApiException.INVALID_TOKEN, "invalid token");
        }
        return u;
    }

    /** Requires a real user's token or the guest token (article requests before login). */
    public void requireTokenOrGuest() {
        if (!GUEST_TOKEN.equals(token())) {
            user();
        }
    }

    /** http://host:port of this server as the client reached it, for absolute URLs. */
    public String baseUrl() {
        return baseUrl;
    }
}
