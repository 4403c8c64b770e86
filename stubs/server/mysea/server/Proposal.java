// Replacement MySea backend (test stand-in for the app's own server): a reservation proposal and its offer.
package mysea.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a guest asked for (POI, dates, yacht, services, people, tip, voucher) and the offer worked out for it
 * (Booking.propose). Its offer ids stand for the nights; they can be confirmed once, until the proposal expires.
 */
public class Proposal {

    final List<Long> offerIds = new ArrayList<>();
    /** BERTH_RELEASE: the released berth of each offer id (one id per berth and night). */
    final Map<Long, Long> berthOfOffer = new LinkedHashMap<>();
    /** BERTH_RELEASE: the berth proposed first (its offer ids are offerIds). */
    Long clientBerthId;

    String userUuid;
    Poi poi;
    BerthRules rules;
    /** The auction type of the offer (the POI's kind of booking, or JUST_PAYMENT). */
    String type;
    /** The auction type the app asked for (BERTH_BOOKABLE_V3 or JUST_PAYMENT). */
    String requestedType;
    LocalDate from;
    LocalDate to;
    int nights;

    String yachtUuid;
    BigDecimal length;
    BigDecimal beam;
    BigDecimal draft;
    String categoryUuid;

    final List<Long> selectedServices = new ArrayList<>();
    /** Number of people by age band "ageFrom-ageTo". */
    final Map<String, Integer> people = new LinkedHashMap<>();
    BigDecimal tip;
    String voucherCode;

    BigDecimal rate;
    /** nights x rate. */
    BigDecimal basic;
    /** Club of 15 discount: percent and amount off the basic price. */
    BigDecimal discountPercent;
    BigDecimal discountAmount;
    int totalPeople;
    int extraPeople;
    BigDecimal extraPrice;
    BigDecimal servicesTotal;
    /** Before the voucher. */
    BigDecimal subtotal;
    BerthRules.VoucherCode voucher;
    String voucherMessage;
    BigDecimal voucherAmount;
    /** Null for PRICE_ON_REQUEST: the marina names the price. */
    BigDecimal finalPrice;

    long created;
    boolean used;
    boolean expired;
    /** Set when the proposal was rebuilt from an existing auction (reservationProposal by auctionId). */
    Long auctionId;

    int adults() {
        int n = 0;
        for (BerthRules.AgeBand b : rules.peopleRequirements) {
            if (b.ageTo >= rules.minAgeLimit) {
                n += people.getOrDefault(key(b), 0);
            }
        }
        return n;
    }

    static String key(BerthRules.AgeBand b) {
        return b.ageFrom + "-" + b.ageTo;
    }

    BigDecimal eur(BigDecimal amount) {
        return amount == null ? null : BookingState.money(amount.multiply(rules.eurRate));
    }
}
