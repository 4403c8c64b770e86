// Replacement MySea backend (test stand-in for the app's own server): a user's yacht.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * A yacht of a user (seed-booking.json "yachts", or added through /v1/berthReservation/addYacht). Its data are kept
 * under the keys of the app's YachtRest, so the answer is the stored object plus what the server works out.
 */
public class Yacht {

    /** Text keys a user sets when adding or updating a yacht. */
    static final String[] TEXT_KEYS = {"yachtName", "yachtModel", "yachtModelUuid", "yachtCategoryUuid", "displacement",
            "fuelTypeUuid", "madeOfUuid", "hinNumber", "mmsi", "portOfRegistry", "radioCallSign", "registration",
            "shipyard", "shipyardUuid", "vesselUsageUuid", "flag", "insurance", "policyNumber", "insuredAmount",
            "publicLiability", "expirationDate", "homePort", "homePortCode"};
    /** Number keys a user sets when adding or updating a yacht. */
    static final String[] NUMBER_KEYS = {"length", "beam", "draft", "nettoTonnage", "brutoTonnage"};

    public final String ownerUuid;
    final JsonObject data;

    Yacht(String ownerUuid, JsonObject data) {
        this.ownerUuid = ownerUuid;
        this.data = data;
    }

    public String uuid() {
        return text("yachtUuid");
    }

    public boolean active() {
        JsonElement e = data.get("active");
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    void setActive(boolean active) {
        data.addProperty("active", active);
    }

    public String text(String key) {
        return Json.str(data, key);
    }

    public BigDecimal number(String key) {
        return BookingState.dec(data, key);
    }

    public String name() {
        return text("yachtName");
    }

    /** Copies what the user may set from a YachtRest object the app sent; missing keys are cleared. */
    void update(JsonObject from) {
        for (String k : TEXT_KEYS) {
            String v = Json.str(from, k);
            if (v == null || v.trim().isEmpty()) {
                data.remove(k);
            } else {
                data.addProperty(k, v.trim());
            }
        }
        for (String k : NUMBER_KEYS) {
            BigDecimal v = BookingState.dec(from, k);
            if (v == null) {
                data.remove(k);
            } else {
                data.addProperty(k, v);
            }
        }
        BigDecimal hulls = BookingState.dec(from, "numberOfHulls");
        if (hulls == null) {
            data.remove("numberOfHulls");
        } else {
            data.addProperty("numberOfHulls", hulls.intValue());
        }
        String send = Json.str(from, "sendThisDataToMarina");
        data.addProperty("sendThisDataToMarina", Boolean.parseBoolean(send));
    }

    /** The yacht as the app reads it (YachtRest), with clubOf15Allowed worked out from its length. */
    JsonObject toJson(BookingState st) {
        JsonObject o = data.deepCopy();
        o.remove("clubOf15ProofMediaId");
        if (!o.has("active")) {
            o.addProperty("active", false);
        }
        o.addProperty("clubOf15Allowed", st.clubOf15Allowed(this));
        return o;
    }
}
