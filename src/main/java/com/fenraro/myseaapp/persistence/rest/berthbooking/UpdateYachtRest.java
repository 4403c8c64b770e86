/*
 * Carries an update-yacht request: token, locale and the yacht, set once in the constructor and
 * read by Gson when the body is sent.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;

/**
 * Request body saving an existing yacht: the session token and locale, with the yacht (and its
 * yachtUuid) under "yacht".
 */
public class UpdateYachtRest implements RestClassRequest {

    private String token;
    private String locale;
    /**
     * The yacht object is kept by reference, so edits made to it before sending still reach the
     * JSON.
     */
    private YachtRest yacht;

    public UpdateYachtRest(String token, String locale, YachtRest yacht) {
        this.token = token;
        this.locale = locale;
        this.yacht = yacht;
    }

    public String getToken() {
        return token;
    }

    public String getLocale() {
        return locale;
    }

    public YachtRest getYacht() {
        return yacht;
    }

    @Override
    public String toString() {
        return "UpdateYachtRest{" +
                "token='" + token + '\'' +
                ", locale='" + locale + '\'' +
                ", yacht=" + yacht +
                '}';
    }
}
