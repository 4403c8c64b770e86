// Replacement MySea backend (test stand-in for the app's own server): berth booking, from proposal to cancellation.
package mysea.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /v3/berthReservation/reservationProposal, requestPrice, confirmReservationJustPayment, lastBookings;
 * /v1/berthReservation/confirmReservation, reservationArrivalData, rejectReservation, availabilityOnRequestDecision;
 * /v2/berthReservation/bookingData, bookingCancellationFee, bookingCancellation. Offers of a berth-mode search are
 * added to its hits here too.
 */
final class BookingEndpoints {

    /** Statuses shown in My bookings (a plain unpaid lock is not a booking yet). */
    private static final List<String> LISTED = Arrays.asList("SOLD", "PAID_WAITING_FOR_RESPONSE", "WAITING_FOR_PRICE",
            "WAITING_FOR_PRICE_CONFIRMATION", "LOCKED_PRICE_CONFIRMATION", "REJECTED", "EXPIRED_TIMER");
    /** A guest paying on the spot must be this close to the marina (km), when the app sends a position. */
    private static final double ON_THE_SPOT_KM = 5;

    private BookingEndpoints() {
    }

    static void register(MySeaServer s) {
        s.addSearchHitPart(BookingEndpoints::searchOffer);
        s.route("/v3/berthReservation/reservationProposal", BookingEndpoints::proposal);
        s.route("/v3/berthReservation/requestPrice", BookingEndpoints::requestPrice);
        s.route("/v1/berthReservation/confirmReservation", BookingEndpoints::confirm);
        s.route("/v3/berthReservation/confirmReservationJustPayment", BookingEndpoints::confirmJustPayment);
        s.route("/v1/berthReservation/reservationArrivalData", BookingEndpoints::arrivalData);
        s.route("/v1/berthReservation/rejectReservation", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            st.refresh();
            Auction a = st.auctionOf(u, r.longParam("auctionId"));
            if (!BookingState.payable(a)) {
                return MySeaServer.bool(false);
            }
            a.status = "EXPIRED";
            return MySeaServer.bool(true);
        });
        s.route("/v1/berthReservation/availabilityOnRequestDecision", BookingEndpoints::decision);
        s.route("/v2/berthReservation/bookingData", BookingEndpoints::bookingData);
        s.route("/v3/berthReservation/lastBookings", r -> {
            User u = r.user();
            BookingState.of(r).refresh();
            return lastBookings(r, u, Math.max(r.intParam("page", 1), 1), Math.min(Math.max(r.intParam("size", 20), 1), 100));
        });
        s.route("/v2/berthReservation/bookingCancellationFee", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            st.refresh();
            Auction a = st.auctionOf(u, r.longParam("auctionId"));
            BigDecimal fee = cancellationFee(a);
            return Json.obj("cancelationFee", fee, "cancelationFeeEUR", a.proposal.eur(fee), "currency",
                    a.proposal.rules.currency);
        });
        s.route("/v2/berthReservation/bookingCancellation", BookingEndpoints::cancel);
    }

    private static ApiException stale() {
        return new ApiException(BookingErrors.STALE_PROPOSAL, "The offer has changed. Please check the new offer.");
    }

    // ---- reading the request

    /** The proposal inputs of a ReservationProposalRest body (or a berth-mode search's parameters). */
    private static Booking.Ask ask(Request r, BookingState st, User u) {
        JsonObject b = r.body();
        Booking.Ask a = new Booking.Ask();
        a.requestedType = "JUST_PAYMENT".equals(r.opt("auctionType")) ? "JUST_PAYMENT" : "BERTH_BOOKABLE_V3";
        a.from = BookingState.day(r.opt("dateFrom"), "dateFrom");
        a.to = BookingState.day(r.opt("dateTo"), "dateTo");
        a.yachtUuid = r.opt("yachtUuid");
        Yacht y = a.yachtUuid == null ? null : st.yachtOf(u, a.yachtUuid);
        a.length = r.decimal("length") != null ? r.decimal("length") : y == null ? null : y.number("length");
        a.beam = r.decimal("beam") != null ? r.decimal("beam") : y == null ? null : y.number("beam");
        a.draft = r.decimal("draft") != null ? r.decimal("draft") : y == null ? null : y.number("draft");
        a.categoryUuid = r.opt("boatCategoryId") != null ? r.opt("boatCategoryId") : y == null ? null : y.text("yachtCategoryUuid");
        a.services = longs(b, "selectedServices");
        a.people = people(b);
        a.tip = r.decimal("tipAmount");
        a.voucherCode = r.opt("voucherCode");
        return a;
    }

    static List<Long> longs(JsonObject b, String key) {
        List<Long> out = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray(key)) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsLong());
                }
            }
        }
        return out;
    }

    private static Map<String, Integer> people(JsonObject b) {
        Map<String, Integer> out = new LinkedHashMap<>();
        if (b.has("peopleRequirements") && b.get("peopleRequirements").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("peopleRequirements")) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    BigDecimal n = BookingState.dec(o, "numberOfPeople");
                    out.put(Json.str(o, "ageFrom") + "-" + Json.str(o, "ageTo"), n == null ? 0 : n.intValue());
                }
            }
        }
        return out;
    }

    private static Poi poi(Request r) {
        Poi p = r.state().poi(r.req("poiUuid"));
        if (p == null) {
            throw new ApiException(ApiException.NOT_FOUND, "no such POI");
        }
        return p;
    }

    // ---- proposals

    /** A berth-mode search hit gets the offer for the asked dates and yacht (none when nothing is free). */
    private static void searchOffer(Request r, Poi p, JsonObject hit) {
        if (!"BERTH_BOOKABLE_V3".equals(r.opt("auctionType")) || r.opt("dateFrom") == null || r.opt("dateTo") == null) {
            return;
        }
        BookingState st = BookingState.of(r);
        try {
            Booking.Ask ask = new Booking.Ask();
            ask.requestedType = "BERTH_BOOKABLE_V3";
            ask.from = BookingState.day(r.opt("dateFrom"), "dateFrom");
            ask.to = BookingState.day(r.opt("dateTo"), "dateTo");
            ask.length = r.decimal("length");
            ask.beam = r.decimal("beam");
            ask.draft = r.decimal("draft");
            ask.categoryUuid = r.opt("boatCategoryId");
            ask.yachtUuid = r.opt("yachtUuid");
            st.refresh();
            Proposal prop = Booking.propose(st, r.user(), p, ask);
            if (prop != null) {
                hit.add("offer", Booking.offerJson(st, prop, r.locale(), r.baseUrl()));
            }
        } catch (ApiException e) {
            // a search with dates or a yacht the booking can't take lists the POI without an offer
        }
    }

    private static JsonObject proposal(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        if (r.opt("auctionId") != null) {
            return reload(r, st, u, st.auctionOf(u, r.longParam("auctionId")));
        }
        Poi p = poi(r);
        Proposal prop = Booking.propose(st, u, p, ask(r, st, u));
        if (prop == null) {
            return new JsonObject();
        }
        return Booking.proposalResult(st, prop, r.locale(), r.baseUrl());
    }

    /**
     * The offer of an existing booking whose price the marina has named (PRICE_ON_REQUEST): same stay and
     * extras, the marina's price, new offer ids to confirm it with.
     */
    private static JsonObject reload(Request r, BookingState st, User u, Auction a) {
        if (!"WAITING_FOR_PRICE_CONFIRMATION".equals(a.status) && !"LOCKED_PRICE_CONFIRMATION".equals(a.status)) {
            throw new ApiException(BookingErrors.NOT_PAYABLE, "This booking can't be continued.");
        }
        Proposal old = a.proposal;
        Proposal p = new Proposal();
        p.userUuid = u.uuid;
        p.poi = old.poi;
        p.rules = old.rules;
        p.type = old.type;
        p.requestedType = old.requestedType;
        p.from = old.from;
        p.to = old.to;
        p.nights = old.nights;
        p.yachtUuid = old.yachtUuid;
        p.length = old.length;
        p.beam = old.beam;
        p.draft = old.draft;
        p.categoryUuid = old.categoryUuid;
        p.rate = old.rate;
        p.selectedServices.addAll(old.selectedServices);
        p.people.putAll(old.people);
        p.tip = old.tip;
        p.voucherCode = old.voucherCode;
        Booking.price(st, p);
        p.basic = a.price;
        p.subtotal = a.price;
        p.finalPrice = a.price;
        p.auctionId = a.id;
        p.created = System.currentTimeMillis();
        for (int i = 0; i < p.nights; i++) {
            long id = st.core.nextId();
            p.offerIds.add(id);
            st.proposals.put(id, p);
        }
        JsonObject result = Booking.proposalResult(st, p, r.locale(), r.baseUrl());
        Json.put(result.getAsJsonObject("offer"), "estimatedTimeOfArrival", a.estimatedTimeOfArrival);
        return result;
    }

    /** The proposal the offer ids belong to; unknown, foreign, used or expired ids answer 5101. */
    private static Proposal proposalFor(BookingState st, User u, List<Long> offers) {
        if (offers.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing offers");
        }
        Proposal p = st.proposals.get(offers.get(0));
        if (p == null || !u.uuid.equals(p.userUuid) || p.used || p.expired) {
            throw stale();
        }
        for (Long id : offers) {
            if (st.proposals.get(id) != p) {
                throw stale();
            }
        }
        if (offers.size() != p.nights || new HashSet<>(offers).size() != offers.size()) {
            throw stale();
        }
        return p;
    }

    /**
     * Checks that a confirm matches its proposal (type, yacht, extras, people, tip, voucher) and that the stay is
     * still free at the same price; otherwise the proposal is stale (5101). For BERTH_RELEASE, returns the berth
     * chosen by the offer ids.
     */
    private static Long checkConfirm(Request r, BookingState st, Proposal p, List<Long> offers) {
        JsonObject b = r.body();
        if (!p.type.equals(r.opt("auctionType", p.type))) {
            throw stale();
        }
        if (r.opt("yachtUuid") != null && !r.opt("yachtUuid").equals(p.yachtUuid)) {
            throw stale();
        }
        if (!new HashSet<>(longs(b, "selectedServices")).equals(new HashSet<>(p.selectedServices))) {
            throw stale();
        }
        Map<String, Integer> people = people(b);
        for (Map.Entry<String, Integer> e : p.people.entrySet()) {
            if (!e.getValue().equals(people.getOrDefault(e.getKey(), 0))) {
                throw stale();
            }
        }
        BigDecimal tip = r.decimal("tipAmount");
        if ((tip == null ? BigDecimal.ZERO : tip).compareTo(p.tip == null ? BigDecimal.ZERO : p.tip) != 0) {
            throw stale();
        }
        String voucher = r.opt("voucherCode");
        String proposed = p.voucher == null ? null : p.voucher.code;
        if (voucher == null ? proposed != null : !voucher.equalsIgnoreCase(proposed)) {
            throw stale();
        }
        Integer total = r.opt("totalNumberOfPeople") == null ? null : r.intParam("totalNumberOfPeople", 0);
        if (total != null && total != p.totalPeople) {
            throw stale();
        }
        Long berth = null;
        if ("BERTH_RELEASE".equals(p.type)) {
            for (Long id : offers) {
                Long of = p.berthOfOffer.get(id);
                if (of == null || berth != null && !berth.equals(of)) {
                    throw stale();
                }
                berth = of;
            }
            ClientBerth cb = st.clientBerth(berth);
            if (cb == null || !Booking.releaseFree(st, cb, p.from, p.to)) {
                throw stale();
            }
        } else if (p.auctionId == null && !"JUST_PAYMENT".equals(p.type)) {
            for (LocalDate night = p.from; night.isBefore(p.to); night = night.plusDays(1)) {
                if (st.taken(p.poi.uuid, night) >= p.rules.berths) {
                    throw stale();
                }
            }
        }
        if (p.auctionId == null) {
            BigDecimal before = p.finalPrice;
            Booking.price(st, p);
            if (before == null ? p.finalPrice != null : p.finalPrice == null || before.compareTo(p.finalPrice) != 0) {
                throw stale();
            }
        }
        return berth;
    }

    /** A new booking from a checked proposal: LOCKED until paid. */
    private static Auction book(Request r, BookingState st, User u, Proposal p, Long berth) {
        long now = System.currentTimeMillis();
        Auction a = new Auction();
        a.id = st.core.nextId();
        a.userUuid = u.uuid;
        a.proposal = p;
        a.type = p.type;
        a.paymentMethod = Booking.paymentMethod(p);
        a.status = "LOCKED";
        a.price = p.finalPrice;
        a.yacht = yachtSnapshot(st, u, p);
        a.estimatedTimeOfArrival = r.opt("estimatedTimeOfArrival");
        a.messageToMarina = r.opt("messageToMarina");
        a.pushToken = r.opt("pushToken");
        a.positionLatitude = r.doubleParam("positionLatitude");
        a.positionLongitude = r.doubleParam("positionLongitude");
        a.created = now;
        a.lockedUntil = now + st.lockMillis;
        a.revolutToken = "order-" + a.id;
        if (berth != null) {
            a.clientBerthId = berth;
            a.departureTime = st.clientBerth(berth).release.time;
        }
        p.used = true;
        st.auctions.put(a.id, a);
        return a;
    }

    private static JsonObject yachtSnapshot(BookingState st, User u, Proposal p) {
        if (p.yachtUuid != null) {
            for (Yacht y : st.yachtsOf(u.uuid)) {
                if (p.yachtUuid.equals(y.uuid())) {
                    return y.data.deepCopy();
                }
            }
        }
        return Json.obj("length", p.length, "beam", p.beam, "draft", p.draft, "yachtCategoryUuid", p.categoryUuid);
    }

    private static JsonObject confirm(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        List<Long> offers = longs(r.body(), "offers");
        Proposal p = proposalFor(st, u, offers);
        if (r.opt("auctionId") != null || p.auctionId != null) {
            return confirmPrice(r, st, u, p);
        }
        if ("PRICE_ON_REQUEST".equals(p.type) || "JUST_PAYMENT".equals(p.type)) {
            throw new ApiException(ApiException.BAD_REQUEST, p.type + " offers are not confirmed here");
        }
        Long berth = checkConfirm(r, st, p, offers);
        Auction a = book(r, st, u, p, berth);
        return Booking.auctionJson(st, a, r.locale(), r.baseUrl());
    }

    /** Confirms the marina's price of a PRICE_ON_REQUEST booking: it is then held for payment. */
    private static JsonObject confirmPrice(Request r, BookingState st, User u, Proposal p) {
        Auction a = st.auctionOf(u, r.opt("auctionId") != null ? r.longParam("auctionId") : p.auctionId);
        if (p.auctionId == null || p.auctionId != a.id) {
            throw stale();
        }
        if (!"WAITING_FOR_PRICE_CONFIRMATION".equals(a.status)) {
            throw new ApiException(BookingErrors.NOT_PAYABLE, "This booking can't be confirmed any more.");
        }
        checkConfirm(r, st, p, longs(r.body(), "offers"));
        a.status = "LOCKED_PRICE_CONFIRMATION";
        a.lockedUntil = System.currentTimeMillis() + st.lockMillis;
        if (r.opt("estimatedTimeOfArrival") != null) {
            a.estimatedTimeOfArrival = r.opt("estimatedTimeOfArrival");
        }
        p.used = true;
        return Booking.auctionJson(st, a, r.locale(), r.baseUrl());
    }

    /** Paying the berth one lies at: the stay is worked out again from the request, then held for payment. */
    private static JsonObject confirmJustPayment(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        Poi poi = poi(r);
        Booking.Ask ask = ask(r, st, u);
        ask.requestedType = "JUST_PAYMENT";
        String pierCode = r.req("pierCode");
        String pierNumber = r.req("pierNumber");
        Double lat = r.doubleParam("positionLatitude");
        Double lon = r.doubleParam("positionLongitude");
        if (lat != null && lon != null && Geo.distanceKm(lat, lon, poi.lat, poi.lon) > ON_THE_SPOT_KM) {
            throw new ApiException(BookingErrors.NOT_AT_MARINA, "You are not at " + poi.name + ".");
        }
        Proposal p = Booking.propose(st, u, poi, ask);
        if (p == null) {
            throw new ApiException(ApiException.NOT_FOUND, "The berth can't be paid in the app here.");
        }
        Auction a = book(r, st, u, p, null);
        a.pierCode = pierCode;
        a.pierNumber = pierNumber;
        return Booking.auctionJson(st, a, r.locale(), r.baseUrl());
    }

    /** Asks the marina for a price: the booking waits (WAITING_FOR_PRICE) until the marina answers or time runs out. */
    private static JsonObject requestPrice(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        List<Long> offers = longs(r.body(), "offers");
        Proposal p = proposalFor(st, u, offers);
        if (!"PRICE_ON_REQUEST".equals(p.type) || p.auctionId != null) {
            throw new ApiException(ApiException.BAD_REQUEST, "this offer has a price");
        }
        if (r.opt("yachtUuid") != null && !r.opt("yachtUuid").equals(p.yachtUuid)) {
            throw stale();
        }
        for (LocalDate night = p.from; night.isBefore(p.to); night = night.plusDays(1)) {
            if (st.taken(p.poi.uuid, night) >= p.rules.berths) {
                throw stale();
            }
        }
        Auction a = book(r, st, u, p, null);
        a.status = "WAITING_FOR_PRICE";
        a.waitingTimerExpires = a.created + p.rules.waitingHours * 3600_000L;
        return Booking.auctionJson(st, a, r.locale(), r.baseUrl());
    }

    /** The restaurant table booked with the berth (ReservationDataRest). */
    private static JsonObject arrivalData(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        Auction a = st.auctionOf(u, r.longParam("auctionId"));
        if (!BookingState.payable(a)) {
            throw new ApiException(BookingErrors.NOT_PAYABLE, "This booking can't be changed any more.");
        }
        if (!a.proposal.rules.tableReservation) {
            throw new ApiException(ApiException.BAD_REQUEST, "no table can be reserved with this booking");
        }
        int persons = r.intParam("numberOfPersons", 0);
        if (persons < 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "numberOfPersons must be at least 1");
        }
        a.tableNumberOfPersons = persons;
        a.tableArrivalTime = r.req("arrivalTime");
        a.tablePhone = r.opt("phone");
        a.tablePhoneCountryCode = r.opt("phoneCountryCode");
        return MySeaServer.bool(true);
    }

    /** The guest's answer to the marina's price: false turns the booking down. */
    private static JsonObject decision(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        Auction a = st.auctionOf(u, r.longParam("bookingId"));
        boolean accept = Boolean.parseBoolean(r.req("decision"));
        boolean waiting = "WAITING_FOR_PRICE_CONFIRMATION".equals(a.status) || "WAITING_FOR_PRICE".equals(a.status);
        if (!waiting) {
            return MySeaServer.bool(false);
        }
        if (!accept) {
            a.status = "REJECTED";
        }
        return MySeaServer.bool(true);
    }

    /** The booking with its payment state: a berth booking as "auction", a park ticket as "parkTicketRest". */
    private static JsonObject bookingData(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        long id = r.longParam("bookingId");
        if (st.tickets.containsKey(id)) {
            ParkTicket t = st.ticketOf(u, id);
            return Json.obj("wsPayPaidStatus", t.paid() ? 1 : 0,
                    "parkTicketRest", ParkEndpoints.ticketJson(st, t, r.locale(), r.baseUrl()));
        }
        Auction a = st.auctionOf(u, id);
        return Json.obj("wsPayPaidStatus", a.paid() ? 1 : 0, "auction", Booking.auctionJson(st, a, r.locale(), r.baseUrl()));
    }

    /** The user's bookings and paid park tickets, split by whether the stay has ended, one page of each. */
    static JsonObject lastBookings(Request r, User u, int page, int size) {
        BookingState st = BookingState.of(r);
        LocalDate today = BookingState.today();
        List<Object[]> future = new ArrayList<>();
        List<Object[]> past = new ArrayList<>();
        for (Auction a : st.auctions.values()) {
            if (a.userUuid.equals(u.uuid) && !a.cancelled && LISTED.contains(a.status)) {
                Object[] row = {a.proposal.from, Booking.bookingJson(st, a, r.locale(), r.baseUrl())};
                (a.proposal.to.isBefore(today) ? past : future).add(row);
            }
        }
        for (ParkTicket t : st.tickets.values()) {
            if (t.userUuid.equals(u.uuid) && t.paid()) {
                Object[] row = {t.from, Booking.ticketBookingJson(st, t, r.locale(), r.baseUrl())};
                (t.to().isBefore(today) ? past : future).add(row);
            }
        }
        Comparator<Object[]> byArrival = Comparator.comparing(row -> (LocalDate) row[0]);
        future.sort(byArrival);
        past.sort(byArrival.reversed());
        return Json.obj("futureBookings", page(future, page, size), "pastBookings", page(past, page, size));
    }

    private static JsonArray page(List<Object[]> rows, int page, int size) {
        JsonArray a = new JsonArray();
        int from = Math.min((page - 1) * size, rows.size());
        for (Object[] row : rows.subList(from, Math.min(from + size, rows.size()))) {
            a.add((JsonObject) row[1]);
        }
        return a;
    }

    /** What cancelling keeps: the policy for the days left before arrival, as a share of the price. */
    private static BigDecimal cancellationFee(Auction a) {
        if (a.cancelled || "JUST_PAYMENT".equals(a.type)
                || !"SOLD".equals(a.status) && !"PAID_WAITING_FOR_RESPONSE".equals(a.status)) {
            throw new ApiException(BookingErrors.NOT_CANCELLABLE, "This booking can't be cancelled.");
        }
        long days = a.proposal.from.toEpochDay() - BookingState.today().toEpochDay();
        if (days < 0) {
            throw new ApiException(BookingErrors.NOT_CANCELLABLE, "A stay that has begun can't be cancelled.");
        }
        BigDecimal percent = a.proposal.rules.cancellationPercent(days);
        return BookingState.money(a.price.multiply(percent).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
    }

    /** Cancels at the fee the guest was shown; a changed fee answers 5104. Answers the bookings again. */
    private static JsonObject cancel(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        Auction a = st.auctionOf(u, r.longParam("auctionId"));
        BigDecimal fee = cancellationFee(a);
        BigDecimal shown = r.decimal("cancelationFee");
        if (shown == null || shown.compareTo(fee) != 0) {
            throw new ApiException(BookingErrors.FEE_CHANGED, "The cancellation fee is now " + fee.toPlainString() + " "
                    + a.proposal.rules.currency + ".");
        }
        a.cancelled = true;
        a.cancellationFee = fee;
        return lastBookings(r, u, Math.max(r.intParam("page", 1), 1), Math.min(Math.max(r.intParam("size", 50), 1), 100));
    }
}
