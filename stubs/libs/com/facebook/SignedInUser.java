// Part of the Facebook login stand-in (com.facebook; Facebook's sign-in service is not here): the person the
// sign-in signs in and the Graph "me" request describes, from the setting -Dmysea.facebook.user, a JSON object
// of Graph fields, e.g. {"id":"1001","email":"ana@example.test","first_name":"Ana","last_name":"Kos",
// "gender":"female","locale":"hr_HR","picture":"http://127.0.0.1:8080/ana.jpg"} ("id" is required). Without
// the setting nobody is there to sign in, and the sign-in is cancelled.
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignedInUser {

    /** Setting (System property): the Facebook user, as a JSON object of Graph fields. */
    private static final String USER_PROPERTY = "mysea.facebook.user";

    private SignedInUser() {
    }

    /**
     * The user of the setting, or null without one; FacebookException when it is not a JSON object with an id.
     */
    public static JSONObject read() {
        String value = System.getProperty(USER_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject user = new JSONObject(value);
            if (user.optString("id").isEmpty()) {
                throw new FacebookException(USER_PROPERTY + " has no \"id\"");
            }
            return user;
        } catch (JSONException e) {
            throw new FacebookException(USER_PROPERTY + " is not a JSON object: " + e.getMessage());
        }
    }
}
