/*
 * Builds the body for paying one booking with a stored card. The session token and the user's
 * locale are copied out of the SecurityContext when the object is constructed, so later changes to
 * the session do not reach an instance that is already built.
 */
package com.fenraro.myseaapp.persistence.request;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

/**
 * Request body paying a booking with a stored card token. sc and its user must be non-null.
 */
public class DirectPaymentRequestRest implements RestClassRequest {

    /**
     * The fields are never reassigned after the constructor, and their names become the JSON keys
     * when RestClientRequest serializes the body with Gson.
     */
    private String token;
    private String locale;
    private Long bookingId;
    private String cardToken;

    public DirectPaymentRequestRest(SecurityContext sc, Long bookingId, String cardToken) {
        this.token = sc.getToken();
        this.locale = sc.getUser().getLocale();
        this.bookingId = bookingId;
        this.cardToken = cardToken;
    }

    public String getToken() {
        return token;
    }

    public String getLocale() {
        return locale;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public String getCardToken() {
        return cardToken;
    }

    @Override
    public String toString() {
        return "DirectPaymentRequestRest{" +
                "token='" + token + '\'' +
                ", locale='" + locale + '\'' +
                ", bookingId=" + bookingId +
                ", cardToken='" + cardToken + '\'' +
                '}';
    }
}
