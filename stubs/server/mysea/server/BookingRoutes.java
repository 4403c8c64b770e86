// Replacement MySea backend (test stand-in for the app's own server): hook for the booking endpoints.
package mysea.server;

/**
 * Registers the booking endpoints (yachts, catalogs, berth booking and payment, parks, berth release, cards,
 * vouchers). Their state is a {@link BookingState} (seed-booking.json) attached to the server's State.
 */
final class BookingRoutes {

    private BookingRoutes() {
    }

    static void register(MySeaServer s) {
        BookingState.attach(s);
        CatalogEndpoints.register(s);
        YachtEndpoints.register(s);
        BookingEndpoints.register(s);
        PaymentEndpoints.register(s);
        ParkEndpoints.register(s);
        ReleaseEndpoints.register(s);
        VoucherEndpoints.register(s);
    }
}
