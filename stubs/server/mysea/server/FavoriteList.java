// Replacement MySea backend (test stand-in for the app's own server): a favourite list and its members.
package mysea.server;

import java.util.ArrayList;
import java.util.List;

/** A user's favourite list (seed.json "favoriteLists"); each user has one named "Favourites". */
public class FavoriteList {

    public static final String DEFAULT_NAME = "Favourites";

    public String uuid;
    public String userUuid;
    public String listName;
    public String description = "";
    public boolean publicList = true;
    public long lastUpdate;
    public List<Favorite> favorites = new ArrayList<>();

    /** One POI in a list. */
    public static class Favorite {
        public String uuid;
        public String poiUuid;
        public String content = "";
        public long added;
    }

    public Favorite find(String poiUuid) {
        for (Favorite f : favorites) {
            if (f.poiUuid.equals(poiUuid)) {
                return f;
            }
        }
        return null;
    }
}
