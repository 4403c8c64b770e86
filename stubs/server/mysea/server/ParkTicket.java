// Replacement MySea backend (test stand-in for the app's own server): a park ticket bought in the app.
package mysea.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/** A park ticket: LOCKED until paid, then SOLD with its ticket code. */
public class ParkTicket {

    long id;
    String userUuid;
    Park park;
    Park.Offer offer;
    LocalDate from;
    /** The yacht as it was at booking (YachtRest keys). */
    JsonObject yacht;
    String status = "LOCKED";
    long created;
    Long paymentConfirmationDate;
    String ticketCode;
    String revolutToken;
    String paypalOrderId;

    boolean paid() {
        return paymentConfirmationDate != null;
    }

    LocalDate to() {
        return from.plusDays(offer.numberOfDays);
    }
}
