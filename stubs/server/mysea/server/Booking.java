// Replacement MySea backend (test stand-in for the app's own server): proposals, prices and booking answers.
package mysea.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cardpayments.server.CardPaymentsServer;

/**
 * Works out reservation proposals from the POI's berth rules, and writes offers (OfferRest), bookings
 * (AuctionRest, BookingRest) and their parts as the app reads them.
 */
final class Booking {

    static final BigDecimal CLUB_OF_15_PERCENT = new BigDecimal(15);
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private static final Text EXTRA_PEOPLE = new Text("Additional people", "Weitere Personen", "Persone aggiuntive");
    private static final Text CLUB_OF_15 = new Text("Club of 15 discount", "Club of 15 Rabatt", "Sconto Club of 15");
    private static final Text TIP = new Text("Tip for the staff", "Trinkgeld", "Mancia per il personale");
    private static final Text VOUCHER = new Text("Voucher", "Gutschein", "Buono");
    private static final Text NO_VOUCHERS = new Text("Vouchers can't be used at this marina.",
            "In dieser Marina gelten keine Gutscheine.", "In questo porto non si accettano buoni.");
    private static final Text UNKNOWN_VOUCHER = new Text("The voucher code is not valid.",
            "Der Gutscheincode ist ungültig.", "Il codice del buono non è valido.");

    private Booking() {
    }

    /** What a guest asks for in a proposal. */
    static class Ask {
        String requestedType;
        LocalDate from;
        LocalDate to;
        String yachtUuid;
        BigDecimal length;
        BigDecimal beam;
        BigDecimal draft;
        String categoryUuid;
        List<Long> services = new ArrayList<>();
        Map<String, Integer> people = new LinkedHashMap<>();
        BigDecimal tip;
        String voucherCode;
    }

    /**
     * A proposal for the POI, stored so that its offer ids can be confirmed; null when the POI sells no berths this
     * way, the yacht doesn't fit or a night is full.
     */
    static Proposal propose(BookingState st, User u, Poi poi, Ask ask) {
        BerthRules rules = st.rulesOf(poi);
        if (rules == null) {
            return null;
        }
        String type;
        if ("JUST_PAYMENT".equals(ask.requestedType)) {
            if (!rules.justPayment) {
                return null;
            }
            type = "JUST_PAYMENT";
        } else {
            type = rules.auctionType;
        }
        if (!ask.to.isAfter(ask.from)) {
            throw new ApiException(ApiException.BAD_REQUEST, "dateTo must be after dateFrom");
        }
        int nights = (int) (ask.to.toEpochDay() - ask.from.toEpochDay());
        if (nights > st.maxNights) {
            throw new ApiException(BookingErrors.TOO_LONG, "A stay can't be longer than " + st.maxNights + " nights.");
        }
        if (!"JUST_PAYMENT".equals(type) && ask.from.isBefore(BookingState.today())) {
            throw new ApiException(ApiException.BAD_REQUEST, "dateFrom is in the past");
        }
        if (ask.length == null || ask.beam == null || ask.draft == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "length, beam and draft are needed");
        }
        BigDecimal rate = rules.rate(ask.length);
        if (rate == null || !fits(rules, poi, ask)) {
            return null;
        }
        Proposal p = new Proposal();
        p.userUuid = u.uuid;
        p.poi = poi;
        p.rules = rules;
        p.type = type;
        p.requestedType = ask.requestedType;
        p.from = ask.from;
        p.to = ask.to;
        p.nights = nights;
        p.yachtUuid = ask.yachtUuid;
        p.length = ask.length;
        p.beam = ask.beam;
        p.draft = ask.draft;
        p.categoryUuid = ask.categoryUuid;
        p.rate = rate;
        p.created = System.currentTimeMillis();

        if ("BERTH_RELEASE".equals(type)) {
            for (ClientBerth b : st.clientBerths) {
                if (poi.uuid.equals(b.poiUuid) && !u.uuid.equals(b.ownerUuid) && releaseFree(st, b, p.from, p.to)) {
                    for (int i = 0; i < nights; i++) {
                        long id = st.core.nextId();
                        p.berthOfOffer.put(id, b.berthId);
                        if (p.clientBerthId == null || p.clientBerthId == b.berthId) {
                            p.clientBerthId = b.berthId;
                            p.offerIds.add(id);
                        }
                    }
                }
            }
            if (p.offerIds.isEmpty()) {
                return null;
            }
        } else {
            for (LocalDate night = p.from; night.isBefore(p.to); night = night.plusDays(1)) {
                if (!"JUST_PAYMENT".equals(type) && st.taken(poi.uuid, night) >= rules.berths) {
                    return null;
                }
                p.offerIds.add(st.core.nextId());
            }
        }

        for (Long id : ask.services) {
            if (rules.service(id) == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "no such service " + id);
            }
            if (!p.selectedServices.contains(id)) {
                p.selectedServices.add(id);
            }
        }
        for (BerthRules.AgeBand b : rules.peopleRequirements) {
            int n = ask.people.getOrDefault(Proposal.key(b), 0);
            if (n < 0) {
                throw new ApiException(ApiException.BAD_REQUEST, "numberOfPeople can't be negative");
            }
            p.people.put(Proposal.key(b), n);
        }
        if (ask.tip != null && ask.tip.signum() < 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "tipAmount can't be negative");
        }
        p.tip = rules.tipForStaff && ask.tip != null && ask.tip.signum() > 0 ? BookingState.money(ask.tip) : null;
        p.voucherCode = ask.voucherCode;
        price(st, p);
        for (Long id : p.berthOfOffer.isEmpty() ? p.offerIds : new ArrayList<>(p.berthOfOffer.keySet())) {
            st.proposals.put(id, p);
        }
        return p;
    }

    /** Works out the proposal's prices from its inputs. */
    static void price(BookingState st, Proposal p) {
        BerthRules rules = p.rules;
        BigDecimal nights = new BigDecimal(p.nights);
        p.basic = BookingState.money(p.rate.multiply(nights));
        if (rules.peopleRequirements.isEmpty()) {
            p.totalPeople = rules.peopleIncluded;
            p.extraPeople = 0;
        } else {
            int total = 0;
            for (int n : p.people.values()) {
                total += n;
            }
            p.totalPeople = total;
            p.extraPeople = Math.max(0, p.adults() - rules.peopleIncluded);
        }
        p.extraPrice = BookingState.money(rules.pricePerAdditionalPerson.multiply(new BigDecimal(p.extraPeople)).multiply(nights));
        p.servicesTotal = BigDecimal.ZERO;
        for (Long id : p.selectedServices) {
            p.servicesTotal = p.servicesTotal.add(rules.service(id).price);
        }
        p.servicesTotal = BookingState.money(p.servicesTotal);
        p.discountPercent = null;
        p.discountAmount = null;
        if (rules.clubOf15 && clubOf15Member(st, p)) {
            p.discountPercent = CLUB_OF_15_PERCENT;
            p.discountAmount = BookingState.money(p.basic.multiply(CLUB_OF_15_PERCENT).divide(HUNDRED, 2, RoundingMode.HALF_UP));
        }
        p.subtotal = p.basic.subtract(p.discountAmount == null ? BigDecimal.ZERO : p.discountAmount)
                .add(p.extraPrice).add(p.servicesTotal).add(p.tip == null ? BigDecimal.ZERO : p.tip);
        p.voucher = null;
        p.voucherMessage = null;
        p.voucherAmount = null;
        if (p.voucherCode != null && !p.voucherCode.trim().isEmpty()) {
            BerthRules.VoucherCode v = rules.voucherAvailable ? rules.voucher(p.voucherCode) : null;
            if (v == null) {
                p.voucherMessage = (rules.voucherAvailable ? UNKNOWN_VOUCHER : NO_VOUCHERS).EN;
            } else {
                p.voucher = v;
                BigDecimal off = "PERCENTAGE".equals(v.type)
                        ? p.subtotal.multiply(v.value).divide(HUNDRED, 2, RoundingMode.HALF_UP) : v.value.min(p.subtotal);
                p.voucherAmount = BookingState.money(off);
            }
        }
        p.finalPrice = "PRICE_ON_REQUEST".equals(p.type) ? null
                : BookingState.money(p.subtotal.subtract(p.voucherAmount == null ? BigDecimal.ZERO : p.voucherAmount));
    }

    /** Whether the proposal's yacht is an approved Club of 15 member for the whole stay. */
    private static boolean clubOf15Member(BookingState st, Proposal p) {
        if (p.yachtUuid == null) {
            return false;
        }
        for (Yacht y : st.yachtsOf(p.userUuid)) {
            if (p.yachtUuid.equals(y.uuid()) && "APPROVED".equals(y.text("clubOf15ProcentStatus"))) {
                String from = y.text("clubOf15ProcentFromDate");
                String to = y.text("clubOf15ProcentToDate");
                return from != null && to != null && !p.from.isBefore(BookingState.day(from, "validFrom"))
                        && !p.to.isAfter(BookingState.day(to, "validTo"));
            }
        }
        return false;
    }

    private static boolean fits(BerthRules rules, Poi poi, Ask ask) {
        JsonObject restriction = poi.details != null && poi.details.has("boatRestriction")
                && poi.details.get("boatRestriction").isJsonObject() ? poi.details.getAsJsonObject("boatRestriction") : null;
        BigDecimal maxLength = rules.maxLength != null ? rules.maxLength : BookingState.dec(restriction, "length");
        BigDecimal maxBeam = rules.maxBeam != null ? rules.maxBeam : BookingState.dec(restriction, "beam");
        BigDecimal maxDraft = rules.maxDraft != null ? rules.maxDraft : BookingState.dec(restriction, "draft");
        return (maxLength == null || ask.length.compareTo(maxLength) <= 0)
                && (maxBeam == null || ask.beam.compareTo(maxBeam) <= 0)
                && (maxDraft == null || ask.draft.compareTo(maxDraft) <= 0);
    }

    /** Whether the berth is released for every night of the stay and no booking holds one of them. */
    static boolean releaseFree(BookingState st, ClientBerth b, LocalDate from, LocalDate to) {
        if (b.release == null) {
            return false;
        }
        LocalDate relFrom = BookingState.day(b.release.from, "from");
        LocalDate relTo = BookingState.day(b.release.to, "to");
        if (from.isBefore(relFrom) || to.isAfter(relTo)) {
            return false;
        }
        for (LocalDate night = from; night.isBefore(to); night = night.plusDays(1)) {
            if (st.releaseTaken(b.berthId, night)) {
                return false;
            }
        }
        return true;
    }

    static String paymentMethod(Proposal p) {
        return "JUST_PAYMENT".equals(p.type) ? "PAY_VIA_MYSEA" : p.rules.paymentMethod;
    }

    // ---- answers

    /** The reservationProposal result: the offer and the marina's texts. */
    static JsonObject proposalResult(BookingState st, Proposal p, String locale, String baseUrl) {
        JsonObject o = Json.obj("offer", offerJson(st, p, locale, baseUrl));
        texts(st, o, p, locale);
        return o;
    }

    private static void texts(BookingState st, JsonObject o, Proposal p, String locale) {
        BerthRules r = p.rules;
        Json.put(o, "includedInPrice", st.text(r.includedInPrice, locale));
        Json.put(o, "furtherNotes", st.text(r.furtherNotes, locale));
        Json.put(o, "findBerthNote", st.text(r.findBerthNote, locale));
        Json.put(o, "latestArrival", r.latestArrival);
        if (!"JUST_PAYMENT".equals(p.type)) {
            o.add("cancelationPolicies", policies(st, r, locale));
        }
    }

    static JsonArray policies(BookingState st, BerthRules r, String locale) {
        JsonArray a = new JsonArray();
        for (BerthRules.Policy c : r.cancelationPolicies) {
            a.add(Json.obj("minDaysForCancelation", c.minDaysForCancelation,
                    "percentageForCancelation", c.percentageForCancelation,
                    "cancelationComment", st.text(c.cancelationComment, locale)));
        }
        return a;
    }

    /** The offer (OfferRest). */
    static JsonObject offerJson(BookingState st, Proposal p, String locale, String baseUrl) {
        BerthRules r = p.rules;
        String method = paymentMethod(p);
        JsonObject o = Json.obj(
                "numberOfNights", p.nights,
                "paymentMethod", method,
                "auctionType", p.type,
                "currency", r.currency,
                "offersList", p.offerIds,
                "dateFrom", BookingState.d1(p.from),
                "dateTo", BookingState.d1(p.to),
                "poiUuid", p.poi.uuid,
                "isAvailableForWholePeriod", true,
                "payNowOptionAvailable", "PAY_VIA_MYSEA".equals(method),
                "auctionOptionAvailable", false,
                "finalPrice", p.finalPrice,
                "finalPriceEUR", p.eur(p.finalPrice),
                "priceListPrice", p.finalPrice == null ? null : p.basic,
                "priceListPriceEUR", p.finalPrice == null ? null : p.eur(p.basic),
                "subtotalPrice", p.finalPrice == null ? null : BookingState.money(p.subtotal),
                "subtotalPriceEUR", p.finalPrice == null ? null : p.eur(p.subtotal),
                "discount", p.discountPercent,
                "voucherAvailable", r.voucherAvailable,
                "basicBerthPrice", p.basic,
                "basicBerthPriceEUR", p.eur(p.basic),
                "extraPeoplePrice", p.extraPrice,
                "extraPeoplePriceEUR", p.eur(p.extraPrice),
                "totalNumberOfPeople", p.totalPeople,
                "tipForStaff", r.tipForStaff,
                "tipAmount", p.tip,
                "tableReservation", r.tableReservation,
                "tableReservationObligatory", r.tableReservationObligatory,
                "allowPaypal", r.allowPaypal,
                "boatLicenceNumberRequired", r.boatLicenceNumberRequired,
                "boatNameRequired", r.boatNameRequired);
        if (p.voucherCode != null && !p.voucherCode.trim().isEmpty()) {
            o.add("voucher", voucherJson(p));
        }
        o.add("additionalServices", servicesJson(st, p, locale));
        if (p.clientBerthId != null) {
            ClientBerth chosen = st.clientBerth(p.clientBerthId);
            o.add("berthInfo", berthInfo(st, chosen, p.offerIds.get(0), baseUrl));
            JsonArray all = new JsonArray();
            for (Map.Entry<Long, Long> e : p.berthOfOffer.entrySet()) {
                all.add(berthInfo(st, st.clientBerth(e.getValue()), e.getKey(), baseUrl));
            }
            o.add("allAvailableBerthsForRelease", all);
            Json.put(o, "departureTime", chosen.release.time);
        }
        if ("AVAILABILITY_ON_REQUEST".equals(p.type) || "PRICE_ON_REQUEST".equals(p.type)) {
            o.addProperty("marinaWaitingForResponseText", r.waitingHours + " h");
        }
        o.add("paymentMethodText", paymentText(st, method, locale));
        o.add("peopleRequirements", peopleJson(p));
        o.add("calculationItems", calculationItems(st, p, locale));
        return o;
    }

    private static JsonObject voucherJson(Proposal p) {
        if (p.voucher == null) {
            return Json.obj("success", false, "voucherMessage", p.voucherMessage);
        }
        return Json.obj("success", true, "name", p.voucher.name, "voucherValueType", p.voucher.type,
                "voucherValue", p.voucher.value, "voucherValueEUR", "AMOUNT".equals(p.voucher.type) ? p.eur(p.voucher.value) : null,
                "voucherCode", p.voucher.code);
    }

    static JsonObject servicesJson(BookingState st, Proposal p, String locale) {
        BerthRules r = p.rules;
        JsonArray services = new JsonArray();
        for (BerthRules.Service s : r.services) {
            services.add(Json.obj("id", s.id, "selected", p.selectedServices.contains(s.id),
                    "serviceName", st.text(s.name, locale), "servicePrice", BookingState.money(s.price)));
        }
        return Json.obj("peopleIncluded", r.peopleIncluded, "minAgeLimit", r.minAgeLimit,
                "pricePerAdditionalPerson", BookingState.money(r.pricePerAdditionalPerson),
                "pricePerAdditionalPersonEUR", p.eur(r.pricePerAdditionalPerson), "services", services);
    }

    static JsonArray peopleJson(Proposal p) {
        JsonArray a = new JsonArray();
        for (BerthRules.AgeBand b : p.rules.peopleRequirements) {
            a.add(Json.obj("ageFrom", b.ageFrom, "ageTo", b.ageTo, "numberOfPeople", p.people.getOrDefault(Proposal.key(b), 0)));
        }
        return a;
    }

    /**
     * The rows of the price after the basic berth price (which the app adds itself); none for a price the marina
     * named, which is one sum.
     */
    static JsonArray calculationItems(BookingState st, Proposal p, String locale) {
        JsonArray a = new JsonArray();
        if ("PRICE_ON_REQUEST".equals(p.type)) {
            return a;
        }
        if (p.extraPeople > 0) {
            a.add(item(p.extraPeople, p.extraPrice, EXTRA_PEOPLE));
        }
        for (Long id : p.selectedServices) {
            BerthRules.Service s = p.rules.service(id);
            a.add(item(1, BookingState.money(s.price), s.name));
        }
        if (p.discountAmount != null) {
            a.add(item(1, p.discountAmount.negate(), CLUB_OF_15));
        }
        if (p.tip != null) {
            a.add(item(1, p.tip, TIP));
        }
        if (p.voucherAmount != null) {
            a.add(item(1, p.voucherAmount.negate(), VOUCHER));
        }
        return a;
    }

    private static JsonObject item(int number, BigDecimal price, Text name) {
        return Json.obj("numberOfItems", number, "price", price, "name", name.names());
    }

    static JsonObject paymentText(BookingState st, String method, String locale) {
        BookingState.PaymentText t = st.paymentTexts.get(method);
        if (t == null) {
            return new JsonObject();
        }
        return Json.obj("paymentTitle", st.text(t.paymentTitle, locale), "paymentText", st.text(t.paymentText, locale),
                "paymentTextDetails", st.text(t.paymentTextDetails, locale));
    }

    /** A released berth (BerthInfoRest); the map is a picture on this server. */
    static JsonObject berthInfo(BookingState st, ClientBerth b, Long offerId, String baseUrl) {
        return Json.obj("position", State.geoPoint(b.latitude.doubleValue(), b.longitude.doubleValue()),
                "pierCode", b.pierNumber, "pierNumber", b.berthNumber, "offerId", offerId,
                "mapUrl", mapUrl(st, b, baseUrl));
    }

    /** A picture standing for the berth's map, stored as media "berth-map-<id>". */
    static String mapUrl(BookingState st, ClientBerth b, String baseUrl) {
        String id = "berth-map-" + b.berthId;
        if (!st.core.media.containsKey(id)) {
            Media m = new Media();
            m.id = id;
            m.data = State.picture("#5b8fb9");
            m.title = b.baseName;
            m.created = System.currentTimeMillis();
            st.core.media.put(id, m);
        }
        return st.core.url(baseUrl, "/media/" + id + "/400x200.jpg");
    }

    /**
     * The payment fields of a booking the app hands to the card form (WSPay) or card checkout (Revolut); the card
     * checkout's server is given the order's amount and currency.
     */
    static void paymentFields(BookingState st, JsonObject o, User u, long cartId, BigDecimal amount, String currency,
            String revolutToken) {
        Json.put(o, "shopId", st.shopId);
        Json.put(o, "signature", signature(st, cartId, amount));
        Json.put(o, "clientName", u.firstName);
        Json.put(o, "clientSurname", u.lastName);
        Json.put(o, "clientEmail", u.email);
        Json.put(o, "clientPhone", u.phone == null ? null : (u.phoneCountryCode == null ? "" : u.phoneCountryCode) + u.phone);
        Json.put(o, "clientCountry", u.country);
        Json.put(o, "paymentSystem", st.paymentSystem);
        Json.put(o, "revolutToken", revolutToken);
        CardPaymentsServer.setOrder(revolutToken, BookingState.money(amount).movePointRight(2).longValueExact(), currency);
    }

    /** SHA-512 over shop, cart, amount and the shop's secret, as the card form checks it. */
    static String signature(BookingState st, long cartId, BigDecimal amount) {
        String amountText = amount == null ? "" : BookingState.money(amount).toPlainString().replace(".", "");
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(
                    (st.shopId + st.shopSecret + cartId + st.shopSecret + amountText + st.shopSecret)
                            .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A booking (AuctionRest) as confirmReservation, requestPrice and bookingData answer it. */
    static JsonObject auctionJson(BookingState st, Auction a, String locale, String baseUrl) {
        Proposal p = a.proposal;
        BerthRules r = p.rules;
        User u = st.core.user(a.userUuid);
        BigDecimal price = a.price;
        JsonObject o = Json.obj(
                "auctionId", a.id,
                "type", a.type,
                "auctionStatus", a.status,
                "paymentMethod", a.paymentMethod,
                "price", price,
                "priceInEUR", p.eur(price),
                "currency", r.currency,
                "dateFromString", BookingState.d1(p.from),
                "dateToString", BookingState.d1(p.to),
                "poi", st.poiJson(p.poi, locale, baseUrl),
                "tableReservation", r.tableReservation,
                "tableReservationObligatory", r.tableReservationObligatory,
                "restaurantName", r.tableReservation ? r.restaurantName : null,
                "phone", a.tablePhone,
                "phoneCountryCode", a.tablePhoneCountryCode,
                "reservationNumberOfPersons", a.tableNumberOfPersons,
                "contactPerson", r.contactPerson,
                "contactEmail", r.contactEmail,
                "contactTelephone", r.contactTelephone,
                "allowPaypal", r.allowPaypal,
                "paymentConfirmationDate", BookingState.d2(a.paymentConfirmationDate),
                "waitingTimerExpires", BookingState.d2(a.waitingTimerExpires),
                "messageFromMarina", a.messageFromMarina);
        yachtFields(st, o, a.yacht, locale);
        texts(st, o, p, locale);
        if ("JUST_PAYMENT".equals(a.type)) {
            o.remove("cancelationPolicies");
            Json.put(o, "pierCode", a.pierCode);
            Json.put(o, "pierNumber", a.pierNumber);
        }
        if (a.clientBerthId != null) {
            o.add("berthInfo", berthInfo(st, st.clientBerth(a.clientBerthId), null, baseUrl));
            Json.put(o, "departureTime", a.departureTime);
        }
        if ("SOLD".equals(a.status)) {
            Json.put(o, "wifiCode", r.wifiCode);
            Json.put(o, "sanitaryFacilitiesCode", r.sanitaryFacilitiesCode);
        }
        if (payable(a) && price != null) {
            paymentFields(st, o, u, a.id, price, r.currency, a.revolutToken);
        }
        peopleAndPrices(st, o, a, locale);
        o.add("paymentMethodText", paymentText(st, a.paymentMethod, locale));
        return o;
    }

    private static boolean payable(Auction a) {
        return BookingState.payable(a);
    }

    private static void peopleAndPrices(BookingState st, JsonObject o, Auction a, String locale) {
        Proposal p = a.proposal;
        o.add("additionalServices", servicesJson(st, p, locale));
        o.addProperty("totalNumberOfPeople", p.totalPeople);
        Json.put(o, "tipAmount", p.tip);
        Json.put(o, "basicBerthPrice", p.basic);
        Json.put(o, "basicBerthPriceEUR", p.eur(p.basic));
        Json.put(o, "extraPeoplePrice", p.extraPrice);
        Json.put(o, "extraPeoplePriceEUR", p.eur(p.extraPrice));
        o.add("peopleRequirements", peopleJson(p));
        if (a.price != null && !"PRICE_ON_REQUEST".equals(a.type)) {
            o.add("calculationItems", calculationItems(st, p, locale));
        }
    }

    private static void yachtFields(BookingState st, JsonObject o, JsonObject yacht, String locale) {
        BookingState.Entry category = BookingState.entry(st.yachtCategories, Json.str(yacht, "yachtCategoryUuid"));
        Json.put(o, "yachtName", Json.str(yacht, "yachtName"));
        Json.put(o, "yachtModel", Json.str(yacht, "yachtModel"));
        Json.put(o, "yachtCategory", category == null ? null : category.name.get(locale));
        Json.put(o, "yachtCategoryUuid", Json.str(yacht, "yachtCategoryUuid"));
        Json.put(o, "yachtLength", BookingState.dec(yacht, "length"));
        Json.put(o, "yachtBeam", BookingState.dec(yacht, "beam"));
        Json.put(o, "yachtDraft", BookingState.dec(yacht, "draft"));
    }

    /** A berth booking in the My bookings lists (BookingRest): the booking under BookingRest's key names. */
    static JsonObject bookingJson(BookingState st, Auction a, String locale, String baseUrl) {
        JsonObject o = auctionJson(st, a, locale, baseUrl);
        rename(o, "auctionId", "referenceId");
        rename(o, "type", "auctionType");
        rename(o, "priceInEUR", "priceEUR");
        rename(o, "dateFromString", "dateFrom");
        rename(o, "dateToString", "dateTo");
        o.addProperty("bookingType", "BERTH_BOOKING");
        o.addProperty("bookingDate", BookingState.d1(BookingState.date(a.created)));
        return o;
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from)) {
            o.add(to, o.remove(from));
        }
    }

    /** A park ticket in the My bookings lists (BookingRest). */
    static JsonObject ticketBookingJson(BookingState st, ParkTicket t, String locale, String baseUrl) {
        JsonObject o = Json.obj("bookingType", "PARKS_BOOKING", "referenceId", t.id,
                "bookingDate", BookingState.d1(BookingState.date(t.created)),
                "paymentMethod", "PAY_VIA_MYSEA",
                "paymentConfirmationDate", BookingState.d2(t.paymentConfirmationDate),
                "auctionStatus", t.status,
                "ticketCode", t.ticketCode,
                "dateTo", BookingState.d1(t.to()));
        JsonObject offer = ParkEndpoints.offerJson(st, t.park, t.offer, t.from, locale, baseUrl);
        o.add("currency", offer.get("currency"));
        o.add("price", offer.get("price"));
        o.add("priceEUR", offer.get("priceEUR"));
        o.add("dateFrom", offer.get("dateFrom"));
        o.add("parkName", offer.get("parkName"));
        Json.put(o, "ticketInfo", Json.str(offer, "ticketInfo"));
        o.add("validityInfo", offer.get("validity"));
        o.add("picture", offer.get("picture"));
        o.add("codeOfConduct", offer.get("codeOfConduct"));
        o.add("minLength", offer.get("minLength"));
        o.add("maxLength", offer.get("maxLength"));
        o.add("numberOfDays", offer.get("numberOfDays"));
        yachtFields(st, o, t.yacht, locale);
        return o;
    }
}
