// Replacement MySea backend (test stand-in for the app's own server): an uploaded (or seeded) image.
package mysea.server;

/** An image served at /media/<id>/<WxH>.jpg (the original at any size). */
public class Media {

    public String id;
    public String contentType = "image/jpeg";
    public transient byte[] data;
    /** For seeded media without data: the colour (#rrggbb) of a generated picture. */
    public String color;
    public String ownerUuid;
    public String poiUuid;
    public String title;
    public String description;
    public long created;
    public boolean excludeFromMobile;

    /** The path with the [size] placeholder the app fills in. */
    public String path() {
        return "/media/" + id + "/[size].jpg";
    }
}
