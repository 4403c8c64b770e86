// Replacement MySea backend (test stand-in for the app's own server): park entry tickets.
package mysea.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * /v1/parks/availableParks, /v2/parks/searchParkOffers, parkTicketProposal, confirmParkTicketReservation and
 * /v1/parks/bookingData. A ticket is LOCKED until the payment provider reports it paid; then it is SOLD with a code.
 */
final class ParkEndpoints {

    private ParkEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/parks/availableParks", r -> {
            r.user();
            BookingState st = BookingState.of(r);
            List<JsonObject> out = new ArrayList<>();
            for (Park p : st.parks) {
                out.add(Json.obj("parkBookingId", p.parkBookingId, "name", p.name.get(r.locale()),
                        "nameEN", p.name.EN, "nameDE", p.name.DE, "nameIT", p.name.IT,
                        "picture", st.core.url(r.baseUrl(), p.picture),
                        "urlSufixEN", p.urlSufix.EN, "urlSufixDE", p.urlSufix.DE, "urlSufixIT", p.urlSufix.IT));
            }
            return Json.obj("availableParks", out);
        });
        s.route("/v2/parks/searchParkOffers", r -> {
            r.user();
            BookingState st = BookingState.of(r);
            Park park = park(st, r.req("parkId"), false);
            LocalDate from = startDay(park, r.opt("dateFrom"));
            BigDecimal length = length(r, "length");
            List<JsonObject> out = new ArrayList<>();
            for (Park.Offer o : park.offers) {
                if (fits(o, length)) {
                    out.add(offerJson(st, park, o, from, r.locale(), r.baseUrl()));
                }
            }
            return Json.obj("parkOfferDetails", out);
        });
        s.route("/v2/parks/parkTicketProposal", r -> {
            r.user();
            BookingState st = BookingState.of(r);
            Park park = park(st, r.req("parkId"), false);
            LocalDate from = startDay(park, r.opt("dateFrom"));
            Park.Offer o = offer(park, r.req("offerId"), length(r, "boatLength"));
            return offerJson(st, park, o, from, r.locale(), r.baseUrl());
        });
        s.route("/v2/parks/confirmParkTicketReservation", ParkEndpoints::confirm);
        s.route("/v1/parks/bookingData", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            st.refresh();
            ParkTicket t = st.ticketOf(u, r.longParam("bookingId"));
            return Json.obj("wsPayPaidStatus", t.paid() ? 1 : 0, "parkTicketRest", ticketJson(st, t, r.locale(), r.baseUrl()));
        });
    }

    /** The park by its booking id (the app's list) or, on confirm, by its external id. */
    private static Park park(BookingState st, String id, boolean external) {
        for (Park p : st.parks) {
            if (id.equals(external ? p.parkExternalId : p.parkBookingId)) {
                return p;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "no such park");
    }

    private static BigDecimal length(Request r, String name) {
        BigDecimal length = r.decimal(name);
        if (length == null || length.signum() <= 0) {
            throw new ApiException(ApiException.BAD_REQUEST, name + " must be a positive number");
        }
        return length;
    }

    /** The first day of a ticket: not in the past, inside the park's season. */
    private static LocalDate startDay(Park park, String text) {
        LocalDate from = BookingState.day(text, "dateFrom");
        if (from.isBefore(BookingState.today())) {
            throw new ApiException(BookingErrors.PARK_OFFER, "Tickets can't start in the past.");
        }
        if (park.seasonFrom != null && from.isBefore(BookingState.day(park.seasonFrom, "seasonFrom"))
                || park.seasonTo != null && from.isAfter(BookingState.day(park.seasonTo, "seasonTo"))) {
            throw new ApiException(BookingErrors.PARK_OFFER, "The park sells no tickets for " + BookingState.d1(from) + ".");
        }
        return from;
    }

    private static boolean fits(Park.Offer o, BigDecimal length) {
        return length.compareTo(o.minLength) >= 0 && length.compareTo(o.maxLength) <= 0;
    }

    private static Park.Offer offer(Park park, String offerId, BigDecimal length) {
        Park.Offer o = park.offer(offerId);
        if (o == null) {
            throw new ApiException(ApiException.NOT_FOUND, "no such park offer");
        }
        if (!fits(o, length)) {
            throw new ApiException(BookingErrors.PARK_OFFER, "This ticket is for yachts of " + o.minLength.toPlainString()
                    + " to " + o.maxLength.toPlainString() + " m.");
        }
        return o;
    }

    /** A park offer (ParkOfferDetailsRest) for tickets from the day. */
    static JsonObject offerJson(BookingState st, Park park, Park.Offer o, LocalDate from, String locale, String baseUrl) {
        LocalDate to = from.plusDays(o.numberOfDays);
        return Json.obj("offerId", o.offerId, "parkName", park.name.get(locale), "parkExternalId", park.parkExternalId,
                "minLength", o.minLength, "maxLength", o.maxLength, "picture", st.core.url(baseUrl, park.picture),
                "dateFrom", BookingState.d1(from), "numberOfDays", o.numberOfDays,
                "price", BookingState.money(o.price), "priceEUR", BookingState.money(o.price.multiply(park.eurRate)),
                "currency", park.currency, "validity", BookingState.d1(from) + " - " + BookingState.d1(to),
                "ticketInfo", o.ticketInfo == null ? null : o.ticketInfo.get(locale),
                "codeOfConduct", st.core.url(baseUrl, park.codeOfConduct));
    }

    /** A ticket (ParkTicketRest): the offer plus the booking, yacht and payment state. */
    static JsonObject ticketJson(BookingState st, ParkTicket t, String locale, String baseUrl) {
        JsonObject o = offerJson(st, t.park, t.offer, t.from, locale, baseUrl);
        o.addProperty("referenceId", String.valueOf(t.id));
        o.addProperty("paymentMethod", "PAY_VIA_MYSEA");
        o.addProperty("bookingDate", BookingState.d1(BookingState.date(t.created)));
        o.addProperty("auctionStatus", t.status);
        Json.put(o, "ticketCode", t.ticketCode);
        Json.put(o, "yachtName", Json.str(t.yacht, "yachtName"));
        Json.put(o, "yachtModel", Json.str(t.yacht, "yachtModel"));
        Json.put(o, "yachtLength", BookingState.dec(t.yacht, "length"));
        Json.put(o, "yachtBeam", BookingState.dec(t.yacht, "beam"));
        Json.put(o, "yachtDraft", BookingState.dec(t.yacht, "draft"));
        return o;
    }

    /** A ticket held for payment, with what the card form or checkout needs. */
    private static JsonObject confirm(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        Park park = park(st, r.req("parkId"), true);
        LocalDate from = startDay(park, r.opt("dateFrom"));
        Park.Offer o = offer(park, r.req("offerId"), length(r, "length"));
        Yacht y = st.yachtOf(u, r.req("yachtUuid"));
        if (y.name() == null || y.number("length") == null || y.number("beam") == null || y.number("draft") == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "the yacht needs a name, length, beam and draft");
        }
        ParkTicket t = new ParkTicket();
        t.id = st.core.nextId();
        t.userUuid = u.uuid;
        t.park = park;
        t.offer = o;
        t.from = from;
        t.yacht = y.data.deepCopy();
        t.created = System.currentTimeMillis();
        t.revolutToken = "order-" + t.id;
        st.tickets.put(t.id, t);
        BigDecimal amount = BookingState.money(o.price);
        JsonObject result = Json.obj("payload", String.valueOf(t.id), "amount", amount,
                "priceInCents", amount.movePointRight(2).intValueExact(), "authorizationType", "PURCHASE",
                "currencyType", park.currency, "redirectURL", r.opt("successUrl", ""), "allowPaypal", park.allowPaypal);
        Booking.paymentFields(st, result, u, t.id, amount, park.currency, t.revolutToken);
        return result;
    }
}
