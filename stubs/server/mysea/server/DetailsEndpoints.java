// Replacement MySea backend (test stand-in for the app's own server): POI details, contributors, new POIs, pictures.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** /v1/details/poi, /v1/poi/contributors, /v2/poi/addNew, /v2/poi/reportMistake, /v1/media/POIPictureUpload. */
final class DetailsEndpoints {

    /** POIs within this distance (km) are listed as "nearby" in the details. */
    private static final double NEARBY_KM = 5;
    private static final int NEARBY_MAX = 5;

    private DetailsEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/details/poi", r -> details(s, r));
        s.route("/v1/poi/contributors", DetailsEndpoints::contributors);
        s.route("/v2/poi/addNew", DetailsEndpoints::addNew);
        s.route("/v2/poi/reportMistake", DetailsEndpoints::reportMistake);
        s.route("/v1/media/POIPictureUpload", DetailsEndpoints::uploadPicture);
    }

    /** The POI named by "uuid" (and "bucket" when given); an unknown one answers error 404. */
    static Poi poi(Request r, String uuidParam, String bucketParam) {
        Poi p = r.state().poi(r.req(uuidParam));
        String bucket = bucketParam == null ? null : r.opt(bucketParam);
        if (p == null || bucket != null && !bucket.equals(p.bucket)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such POI");
        }
        return p;
    }

    /** The title in every language: {en:{..}, de:{..}, it:{..}}. */
    static JsonObject titles(State st, Poi p) {
        JsonObject o = new JsonObject();
        for (String l : Text.LOCALES) {
            o.add(l.toLowerCase(Locale.ROOT), st.poiTitle(p, l));
        }
        return o;
    }

    /** The users who worked on the POI: its contributors, then the authors of its pictures and comments. */
    static List<User> contributorsOf(State st, Poi p) {
        Set<String> uuids = new LinkedHashSet<>(p.contributors);
        for (Media m : st.poiMedia(p.uuid)) {
            if (m.ownerUuid != null) {
                uuids.add(m.ownerUuid);
            }
        }
        List<User> out = new ArrayList<>();
        for (String uuid : uuids) {
            User u = st.user(uuid);
            if (u != null && !uuid.equals(p.creatorUuid)) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject userOrSystem(State st, String uuid, String baseUrl) {
        User u = st.user(uuid);
        if (u != null) {
            return u.toJson(st, baseUrl);
        }
        return Json.obj("userShownText", "MySea", "picture", "", "firstName", "MySea", "lastName", "");
    }

    private static JsonObject details(MySeaServer s, Request r) {
        r.user();
        State st = r.state();
        Poi p = poi(r, "uuid", "bucket");
        String base = r.baseUrl();
        JsonObject o = Json.obj(
                "uuid", p.uuid,
                "bucket", p.bucket,
                "title", titles(st, p),
                "location", detailsLocation(st, p),
                "creator", userOrSystem(st, p.creatorUuid, base),
                "numberOfComments", st.commentsOn(p.uuid),
                "needPosition", p.needPosition,
                "position", State.geoPoint(p.lat, p.lon),
                "berthBooking", p.berthBooking,
                "bookBerthOnSpot", p.bookBerthOnSpot,
                "questionaryExist", p.numberOfEvaluations > 0);
        List<User> contributors = contributorsOf(st, p);
        // a single contributor comes with the details; more are listed by /v1/poi/contributors (the app pages
        // through them only when the details carry none)
        if (contributors.size() == 1) {
            List<JsonObject> users = new ArrayList<>();
            for (User u : contributors) {
                users.add(u.toJson(st, base));
            }
            o.add("contributors", Json.arr(users));
        }
        o.addProperty("contributorsNumber", contributors.size());
        if (p.numberOfEvaluations > 0) {
            o.add("questionaryRating", Json.obj("totalRating", p.totalRating,
                    "totalNumberOfEvaluations", p.numberOfEvaluations));
        }
        Article a = st.articles.get(p.descriptionArticleUuid);
        if (a != null) {
            o.add("descriptionArticle", Json.obj("uuid", a.uuid,
                    "title", a.title == null ? null : a.title.texts(),
                    "summary", a.summary == null ? null : a.summary.texts()));
        }
        if (p.description != null) {
            o.add("description", p.description.texts());
        }
        if (p.warning != null) {
            o.add("warning", p.warning.texts());
        }
        List<JsonObject> media = new ArrayList<>();
        for (Media m : st.poiMedia(p.uuid)) {
            media.add(mediaJson(st, m, base));
        }
        o.add("media", Json.arr(media));
        o.add("nearby", Json.arr(nearby(st, p, base)));
        // no POI here has sub-POIs or description POIs: the lists come empty (the related POIs' map reads them)
        o.add("subpois", Json.arr(new ArrayList<>()));
        o.add("descpois", Json.arr(new ArrayList<>()));
        for (Map.Entry<String, JsonElement> e : p.details.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        s.addDetailsParts(r, p, o);
        return o;
    }

    /** {name(text), island?{name}, region{name, country{name}}}: name is the POI's most specific location. */
    private static JsonObject detailsLocation(State st, Poi p) {
        List<Location> path = st.locationPath(p.locationUuid);
        Location region = st.ancestor(p.locationUuid, "Region");
        Location country = st.ancestor(p.locationUuid, "Country");
        Location island = st.ancestor(p.locationUuid, "Island");
        JsonObject o = Json.obj("name", path.isEmpty() ? Text.of("").texts() : path.get(0).name.texts());
        if (island != null) {
            o.add("island", Json.obj("name", island.name.texts()));
        }
        JsonObject countryJson = Json.obj("name", country == null ? Text.of("").texts() : country.name.texts());
        o.add("region", Json.obj("name", region == null ? Text.of("").texts() : region.name.texts(),
                "country", countryJson));
        return o;
    }

    static JsonObject mediaJson(State st, Media m, String base) {
        JsonObject o = Json.obj(
                "fileName", st.url(base, m.path()),
                "createdTime", Json.format(Json.D5, m.created),
                "title", m.title == null ? null : Text.of(m.title).texts(),
                "description", m.description == null ? null : Text.of(m.description).texts(),
                "excludeFromMobile", m.excludeFromMobile);
        User author = st.user(m.ownerUuid);
        if (author != null) {
            o.add("author", author.toJson(st, base));
        }
        return o;
    }

    /** The nearest other POIs within NEARBY_KM, in the sub-POI shape (distance in metres). */
    private static List<JsonObject> nearby(State st, Poi p, String base) {
        List<Poi> near = new ArrayList<>();
        for (Poi q : st.pois.values()) {
            if (q != p && !q.isAd() && Geo.distanceKm(p.lat, p.lon, q.lat, q.lon) <= NEARBY_KM) {
                near.add(q);
            }
        }
        near.sort(Comparator.comparingDouble(q -> Geo.distanceKm(p.lat, p.lon, q.lat, q.lon)));
        List<JsonObject> out = new ArrayList<>();
        for (Poi q : near.subList(0, Math.min(near.size(), NEARBY_MAX))) {
            List<String> pictures = new ArrayList<>();
            for (Media m : st.poiMedia(q.uuid)) {
                pictures.add(st.url(base, m.path()));
            }
            out.add(Json.obj("uuid", q.uuid, "bucket", q.bucket, "picture", pictures, "title", titles(st, q),
                    "position", State.geoPoint(q.lat, q.lon),
                    "distance", Math.round(Geo.distanceKm(p.lat, p.lon, q.lat, q.lon) * 1000)));
        }
        return out;
    }

    private static JsonObject contributors(Request r) {
        r.user();
        State st = r.state();
        long start = System.currentTimeMillis();
        Poi p = poi(r, "uuid", "bucket");
        List<User> all = contributorsOf(st, p);
        int size = Math.min(Math.max(r.intParam("size", 10), 1), 100);
        int page = Math.max(r.intParam("page", 1), 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        List<JsonObject> users = new ArrayList<>();
        for (User u : all.subList(from, to)) {
            users.add(u.toJson(st, r.baseUrl()));
        }
        return Json.obj("statistics", Json.obj("size", users.size(), "from", from, "to", to,
                "took", System.currentTimeMillis() - start, "totalhits", all.size()), "userList", users);
    }

    private static JsonObject addNew(Request r) {
        User u = r.user();
        State st = r.state();
        String name = r.req("name");
        Category c = st.category(r.req("category"));
        if (c == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "unknown category");
        }
        String bucket = null;
        for (Category k : st.categoryPath(c.uuid)) {
            if (bucket == null && !k.buckets.isEmpty()) {
                bucket = k.buckets.get(0);
            }
        }
        if (bucket == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "a POI cannot be added to this category");
        }
        double lat = position(r, "lat", 90);
        double lon = position(r, "lon", 180);
        Poi p = new Poi();
        p.uuid = st.newUuid();
        p.bucket = bucket;
        p.categoryUuid = c.uuid;
        p.name = name;
        p.knownAs = r.opt("knownAs");
        p.lat = lat;
        p.lon = lon;
        p.locationUuid = locationFor(st, r.opt("location"), lat, lon);
        String description = r.opt("description");
        p.description = description == null ? null : Text.of(description);
        p.creatorUuid = u.uuid;
        p.created = System.currentTimeMillis();
        st.pois.put(p.uuid, p);
        st.log("POI", "ADD", u.uuid).poiUuid = p.uuid;
        return Json.obj("poiUuid", p.uuid, "poiBucket", p.bucket);
    }

    private static double position(Request r, String name, double max) {
        Double v = r.doubleParam(name);
        if (v == null || Double.isNaN(v) || Math.abs(v) > max) {
            throw new ApiException(ApiException.BAD_REQUEST, "bad " + name);
        }
        return v;
    }

    /** The location named (by uuid or name) in the text, else the location of the nearest POI. */
    private static String locationFor(State st, String text, double lat, double lon) {
        if (text != null) {
            if (st.location(text) != null) {
                return text;
            }
            for (Location l : st.locations.values()) {
                for (String loc : Text.LOCALES) {
                    if (text.equalsIgnoreCase(l.name.get(loc))) {
                        return l.uuid;
                    }
                }
            }
        }
        Poi nearest = null;
        for (Poi q : st.pois.values()) {
            if (q.locationUuid != null && (nearest == null
                    || Geo.distanceKm(lat, lon, q.lat, q.lon) < Geo.distanceKm(lat, lon, nearest.lat, nearest.lon))) {
                nearest = q;
            }
        }
        return nearest == null ? null : nearest.locationUuid;
    }

    private static JsonObject reportMistake(Request r) {
        User u = r.user();
        Poi p = poi(r, "uuid", "bucket");
        String name = r.opt("name");
        if (name != null) {
            p.name = name;
        }
        String description = r.opt("description");
        if (description != null) {
            p.description = Text.of(description);
        }
        if (r.opt("lat") != null || r.opt("lon") != null) {
            p.lat = position(r, "lat", 90);
            p.lon = position(r, "lon", 180);
        }
        if (!u.uuid.equals(p.creatorUuid) && !p.contributors.contains(u.uuid)) {
            p.contributors.add(u.uuid);
        }
        r.state().log("POI", "UPDATE", u.uuid).poiUuid = p.uuid;
        return MySeaServer.bool(true);
    }

    private static JsonObject uploadPicture(Request r) {
        User u = r.user();
        State st = r.state();
        Poi p = poi(r, "poiUuid", "poiType");
        byte[] data = AuthEndpoints.decodePicture(r.req("picture"));
        Media m = st.addMedia(data, u.uuid, p.uuid, r.opt("title"), r.opt("description"));
        Activity a = st.log("MEDIA", "ADD", u.uuid);
        a.poiUuid = p.uuid;
        a.mediaId = m.id;
        return Json.obj("picture", st.url(r.baseUrl(), m.path()), "user", u.toJson(st, r.baseUrl()));
    }
}
