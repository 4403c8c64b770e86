// Replacement MySea backend (test stand-in for the app's own server): JSON and date helpers.
package mysea.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Small builders for the answers, and the date formats of the app (backend-spec.md 1.2). */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** D1 dd.MM.yyyy: request dates, offers, bookings, details vouchers. */
    public static final String D1 = "dd.MM.yyyy";
    /** D2 dd.MM.yyyy HH:mm:ss Z: waitingTimerExpires, paymentConfirmationDate. */
    public static final String D2 = "dd.MM.yyyy HH:mm:ss Z";
    /** D3 yyyy-MM-dd'T'HH:mm:ss.SSSZ: activity and comment timestamps, list lastUpdate, wallet dates. */
    public static final String D3 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /** D4 yyyy-MM-dd'T'HH:mm:ssZ: wallet voucherData dateFrom/dateTo. */
    public static final String D4 = "yyyy-MM-dd'T'HH:mm:ssZ";
    /** D5 dd.MM.yyyy HH:mm:ss: Media.createdTime. */
    public static final String D5 = "dd.MM.yyyy HH:mm:ss";

    private Json() {
    }

    /** An object from alternating keys and values; null values are left out. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** Puts a value (null is left out). */
    public static JsonObject put(JsonObject o, String key, Object value) {
        if (value != null) {
            o.add(key, tree(value));
        }
        return o;
    }

    /** An array of the values; nulls are left out (the app's parsers stop at the first null entry). */
    public static JsonArray arr(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            if (v != null) {
                a.add(tree(v));
            }
        }
        return a;
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Collection) {
            return arr((Collection<?>) value);
        }
        return GSON.toJsonTree(value);
    }

    public static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(millis));
    }

    /** Parses a date in the pattern; a bad date is refused with error 400. */
    public static long parse(String pattern, String text) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return f.parse(text).getTime();
        } catch (Exception e) {
            throw new ApiException(ApiException.BAD_REQUEST, "bad date " + text + ", expected " + pattern);
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
