// Stand-in for the Facebook SDK's LoginManager (com.facebook.login; Facebook's sign-in service is not here):
// signs in the user of the setting -Dmysea.facebook.user (see SignedInUser) with the permissions asked for,
// or cancels when the setting names nobody. The answer comes back, on the main thread, as an activity result
// through the CallbackManager registered with it, which makes the new access token and profile current and
// tells the FacebookCallback. logOut() forgets them.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.SignedInUser;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class LoginManager {

    /** Request code of the sign-in's activity result. */
    private static final int REQUEST_CODE = 0xface;
    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String PERMISSIONS = "permissions";
    private static final String ERROR = "error";

    private static LoginManager instance;

    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> finishLogIn(resultCode, data, callback));
    }

    /**
     * Signs in with the asked permissions, all of which the user grants ("public_profile" always).
     */
    public void logIn(Activity activity, Collection<String> permissions) {
        CallbackManager manager = callbackManager;
        int resultCode;
        Intent data = new Intent();
        try {
            JSONObject user = SignedInUser.read();
            if (user == null) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                Set<String> granted = new LinkedHashSet<>();
                granted.add("public_profile");
                if (permissions != null) {
                    granted.addAll(permissions);
                }
                data.putExtra(TOKEN, newToken());
                data.putExtra(USER_ID, user.getString("id"));
                data.putExtra(FIRST_NAME, user.optString("first_name"));
                data.putExtra(LAST_NAME, user.optString("last_name"));
                data.putStringArrayListExtra(PERMISSIONS, new ArrayList<>(granted));
                resultCode = Activity.RESULT_OK;
            }
        } catch (Exception e) {
            data.putExtra(ERROR, e.getMessage());
            resultCode = Activity.RESULT_OK;
        }
        if (manager == null) {
            return;
        }
        int code = resultCode;
        // The result goes straight to the manager; in the SDK it arrives in the Activity's
        // onActivityResult, which must forward it to callbackManager.onActivityResult.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                manager.onActivityResult(REQUEST_CODE, code, data);
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private static void finishLogIn(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return;
        }
        if (data.hasExtra(ERROR)) {
            callback.onError(new FacebookException(data.getStringExtra(ERROR)));
            return;
        }
        AccessToken token = new AccessToken(data.getStringExtra(TOKEN), data.getStringExtra(USER_ID),
                data.getStringArrayListExtra(PERMISSIONS));
        AccessToken.setCurrentAccessToken(token);
        // The profile is current as soon as onSuccess runs; the SDK fetches it from Graph
        // afterwards, so there Profile.getCurrentProfile() can still be null in onSuccess.
        Profile.setCurrentProfile(new Profile(data.getStringExtra(USER_ID), data.getStringExtra(FIRST_NAME),
                data.getStringExtra(LAST_NAME)));
        callback.onSuccess(new LoginResult(token));
    }

    private static String newToken() {
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder("EAA");
        for (int i = 0; i < 48; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        return token.toString();
    }
}
