// Part of the Facebook login stand-in (com.facebook): keeps the current access token and profile in the shared
// preferences of the running Application, so they outlive the screens (and a restart of the app's start)
// like the real SDK's, and each new Application (each test) starts signed out.
package com.facebook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

final class Session {

    private static final String PREFERENCES = "com.facebook.standin.session";

    private Session() {
    }

    /**
     * The running Application's preferences; null outside an application process.
     */
    static SharedPreferences preferences() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application
                    ? ((Application) app).getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
