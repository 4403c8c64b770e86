// Replacement MySea backend (test stand-in for the app's own server): POI search, map clusters and autocomplete.
package mysea.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * /v3/search/pois, /v2/search/aroundMe, /v2/search/geocluster, /v1/search/berthPaidOnTheSpotAroundMe,
 * /v1/autocomplete/where and /v1/autocomplete/user.
 * <p>
 * Matching: "what" (every word must occur in the POI's name, known-as name, bucket or a category of its path, in
 * any language), "where" (every word in a location of the POI's path), the "filters" JSON
 * ({"AdvancedFilter":[{"poiCategories":[uuids],"portalType":..},{"whereUuid":[uuids]},{"_type":[buckets]}]}),
 * a position and aroundMeRange (km) for the around-me searches, a bounding box for geocluster, and in berth mode
 * (auctionType given) only POIs with berth booking. Answers carry a "_type" filter listing the buckets found. An ad
 * (bucket NoPOIAdds) comes among the list results that it matches, never on the map (geocluster) nor in "_type".
 */
final class SearchEndpoints {

    private static final String BERTH_MODE = "BERTH_BOOKABLE_V3";
    private static final int MAX_SIZE = 100;

    private SearchEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v3/search/pois", r -> search(s, r, false));
        s.route("/v2/search/aroundMe", r -> search(s, r, true));
        s.route("/v1/search/berthPaidOnTheSpotAroundMe", r -> search(s, r, true));
        s.route("/v2/search/geocluster", r -> geocluster(s, r));
        s.route("/v1/autocomplete/where", SearchEndpoints::autocompleteWhere);
        s.route("/v1/autocomplete/user", SearchEndpoints::autocompleteUser);
    }

    /** The parsed "filters" parameter: filter name -> selected values. */
    static Map<String, List<String>> filters(Request r) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        String text = r.opt("filters");
        if (text == null) {
            return out;
        }
        JsonArray list;
        try {
            list = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("AdvancedFilter");
        } catch (RuntimeException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "malformed filters");
        }
        if (list == null) {
            return out;
        }
        for (JsonElement e : list) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getKey().equals("portalType") || !f.getValue().isJsonArray()) {
                    continue;
                }
                List<String> values = out.computeIfAbsent(f.getKey(), k -> new ArrayList<>());
                for (JsonElement v : f.getValue().getAsJsonArray()) {
                    values.add(v.getAsString());
                }
            }
        }
        return out;
    }

    /** The POIs matching the request's what, where, filters, mode and (for around-me) position and range. */
    static List<Poi> match(Request r, boolean aroundMe, boolean applyTypeFilter) {
        State st = r.state();
        String what = r.opt("what");
        String where = r.opt("where");
        Map<String, List<String>> filters = filters(r);
        boolean berthMode = BERTH_MODE.equals(r.opt("auctionType"));
        boolean onTheSpot = r.path().equals("/v1/search/berthPaidOnTheSpotAroundMe");
        Double lat = r.doubleParam("positionLat");
        Double lon = r.doubleParam("positionLon");
        if (aroundMe && (lat == null || lon == null) && !berthMode) {
            throw new ApiException(ApiException.BAD_REQUEST, "an around-me search needs positionLat and positionLon");
        }
        double range = r.decimal("aroundMeRange") == null ? 10 : r.decimal("aroundMeRange").doubleValue();
        List<Poi> out = new ArrayList<>();
        for (Poi p : st.pois.values()) {
            if (berthMode && !p.berthBooking || onTheSpot && !p.bookBerthOnSpot) {
                continue;
            }
            if (what != null && !matchesWhat(st, p, what)) {
                continue;
            }
            if (where != null && !matchesWhere(st, p, where)) {
                continue;
            }
            if (!matchesFilters(st, p, filters, applyTypeFilter)) {
                continue;
            }
            if (aroundMe && lat != null && lon != null && Geo.distanceKm(lat, lon, p.lat, p.lon) > range) {
                continue;
            }
            out.add(p);
        }
        if (lat != null && lon != null) {
            out.sort(Comparator.comparingDouble(p -> Geo.distanceKm(lat, lon, p.lat, p.lon)));
        } else {
            out.sort(Comparator.comparing((Poi p) -> !p.sponsored).thenComparing(p -> p.name.toLowerCase(Locale.ROOT)));
        }
        return out;
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!w.isEmpty()) {
                out.add(w);
            }
        }
        return out;
    }

    static boolean matchesWhat(State st, Poi p, String what) {
        for (String w : words(what)) {
            boolean found = contains(p.name, w) || contains(p.knownAs, w) || contains(p.bucket, w);
            for (Category c : st.categoryPath(p.categoryUuid)) {
                found |= c.name.contains(w) || c.poiTitle != null && c.poiTitle.contains(w);
                for (Category.Alias a : c.aliases) {
                    found |= contains(a.name, w);
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    static boolean matchesWhere(State st, Poi p, String where) {
        for (String w : words(where)) {
            boolean found = false;
            for (Location l : st.locationPath(p.locationUuid)) {
                found |= l.name.contains(w);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word);
    }

    static boolean matchesFilters(State st, Poi p, Map<String, List<String>> filters, boolean applyTypeFilter) {
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            List<String> values = f.getValue();
            if (values.isEmpty()) {
                continue;
            }
            switch (f.getKey()) {
                case "poiCategories":
                    if (!inCategories(st, p, values)) {
                        return false;
                    }
                    break;
                case "whereUuid":
                    if (!inLocations(st, p, values)) {
                        return false;
                    }
                    break;
                case "_type":
                    if (applyTypeFilter && !values.contains(p.bucket)) {
                        return false;
                    }
                    break;
                default:
                    // a filter this server never offered selects nothing
                    return false;
            }
        }
        return true;
    }

    /** In one of the categories (or below it), or of a bucket that one of them holds. */
    static boolean inCategories(State st, Poi p, List<String> uuids) {
        for (Category c : st.categoryPath(p.categoryUuid)) {
            if (uuids.contains(c.uuid)) {
                return true;
            }
        }
        for (String uuid : uuids) {
            Category c = st.category(uuid);
            if (c != null && c.buckets.contains(p.bucket)) {
                return true;
            }
        }
        return false;
    }

    /** In one of the locations: by the location tree, or inside its boundary polygon. */
    static boolean inLocations(State st, Poi p, List<String> uuids) {
        for (Location l : st.locationPath(p.locationUuid)) {
            if (uuids.contains(l.uuid)) {
                return true;
            }
        }
        for (String uuid : uuids) {
            Location l = st.location(uuid);
            if (l != null && l.boundaryPositions.size() >= 3 && Geo.inside(l.boundaryPositions, p.lat, p.lon)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The "_type" filter: the buckets of the matches, those of the request marked selected (all of them when the
     * request selects none, as then every bucket is searched; the app counts and ticks them so).
     */
    private static JsonObject typeFilter(Request r, List<Poi> matches) {
        List<String> selected = filters(r).getOrDefault("_type", new ArrayList<>());
        Set<String> buckets = new LinkedHashSet<>();
        for (Poi p : matches) {
            if (!p.isAd()) {
                buckets.add(p.bucket);
            }
        }
        List<JsonObject> values = new ArrayList<>();
        for (String b : buckets) {
            values.add(Json.obj(b, b, "selected", selected.isEmpty() || selected.contains(b)));
        }
        JsonObject type = Json.obj("label", "Type", "portalType", "SELECT_MANY", "values", values);
        return Json.obj("advancedFilter", Arrays.asList(Json.obj("_type", type)));
    }

    private static JsonObject search(MySeaServer s, Request r, boolean aroundMe) {
        r.user();
        long start = System.currentTimeMillis();
        List<Poi> all = match(r, aroundMe, false);
        List<Poi> matches = match(r, aroundMe, true);
        int size = Math.min(Math.max(r.intParam("size", 20), 1), MAX_SIZE);
        int page = Math.max(r.intParam("page", 1), 1);
        int from = Math.min((page - 1) * size, matches.size());
        int to = Math.min(from + size, matches.size());
        List<JsonObject> hits = new ArrayList<>();
        for (Poi p : matches.subList(from, to)) {
            hits.add(s.searchHit(r, p));
        }
        JsonObject result = Json.obj("statistics", Json.obj("size", hits.size(), "from", from, "to", to,
                "took", System.currentTimeMillis() - start, "totalhits", matches.size()), "results", hits);
        if (!all.isEmpty()) {
            result.add("filter", typeFilter(r, all));
        }
        return result;
    }

    /**
     * The matches inside the box, gathered in grid cells of geofactor x the box's size; a cell holding at least
     * minForCluster POIs is answered as a cluster, the POIs of the other cells one by one (all of them, unpaged).
     */
    private static JsonObject geocluster(MySeaServer s, Request r) {
        r.user();
        long start = System.currentTimeMillis();
        double lat1 = num(r, "topLeftLat", 89.99);
        double lat2 = num(r, "bottomRightLat", -89.99);
        double lon1 = num(r, "topLeftLon", -179.99);
        double lon2 = num(r, "bottomRightLon", 179.99);
        double north = Math.max(lat1, lat2);
        double south = Math.min(lat1, lat2);
        double west = Math.min(lon1, lon2);
        double east = Math.max(lon1, lon2);
        double factor = num(r, "geofactor", 0.12);
        if (factor <= 0 || factor > 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "geofactor must be in (0, 1]");
        }
        int minForCluster = Math.max(r.intParam("minForCluster", 20), 2);
        double cellLat = Math.max((north - south) * factor, 1e-6);
        double cellLon = Math.max((east - west) * factor, 1e-6);
        Map<String, List<Poi>> cells = new LinkedHashMap<>();
        List<Poi> all = match(r, false, false);
        List<Poi> inBox = new ArrayList<>();
        for (Poi p : match(r, false, true)) {
            if (p.isAd() || p.lat < south || p.lat > north || p.lon < west || p.lon > east) {
                continue;
            }
            inBox.add(p);
            String cell = (int) Math.floor((p.lat - south) / cellLat) + ":" + (int) Math.floor((p.lon - west) / cellLon);
            cells.computeIfAbsent(cell, k -> new ArrayList<>()).add(p);
        }
        List<JsonObject> clusters = new ArrayList<>();
        List<JsonObject> hits = new ArrayList<>();
        for (List<Poi> cell : cells.values()) {
            if (cell.size() >= minForCluster) {
                clusters.add(cluster(cell));
            } else {
                for (Poi p : cell) {
                    hits.add(s.searchHit(r, p));
                }
            }
        }
        JsonObject result = Json.obj(
                "statistics", Json.obj("size", hits.size(), "took", System.currentTimeMillis() - start,
                        "totalhits", inBox.size()),
                "results", hits,
                "geocluster", Json.obj("factor", factor, "clusters", clusters));
        if (!all.isEmpty()) {
            result.add("filter", typeFilter(r, all));
        }
        return result;
    }

    private static double num(Request r, String name, double def) {
        Double d = r.doubleParam(name);
        return d == null ? def : d;
    }

    private static JsonObject cluster(List<Poi> pois) {
        double n = -90;
        double so = 90;
        double w = 180;
        double e = -180;
        double sumLat = 0;
        double sumLon = 0;
        for (Poi p : pois) {
            n = Math.max(n, p.lat);
            so = Math.min(so, p.lat);
            w = Math.min(w, p.lon);
            e = Math.max(e, p.lon);
            sumLat += p.lat;
            sumLon += p.lon;
        }
        return Json.obj("total", pois.size(),
                "center", State.geoPoint(sumLat / pois.size(), sumLon / pois.size()),
                "top_left", State.geoPoint(n, w),
                "bottom_right", State.geoPoint(so, e));
    }

    private static final List<String> TYPE_ORDER = Arrays.asList("Country", "Region", "Subregion", "Island", "Place");

    private static JsonObject autocompleteWhere(Request r) {
        r.user();
        String text = r.opt("text");
        State st = r.state();
        List<Location> found = new ArrayList<>();
        if (text != null) {
            String t = text.toLowerCase(Locale.ROOT);
            for (Location l : st.locations.values()) {
                if (l.name.contains(t)) {
                    found.add(l);
                }
            }
        }
        found.sort(Comparator.comparing((Location l) -> !startsWith(l.name, text))
                .thenComparing(l -> TYPE_ORDER.indexOf(l.type))
                .thenComparing(l -> l.name.get("EN")));
        List<JsonObject> results = new ArrayList<>();
        for (Location l : found.subList(0, Math.min(found.size(), 10))) {
            results.add(Json.obj("uuid", l.uuid, "type", "Location", "data", locationData(st, l)));
        }
        return Json.obj("results", results);
    }

    private static boolean startsWith(Text name, String text) {
        for (String l : Text.LOCALES) {
            String v = name.get(l);
            if (v != null && v.toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** The autocomplete "data" of a location (names as nameXX), its kind (Country .. Place) as locationType. */
    static JsonObject locationData(State st, Location l) {
        JsonObject data = Json.obj("name", l.name.names());
        Location country = st.ancestor(l.parentUuid, "Country");
        Location region = st.ancestor(l.parentUuid, "Region");
        Location island = st.ancestor(l.parentUuid, "Island");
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
        }
        data.addProperty("locationType", l.type);
        if (!l.boundaryPositions.isEmpty()) {
            List<JsonObject> points = new ArrayList<>();
            for (double[] pt : l.boundaryPositions) {
                points.add(State.geoPoint(pt[0], pt[1]));
            }
            data.add("boundaryPositions", Json.arr(points));
        }
        return data;
    }

    private static JsonObject autocompleteUser(Request r) {
        User me = r.user();
        String text = r.opt("text");
        List<JsonObject> users = new ArrayList<>();
        if (text != null) {
            Set<String> seen = new HashSet<>();
            for (User u : r.state().users.values()) {
                if (u == me || !seen.add(u.uuid)) {
                    continue;
                }
                String t = text.toLowerCase(Locale.ROOT);
                boolean byName = u.shownUserWithHisName
                        && (contains(u.firstName, t) || contains(u.lastName, t) || contains(u.shownText(), t));
                if (byName || contains(u.nickname, t)) {
                    users.add(u.toJson(r.state(), r.baseUrl()));
                }
                if (users.size() == 20) {
                    break;
                }
            }
        }
        return Json.obj("userList", users);
    }
}
