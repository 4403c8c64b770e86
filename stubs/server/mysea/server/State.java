// Replacement MySea backend (test stand-in for the app's own server): the in-memory state, seeded from seed.json.
package mysea.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the server knows, in memory. The server runs one handler at a time while holding this object's lock.
 * The booking endpoints keep their own state in their own class (see BookingRoutes) and reach users and POIs through this one:
 * users, pois, userByToken(..), poi(..), poiJson(..), newUuid(), nextId(), addMedia(..), url(..).
 */
public class State {

    public String lastSupportedVersion = "4.0.0";
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final Map<String, Poi> pois = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, Location> locations = new LinkedHashMap<>();
    public final Map<String, Article> articles = new LinkedHashMap<>();
    public final Map<String, Media> media = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Map<String, FavoriteList> favoriteLists = new LinkedHashMap<>();
    /** follower uuid -> followed user uuids. */
    public final Map<String, Set<String>> followedUsers = new LinkedHashMap<>();
    /** user uuid -> followed list uuids. */
    public final Map<String, Set<String>> followedLists = new LinkedHashMap<>();
    public final List<Activity> activities = new ArrayList<>();
    /** Emails that asked for a new password (lostPassword). */
    public final List<String> passwordResets = new ArrayList<>();
    /** The whole seed file, for sections that other classes read themselves. */
    public JsonObject seed = new JsonObject();

    private final AtomicLong ids = new AtomicLong(1000);

    /** Loads the seed file next to this class (seed.json on the class path, or the given file). */
    public static State load(InputStream in) throws IOException {
        State s = new State();
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            s.seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        s.fill();
        return s;
    }

    /** Loads seed.json (see openSeed). */
    public static State loadDefault() throws IOException {
        String file = System.getProperty("mysea.server.seed");
        return load(file != null ? new FileInputStream(file) : openSeed("seed.json"));
    }

    /**
     * Opens a data file of this package (seed.json, or another one such as seed-booking.json): from the class path next to
     * this class, else from stubs/server/mysea/server/ in the working directory or one of its parents (the tests
     * run in build/app, where Maven copies no resources of stubs/server).
     */
    public static InputStream openSeed(String name) throws IOException {
        InputStream in = State.class.getResourceAsStream(name);
        if (in != null) {
            return in;
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File seed = new File(dir, "stubs/server/mysea/server/" + name);
            if (seed.isFile()) {
                return new FileInputStream(seed);
            }
        }
        throw new FileNotFoundException("stubs/server/mysea/server/" + name);
    }

    private <T> List<T> list(String key, Class<T> type) {
        if (!seed.has(key)) {
            return new ArrayList<>();
        }
        return Json.GSON.fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    private void fill() {
        if (seed.has("lastSupportedVersion")) {
            lastSupportedVersion = seed.get("lastSupportedVersion").getAsString();
        }
        for (User u : list("users", User.class)) {
            users.put(u.uuid, u);
        }
        for (Category c : list("categories", Category.class)) {
            categories.put(c.uuid, c);
        }
        for (Location l : list("locations", Location.class)) {
            locations.put(l.uuid, l);
        }
        for (Poi p : list("pois", Poi.class)) {
            pois.put(p.uuid, p);
        }
        for (Article a : list("articles", Article.class)) {
            articles.put(a.uuid, a);
        }
        for (Media m : list("media", Media.class)) {
            m.data = picture(m.color);
            media.put(m.id, m);
        }
        comments.addAll(list("comments", Comment.class));
        for (FavoriteList l : list("favoriteLists", FavoriteList.class)) {
            favoriteLists.put(l.uuid, l);
        }
        for (Follow f : list("follows", Follow.class)) {
            if (f.userUuid != null) {
                followedUsers.computeIfAbsent(f.follower, k -> new HashSet<>()).add(f.userUuid);
            }
            if (f.listUuid != null) {
                followedLists.computeIfAbsent(f.follower, k -> new HashSet<>()).add(f.listUuid);
            }
        }
        activities.addAll(list("activities", Activity.class));
        for (User u : users.values()) {
            defaultList(u);
        }
    }

    /** A follow in seed.json: follower follows a user (userUuid) or a list (listUuid). */
    static class Follow {
        String follower;
        String userUuid;
        String listUuid;
    }

    /** A small JPEG of one colour, for seeded pictures. */
    static byte[] picture(String color) {
        BufferedImage img = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color == null ? Color.GRAY : Color.decode(color));
        g.fillRect(0, 0, 80, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- ids, tokens, URLs

    public String newUuid() {
        return UUID.randomUUID().toString();
    }

    /** A fresh long id (for auctions, bookings, carts...). */
    public long nextId() {
        return ids.incrementAndGet();
    }

    public String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.uuid);
        return t;
    }

    public User userByToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : users.get(uuid);
    }

    /** An absolute URL for a path on this server; absolute URLs and null stay as they are, "" stays "". */
    public String url(String baseUrl, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    // ---- users

    public User user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    public User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** Removes the user, their tokens, lists, follows, comments and activities. */
    public void removeUser(User u) {
        users.remove(u.uuid);
        tokens.values().removeIf(u.uuid::equals);
        favoriteLists.values().removeIf(l -> l.userUuid.equals(u.uuid));
        followedUsers.remove(u.uuid);
        followedLists.remove(u.uuid);
        for (Set<String> s : followedUsers.values()) {
            s.remove(u.uuid);
        }
        for (Set<String> s : followedLists.values()) {
            s.removeIf(l -> !favoriteLists.containsKey(l));
        }
        comments.removeIf(c -> u.uuid.equals(c.userUuid));
        activities.removeIf(a -> u.uuid.equals(a.userUuid) || u.uuid.equals(a.user2Uuid));
    }

    public int photosOf(String userUuid) {
        int n = 0;
        for (Media m : media.values()) {
            if (userUuid.equals(m.ownerUuid) && m.poiUuid != null) {
                n++;
            }
        }
        return n;
    }

    public List<User> followersOf(String userUuid) {
        List<User> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : followedUsers.entrySet()) {
            if (e.getValue().contains(userUuid) && users.containsKey(e.getKey())) {
                out.add(users.get(e.getKey()));
            }
        }
        return out;
    }

    public List<User> followedBy(String userUuid) {
        List<User> out = new ArrayList<>();
        for (String uuid : followedUsers.getOrDefault(userUuid, new HashSet<>())) {
            if (users.containsKey(uuid)) {
                out.add(users.get(uuid));
            }
        }
        return out;
    }

    public List<FavoriteList> listsOf(String userUuid, boolean publicOnly) {
        List<FavoriteList> out = new ArrayList<>();
        for (FavoriteList l : favoriteLists.values()) {
            if (l.userUuid.equals(userUuid) && (!publicOnly || l.publicList)) {
                out.add(l);
            }
        }
        return out;
    }

    /** Every user has the list "Favourites"; creates it when missing. */
    public FavoriteList defaultList(User u) {
        for (FavoriteList l : listsOf(u.uuid, false)) {
            if (FavoriteList.DEFAULT_NAME.equals(l.listName)) {
                return l;
            }
        }
        FavoriteList l = new FavoriteList();
        l.uuid = newUuid();
        l.userUuid = u.uuid;
        l.listName = FavoriteList.DEFAULT_NAME;
        l.lastUpdate = u.registered;
        favoriteLists.put(l.uuid, l);
        return l;
    }

    // ---- POIs, categories, locations

    public Poi poi(String uuid) {
        return uuid == null ? null : pois.get(uuid);
    }

    public Category category(String uuid) {
        return uuid == null ? null : categories.get(uuid);
    }

    public Location location(String uuid) {
        return uuid == null ? null : locations.get(uuid);
    }

    /** The location and its ancestors, most specific first. */
    public List<Location> locationPath(String uuid) {
        List<Location> out = new ArrayList<>();
        Location l = location(uuid);
        while (l != null && !out.contains(l)) {
            out.add(l);
            l = location(l.parentUuid);
        }
        return out;
    }

    /** The ancestor (or self) of the given type, or null. */
    public Location ancestor(String uuid, String type) {
        for (Location l : locationPath(uuid)) {
            if (type.equals(l.type)) {
                return l;
            }
        }
        return null;
    }

    /** The category and its ancestors, most specific first. */
    public List<Category> categoryPath(String uuid) {
        List<Category> out = new ArrayList<>();
        Category c = category(uuid);
        while (c != null && !out.contains(c)) {
            out.add(c);
            c = category(c.parentUuid);
        }
        return out;
    }

    public int commentsOn(String poiUuid) {
        int n = 0;
        for (Comment c : comments) {
            if (poiUuid.equals(c.linkUuid)) {
                n++;
            }
        }
        return n;
    }

    /** The POI title in the app's PoiTitle shape: {name, categoryUuid, categoryName, categoryPOITitle}. */
    public JsonObject poiTitle(Poi p, String locale) {
        Category c = category(p.categoryUuid);
        String categoryName = c == null ? p.bucket : c.name.get(locale);
        String poiTitle = c == null || c.poiTitle == null ? categoryName : c.poiTitle.get(locale);
        return Json.obj("name", p.name, "categoryUuid", p.categoryUuid, "categoryName", categoryName,
                "categoryPOITitle", poiTitle);
    }

    /** The location in the shape of a search hit (LocationResult.readLocationFromPoiRest). */
    public JsonObject poiLocation(Poi p, String locale) {
        JsonObject o = new JsonObject();
        for (String type : new String[] {"Country", "Region", "Island", "Place"}) {
            Location l = ancestor(p.locationUuid, type);
            if (l != null) {
                String key = type.toLowerCase();
                Json.put(o, key + "Uuid", l.uuid);
                Json.put(o, key, l.name.get(locale));
            }
        }
        return o;
    }

    public static JsonObject geoPoint(double lat, double lon) {
        return Json.obj("lat", lat, "lon", lon);
    }

    /** One search hit (PoiRest); distance in km from the given point when one is given. */
    public JsonObject poiJson(Poi p, String locale, String baseUrl, Double fromLat, Double fromLon) {
        JsonObject o = Json.obj(
                "uuid", p.uuid,
                "type", p.bucket,
                "position", geoPoint(p.lat, p.lon),
                "picture", poiPicture(p, baseUrl),
                "title", poiTitle(p, locale),
                "location", poiLocation(p, locale),
                "numberOfComments", commentsOn(p.uuid),
                "isDescriptionPoint", p.descriptionPoint,
                "sponsored", p.sponsored,
                "voucherActive", p.voucherActive,
                "needPosition", p.needPosition,
                "berthBooking", p.berthBooking);
        if (fromLat != null && fromLon != null) {
            double km = Geo.distanceKm(fromLat, fromLon, p.lat, p.lon);
            o.addProperty("distance", Math.round(km * 100) / 100.0);
        }
        if (p.numberOfEvaluations > 0) {
            o.add("questionaryRating", Json.obj("totalRating", p.totalRating,
                    "totalNumberOfEvaluations", p.numberOfEvaluations));
        }
        if (p.isAd()) {
            o.remove("position");
            o.remove("title");
            o.remove("location");
            o.add("advertisement", Json.obj("bannerURL", poiPicture(p, baseUrl), "link", url(baseUrl, p.link)));
        }
        return o;
    }

    // ---- media and activity

    /** The pictures of a POI (seeded and uploaded), oldest first. */
    public List<Media> poiMedia(String poiUuid) {
        List<Media> out = new ArrayList<>();
        for (Media m : media.values()) {
            if (poiUuid.equals(m.poiUuid) && !m.excludeFromMobile) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(a.created, b.created));
        return out;
    }

    /** The URL template of the POI's first picture, or null. */
    public String poiPicture(Poi p, String baseUrl) {
        List<Media> pics = poiMedia(p.uuid);
        return pics.isEmpty() ? null : url(baseUrl, pics.get(0).path());
    }

    /** Stores an image and returns it. */
    public Media addMedia(byte[] data, String ownerUuid, String poiUuid, String title, String description) {
        Media m = new Media();
        m.id = newUuid();
        m.data = data;
        m.ownerUuid = ownerUuid;
        m.poiUuid = poiUuid;
        m.title = title;
        m.description = description;
        m.created = System.currentTimeMillis();
        media.put(m.id, m);
        return m;
    }

    public Activity log(String type, String action, String userUuid) {
        Activity a = new Activity();
        a.activityType = type;
        a.activityAction = action;
        a.userUuid = userUuid;
        a.timestamp = System.currentTimeMillis();
        activities.add(a);
        return a;
    }
}
