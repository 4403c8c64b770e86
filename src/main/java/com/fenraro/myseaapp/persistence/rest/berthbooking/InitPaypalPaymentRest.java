/*
 * Builds the body that starts a PayPal payment. It takes the session token and the user's locale
 * from the security context at construction and pairs them with the cart id.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

/**
 * Request body opening a PayPal payment for a shopping cart. sc and its user must be non-null.
 */
public class InitPaypalPaymentRest implements RestClassRequest {

    private String token;
    private String locale;
    /**
     * A boxed Long, so a null cart id stays null; Gson leaves null fields out of the JSON by
     * default.
     */
    private Long shoppingCartId;

    public InitPaypalPaymentRest(SecurityContext sc, Long shoppingCartId) {
        this.token = sc.getToken();
        this.locale = sc.getUser().getLocale();
        this.shoppingCartId = shoppingCartId;
    }

    public String getToken() {
        return token;
    }

    public String getLocale() {
        return locale;
    }

    public Long getShoppingCartId() {
        return shoppingCartId;
    }

    @Override
    public String toString() {
        return "InitPaypalPaymentRest{" +
                "token='" + token + '\'' +
                ", locale='" + locale + '\'' +
                ", shoppingCartId=" + shoppingCartId +
                '}';
    }
}
