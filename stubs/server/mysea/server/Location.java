// Replacement MySea backend (test stand-in for the app's own server): a place of the geography tree.
package mysea.server;

import java.util.ArrayList;
import java.util.List;

/** A Country, Region, Subregion, Island or Place (seed.json "locations"); parentUuid links it up the tree. */
public class Location {

    public String uuid;
    /** Country, Region, Subregion, Island or Place. */
    public String type;
    public Text name;
    public String parentUuid;
    /** For islands: the kind of island, shown by the autocomplete. */
    public String locationType;
    /** Optional polygon as [lat, lon] pairs. */
    public List<double[]> boundaryPositions = new ArrayList<>();
}
