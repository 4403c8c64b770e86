// Replacement MySea backend (test stand-in for the app's own server): releasing one's own berth for guests.
package mysea.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * /v1/berthRelease/allClientBerths, releaseClientBerth, revokeBerthReleaseInfo and revokeBerthRelease. A released
 * berth's nights are sold at its marina as BERTH_RELEASE bookings; a release can be taken back only for nights no
 * guest has booked.
 *
 * <p>A period (ClientBerthPeriod) is answered as {"dateFrom":"dd.MM.yyyy","dateTo":"dd.MM.yyyy","departureTime":"HH:mm"}.
 */
final class ReleaseEndpoints {

    private ReleaseEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/berthRelease/allClientBerths", r -> {
            User u = r.optUser();
            BookingState st = BookingState.of(r);
            List<JsonObject> out = new ArrayList<>();
            if (u != null) {
                for (ClientBerth b : st.clientBerths) {
                    if (u.uuid.equals(b.ownerUuid)) {
                        out.add(berthJson(st, b, r.baseUrl()));
                    }
                }
            }
            // A user who owns no berth gets no list: the app shows "Release berth" only when there is one.
            return Json.obj("clientBerths", out.isEmpty() ? null : out);
        });
        s.route("/v1/berthRelease/releaseClientBerth", ReleaseEndpoints::release);
        s.route("/v1/berthRelease/revokeBerthReleaseInfo", r -> revoke(r, false));
        s.route("/v1/berthRelease/revokeBerthRelease", r -> revoke(r, true));
    }

    /** Drops a release whose last day has passed. */
    private static void tidy(ClientBerth b) {
        if (b.release != null && BookingState.day(b.release.to, "to").isBefore(BookingState.today())) {
            b.release = null;
        }
    }

    private static JsonObject berthJson(BookingState st, ClientBerth b, String baseUrl) {
        tidy(b);
        JsonObject o = Json.obj("berthId", b.berthId, "baseName", b.baseName, "pierNumber", b.pierNumber,
                "berthNumber", b.berthNumber, "latitude", b.latitude, "longitude", b.longitude,
                "boatShipyard", nonNull(b.boatShipyard), "boatModel", nonNull(b.boatModel), "boatType", nonNull(b.boatType),
                "boatName", nonNull(b.boatName), "boatRegistration", nonNull(b.boatRegistration),
                "available", b.release == null, "chooseDepartureTime", b.chooseDepartureTime,
                "predefinedHours", b.predefinedHours, "mapUrl", Booking.mapUrl(st, b, baseUrl));
        if (b.release != null) {
            o.addProperty("relesedUntilDay", b.release.to);
            o.addProperty("relesedUntilHours", b.release.time);
        }
        return o;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static ClientBerth berthOf(Request r, User u) {
        ClientBerth b = BookingState.of(r).clientBerth(r.longParam("clientBerthId"));
        if (b == null || !u.uuid.equals(b.ownerUuid)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such berth");
        }
        tidy(b);
        return b;
    }

    /** Releases the berth from dateFrom until dateTo, when the owner is back at departureTime. */
    private static JsonObject release(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        ClientBerth b = berthOf(r, u);
        if (b.release != null) {
            throw new ApiException(BookingErrors.ALREADY_RELEASED, "This berth is already released until "
                    + b.release.to + ".");
        }
        LocalDate from = BookingState.day(r.opt("dateFrom"), "dateFrom");
        LocalDate to = BookingState.day(r.opt("dateTo"), "dateTo");
        if (from.isBefore(BookingState.today())) {
            throw new ApiException(ApiException.BAD_REQUEST, "dateFrom is in the past");
        }
        if (!to.isAfter(from)) {
            throw new ApiException(ApiException.BAD_REQUEST, "dateTo must be after dateFrom");
        }
        if (to.toEpochDay() - from.toEpochDay() > st.maxReleaseDays) {
            throw new ApiException(ApiException.BAD_REQUEST, "a release can last at most " + st.maxReleaseDays + " days");
        }
        String time = b.chooseDepartureTime || b.predefinedHours == null
                ? BookingState.time(r.opt("departureTime"), "departureTime")
                : String.format("%02d:00", b.predefinedHours);
        ClientBerth.Release rel = new ClientBerth.Release();
        rel.from = BookingState.d1(from);
        rel.to = BookingState.d1(to);
        rel.time = time;
        b.release = rel;
        return Json.obj("created", true);
    }

    /**
     * Takes the release back from dateTo (the owner is back then, at timeTo). ALL: no guest has booked a night from
     * then on; PARTIAL: guests have, so the release can only end after their stays (the periods); NOT_POSSIBLE: they
     * hold the berth up to the end of the release. With apply, the release is changed accordingly.
     */
    private static JsonObject revoke(Request r, boolean apply) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        st.refresh();
        ClientBerth b = berthOf(r, u);
        if (b.release == null) {
            throw new ApiException(BookingErrors.NOT_RELEASED, "This berth is not released.");
        }
        LocalDate relFrom = BookingState.day(b.release.from, "from");
        LocalDate relTo = BookingState.day(b.release.to, "to");
        LocalDate end = BookingState.day(r.opt("dateTo"), "dateTo");
        String time = BookingState.time(r.opt("timeTo"), "timeTo");
        if (end.isBefore(BookingState.today()) || end.isAfter(relTo)) {
            throw new ApiException(ApiException.BAD_REQUEST, "dateTo must lie between today and " + b.release.to);
        }
        List<JsonObject> periods = new ArrayList<>();
        LocalDate bookedUntil = null;
        for (Auction a : st.auctions.values()) {
            if (!a.cancelled && BookingState.HOLDING.contains(a.status) && a.clientBerthId != null
                    && a.clientBerthId == b.berthId && a.proposal.to.isAfter(end)) {
                periods.add(Json.obj("dateFrom", BookingState.d1(a.proposal.from), "dateTo", BookingState.d1(a.proposal.to),
                        "departureTime", b.release.time));
                bookedUntil = bookedUntil == null || a.proposal.to.isAfter(bookedUntil) ? a.proposal.to : bookedUntil;
            }
        }
        String type;
        if (bookedUntil == null) {
            type = "ALL";
            if (apply) {
                if (!end.isAfter(relFrom) || !end.isAfter(BookingState.today())) {
                    b.release = null;
                } else {
                    b.release.to = BookingState.d1(end);
                    b.release.time = time;
                }
            }
        } else if (!bookedUntil.isBefore(relTo)) {
            type = "NOT_POSSIBLE";
        } else {
            type = "PARTIAL";
            if (apply) {
                b.release.to = BookingState.d1(bookedUntil);
            }
        }
        return Json.obj("revokeType", type, "periods", periods);
    }
}
