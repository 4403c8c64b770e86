// Replacement MySea backend (test stand-in for the app's own server): a berth booking (an "auction" in the app).
package mysea.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * A berth booking made from a confirmed proposal: its status, the yacht, payment and table data. The status
 * follows the app's AuctionStatus: LOCKED until paid (or EXPIRED), then SOLD, or PAID_WAITING_FOR_RESPONSE while
 * the marina decides; WAITING_FOR_PRICE / WAITING_FOR_PRICE_CONFIRMATION / LOCKED_PRICE_CONFIRMATION for a price
 * asked on request; REJECTED and EXPIRED_TIMER end a request.
 */
public class Auction {

    long id;
    String userUuid;
    Proposal proposal;
    String type;
    String status;
    String paymentMethod;
    /** The yacht as it was at booking (YachtRest keys). */
    JsonObject yacht;
    String estimatedTimeOfArrival;
    String messageToMarina;
    String messageFromMarina;
    String pushToken;
    Double positionLatitude;
    Double positionLongitude;
    /** JUST_PAYMENT: where the yacht lies. */
    String pierCode;
    String pierNumber;
    /** BERTH_RELEASE: the released berth and the owner's return time. */
    Long clientBerthId;
    String departureTime;

    /** The price to pay; for PRICE_ON_REQUEST null until the marina names it. */
    BigDecimal price;

    long created;
    long lockedUntil;
    Long waitingTimerExpires;
    Long paymentConfirmationDate;
    String revolutToken;
    String paypalOrderId;

    String tableArrivalTime;
    Integer tableNumberOfPersons;
    String tablePhone;
    String tablePhoneCountryCode;

    boolean cancelled;
    BigDecimal cancellationFee;

    boolean paid() {
        return paymentConfirmationDate != null;
    }
}
