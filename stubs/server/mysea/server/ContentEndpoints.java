// Replacement MySea backend (test stand-in for the app's own server): articles and the POI category structure.
package mysea.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** /v1/articles/impressum, privacyPolicy, terms, article and /v1/categoryStructure/structure. */
final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(MySeaServer s) {
        for (String key : new String[] {"impressum", "privacyPolicy", "terms"}) {
            s.route("/v1/articles/" + key, r -> {
                r.requireTokenOrGuest();
                for (Article a : r.state().articles.values()) {
                    if (key.equals(a.key)) {
                        return article(a, r.locale());
                    }
                }
                throw new ApiException(ApiException.NOT_FOUND, "no article " + key);
            });
        }
        s.route("/v1/articles/article", r -> {
            r.requireTokenOrGuest();
            Article a = r.state().articles.get(r.req("uuid"));
            if (a == null) {
                throw new ApiException(ApiException.NOT_FOUND, "no such article");
            }
            return article(a, r.locale());
        });
        s.route("/v1/categoryStructure/structure", r -> {
            r.user();
            return Json.obj("categoriesType", "POI", "result", children(r.state(), null));
        });
    }

    /** {uuid, title, content}: the article in the locale (content is HTML). */
    private static JsonObject article(Article a, String locale) {
        return Json.obj("uuid", a.uuid,
                "title", a.title == null ? null : a.title.get(locale),
                "content", a.content == null ? "" : a.content.get(locale));
    }

    /** The categories under the parent (null: the top level), by orderNumber, each with its subcategories. */
    private static List<JsonObject> children(State st, String parentUuid) {
        List<Category> list = new ArrayList<>();
        for (Category c : st.categories.values()) {
            if (parentUuid == null ? c.parentUuid == null : parentUuid.equals(c.parentUuid)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt(c -> c.orderNumber));
        List<JsonObject> out = new ArrayList<>();
        for (Category c : list) {
            List<JsonObject> aliases = new ArrayList<>();
            for (Category.Alias a : c.aliases) {
                aliases.add(Json.obj("uuid", a.uuid, "name", Text.of(a.name).texts()));
            }
            out.add(Json.obj(
                    "orderNumber", c.orderNumber,
                    "uuid", c.uuid,
                    "parentUuid", c.parentUuid,
                    "searchable", c.searchable,
                    "name", c.name.texts(),
                    "aliases", aliases,
                    "subcategories", children(st, c.uuid),
                    "buckets", c.buckets));
        }
        return out;
    }
}
