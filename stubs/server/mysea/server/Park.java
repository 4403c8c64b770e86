// Replacement MySea backend (test stand-in for the app's own server): a nature park that sells entry tickets.
package mysea.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** A park (seed-booking.json "parks") with its ticket offers by yacht length and number of days. */
public class Park {

    /** The id the app lists and searches with. */
    public String parkBookingId;
    /** The park's id at its ticket office, which the app sends when confirming a ticket. */
    public String parkExternalId;
    public Text name;
    /** A picture path on this server with the [size] placeholder. */
    public String picture;
    public Text urlSufix;
    public String codeOfConduct;
    public String currency = "EUR";
    public BigDecimal eurRate = BigDecimal.ONE;
    public boolean allowPaypal;
    /** The season, dd.MM.yyyy; tickets are sold for start days inside it. */
    public String seasonFrom;
    public String seasonTo;
    public List<Offer> offers = new ArrayList<>();

    public static class Offer {
        public String offerId;
        public BigDecimal minLength;
        public BigDecimal maxLength;
        public int numberOfDays;
        public BigDecimal price;
        public Text ticketInfo;
    }

    Offer offer(String offerId) {
        for (Offer o : offers) {
            if (o.offerId.equals(offerId)) {
                return o;
            }
        }
        return null;
    }
}
