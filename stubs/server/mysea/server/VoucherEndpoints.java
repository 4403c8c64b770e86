// Replacement MySea backend (test stand-in for the app's own server): vouchers of POIs and users' voucher wallets.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /v1/activity/voucherWalet/getVouchers, deleteVoucher and convertVoucher (redeeming a saved voucher at its POI),
 * and the "vouchers" of a POI's details.
 */
final class VoucherEndpoints {

    private VoucherEndpoints() {
    }

    static void register(MySeaServer s) {
        s.addDetailsPart(VoucherEndpoints::detailsVouchers);
        s.addSearchHitPart((r, p, hit) -> {
            if (!current(BookingState.of(r), p).isEmpty()) {
                hit.addProperty("voucherActive", true);
            }
        });
        s.route("/v1/activity/voucherWalet/getVouchers", VoucherEndpoints::wallet);
        s.route("/v1/activity/voucherWalet/deleteVoucher", r -> {
            User u = r.user();
            String id = r.req("voucherDataId");
            Iterator<WalletVoucher.Entry> it = BookingState.of(r).wallet.iterator();
            while (it.hasNext()) {
                WalletVoucher.Entry e = it.next();
                if (e.userUuid.equals(u.uuid) && e.voucherUuid.equals(id)) {
                    it.remove();
                    return MySeaServer.bool(true);
                }
            }
            return MySeaServer.bool(false);
        });
        s.route("/v1/activity/voucherWalet/convertVoucher", VoucherEndpoints::convert);
    }

    private static boolean valid(WalletVoucher v, LocalDate day) {
        return !day.isBefore(BookingState.day(v.dateFrom, "dateFrom")) && !day.isAfter(BookingState.day(v.dateTo, "dateTo"));
    }

    /** The POI's vouchers that have not ended. */
    private static List<WalletVoucher> current(BookingState st, Poi p) {
        List<WalletVoucher> out = new ArrayList<>();
        for (WalletVoucher v : st.vouchers.values()) {
            if (p.uuid.equals(v.poiUuid) && !BookingState.day(v.dateTo, "dateTo").isBefore(BookingState.today())) {
                out.add(v);
            }
        }
        return out;
    }

    /** The POI's vouchers that have not ended (details VoucherData, dates dd.MM.yyyy). */
    private static void detailsVouchers(Request r, Poi p, JsonObject details) {
        List<JsonObject> out = new ArrayList<>();
        for (WalletVoucher v : current(BookingState.of(r), p)) {
            out.add(Json.obj("uuid", v.uuid, "dateFrom", v.dateFrom, "dateTo", v.dateTo,
                    "title", v.title.texts(), "description", v.description.texts(), "conditions", v.conditions.texts(),
                    "convertCode", v.convertCode, "bucket", p.bucket));
        }
        if (!out.isEmpty()) {
            details.add("vouchers", Json.arr(out));
        }
    }

    private static JsonObject wallet(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        LocalDate today = BookingState.today();
        List<JsonObject> active = new ArrayList<>();
        List<JsonObject> converted = new ArrayList<>();
        for (WalletVoucher.Entry e : st.wallet) {
            WalletVoucher v = st.vouchers.get(e.voucherUuid);
            if (!e.userUuid.equals(u.uuid) || v == null) {
                continue;
            }
            Poi poi = st.core.poi(v.poiUuid);
            JsonObject data = Json.obj("uuid", v.uuid, "voucherActive", e.convertDate == null && valid(v, today),
                    "dateFrom", Json.format(Json.D4, BookingState.millis(BookingState.day(v.dateFrom, "dateFrom"))),
                    "dateTo", Json.format(Json.D4, BookingState.millis(BookingState.day(v.dateTo, "dateTo"))),
                    "title", v.title.texts(), "description", v.description.texts(), "conditions", v.conditions.texts(),
                    "convertCode", v.convertCode,
                    "poi", poi == null ? null : st.poiJson(poi, r.locale(), r.baseUrl()));
            JsonObject entry = Json.obj("saveDate", Json.format(Json.D3, e.saveDate),
                    "convertDate", e.convertDate == null ? null : Json.format(Json.D3, e.convertDate), "voucherData", data);
            (e.convertDate == null ? active : converted).add(entry);
        }
        return Json.obj("activeVouchers", active, "convertedVouchers", converted);
    }

    /** Every voucherDataId in the body (ConvertVouchersRest may hold one or a list of ConvertedVoucherObjects). */
    private static void ids(JsonElement e, Set<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getKey().equals("voucherDataId") && m.getValue().isJsonPrimitive()) {
                    out.add(m.getValue().getAsString());
                } else {
                    ids(m.getValue(), out);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                ids(x, out);
            }
        }
    }

    /** Redeems saved vouchers: each must be in the wallet, not yet redeemed, and valid today. */
    private static JsonObject convert(Request r) {
        User u = BookingState.user(r);
        BookingState st = BookingState.of(r);
        Set<String> ids = new LinkedHashSet<>();
        ids(r.body(), ids);
        if (ids.isEmpty() && r.opt("voucherDataId") != null) {
            ids.add(r.opt("voucherDataId"));
        }
        if (ids.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing voucherDataId");
        }
        List<WalletVoucher.Entry> entries = new ArrayList<>();
        for (String id : ids) {
            WalletVoucher.Entry found = null;
            for (WalletVoucher.Entry e : st.wallet) {
                if (e.userUuid.equals(u.uuid) && e.voucherUuid.equals(id)) {
                    found = e;
                }
            }
            WalletVoucher v = st.vouchers.get(id);
            if (found == null || v == null) {
                throw new ApiException(BookingErrors.VOUCHER, "This voucher is not in your wallet.");
            }
            if (found.convertDate != null) {
                throw new ApiException(BookingErrors.VOUCHER, "This voucher was already redeemed.");
            }
            if (!valid(v, BookingState.today())) {
                throw new ApiException(BookingErrors.VOUCHER, "This voucher is valid from " + v.dateFrom + " to "
                        + v.dateTo + ".");
            }
            entries.add(found);
        }
        long now = System.currentTimeMillis();
        for (WalletVoucher.Entry e : entries) {
            e.convertDate = now;
        }
        return MySeaServer.bool(true);
    }
}
