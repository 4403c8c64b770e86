// Replacement MySea backend (test stand-in for the app's own server): hook for the part-2 endpoints.
package mysea.server;

/**
 * Registers the part-2 endpoints (yachts, catalogs, berth booking and payment, parks, berth release, cards,
 * vouchers). Owned by the part-2 developer: call each of your endpoint classes' register(s) here.
 */
final class Part2 {

    private Part2() {
    }

    static void register(MySeaServer s) {
    }
}
