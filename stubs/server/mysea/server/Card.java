// Replacement MySea backend (test stand-in for the app's own server): a saved payment card and an add-card cart.
package mysea.server;

import java.math.BigDecimal;

/**
 * A card a user saved (seed-booking.json "cards"): only the provider's token and what the app shows. A card comes
 * in only when the payment provider confirms an add-card cart (BookingState.confirmCard, called by a test in place of
 * the provider); until then the cart stays pending.
 */
public class Card {

    public String ownerUuid;
    /** MASTERCARD, VISA, DINERS or MAESTRO. */
    public String creditCardName;
    /** Masked, e.g. "**** **** **** 1111". */
    public String creditCardNumber;
    public String token;
    /** MMYY. */
    public String tokenExp;
    public String tokenNumber;

    /** An add-card payment (/v1/user/addUserCard) waiting for the provider. */
    public static class Cart {
        long id;
        String userUuid;
        BigDecimal amount;
        String revolutToken;
        long created;
        boolean confirmed;
    }
}
