// Replacement MySea backend (test stand-in for the app's own server): a voucher of a POI and users' saved copies.
package mysea.server;

/** A voucher a POI offers (seed-booking.json "vouchers"); users keep them in their wallet (Entry). */
public class WalletVoucher {

    public String uuid;
    public String poiUuid;
    /** Validity, dd.MM.yyyy. */
    public String dateFrom;
    public String dateTo;
    public Text title;
    public Text description;
    public Text conditions;
    public String convertCode;

    /** A voucher in a user's wallet (seed-booking.json "wallet"); converted once redeemed. */
    public static class Entry {
        public String userUuid;
        public String voucherUuid;
        public long saveDate;
        public Long convertDate;
    }
}
