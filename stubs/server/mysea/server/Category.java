// Replacement MySea backend (test stand-in for the app's own server): a POI category.
package mysea.server;

import java.util.ArrayList;
import java.util.List;

/** A POI category (seed.json "categories"); subcategories name their parent. buckets are the POI types it holds. */
public class Category {

    public String uuid;
    public String parentUuid;
    public int orderNumber;
    public boolean searchable = true;
    public Text name;
    /** A POI of this category is called e.g. "Marina" in its title (categoryPOITitle). */
    public Text poiTitle;
    public List<String> buckets = new ArrayList<>();
    public List<Alias> aliases = new ArrayList<>();

    public static class Alias {
        public String uuid;
        public String name;
    }
}
