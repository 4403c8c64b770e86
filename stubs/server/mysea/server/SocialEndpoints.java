// Replacement MySea backend (test stand-in for the app's own server): comments, activity feed, favourites, follows.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** /v1/activity/comment/*, /v1/activity/getActivityFeed, /v1/activity/favoriteList/*, favorite/*, follow/*. */
final class SocialEndpoints {

    private SocialEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/activity/comment/get", r -> {
            r.user();
            return comments(r, poiOf(r));
        });
        s.route("/v1/activity/comment/add", SocialEndpoints::addComment);
        s.route("/v1/activity/getActivityFeed", SocialEndpoints::activityFeed);

        s.route("/v1/activity/favoriteList/getAll", r -> {
            User me = r.user();
            User owner = userParam(r, me);
            List<JsonObject> lists = new ArrayList<>();
            for (FavoriteList l : r.state().listsOf(owner.uuid, owner != me)) {
                lists.add(listJson(r, me, l, false));
            }
            return Json.obj("user", owner.toJson(r.state(), r.baseUrl()), "favoriteLists", lists);
        });
        s.route("/v1/activity/favoriteList/add", SocialEndpoints::addList);
        s.route("/v1/activity/favorite/isFavorite", r -> {
            User me = r.user();
            String poiUuid = r.req("linkUuid");
            List<JsonObject> lists = new ArrayList<>();
            for (FavoriteList l : r.state().listsOf(me.uuid, false)) {
                FavoriteList.Favorite f = l.find(poiUuid);
                if (f != null) {
                    JsonObject o = listJson(r, me, l, false);
                    o.addProperty("uuidFavorite", f.uuid);
                    lists.add(o);
                }
            }
            return Json.obj("favoriteLists", lists);
        });
        s.route("/v1/activity/favorite/add", SocialEndpoints::addFavorite);
        s.route("/v1/activity/favorite/remove", r -> {
            User me = r.user();
            FavoriteList l = ownList(r, me, r.req("uuidList"));
            FavoriteList.Favorite f = l.find(r.req("uuidPoi"));
            if (f == null) {
                throw new ApiException(ApiException.NOT_FOUND, "this POI is not in the list");
            }
            l.favorites.remove(f);
            l.lastUpdate = System.currentTimeMillis();
            return MySeaServer.bool(true);
        });
        s.route("/v1/activity/favorite/getAllFromList", r -> {
            User me = r.user();
            FavoriteList l = visibleList(r, me, r.req("listUuid"));
            State st = r.state();
            List<JsonObject> favorites = new ArrayList<>();
            for (FavoriteList.Favorite f : l.favorites) {
                Poi p = st.poi(f.poiUuid);
                if (p != null) {
                    favorites.add(favoriteJson(r, f, p));
                }
            }
            User owner = st.user(l.userUuid);
            return Json.obj("user", owner == null ? null : owner.toJson(st, r.baseUrl()),
                    "favoriteList", listJson(r, me, l, false), "favorites", favorites);
        });

        s.route("/v1/activity/follow/getAllFollowedLists", r -> {
            User me = r.user();
            User owner = userParam(r, me);
            List<JsonObject> lists = new ArrayList<>();
            for (String uuid : r.state().followedLists.getOrDefault(owner.uuid, new HashSet<>())) {
                FavoriteList l = r.state().favoriteLists.get(uuid);
                if (l != null && (l.publicList || l.userUuid.equals(me.uuid))) {
                    lists.add(listJson(r, me, l, true));
                }
            }
            return Json.obj("user", owner.toJson(r.state(), r.baseUrl()), "followLists", lists);
        });
        s.route("/v1/activity/follow/addList", r -> {
            User me = r.user();
            FavoriteList l = visibleList(r, me, r.req("listUuid"));
            if (l.userUuid.equals(me.uuid)) {
                throw new ApiException(ApiException.BAD_REQUEST, "one cannot follow one's own list");
            }
            if (r.state().followedLists.computeIfAbsent(me.uuid, k -> new HashSet<>()).add(l.uuid)) {
                r.state().log("FOLLOW", "ADD", me.uuid).list2Uuid = l.uuid;
            }
            return MySeaServer.bool(true);
        });
        s.route("/v1/activity/follow/removeList", r -> {
            User me = r.user();
            boolean removed = r.state().followedLists.getOrDefault(me.uuid, new HashSet<>()).remove(r.req("listUuid"));
            return MySeaServer.bool(removed);
        });
        s.route("/v1/activity/follow/addUser", r -> {
            User me = r.user();
            User other = userParam(r, null);
            if (other == me) {
                throw new ApiException(ApiException.BAD_REQUEST, "one cannot follow oneself");
            }
            if (r.state().followedUsers.computeIfAbsent(me.uuid, k -> new HashSet<>()).add(other.uuid)) {
                r.state().log("FOLLOW", "ADD", me.uuid).user2Uuid = other.uuid;
            }
            return MySeaServer.bool(true);
        });
        s.route("/v1/activity/follow/removeUser", r -> {
            User me = r.user();
            User other = userParam(r, null);
            return MySeaServer.bool(r.state().followedUsers.getOrDefault(me.uuid, new HashSet<>()).remove(other.uuid));
        });
        s.route("/v1/activity/follow/isUserFollowed", r -> {
            User me = r.user();
            User other = userParam(r, null);
            return MySeaServer.bool(r.state().followedUsers.getOrDefault(me.uuid, new HashSet<>()).contains(other.uuid));
        });
        s.route("/v1/activity/follow/getAllFollowers", r -> followUsers(r, true));
        s.route("/v1/activity/follow/getAllFollowedUsers", r -> followUsers(r, false));
    }

    /** The user of the "userUuid" parameter, or def when it is missing (def null: required). */
    private static User userParam(Request r, User def) {
        String uuid = def == null ? r.req("userUuid") : r.opt("userUuid", def.uuid);
        User u = r.state().user(uuid);
        if (u == null) {
            throw new ApiException(ApiException.NOT_FOUND, "no such user");
        }
        return u;
    }

    private static FavoriteList ownList(Request r, User me, String uuid) {
        FavoriteList l = r.state().favoriteLists.get(uuid);
        if (l == null || !l.userUuid.equals(me.uuid)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such list of yours");
        }
        return l;
    }

    private static FavoriteList visibleList(Request r, User me, String uuid) {
        FavoriteList l = r.state().favoriteLists.get(uuid);
        if (l == null || !l.publicList && !l.userUuid.equals(me.uuid)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such list");
        }
        return l;
    }

    private static Poi poiOf(Request r) {
        String type = r.opt("linkType", "POI");
        if (!"POI".equals(type)) {
            throw new ApiException(ApiException.BAD_REQUEST, "comments are kept on POIs only");
        }
        return DetailsEndpoints.poi(r, "linkUuid", "linkSubType");
    }

    /** A favourite list as the viewer sees it; withOwner adds "user". */
    static JsonObject listJson(Request r, User viewer, FavoriteList l, boolean withOwner) {
        State st = r.state();
        int followers = 0;
        for (Set<String> followed : st.followedLists.values()) {
            if (followed.contains(l.uuid)) {
                followers++;
            }
        }
        JsonObject o = Json.obj(
                "uuidList", l.uuid,
                "publicList", l.publicList,
                "listName", l.listName,
                "description", l.description == null ? "" : l.description,
                "listSize", l.favorites.size(),
                "currentUserFollow", viewer != null
                        && st.followedLists.getOrDefault(viewer.uuid, new HashSet<>()).contains(l.uuid),
                "numberOfFollowers", followers,
                "lastUpdate", Json.format(Json.D3, l.lastUpdate));
        User owner = st.user(l.userUuid);
        if (withOwner && owner != null) {
            o.add("user", owner.toJson(st, r.baseUrl()));
        }
        return o;
    }

    private static JsonObject favoriteJson(Request r, FavoriteList.Favorite f, Poi p) {
        return Json.obj("uuid", f.uuid, "content", f.content == null ? "" : f.content,
                "poi", r.server().searchHit(r, p));
    }

    private static JsonObject addList(Request r) {
        User me = r.user();
        State st = r.state();
        String name = r.req("listName").trim();
        for (FavoriteList l : st.listsOf(me.uuid, false)) {
            if (l.listName.equalsIgnoreCase(name)) {
                throw new ApiException(ApiException.CONFLICT, "a list with this name exists");
            }
        }
        FavoriteList l = new FavoriteList();
        l.uuid = st.newUuid();
        l.userUuid = me.uuid;
        l.listName = name;
        l.publicList = Boolean.parseBoolean(r.opt("publicList", "true"));
        l.description = r.opt("description", "");
        l.lastUpdate = System.currentTimeMillis();
        st.favoriteLists.put(l.uuid, l);
        st.log("FAVORITE_LIST", "ADD", me.uuid).listUuid = l.uuid;
        List<JsonObject> lists = new ArrayList<>();
        for (FavoriteList x : st.listsOf(me.uuid, false)) {
            lists.add(listJson(r, me, x, false));
        }
        return Json.obj("user", me.toJson(st, r.baseUrl()), "favoriteLists", lists);
    }

    private static JsonObject addFavorite(Request r) {
        User me = r.user();
        State st = r.state();
        if (!"POI".equals(r.opt("linkType", "POI"))) {
            throw new ApiException(ApiException.BAD_REQUEST, "only POIs can be favourites");
        }
        Poi p = DetailsEndpoints.poi(r, "linkUuid", "linkSubType");
        FavoriteList l = ownList(r, me, r.req("listUuid"));
        if (l.find(p.uuid) != null) {
            throw new ApiException(ApiException.CONFLICT, "this POI is already in the list");
        }
        FavoriteList.Favorite f = new FavoriteList.Favorite();
        f.uuid = st.newUuid();
        f.poiUuid = p.uuid;
        f.content = r.opt("content", "");
        f.added = System.currentTimeMillis();
        l.favorites.add(f);
        l.lastUpdate = f.added;
        Activity a = st.log("FAVORITE", "ADD", me.uuid);
        a.favoriteUuid = f.uuid;
        a.listUuid = l.uuid;
        a.poiUuid = p.uuid;
        return Json.obj("uuidFavorite", f.uuid);
    }

    private static JsonObject commentJson(Request r, Comment c) {
        User u = r.state().user(c.userUuid);
        return Json.obj("uuid", c.uuid,
                "user", u == null ? null : u.toJson(r.state(), r.baseUrl()),
                "timestamp", Json.format(Json.D3, c.timestamp),
                "content", c.content,
                "numberOfSubComments", 0,
                "wowNumber", c.wowNumber,
                "wowAverage", c.wowAverage);
    }

    /** The requested page of the POI's comments, newest first. */
    private static JsonObject comments(Request r, Poi p) {
        List<Comment> all = new ArrayList<>();
        for (Comment c : r.state().comments) {
            if (p.uuid.equals(c.linkUuid)) {
                all.add(c);
            }
        }
        all.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        int size = Math.min(Math.max(r.intParam("size", 20), 1), 100);
        int page = Math.max(r.intParam("page", 1), 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        List<JsonObject> out = new ArrayList<>();
        for (Comment c : all.subList(from, to)) {
            out.add(Json.obj("comment", commentJson(r, c)));
        }
        return Json.obj("total", all.size(), "page", page, "size", size, "portalCommentsResult", out);
    }

    private static JsonObject addComment(Request r) {
        User me = r.user();
        State st = r.state();
        Poi p = poiOf(r);
        String content = r.req("content");
        Comment c = new Comment();
        c.uuid = st.newUuid();
        c.linkUuid = p.uuid;
        c.linkSubType = p.bucket;
        c.userUuid = me.uuid;
        c.content = content;
        c.timestamp = System.currentTimeMillis();
        st.comments.add(c);
        Activity a = st.log("COMMENT", "ADD", me.uuid);
        a.commentUuid = c.uuid;
        a.poiUuid = p.uuid;
        return comments(r, p);
    }

    /**
     * userActivity=true: the user's own activities; false: those of the users they follow and those on the lists
     * they follow. Newest first, filtered by activityType (ALL for every type).
     */
    private static JsonObject activityFeed(Request r) {
        User me = r.user();
        State st = r.state();
        String type = r.opt("activityType", "ALL");
        boolean own = Boolean.parseBoolean(r.opt("userActivity", "false"));
        Set<String> users = new HashSet<>();
        Set<String> lists = new HashSet<>();
        if (own) {
            users.add(me.uuid);
        } else {
            users.addAll(st.followedUsers.getOrDefault(me.uuid, new HashSet<>()));
            lists.addAll(st.followedLists.getOrDefault(me.uuid, new HashSet<>()));
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = st.activities.size() - 1; i >= 0; i--) {
            Activity a = st.activities.get(i);
            if (!"ALL".equals(type) && !type.equals(a.activityType)) {
                continue;
            }
            if (!users.contains(a.userUuid) && !lists.contains(a.listUuid)) {
                continue;
            }
            JsonObject o = activityJson(r, a);
            if (o != null) {
                all.add(o);
            }
        }
        int size = Math.min(Math.max(r.intParam("size", 20), 1), 100);
        int page = Math.max(r.intParam("page", 1), 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return Json.obj("total", all.size(), "page", page, "size", size, "activityFeeds", all.subList(from, to));
    }

    /** The entry with what its row shows, or null when something it names is gone. */
    private static JsonObject activityJson(Request r, Activity a) {
        State st = r.state();
        User u = st.user(a.userUuid);
        if (u == null) {
            return null;
        }
        JsonObject o = Json.obj("activityType", a.activityType, "activityAction", a.activityAction,
                "timestamp", Json.format(Json.D3, a.timestamp), "user", u.toJson(st, r.baseUrl()));
        Poi p = st.poi(a.poiUuid);
        if (p != null) {
            o.add("poi", r.server().searchHit(r, p));
        }
        FavoriteList list = st.favoriteLists.get(a.listUuid);
        if (list != null) {
            o.add("favoriteList", listJson(r, null, list, true));
        }
        switch (a.activityType) {
            case "COMMENT":
                Comment c = null;
                for (Comment x : st.comments) {
                    if (x.uuid.equals(a.commentUuid)) {
                        c = x;
                    }
                }
                if (c == null || p == null) {
                    return null;
                }
                o.add("comment", commentJson(r, c));
                return o;
            case "MEDIA":
                Media m = st.media.get(a.mediaId);
                if (m == null || p == null) {
                    return null;
                }
                o.add("picture", Json.obj("uuid", m.id, "link", st.url(r.baseUrl(), m.path())));
                return o;
            case "FAVORITE":
                FavoriteList.Favorite f = list == null ? null : list.find(a.poiUuid);
                if (f == null || p == null || !f.uuid.equals(a.favoriteUuid)) {
                    return null;
                }
                o.add("favorite", favoriteJson(r, f, p));
                return o;
            case "FAVORITE_LIST":
                return list == null ? null : o;
            case "FOLLOW":
                User u2 = st.user(a.user2Uuid);
                FavoriteList l2 = st.favoriteLists.get(a.list2Uuid);
                if (u2 != null) {
                    o.add("user2", u2.toJson(st, r.baseUrl()));
                } else if (l2 != null && st.user(l2.userUuid) != null) {
                    o.add("favoriteList2", listJson(r, null, l2, true));
                } else {
                    return null;
                }
                return o;
            case "POI":
                return p == null ? null : o;
            case "REGISTRATION":
                return o;
            default:
                return null;
        }
    }

    private static JsonObject followUsers(Request r, boolean followers) {
        User me = r.user();
        User owner = userParam(r, me);
        State st = r.state();
        List<User> all = followers ? st.followersOf(owner.uuid) : st.followedBy(owner.uuid);
        int size = Math.min(Math.max(r.intParam("size", 20), 1), 100);
        int page = Math.max(r.intParam("page", 1), 1);
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        List<JsonObject> users = new ArrayList<>();
        for (User u : all.subList(from, to)) {
            users.add(u.toJson(st, r.baseUrl()));
        }
        return Json.obj("user", owner.toJson(st, r.baseUrl()), "followUsers", users);
    }
}
