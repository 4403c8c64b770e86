// Replacement MySea backend (test stand-in for the app's own server): the state of the booking endpoints.
package mysea.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Yachts, catalogs, berth rules, proposals, bookings, cards, parks, client berths and voucher wallets, seeded from
 * seed-booking.json; users and POIs stay in {@link State}. One instance per server: {@link #of(State)}.
 *
 * <p>Payment providers are outside this server. A booking or park ticket is paid, and a card is saved, only when
 * the provider reports it; a test does so in the provider's place by calling {@link #confirmPayment(long)},
 * {@link #confirmCard(long, String, String, String)} or {@link #approveStoredCardCharges(boolean)}. None of these is
 * reachable over HTTP. Marina staff answer requests through {@link #marinaAnswer(long, boolean, BigDecimal, String)}.
 */
public class BookingState {

    /** AuctionStatus values that hold a berth for their nights. */
    static final List<String> HOLDING = Arrays.asList("LOCKED", "LOCKED_PRICE_CONFIRMATION", "PAID_WAITING_FOR_RESPONSE",
            "SOLD", "WAITING_FOR_PRICE", "WAITING_FOR_PRICE_CONFIRMATION");

    private static final Map<State, BookingState> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter D1 = DateTimeFormatter.ofPattern("dd.MM.uuuu")
            .withResolverStyle(ResolverStyle.STRICT);

    final State core;

    final List<Entry> yachtCategories;
    final List<Entry> fuelTypes;
    final List<Entry> materials;
    final List<Entry> usages;
    final List<Builder> builders;
    final List<Model> models;
    final List<MarinaCode> marinaCodes;
    /** Yachts that charter companies registered under a code (YachtRest keys with charterYachtCode). */
    final List<JsonObject> charterYachts = new ArrayList<>();
    final List<Yacht> yachts = new ArrayList<>();
    final Map<String, BerthRules> rules = new LinkedHashMap<>();
    final Map<String, PaymentText> paymentTexts = new LinkedHashMap<>();
    final List<Park> parks;
    final List<ClientBerth> clientBerths;
    final List<Card> cards;
    final Map<String, WalletVoucher> vouchers = new LinkedHashMap<>();
    final List<WalletVoucher.Entry> wallet;

    final Map<Long, Proposal> proposals = new LinkedHashMap<>();
    final Map<Long, Auction> auctions = new LinkedHashMap<>();
    final Map<Long, ParkTicket> tickets = new LinkedHashMap<>();
    final Map<Long, Card.Cart> carts = new LinkedHashMap<>();

    /** WSPAY or REVOLUT: the card form the app opens for a new card. */
    String paymentSystem = "WSPAY";
    String shopId = "MYSEA";
    String shopSecret = "";
    /** Amount (EUR) charged (and refunded) to save a card. */
    BigDecimal cardCheckAmount = BigDecimal.ONE;
    /** Yachts up to this length may join the Club of 15. */
    BigDecimal clubOf15MaxLength = new BigDecimal(15);
    long proposalMillis = 30 * 60 * 1000L;
    long lockMillis = 15 * 60 * 1000L;
    int maxNights = 31;
    /** Release periods may last this many days. */
    int maxReleaseDays = 90;
    /** Whether the card provider accepts charges to saved cards; false (declined) until a test says otherwise. */
    boolean storedCardChargesApproved;

    /** A catalog value {uuid, nameEN, nameDE, nameIT}. */
    static class Entry {
        String uuid;
        Text name;
    }

    static class Builder {
        String uuid;
        String name;
    }

    static class Model {
        String uuid;
        String builderUuid;
        String name;
        BigDecimal loa;
        BigDecimal beam;
        BigDecimal draft;
        Integer hulls;
        BigDecimal displacement;
        Integer buildYearFrom;
        Integer buildYearTo;
        String yachtCategoryUuid;
        String yachtMadeOfUuid;
        String yachtFuelTypeUuid;
    }

    /** A home port code a marina hands to its clients. */
    static class MarinaCode {
        String code;
        String name;
    }

    /** Texts shown for a payment method. */
    static class PaymentText {
        Text paymentTitle;
        Text paymentText;
        Text paymentTextDetails;
    }

    private BookingState(State core, JsonObject seed) {
        this.core = core;
        yachtCategories = list(seed, "yachtCategories", Entry.class);
        fuelTypes = list(seed, "fuelTypes", Entry.class);
        materials = list(seed, "materials", Entry.class);
        usages = list(seed, "usages", Entry.class);
        builders = list(seed, "builders", Builder.class);
        models = list(seed, "models", Model.class);
        marinaCodes = list(seed, "marinaCodes", MarinaCode.class);
        parks = list(seed, "parks", Park.class);
        clientBerths = list(seed, "clientBerths", ClientBerth.class);
        cards = list(seed, "cards", Card.class);
        wallet = list(seed, "wallet", WalletVoucher.Entry.class);
        for (JsonElement e : array(seed, "charterYachts")) {
            charterYachts.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "yachts")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String owner = Json.str(o, "ownerUuid");
            o.remove("ownerUuid");
            yachts.add(new Yacht(owner, o));
        }
        for (BerthRules r : list(seed, "berthRules", BerthRules.class)) {
            rules.put(r.poiUuid, r);
        }
        if (seed.has("paymentTexts")) {
            Map<String, PaymentText> texts = Json.GSON.fromJson(seed.get("paymentTexts"),
                    new TypeToken<Map<String, PaymentText>>() { }.getType());
            paymentTexts.putAll(texts);
        }
        for (WalletVoucher v : list(seed, "vouchers", WalletVoucher.class)) {
            vouchers.put(v.uuid, v);
        }
        for (Media m : list(seed, "media", Media.class)) {
            m.data = State.picture(m.color);
            core.media.putIfAbsent(m.id, m);
        }
        for (ClientBerth b : clientBerths) {
            if (b.release != null) {
                b.release.from = seedDay(b.release.from);
                b.release.to = seedDay(b.release.to);
            }
        }
        for (WalletVoucher v : vouchers.values()) {
            v.dateFrom = seedDay(v.dateFrom);
            v.dateTo = seedDay(v.dateTo);
        }
        for (Park p : parks) {
            p.seasonFrom = seedDay(p.seasonFrom);
            p.seasonTo = seedDay(p.seasonTo);
        }
        JsonObject settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        paymentSystem = Json.str(settings, "paymentSystem") != null ? Json.str(settings, "paymentSystem") : paymentSystem;
        shopId = Json.str(settings, "shopId") != null ? Json.str(settings, "shopId") : shopId;
        shopSecret = Json.str(settings, "shopSecret") != null ? Json.str(settings, "shopSecret") : shopSecret;
        if (dec(settings, "cardCheckAmount") != null) {
            cardCheckAmount = dec(settings, "cardCheckAmount");
        }
        if (dec(settings, "clubOf15MaxLength") != null) {
            clubOf15MaxLength = dec(settings, "clubOf15MaxLength");
        }
    }

    /** A date of the seed: dd.MM.yyyy, or +N / -N days from today (so that seeded periods stay current). */
    static String seedDay(String text) {
        if (text != null && text.matches("[+-]\\d+")) {
            return d1(today().plusDays(Long.parseLong(text)));
        }
        return text;
    }

    private static JsonArray array(JsonObject seed, String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private static <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        if (!seed.has(key)) {
            return new ArrayList<>();
        }
        return Json.GSON.fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    /** Loads seed-booking.json (State.openSeed) and attaches the state to the server. */
    static BookingState attach(MySeaServer s) {
        JsonObject seed;
        try (InputStream in = State.openSeed("seed-booking.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed-booking.json", e);
        }
        BookingState st = new BookingState(s.state(), seed);
        INSTANCES.put(s.state(), st);
        return st;
    }

    /** The booking state of a server's State. */
    public static BookingState of(State core) {
        BookingState st = INSTANCES.get(core);
        if (st == null) {
            throw new IllegalStateException("no booking state for this server");
        }
        return st;
    }

    static BookingState of(Request r) {
        return of(r.state());
    }

    // ---- helpers

    /** A decimal from a JSON number or numeric string, or null when missing or blank. */
    static BigDecimal dec(JsonObject o, String key) {
        String v = Json.str(o, key);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            return null;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, key + " is not a number");
        }
    }

    static BigDecimal money(BigDecimal v) {
        return v == null ? null : v.setScale(2, RoundingMode.HALF_UP);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** A dd.MM.yyyy date; a bad one is refused with error 400. */
    static LocalDate day(String text, String name) {
        if (text == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing parameter " + name);
        }
        try {
            return LocalDate.parse(text.trim(), D1);
        } catch (DateTimeParseException e) {
            throw new ApiException(ApiException.BAD_REQUEST, name + " must be dd.MM.yyyy");
        }
    }

    static String d1(LocalDate d) {
        return d == null ? null : d.format(D1);
    }

    /** The start of the day, here. */
    static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The day of a time, here. */
    static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** dd.MM.yyyy HH:mm:ss Z (waitingTimerExpires, paymentConfirmationDate). */
    static String d2(Long millis) {
        return millis == null ? null : Json.format(Json.D2, millis);
    }

    /** An HH:mm time; a bad one is refused with error 400. */
    static String time(String text, String name) {
        if (text == null || !text.trim().matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new ApiException(ApiException.BAD_REQUEST, name + " must be HH:mm");
        }
        return text.trim();
    }

    /** The user of the token, read as a parameter or inside an "sc" object of a JSON body. */
    static User user(Request r) {
        if (r.token() == null && r.body().has("sc") && r.body().get("sc").isJsonObject()) {
            String t = Json.str(r.body().getAsJsonObject("sc"), "token");
            User u = t == null ? null : r.state().userByToken(t);
            if (u == null) {
                throw new ApiException(ApiException.INVALID_TOKEN, "invalid token");
            }
            return u;
        }
        return r.user();
    }

    String text(Text t, String locale) {
        return t == null ? null : t.get(locale);
    }

    static JsonObject catalogJson(Entry e) {
        return Json.obj("uuid", e.uuid, "nameEN", e.name.EN, "nameDE", e.name.DE, "nameIT", e.name.IT);
    }

    static Entry entry(List<Entry> list, String uuid) {
        for (Entry e : list) {
            if (e.uuid.equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    /** A POI as a search hit (PoiRest), always with questionaryRating (booking rows read it). */
    JsonObject poiJson(Poi p, String locale, String baseUrl) {
        JsonObject o = core.poiJson(p, locale, baseUrl, null, null);
        if (!o.has("questionaryRating")) {
            o.add("questionaryRating", Json.obj("totalRating", 0, "totalNumberOfEvaluations", 0));
        }
        return o;
    }

    // ---- yachts

    List<Yacht> yachtsOf(String userUuid) {
        List<Yacht> out = new ArrayList<>();
        for (Yacht y : yachts) {
            if (userUuid.equals(y.ownerUuid)) {
                out.add(y);
            }
        }
        return out;
    }

    /** The user's yacht; another's or an unknown one is refused with 404. */
    Yacht yachtOf(User u, String yachtUuid) {
        for (Yacht y : yachtsOf(u.uuid)) {
            if (y.uuid().equals(yachtUuid)) {
                return y;
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "no such yacht");
    }

    Yacht activeYacht(String userUuid) {
        for (Yacht y : yachtsOf(userUuid)) {
            if (y.active()) {
                return y;
            }
        }
        return null;
    }

    void activate(Yacht yacht) {
        for (Yacht y : yachtsOf(yacht.ownerUuid)) {
            y.setActive(y == yacht);
        }
    }

    boolean clubOf15Allowed(Yacht y) {
        BigDecimal length = y.number("length");
        return length != null && length.compareTo(clubOf15MaxLength) <= 0;
    }

    // ---- bookings

    BerthRules rulesOf(Poi p) {
        return p == null ? null : rules.get(p.uuid);
    }

    /** Applies the timers: unpaid locks expire, unanswered requests time out, old proposals go stale. */
    void refresh() {
        long now = System.currentTimeMillis();
        for (Auction a : auctions.values()) {
            if (("LOCKED".equals(a.status) || "LOCKED_PRICE_CONFIRMATION".equals(a.status)) && now > a.lockedUntil) {
                a.status = "EXPIRED";
            } else if (("PAID_WAITING_FOR_RESPONSE".equals(a.status) || "WAITING_FOR_PRICE".equals(a.status)
                    || "WAITING_FOR_PRICE_CONFIRMATION".equals(a.status))
                    && a.waitingTimerExpires != null && now > a.waitingTimerExpires) {
                a.status = "EXPIRED_TIMER";
            }
        }
        for (ParkTicket t : tickets.values()) {
            if ("LOCKED".equals(t.status) && now > t.created + lockMillis) {
                t.status = "EXPIRED";
            }
        }
        for (Proposal p : proposals.values()) {
            if (now > p.created + proposalMillis) {
                p.expired = true;
            }
        }
    }

    /** Bookings (not release ones) that hold a berth of the POI on the night. */
    int taken(String poiUuid, LocalDate night) {
        int n = 0;
        for (Auction a : auctions.values()) {
            if (!a.cancelled && HOLDING.contains(a.status) && !"BERTH_RELEASE".equals(a.type)
                    && a.proposal.poi.uuid.equals(poiUuid) && covers(a.proposal.from, a.proposal.to, night)) {
                n++;
            }
        }
        return n;
    }

    /** Whether a BERTH_RELEASE booking holds the client berth on the night. */
    boolean releaseTaken(long berthId, LocalDate night) {
        for (Auction a : auctions.values()) {
            if (!a.cancelled && HOLDING.contains(a.status) && a.clientBerthId != null && a.clientBerthId == berthId
                    && covers(a.proposal.from, a.proposal.to, night)) {
                return true;
            }
        }
        return false;
    }

    static boolean covers(LocalDate from, LocalDate to, LocalDate night) {
        return !night.isBefore(from) && night.isBefore(to);
    }

    Auction auctionOf(User u, long id) {
        Auction a = auctions.get(id);
        if (a == null || !a.userUuid.equals(u.uuid)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such booking");
        }
        return a;
    }

    ParkTicket ticketOf(User u, long id) {
        ParkTicket t = tickets.get(id);
        if (t == null || !t.userUuid.equals(u.uuid)) {
            throw new ApiException(ApiException.NOT_FOUND, "no such park ticket");
        }
        return t;
    }

    ClientBerth clientBerth(long berthId) {
        for (ClientBerth b : clientBerths) {
            if (b.berthId == berthId) {
                return b;
            }
        }
        return null;
    }

    /** Marks a booking or ticket paid (the provider took the money). */
    void pay(Auction a) {
        long now = System.currentTimeMillis();
        a.paymentConfirmationDate = now;
        if ("AVAILABILITY_ON_REQUEST".equals(a.type)) {
            a.status = "PAID_WAITING_FOR_RESPONSE";
            a.waitingTimerExpires = now + a.proposal.rules.waitingHours * 3600_000L;
        } else {
            a.status = "SOLD";
        }
    }

    void pay(ParkTicket t) {
        t.paymentConfirmationDate = System.currentTimeMillis();
        t.status = "SOLD";
        t.ticketCode = t.park.parkExternalId + "-" + t.id;
    }

    static boolean payable(Auction a) {
        return !a.paid() && !a.cancelled && ("LOCKED".equals(a.status) || "LOCKED_PRICE_CONFIRMATION".equals(a.status));
    }

    // ---- what tests call in place of the payment provider and the marina

    /**
     * The payment provider reports that a berth booking or park ticket (by its id: auctionId, or the park
     * payload) was paid through its card form, card checkout or PayPal. Returns false when nothing is payable.
     */
    public boolean confirmPayment(long bookingId) {
        synchronized (core) {
            refresh();
            Auction a = auctions.get(bookingId);
            if (a != null && payable(a)) {
                pay(a);
                return true;
            }
            ParkTicket t = tickets.get(bookingId);
            if (t != null && "LOCKED".equals(t.status)) {
                pay(t);
                return true;
            }
            return false;
        }
    }

    /**
     * The payment provider reports that the card of an add-card cart (/v1/user/addUserCard) was checked and gives
     * its token; the card is then saved for the cart's user. Returns the new card's token, or null for an unknown or
     * already confirmed cart.
     */
    public String confirmCard(long shoppingCartId, String creditCardName, String maskedNumber, String tokenExp) {
        synchronized (core) {
            Card.Cart cart = carts.get(shoppingCartId);
            if (cart == null || cart.confirmed) {
                return null;
            }
            cart.confirmed = true;
            Card c = new Card();
            c.ownerUuid = cart.userUuid;
            c.creditCardName = creditCardName;
            c.creditCardNumber = maskedNumber;
            c.token = core.newUuid().replace("-", "");
            c.tokenExp = tokenExp;
            c.tokenNumber = maskedNumber.substring(Math.max(0, maskedNumber.length() - 4));
            cards.add(c);
            return c.token;
        }
    }

    /** Whether the card provider accepts charges to saved cards (/v1/berthReservation/directPaymentWithToken). */
    public void approveStoredCardCharges(boolean approved) {
        synchronized (core) {
            storedCardChargesApproved = approved;
        }
    }

    /**
     * The marina answers a request: AVAILABILITY_ON_REQUEST (paid, waiting): accept sells it, else it is rejected;
     * PRICE_ON_REQUEST (waiting for a price): accept names the price, which the guest then confirms and pays, else
     * it is rejected. Returns false when the booking waits for no answer.
     */
    public boolean marinaAnswer(long auctionId, boolean accept, BigDecimal price, String message) {
        synchronized (core) {
            refresh();
            Auction a = auctions.get(auctionId);
            if (a == null) {
                return false;
            }
            if ("PAID_WAITING_FOR_RESPONSE".equals(a.status)) {
                a.status = accept ? "SOLD" : "REJECTED";
            } else if ("WAITING_FOR_PRICE".equals(a.status)) {
                if (accept && (price == null || price.signum() <= 0)) {
                    throw new IllegalArgumentException("a price is needed");
                }
                a.status = accept ? "WAITING_FOR_PRICE_CONFIRMATION" : "REJECTED";
                a.price = accept ? money(price) : null;
                a.waitingTimerExpires = System.currentTimeMillis() + a.proposal.rules.waitingHours * 3600_000L;
            } else {
                return false;
            }
            a.messageFromMarina = message;
            return true;
        }
    }

    /** Makes every proposal made so far stale (a later confirm of its offers answers error 5101). */
    public void expireProposals() {
        synchronized (core) {
            for (Proposal p : proposals.values()) {
                p.expired = true;
            }
        }
    }

    /** The Club of 15 staff decide on a yacht's proof: APPROVED or DENIED. */
    public void setClubOf15Status(String yachtUuid, String status) {
        synchronized (core) {
            for (Yacht y : yachts) {
                if (yachtUuid.equals(y.uuid())) {
                    y.data.addProperty("clubOf15ProcentStatus", status);
                }
            }
        }
    }

    /** WSPAY or REVOLUT: which card form new cards and card payments use. */
    public void setPaymentSystem(String system) {
        synchronized (core) {
            paymentSystem = system;
        }
    }

    /** The id of the user's latest berth booking or park ticket (what the provider would be told about), or null. */
    public Long lastBookingId(String userUuid) {
        synchronized (core) {
            Long last = null;
            for (Auction a : auctions.values()) {
                if (a.userUuid.equals(userUuid) && (last == null || a.id > last)) {
                    last = a.id;
                }
            }
            for (ParkTicket t : tickets.values()) {
                if (t.userUuid.equals(userUuid) && (last == null || t.id > last)) {
                    last = t.id;
                }
            }
            return last;
        }
    }

    /** The id of the user's latest add-card cart, or null. */
    public Long lastCartId(String userUuid) {
        synchronized (core) {
            Long last = null;
            for (Card.Cart c : carts.values()) {
                if (c.userUuid.equals(userUuid) && (last == null || c.id > last)) {
                    last = c.id;
                }
            }
            return last;
        }
    }
}
