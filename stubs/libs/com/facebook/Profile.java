// Stand-in for the Facebook SDK's Profile (com.facebook; Facebook's sign-in service is not here): the signed-in
// user's public profile. The current one is kept (see Session) until LoginManager.logOut().
package com.facebook;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class Profile {

    private static final String KEY = "profile";

    private final String id;
    private final String firstName;
    private final String lastName;

    /**
     * Only id, first and last name are held, and nothing reads them back; the SDK's Profile also
     * has middle name, full name and link, with a getter for each.
     */
    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        SharedPreferences preferences = Session.preferences();
        String stored = preferences == null ? null : preferences.getString(KEY, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new Profile(json.getString("id"), json.optString("firstName"), json.optString("lastName"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setCurrentProfile(Profile profile) {
        SharedPreferences preferences = Session.preferences();
        if (preferences == null) {
            return;
        }
        if (profile == null) {
            preferences.edit().remove(KEY).apply();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("id", profile.id);
            json.put("firstName", profile.firstName);
            json.put("lastName", profile.lastName);
            preferences.edit().putString(KEY, json.toString()).apply();
        } catch (JSONException e) {
            throw new FacebookException("Profile not stored: " + e.getMessage());
        }
    }
}
