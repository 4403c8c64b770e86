// Replacement MySea backend (test stand-in for the app's own server): a point of interest.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A POI (seed.json "pois", or added through /v2/poi/addNew). */
public class Poi {

    public String uuid;
    /** The bucket (POI type), e.g. Marina, Anchorage, Beach: the app's R.string.type_* names. */
    public String bucket;
    public String categoryUuid;
    public String name;
    public String knownAs;
    /** The most specific location (Place, Island, Region...) the POI lies in. */
    public String locationUuid;
    public double lat;
    public double lon;
    public Text description;
    public Text warning;
    public String creatorUuid;
    public List<String> contributors = new ArrayList<>();
    public boolean sponsored;
    public boolean voucherActive;
    public boolean descriptionPoint;
    public boolean needPosition;
    public boolean berthBooking;
    public boolean bookBerthOnSpot;
    /** Rating x10 and the number of evaluations (0 = no questionaryRating). */
    public int totalRating;
    public int numberOfEvaluations;
    public String descriptionArticleUuid;
    public long created;
    /** Further detail blocks passed to /v1/details/poi as stored (boatRestriction, workingHours, vhf...). */
    public JsonObject details = new JsonObject();
    /** An ad's link (a path on this server or an address); its banner is its picture. */
    public String link;

    /** An ad (bucket NoPOIAdds): a search row with a banner and a link, no place on the map. */
    public boolean isAd() {
        return "NoPOIAdds".equals(bucket);
    }
}
