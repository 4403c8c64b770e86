// Replacement MySea backend (test stand-in for the app's own server): hook for the part-2 endpoints.
package mysea.server;

/**
 * Registers the part-2 endpoints (yachts, catalogs, berth booking and payment, parks, berth release, cards,
 * vouchers). Their state is a {@link Part2State} (seed-part2.json) attached to the server's State.
 */
final class Part2 {

    private Part2() {
    }

    static void register(MySeaServer s) {
        Part2State.attach(s);
        CatalogEndpoints.register(s);
        YachtEndpoints.register(s);
        BookingEndpoints.register(s);
        PaymentEndpoints.register(s);
        ParkEndpoints.register(s);
        ReleaseEndpoints.register(s);
        VoucherEndpoints.register(s);
    }
}
