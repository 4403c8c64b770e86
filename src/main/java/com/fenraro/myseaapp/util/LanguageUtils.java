/*
 * Reads the stored language code from shared preferences and applies it as a Locale in two ways:
 * as a new configuration context for attachBaseContext, or by updating the Resources of an
 * activity, and optionally of the application, in place. Every entry point returns early or
 * changes nothing when the stored value is missing or blank, and otherwise also sets the JVM
 * default Locale.
 */
package com.fenraro.myseaapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language chosen by the user: the "locale" value of the "MySeaPreferences" file
 * (EN, DE or IT, written by LoadingActivity, the login and Settings). Nothing changes while no
 * locale is stored.
 */
public class LanguageUtils {

    private static final String PREFERENCES = "MySeaPreferences";
    private static final String LOCALE_KEY = "locale";

    /**
     * The Locale for a stored locale value. new Locale lowercases the language, so "DE" gives "de".
     * A null or blank value gives English.
     */
    public static Locale getLocale(String language) {
        if (language == null || language.trim().isEmpty()) {
            return Locale.ENGLISH;
        }
        // Surrounding spaces are dropped, so " it " gives the same Locale as "it".
        return new Locale(language.trim());
    }

    /**
     * For attachBaseContext: a context whose resources use the stored language, or the given
     * context itself when no language is stored.
     */
    public static Context updateBaseContextLocale(Context context) {
        String language = getStoredLanguage(context);
        if (language == null) {
            return context;
        }
        Locale locale = getLocale(language);
        // setDefault changes the default for the whole process, which also affects default date
        // and number formatting.
        Locale.setDefault(locale);
        // A copy is changed so the given context's own configuration stays as it was; only the
        // returned context carries the locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Applies the stored language to the activity's resources. Called before super.onCreate, so the
     * layouts inflated afterwards use it.
     */
    public static void setLanguage(Activity activity) {
        String language = getStoredLanguage(activity);
        if (language == null) {
            return;
        }
        Locale locale = getLocale(language);
        Locale.setDefault(locale);
        // Unlike updateBaseContextLocale, this changes the activity's existing Resources object in
        // place.
        updateResources(activity.getResources(), locale);
    }

    /**
     * Like setLanguage, and also applies the language to the application's resources, so texts
     * taken through the application context (toasts, notifications) follow it too.
     */
    public static void setLanguage2(Activity activity) {
        setLanguage(activity);
        // The preference is read again here; when it is missing, setLanguage returned without
        // changes and the same null skips the application update.
        String language = getStoredLanguage(activity);
        if (language != null) {
            updateResources(activity.getApplicationContext().getResources(), getLocale(language));
        }
    }

    private static void updateResources(Resources resources, Locale locale) {
        // The current configuration is copied and only its locale is changed, so the other
        // settings are kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static String getStoredLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key reads as the empty default, so an absent key and a blank value both end as
        // null.
        String language = preferences.getString(LOCALE_KEY, "");
        if (language == null || language.trim().isEmpty()) {
            return null;
        }
        return language.trim();
    }
}
