// Replacement MySea backend (test stand-in for the app's own server): an article (legal text or POI description).
package mysea.server;

/** An article (seed.json "articles"); key is impressum, privacyPolicy or terms for the legal texts. */
public class Article {

    public String uuid;
    public String key;
    public Text title;
    public Text summary;
    /** HTML content. */
    public Text content;
}
