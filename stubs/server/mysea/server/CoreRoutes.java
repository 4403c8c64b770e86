// Replacement MySea backend (test stand-in for the app's own server): registers the core endpoints.
package mysea.server;

/** Account, POIs, search, details, social and legal texts. */
final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(MySeaServer s) {
        AuthEndpoints.register(s);
        ContentEndpoints.register(s);
        SearchEndpoints.register(s);
        DetailsEndpoints.register(s);
        SocialEndpoints.register(s);
    }
}
