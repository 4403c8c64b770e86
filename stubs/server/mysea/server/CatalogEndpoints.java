// Replacement MySea backend (test stand-in for the app's own server): the catalogs the app loads after login.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /v1/berthReservation/yachtCategory, yachtFuelType, yachtMaterials, allYachtUsages (catalogs of yacht values),
 * allLocations (where berths can be booked) and allBerthBookingOnSpot (marinas where a berth is paid on the spot).
 */
final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/berthReservation/yachtCategory", r -> catalog(r, BookingState.of(r).yachtCategories));
        s.route("/v1/berthReservation/yachtFuelType", r -> catalog(r, BookingState.of(r).fuelTypes));
        s.route("/v1/berthReservation/yachtMaterials", r -> catalog(r, BookingState.of(r).materials));
        s.route("/v1/berthReservation/allYachtUsages", r -> catalog(r, BookingState.of(r).usages));
        s.route("/v1/berthReservation/allLocations", CatalogEndpoints::allLocations);
        s.route("/v1/berthReservation/allBerthBookingOnSpot", CatalogEndpoints::onTheSpot);
    }

    private static JsonObject catalog(Request r, List<BookingState.Entry> entries) {
        r.user();
        List<JsonObject> out = new ArrayList<>();
        for (BookingState.Entry e : entries) {
            out.add(BookingState.catalogJson(e));
        }
        return Json.obj("categories", out);
    }

    /** Every country, region, island and place that holds a POI where berths are booked in the app. */
    private static JsonObject allLocations(Request r) {
        r.user();
        BookingState st = BookingState.of(r);
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (BerthRules rules : st.rules.values()) {
            Poi p = st.core.poi(rules.poiUuid);
            if (p == null || !p.berthBooking) {
                continue;
            }
            for (Location l : st.core.locationPath(p.locationUuid)) {
                if (!found.containsKey(l.uuid)) {
                    found.put(l.uuid, Json.obj("uuid", l.uuid, "type", l.type,
                            "data", SearchEndpoints.locationData(st.core, l)));
                }
            }
        }
        return Json.obj("results", new ArrayList<>(found.values()));
    }

    /** The marinas where a guest lying at a berth pays it in the app (uuid = the POI's, type = its bucket). */
    private static JsonObject onTheSpot(Request r) {
        r.user();
        BookingState st = BookingState.of(r);
        List<JsonObject> out = new ArrayList<>();
        for (BerthRules rules : st.rules.values()) {
            Poi p = st.core.poi(rules.poiUuid);
            if (p == null || !rules.justPayment || !p.bookBerthOnSpot) {
                continue;
            }
            JsonObject data = poiData(st.core, p);
            // The marina's area, in which the app offers "Pay berth": a square of about a kilometre around it.
            double d = 0.005;
            data.add("boundaryPositions", Json.tree(List.of(State.geoPoint(p.lat - d, p.lon - d),
                    State.geoPoint(p.lat - d, p.lon + d), State.geoPoint(p.lat + d, p.lon + d),
                    State.geoPoint(p.lat + d, p.lon - d))));
            out.add(Json.obj("uuid", p.uuid, "type", p.bucket, "data", data));
        }
        return Json.obj("results", out);
    }

    /** The autocomplete data of a POI: its name and the country, region and island it lies in. */
    private static JsonObject poiData(State core, Poi p) {
        JsonObject data = Json.obj("name", Text.of(p.name).names());
        Location country = core.ancestor(p.locationUuid, "Country");
        Location region = core.ancestor(p.locationUuid, "Region");
        Location island = core.ancestor(p.locationUuid, "Island");
        if (country != null) {
            data.add("country", country.name.names());
            data.addProperty("countryUuid", country.uuid);
        }
        if (region != null) {
            data.add("region", region.name.names());
            data.addProperty("regionUuid", region.uuid);
        }
        if (island != null) {
            data.add("island", island.name.names());
            data.addProperty("islandUuid", island.uuid);
            data.addProperty("locationType", "Place");
        }
        return data;
    }
}
