// Replacement MySea backend (test stand-in for the app's own server): a comment on a POI.
package mysea.server;

/** A comment (seed.json "comments", or added through /v1/activity/comment/add). */
public class Comment {

    public String uuid;
    public String linkUuid;
    public String linkSubType;
    public String linkType = "POI";
    public String userUuid;
    public String content;
    public long timestamp;
    public int wowNumber;
    public double wowAverage;
}
