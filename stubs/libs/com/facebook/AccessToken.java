// Stand-in for the Facebook SDK's AccessToken (com.facebook; Facebook's sign-in service is not here): the token
// a sign-in gives, naming the user and the permissions granted. The current one is kept (see Session) until
// LoginManager.logOut().
package com.facebook;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AccessToken {

    private static final String KEY = "accessToken";

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    /**
     * Read back from the session's preferences on every call, null when none is stored or it is
     * unreadable; this token has no expiry date, unlike the SDK's.
     */
    public static AccessToken getCurrentAccessToken() {
        SharedPreferences preferences = Session.preferences();
        String stored = preferences == null ? null : preferences.getString(KEY, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            JSONArray granted = json.getJSONArray("permissions");
            Set<String> permissions = new LinkedHashSet<>();
            for (int i = 0; i < granted.length(); i++) {
                permissions.add(granted.getString(i));
            }
            return new AccessToken(json.getString("token"), json.getString("userId"), permissions);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only stores or removes the token; the SDK also broadcasts the change to AccessTokenTrackers,
     * which this stub never does.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        SharedPreferences preferences = Session.preferences();
        if (preferences == null) {
            return;
        }
        if (accessToken == null) {
            preferences.edit().remove(KEY).apply();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("token", accessToken.token);
            json.put("userId", accessToken.userId);
            json.put("permissions", new JSONArray(accessToken.permissions));
            preferences.edit().putString(KEY, json.toString()).apply();
        } catch (JSONException e) {
            throw new FacebookException("Access token not stored: " + e.getMessage());
        }
    }
}
