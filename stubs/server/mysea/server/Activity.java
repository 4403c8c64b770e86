// Replacement MySea backend (test stand-in for the app's own server): one entry of the activity log.
package mysea.server;

/** An entry of the activity feed; the uuids point into the State. */
public class Activity {

    /** COMMENT, WOW, RATING, TRIP, CHECK_IN, FAVORITE, FAVORITE_LIST, REGISTRATION, FOLLOW, MEDIA, POI, EVALUATION. */
    public String activityType;
    /** ADD, UPDATE or DELETE. */
    public String activityAction = "ADD";
    public long timestamp;
    public String userUuid;
    public String user2Uuid;
    public String commentUuid;
    public String poiUuid;
    public String favoriteUuid;
    public String listUuid;
    public String list2Uuid;
    public String mediaId;
}
