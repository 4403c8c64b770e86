// Replacement MySea backend (test stand-in for the app's own server): error codes of the booking endpoints.
package mysea.server;

/** In-band error codes (errorCode) of yachts, bookings, payment, parks and berth release. */
final class BookingErrors {

    /** The app's ConfirmReservationRequest asks for a new proposal on this one. */
    static final int STALE_PROPOSAL = 5101;
    static final int NOT_AT_MARINA = 5102;
    static final int TOO_LONG = 5103;
    static final int FEE_CHANGED = 5104;
    static final int NOT_PAYABLE = 5105;
    static final int NOT_CANCELLABLE = 5106;
    static final int UNKNOWN_CARD = 4101;
    static final int CARD_DECLINED = 4102;
    static final int PAYPAL_NOT_ALLOWED = 4103;
    static final int UNKNOWN_CHARTER_CODE = 2101;
    static final int PARK_OFFER = 3101;
    static final int ALREADY_RELEASED = 6101;
    static final int NOT_RELEASED = 6102;
    static final int VOUCHER = 7101;

    private BookingErrors() {
    }
}
