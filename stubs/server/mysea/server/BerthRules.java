// Replacement MySea backend (test stand-in for the app's own server): the berth booking rules of one POI.
package mysea.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * How a POI (a marina) sells berths (seed-booking.json "berthRules"): the kind of booking, prices per length band,
 * people, extra services, vouchers, cancellation policies and the texts shown with a booking.
 */
public class BerthRules {

    public String poiUuid;
    /** PAY_IMMEDIATELY, AVAILABILITY_ON_REQUEST, PRICE_ON_REQUEST or BERTH_RELEASE (berths released by owners). */
    public String auctionType = "PAY_IMMEDIATELY";
    /** PAY_VIA_MYSEA (paid in the app) or PREAUTHORIZATION (card held, paid at the marina). */
    public String paymentMethod = "PAY_VIA_MYSEA";
    public String currency = "EUR";
    /** Euros per unit of the currency. */
    public BigDecimal eurRate = BigDecimal.ONE;
    /** Berths for guests; a night is full when this many bookings hold it. */
    public int berths = 5;
    /** Price per night by yacht length, ascending by maxLength; a longer yacht than the last band gets no offer. */
    public List<Band> priceBands = new ArrayList<>();
    /** Limits for the yacht (null: the POI's boatRestriction, if any). */
    public BigDecimal maxLength;
    public BigDecimal maxBeam;
    public BigDecimal maxDraft;
    public int peopleIncluded = 4;
    /** People younger than this are not counted against peopleIncluded. */
    public int minAgeLimit = 12;
    /** Per extra person and night. */
    public BigDecimal pricePerAdditionalPerson = BigDecimal.ZERO;
    /** Age bands the guest fills in (may be empty). */
    public List<AgeBand> peopleRequirements = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public boolean tipForStaff;
    public boolean voucherAvailable;
    public List<VoucherCode> vouchers = new ArrayList<>();
    /** Club of 15 members (an approved yacht) get 15% off the berth price. */
    public boolean clubOf15;
    public boolean tableReservation;
    public boolean tableReservationObligatory;
    public String restaurantName;
    public boolean allowPaypal;
    public boolean boatLicenceNumberRequired;
    public boolean boatNameRequired;
    /** Guests already lying at the marina may pay their berth in the app (JUST_PAYMENT). */
    public boolean justPayment;
    public Text includedInPrice;
    public Text furtherNotes;
    public Text findBerthNote;
    public String latestArrival;
    public List<Policy> cancelationPolicies = new ArrayList<>();
    public String contactPerson;
    public String contactEmail;
    public String contactTelephone;
    public String wifiCode;
    public String sanitaryFacilitiesCode;
    /** Hours the marina has to answer a request (AVAILABILITY_ON_REQUEST, PRICE_ON_REQUEST). */
    public int waitingHours = 24;

    public static class Band {
        public BigDecimal maxLength;
        public BigDecimal price;
    }

    public static class AgeBand {
        public int ageFrom;
        public int ageTo;
    }

    public static class Service {
        public long id;
        public Text name;
        public BigDecimal price;
    }

    public static class VoucherCode {
        public String code;
        public String name;
        /** PERCENTAGE or AMOUNT. */
        public String type;
        public BigDecimal value;
    }

    public static class Policy {
        public int minDaysForCancelation;
        public BigDecimal percentageForCancelation;
        public Text cancelationComment;
    }

    /** The price per night for the length, or null when the yacht is longer than every band. */
    BigDecimal rate(BigDecimal length) {
        for (Band b : priceBands) {
            if (length.compareTo(b.maxLength) <= 0) {
                return b.price;
            }
        }
        return null;
    }

    Service service(long id) {
        for (Service s : services) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    VoucherCode voucher(String code) {
        for (VoucherCode v : vouchers) {
            if (v.code.equalsIgnoreCase(code.trim())) {
                return v;
            }
        }
        return null;
    }

    /** The share (percent) kept when cancelling the given number of days before arrival. */
    BigDecimal cancellationPercent(long daysBefore) {
        Policy best = null;
        for (Policy p : cancelationPolicies) {
            if (p.minDaysForCancelation <= daysBefore && (best == null || p.minDaysForCancelation > best.minDaysForCancelation)) {
                best = p;
            }
        }
        return best == null ? new BigDecimal(100) : best.percentageForCancelation;
    }
}
