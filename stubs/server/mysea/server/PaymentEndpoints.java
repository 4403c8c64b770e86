// Replacement MySea backend (test stand-in for the app's own server): saved cards and payments of bookings.
package mysea.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * /v1/user/allUserCards, addUserCard, deleteCreditCard; /v1/berthReservation/directPaymentWithToken and
 * initPaypalPayment. The money itself moves at the payment provider, outside this server: a new card is saved and a
 * booking is paid only when the provider reports it (BookingState), and saved-card charges are declined unless the
 * provider accepts them.
 */
final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(MySeaServer s) {
        s.route("/v1/user/allUserCards", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            if (r.opt("shoppingCartID") != null) {
                Card.Cart cart = st.carts.get(r.longParam("shoppingCartID"));
                if (cart == null || !cart.userUuid.equals(u.uuid)) {
                    throw new ApiException(ApiException.NOT_FOUND, "no such shopping cart");
                }
            }
            return cards(st, u);
        });
        s.route("/v1/user/addUserCard", PaymentEndpoints::addCard);
        s.route("/v1/user/deleteCreditCard", r -> {
            User u = r.user();
            BookingState st = BookingState.of(r);
            st.cards.remove(card(st, u, r.req("cardToken")));
            return cards(st, u);
        });
        s.route("/v1/berthReservation/directPaymentWithToken", PaymentEndpoints::directPayment);
        s.route("/v1/berthReservation/initPaypalPayment", PaymentEndpoints::initPaypal);
    }

    private static JsonObject cards(BookingState st, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Card c : st.cards) {
            if (c.ownerUuid.equals(u.uuid)) {
                out.add(Json.obj("creditCardName", c.creditCardName, "creditCardNumber", c.creditCardNumber,
                        "token", c.token, "tokenExp", c.tokenExp, "tokenNumber", c.tokenNumber));
            }
        }
        return Json.obj("cardDataList", out);
    }

    /** The user's card with the token; another's or an unknown one answers 4101. */
    private static Card card(BookingState st, User u, String token) {
        for (Card c : st.cards) {
            if (c.ownerUuid.equals(u.uuid) && c.token.equals(token)) {
                return c;
            }
        }
        throw new ApiException(BookingErrors.UNKNOWN_CARD, "Unknown card.");
    }

    /** A cart for checking a new card at the provider; the card is saved once the provider confirms the cart. */
    private static JsonObject addCard(Request r) {
        User u = r.user();
        BookingState st = BookingState.of(r);
        Card.Cart cart = new Card.Cart();
        cart.id = st.core.nextId();
        cart.userUuid = u.uuid;
        cart.amount = BookingState.money(st.cardCheckAmount);
        cart.revolutToken = "order-" + cart.id;
        cart.created = System.currentTimeMillis();
        st.carts.put(cart.id, cart);
        JsonObject o = Json.obj("shoppingCartID", cart.id, "totalAmount", cart.amount);
        Booking.paymentFields(st, o, u, cart.id, cart.amount, "EUR", cart.revolutToken);
        Json.put(o, "clientName", u.firstName == null ? "" : u.firstName);
        Json.put(o, "clientSurname", u.lastName == null ? "" : u.lastName);
        return o;
    }

    /** The first value of one of the keys, at the top of the body or in an object inside it. */
    private static String find(JsonObject body, String... keys) {
        for (String k : keys) {
            String v = Json.str(body, k);
            if (v != null && body.get(k).isJsonPrimitive()) {
                return v;
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject()) {
                String v = find(e.getValue().getAsJsonObject(), keys);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static long bookingId(Request r, String... keys) {
        String v = find(r.body(), keys);
        for (int i = 0; v == null && i < keys.length; i++) {
            v = r.opt(keys[i]);
        }
        if (v == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "missing parameter " + keys[0]);
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, keys[0] + " is not a whole number");
        }
    }

    /** Charges a saved card for a berth booking or park ticket; the provider's answer decides. */
    private static JsonObject directPayment(Request r) {
        User u = BookingState.user(r);
        BookingState st = BookingState.of(r);
        st.refresh();
        long id = bookingId(r, "bookingId", "shoppingCartId", "shoppingCartID");
        String token = find(r.body(), "cardToken", "cardId", "card");
        if (token == null) {
            token = r.opt("cardToken", r.opt("cardId"));
        }
        Card card = card(st, u, token);
        Auction a = null;
        ParkTicket t = null;
        if (st.tickets.containsKey(id)) {
            t = st.ticketOf(u, id);
            if (!"LOCKED".equals(t.status)) {
                throw new ApiException(BookingErrors.NOT_PAYABLE, "This ticket can't be paid any more.");
            }
        } else {
            a = st.auctionOf(u, id);
            if (!BookingState.payable(a)) {
                throw new ApiException(BookingErrors.NOT_PAYABLE, "This booking can't be paid any more.");
            }
        }
        if (!st.storedCardChargesApproved) {
            throw new ApiException(BookingErrors.CARD_DECLINED, "The payment with the card ending in "
                    + card.tokenNumber + " was declined.");
        }
        if (t != null) {
            st.pay(t);
        } else {
            st.pay(a);
        }
        return MySeaServer.bool(true);
    }

    /** Opens a PayPal order for a berth booking or park ticket; PayPal reports the payment later. */
    private static JsonObject initPaypal(Request r) {
        User u = BookingState.user(r);
        BookingState st = BookingState.of(r);
        st.refresh();
        long id = bookingId(r, "shoppingCartId", "shoppingCartID", "bookingId");
        boolean allowed;
        String orderId = "PAYID-" + st.core.nextId();
        if (st.tickets.containsKey(id)) {
            ParkTicket t = st.ticketOf(u, id);
            if (!"LOCKED".equals(t.status)) {
                throw new ApiException(BookingErrors.NOT_PAYABLE, "This ticket can't be paid any more.");
            }
            allowed = t.park.allowPaypal;
            if (allowed) {
                t.paypalOrderId = orderId;
            }
        } else {
            Auction a = st.auctionOf(u, id);
            if (!BookingState.payable(a)) {
                throw new ApiException(BookingErrors.NOT_PAYABLE, "This booking can't be paid any more.");
            }
            allowed = a.proposal.rules.allowPaypal;
            if (allowed) {
                a.paypalOrderId = orderId;
            }
        }
        if (!allowed) {
            throw new ApiException(BookingErrors.PAYPAL_NOT_ALLOWED, "PayPal can't be used for this booking.");
        }
        return Json.obj("paypalId", orderId, "redirectLink", r.baseUrl() + "/paypal/checkout/" + orderId);
    }
}
