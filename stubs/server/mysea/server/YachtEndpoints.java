// Replacement MySea backend (test stand-in for the app's own server): a user's yachts and the yacht catalogs.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * /v1/berthReservation/getMyYachts, addYacht, updateYacht, removeYacht, setActiveYacht, addCharterYacht (these
 * answer a security context whose "yacht" is the active one), yachtBuilderAutocomplete, yachtModelAutocomplete,
 * getMarinaByCode and addClubOf15Proof.
 */
final class YachtEndpoints {

    private static final int MAX_HITS = 20;

    private YachtEndpoints() {
    }

    static void register(MySeaServer s) {
        s.addSecurityContextPart((u, result) -> {
            Yacht active = BookingState.of(s.state()).activeYacht(u.uuid);
            if (active != null) {
                result.add("yacht", active.toJson(BookingState.of(s.state())));
            }
        });
        s.route("/v1/berthReservation/getMyYachts", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            List<JsonObject> out = new ArrayList<>();
            for (Yacht y : st.yachtsOf(u.uuid)) {
                out.add(y.toJson(st));
            }
            return Json.obj("yachts", out);
        });
        s.route("/v1/berthReservation/addYacht", r -> addYacht(s, r));
        s.route("/v1/berthReservation/updateYacht", r -> updateYacht(s, r));
        s.route("/v1/berthReservation/removeYacht", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            Yacht y = st.yachtOf(u, r.req("yachtId"));
            st.yachts.remove(y);
            List<Yacht> left = st.yachtsOf(u.uuid);
            if (y.active() && !left.isEmpty()) {
                st.activate(left.get(0));
            }
            return s.securityContext(u, r.token(), r.baseUrl());
        });
        s.route("/v1/berthReservation/setActiveYacht", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            st.activate(st.yachtOf(u, r.req("yachtId")));
            return s.securityContext(u, r.token(), r.baseUrl());
        });
        s.route("/v1/berthReservation/addCharterYacht", r -> addCharterYacht(s, r));
        s.route("/v1/berthReservation/yachtBuilderAutocomplete", YachtEndpoints::builders);
        s.route("/v1/berthReservation/yachtModelAutocomplete", YachtEndpoints::models);
        s.route("/v1/berthReservation/getMarinaByCode", r -> {
            r.user();
            String code = r.req("marinaCode");
            for (BookingState.MarinaCode m : BookingState.of(r).marinaCodes) {
                if (m.code.equalsIgnoreCase(code)) {
                    return Json.obj("referalCode", m.code, "name", m.name);
                }
            }
            return new JsonObject();
        });
        s.route("/v1/berthReservation/addClubOf15Proof", YachtEndpoints::addClubOf15Proof);
    }

    /** The token of the request (a parameter, or inside "sc"), for the security context answer. */
    private static String token(Request r) {
        if (r.token() != null) {
            return r.token();
        }
        return Json.str(r.body().getAsJsonObject("sc"), "token");
    }

    /** The YachtRest object of an add or update body: under "yacht" (or another object key holding one), or flat. */
    static JsonObject yachtBody(JsonObject body) {
        if (body.has("yacht") && body.get("yacht").isJsonObject()) {
            return body.getAsJsonObject("yacht");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject() && (e.getValue().getAsJsonObject().has("yachtName")
                    || e.getValue().getAsJsonObject().has("length"))) {
                return e.getValue().getAsJsonObject();
            }
        }
        return body;
    }

    /** What the app's yacht form requires: dimensions, a known category and usage, a name and the hulls. */
    private static void check(BookingState st, JsonObject y) {
        for (String k : new String[] {"length", "beam", "draft"}) {
            BigDecimal v = BookingState.dec(y, k);
            if (v == null || v.signum() <= 0) {
                throw new ApiException(ApiException.BAD_REQUEST, k + " must be a positive number");
            }
        }
        if (BookingState.entry(st.yachtCategories, Json.str(y, "yachtCategoryUuid")) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "unknown yachtCategoryUuid");
        }
        if (BookingState.entry(st.usages, Json.str(y, "vesselUsageUuid")) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "unknown vesselUsageUuid");
        }
        String name = Json.str(y, "yachtName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "yachtName is needed");
        }
        BigDecimal hulls = BookingState.dec(y, "numberOfHulls");
        if (hulls == null || hulls.signum() <= 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "numberOfHulls is needed");
        }
        for (String[] k : new String[][] {{"fuelTypeUuid", "fuel"}, {"madeOfUuid", "material"}}) {
            String v = Json.str(y, k[0]);
            List<BookingState.Entry> list = k[1].equals("fuel") ? st.fuelTypes : st.materials;
            if (v != null && !v.trim().isEmpty() && BookingState.entry(list, v) == null) {
                throw new ApiException(ApiException.BAD_REQUEST, "unknown " + k[0]);
            }
        }
    }

    private static JsonObject addYacht(MySeaServer s, Request r) {
        User u = BookingState.user(r);
        BookingState st = BookingState.of(r);
        JsonObject from = yachtBody(r.body());
        check(st, from);
        JsonObject data = new JsonObject();
        data.addProperty("yachtUuid", st.core.newUuid());
        Yacht y = new Yacht(u.uuid, data);
        y.update(from);
        st.yachts.add(y);
        String active = Json.str(from, "active");
        if (active == null || Boolean.parseBoolean(active) || st.activeYacht(u.uuid) == null) {
            st.activate(y);
        }
        JsonObject sc = s.securityContext(u, token(r), r.baseUrl());
        sc.add("yacht", y.toJson(st));
        return sc;
    }

    private static JsonObject updateYacht(MySeaServer s, Request r) {
        User u = BookingState.user(r);
        BookingState st = BookingState.of(r);
        JsonObject from = yachtBody(r.body());
        String uuid = Json.str(from, "yachtUuid");
        if (uuid == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing yachtUuid");
        }
        Yacht y = st.yachtOf(u, uuid);
        check(st, from);
        y.update(from);
        if (Boolean.parseBoolean(Json.str(from, "active"))) {
            st.activate(y);
        }
        return s.securityContext(u, token(r), r.baseUrl());
    }

    /** Adds the yacht a charter company registered under the code (or activates it when the user has it). */
    private static JsonObject addCharterYacht(MySeaServer s, Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        String code = r.req("charterYachtCode");
        for (Yacht y : st.yachtsOf(u.uuid)) {
            if (code.equalsIgnoreCase(y.text("charterYachtCode"))) {
                st.activate(y);
                return s.securityContext(u, r.token(), r.baseUrl());
            }
        }
        for (JsonObject charter : st.charterYachts) {
            if (code.equalsIgnoreCase(Json.str(charter, "charterYachtCode"))) {
                JsonObject data = charter.deepCopy();
                data.addProperty("yachtUuid", st.core.newUuid());
                Yacht y = new Yacht(u.uuid, data);
                st.yachts.add(y);
                st.activate(y);
                return s.securityContext(u, r.token(), r.baseUrl());
            }
        }
        throw new ApiException(BookingErrors.UNKNOWN_CHARTER_CODE, "No charter yacht has the code " + code + ".");
    }

    private static JsonObject builders(Request r) {
        r.user();
        String text = r.opt("text", "").toLowerCase(Locale.ROOT);
        List<BookingState.Builder> found = new ArrayList<>();
        for (BookingState.Builder b : BookingState.of(r).builders) {
            if (b.name.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(b);
            }
        }
        found.sort(Comparator.comparing((BookingState.Builder b) -> !b.name.toLowerCase(Locale.ROOT).startsWith(text))
                .thenComparing(b -> b.name));
        List<JsonObject> out = new ArrayList<>();
        for (BookingState.Builder b : found.subList(0, Math.min(found.size(), MAX_HITS))) {
            out.add(Json.obj("uuid", b.uuid, "name", b.name));
        }
        return Json.obj("list", out);
    }

    private static JsonObject models(Request r) {
        r.user();
        BookingState st = BookingState.of(r);
        String locale = r.locale();
        String builderId = r.opt("builderId");
        String text = r.opt("text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (BookingState.Model m : st.models) {
            if (builderId != null && !builderId.equals(m.builderUuid) || !m.name.toLowerCase(Locale.ROOT).contains(text)) {
                continue;
            }
            if (out.size() == MAX_HITS) {
                break;
            }
            BookingState.Entry category = BookingState.entry(st.yachtCategories, m.yachtCategoryUuid);
            BookingState.Entry material = BookingState.entry(st.materials, m.yachtMadeOfUuid);
            BookingState.Entry fuel = BookingState.entry(st.fuelTypes, m.yachtFuelTypeUuid);
            String builder = null;
            for (BookingState.Builder b : st.builders) {
                if (b.uuid.equals(m.builderUuid)) {
                    builder = b.name;
                }
            }
            out.add(Json.obj("uuid", m.uuid, "name", m.name, "loa", m.loa, "beam", m.beam, "draft", m.draft,
                    "hulls", m.hulls, "displacement", m.displacement, "buildYearFrom", m.buildYearFrom,
                    "buildYearTo", m.buildYearTo, "yachtCategoryUuid", m.yachtCategoryUuid,
                    "yachtCategoryName", category == null ? null : category.name.get(locale),
                    "yachtBuilderName", builder,
                    "yachtMadeOfUuid", m.yachtMadeOfUuid, "yachtMadeOfName", material == null ? null : material.name.get(locale),
                    "yachtFuelTypeUuid", m.yachtFuelTypeUuid, "yachtFuelTypeName", fuel == null ? null : fuel.name.get(locale)));
        }
        return Json.obj("yachtModels", out);
    }

    /** Stores the proof document and marks the yacht's Club of 15 membership as requested. */
    private static JsonObject addClubOf15Proof(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        Yacht y = st.yachtOf(u, r.req("yachtUuid"));
        if (!st.clubOf15Allowed(y)) {
            throw new ApiException(ApiException.FORBIDDEN, "Only yachts up to " + st.clubOf15MaxLength.toPlainString()
                    + " m can join the Club of 15.");
        }
        String status = y.text("clubOf15ProcentStatus");
        if ("REQUESTED".equals(status) || "APPROVED".equals(status)) {
            throw new ApiException(ApiException.CONFLICT, "The Club of 15 membership was already requested.");
        }
        String validFrom = BookingState.d1(BookingState.day(r.opt("validFrom"), "validFrom"));
        String validTo = BookingState.d1(BookingState.day(r.opt("validTo"), "validTo"));
        if (!BookingState.day(validTo, "validTo").isAfter(BookingState.day(validFrom, "validFrom"))) {
            throw new ApiException(ApiException.BAD_REQUEST, "validTo must be after validFrom");
        }
        byte[] document;
        try {
            document = Base64.getMimeDecoder().decode(r.req("picture"));
        } catch (IllegalArgumentException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "picture is not base64");
        }
        if (document.length == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "picture is empty");
        }
        String name = r.opt("pictureName", "proof");
        Media m = st.core.addMedia(document, u.uuid, null, name, "Club of 15 proof");
        String lower = name.toLowerCase(Locale.ROOT);
        m.contentType = lower.endsWith(".pdf") ? "application/pdf" : lower.endsWith(".png") ? "image/png" : "image/jpeg";
        y.data.addProperty("clubOf15ProcentStatus", "REQUESTED");
        y.data.addProperty("clubOf15ProcentFromDate", validFrom);
        y.data.addProperty("clubOf15ProcentToDate", validTo);
        y.data.addProperty("clubOf15ProofMediaId", m.id);
        return MySeaServer.bool(true);
    }
}
