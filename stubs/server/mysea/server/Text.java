// Replacement MySea backend (test stand-in for the app's own server): a text in the app's three languages.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** A text in EN, DE and IT; written as {textEN,textDE,textIT} or {nameEN,nameDE,nameIT}. */
public class Text {

    public static final List<String> LOCALES = Arrays.asList("EN", "DE", "IT");

    public String EN;
    public String DE;
    public String IT;

    public Text() {
    }

    public Text(String en, String de, String it) {
        EN = en;
        DE = de;
        IT = it;
    }

    /** The same text in every language. */
    public static Text of(String all) {
        return new Text(all, all, all);
    }

    /** The text in the locale, falling back to English. */
    public String get(String locale) {
        String v = "DE".equals(locale) ? DE : "IT".equals(locale) ? IT : EN;
        return v != null ? v : EN;
    }

    public JsonObject toJson(String prefix) {
        return Json.obj(prefix + "EN", EN, prefix + "DE", DE, prefix + "IT", IT);
    }

    /** {textEN,textDE,textIT}. */
    public JsonObject texts() {
        return toJson("text");
    }

    /** {nameEN,nameDE,nameIT}. */
    public JsonObject names() {
        return toJson("name");
    }

    /** True when some language contains the words, ignoring case. */
    public boolean contains(String words) {
        String w = words.toLowerCase();
        for (String l : LOCALES) {
            String v = get(l);
            if (v != null && v.toLowerCase().contains(w)) {
                return true;
            }
        }
        return false;
    }
}
