/*
 * Builds the settings screen: the activity hosts a preference fragment whose items open legal
 * pages, send a support mail, log out, delete the account through a password dialog, and show the
 * app language and map type. A language change goes through one static change listener. It
 * rewrites the stored locale and security context, sends the new language to the server, and after
 * the user confirms a dialog it requests the matching language pack from Play. The listener and
 * the delete dialog share the two static fields, so onCreate must set the activity reference
 * before any preference change can fire.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.request.DeleteAccountRequest;
import com.fenraro.myseaapp.request.UpdateUserSettingsRequest;
import com.facebook.login.LoginManager;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.Locale;

/**
 * MySeaApp Settings Activity class
 */

public class SettingsActivity extends MenuBaseActivity {

    /**
     * Holds the most recently shown delete-account dialog, so that the keyboard Done action can
     * hide it.
     */
    private static AlertDialog alertDialog = null;
    /**
     * Gives the static change listener its context; each new SettingsActivity overwrites it in
     * onCreate.
     */
    private static Activity activity;

    public SettingsActivity() {
        // Hands this screen's navigation item id and title label to the base class constructor.
        super(R.id.nav_settings_activity, R.string.menu_settings_label);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static listener reads this field for preferences, dialogs and resources, so it must
        // be set before any preference change fires, also by a fragment restored in super.onCreate.
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        MySeaApp application = (MySeaApp) getApplication();

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // required.
        getSupportActionBar().setTitle(R.string.menu_settings_label);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * Starts a Play install only when the language is not yet installed; otherwise nothing happens
     * and the activity stays open. After an install starts, the listener registered below finishes
     * the activity on its first state update.
     */
    private static void changeLocale(final Activity activity, String language) {
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(activity);
        if (!splitInstallManager.getInstalledLanguages().contains(language)) {
            SplitInstallRequest request =
                    SplitInstallRequest
                            .newBuilder()
                            .addLanguage(Locale.forLanguageTag(language))
                            .build();
            splitInstallManager.startInstall(request);
            SplitInstallStateUpdatedListener listener = new SplitInstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
                    int s = splitInstallSessionState.status();
                    // finishes the activity on any install state update
                    activity.finish();

                }
            };
            splitInstallManager.registerListener(listener);

        }
    }


    /**
     * Clears the stored session keys from "MySeaPreferences", sets the logout flag, clears the
     * application's held session, signs out of Facebook and finishes the given activity. Any
     * exception is swallowed, so a failure partway through silently skips the remaining steps.
     */
    public static void logout(Activity activity) {
        try {

            SharedPreferences sharedPreferences = activity.getSharedPreferences("MySeaPreferences", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.remove("token");
            editor.remove("securityContext");
            editor.remove("username");
            // Stored as true rather than removed; the language change path sets this same flag.
            editor.putBoolean("logout", true);
            editor.remove("password");
            editor.remove("facebookLOgin");
            // commit writes synchronously, so the keys are gone before the application state is
            // cleared and the activity finishes.
            editor.commit();
            MySeaApp app = (MySeaApp) activity.getApplication();
            app.removeSc();

            LoginManager.getInstance().logOut();

            activity.finish();


        } catch (Exception e) {
        }
    }

    /**
     * Inflates root_preferences and wires each item. findPreference results are used without null
     * checks, so every key looked up here must exist in that XML, or onCreatePreferences throws.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            // Captured for the delete dialog, which reads the current security context at the
            // moment a request is sent.
            MySeaApp application = (MySeaApp) getActivity().getApplication();

            Preference logout = findPreference("logout");
            logout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    logout(getActivity());
                    return true;
                }
            });

            Preference privacyPolicy = findPreference("privacy_policy");
            privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(getActivity().getBaseContext(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                    return true;
                }
            });

            // Shows the installed versionName as the summary; if the package lookup fails, the
            // summary stays as it was.
            Preference version = findPreference("version");
            try {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                version.setSummary(pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            Preference termsAndConditions = findPreference("terms_and_conditions");
            termsAndConditions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(getActivity().getBaseContext(), TermsAndConditionsActivity.class);
                    startActivity(intent);
                    return true;
                }
            });

            Preference additionalTerms = findPreference("additional_terms");
            additionalTerms.setOnPreferenceClickListener(preference -> {
                Intent intent = new Intent(getActivity().getBaseContext(), AdditionalTermsActivity.class);
                startActivity(intent);
                return true;
            });

            Preference appLanguage = findPreference("appLanguage");
            // Attaches the shared listener and fires it once with the stored value, so the summary
            // or language state is handled as soon as the screen opens.
            bindPreferenceSummaryToValue(appLanguage);

            Preference mapType = findPreference("map_type");
            bindPreferenceSummaryToValue(mapType);

            Preference supportMail = findPreference("support_mail");
            supportMail.setOnPreferenceClickListener(preference -> {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setData(Uri.parse(getString(R.string.settings_text_support_email)));
                        emailIntent.setType("text/plain");
                        // The address goes in EXTRA_EMAIL as a one-element array, which mail apps
                        // read as the To field.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.settings_text_support_email)});
                        startActivity(emailIntent);
                        return true;
                    }
            );


            Preference deleteAccount = findPreference("delete_account");
            // Both the keyboard Done action and the Ok button send the typed password. Each
            // creates a DeleteAccountRequest with the current security context and the host
            // activity's progress bar.
            deleteAccount.setOnPreferenceClickListener(preference -> {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_MyDialog);

                alertDialogBuilder.setTitle(R.string.settings_text_delete_my_account);
                alertDialogBuilder.setMessage(R.string.settings_text_delete_my_account_message);

                // The EditText is inflated without a parent and becomes the dialog's whole content
                // view.
                final EditText passwordEditText = (EditText) View.inflate(getActivity(), R.layout.custom_edit_text_view, null).findViewById(R.id.custom_edit_text);

                // The password variation masks the typed characters.
                passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEditText.selectAll();
                passwordEditText.requestFocus();
                alertDialogBuilder.setView(passwordEditText);

                passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the Done action sends; returning false leaves the event unconsumed,
                        // so the default editor handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            try {
                                String value = passwordEditText.getText().toString();

                                new DeleteAccountRequest(SettingsFragment.this.getActivity(), application.getSecurityContext(), value, getActivity().findViewById(R.id.smooth_progress_bar)).execute();

                                // alertDialog is assigned by show() at the end of the click
                                // handler, so it is set by the time the user can type. hide keeps
                                // the dialog object rather than dismissing it, so the dismiss
                                // listener does not run on this path.
                                if (alertDialog != null)
                                    alertDialog.hide();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        return false;
                    }
                });


                alertDialogBuilder
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        String value = passwordEditText.getText().toString();
                                        new DeleteAccountRequest(SettingsFragment.this.getActivity(), application.getSecurityContext(), value, getActivity().findViewById(R.id.smooth_progress_bar)).execute();
                                    }

                                });


                // Toggles the soft keyboard when the dialog goes away, since focusing the password
                // field may have opened it.
                alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                });

                // show() builds and displays the dialog; the stored reference is the one the Done
                // handler hides.
                alertDialog = alertDialogBuilder.show();
                return true;
            });

            appLanguage.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
        }

        /**
         * Reads the current value from the default shared preferences, where the preference
         * framework keeps values by key, with "" when absent. The shared listener then updates the
         * summary or applies the language.
         */
        private static void bindPreferenceSummaryToValue(Preference preference) {
            preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
            sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                    PreferenceManager
                            .getDefaultSharedPreferences(preference.getContext())
                            .getString(preference.getKey(), ""));
        }


        /**
         * Returns true for a ListPreference so the new value is persisted, and false otherwise. It
         * branches by key: appLanguage runs the language switch, map_type leaves the summary
         * alone, and any other list shows the raw value as its summary.
         */
        private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object value) {
                String stringValue = value.toString();

                Log.d("PORUKA", "stringValue:" + stringValue);

                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;


                    int index = listPreference.findIndexOfValue(stringValue);
                    Log.d("PORUKA", "KEY:" + preference.getKey());
                    Log.d("PORUKA", "SUMMARY:" + preference.getSummary());

                    if (preference.getKey().equals("appLanguage")) {

                        // Reads the app's own "MySeaPreferences" file, not the default
                        // preferences. Its "locale" entry is kept in uppercase, such as "EN".
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("MySeaPreferences", 0);

                        String appLanguage = sharedPreferences.getString("locale", "");
                        // Example: stored "EN" and chosen "de" differ, so the switch runs. A value
                        // equal to the stored string skips the whole block.
                        if (!stringValue.equals(appLanguage)) {


                            String securityContext = sharedPreferences.getString("securityContext", "");
                            // Patches the locale field inside the stored security context text by
                            // plain string replacement. Going from "EN" to "de" turns
                            // "locale":"EN" into "locale":"DE"; if there is no exact match, the
                            // text stays unchanged.
                            securityContext = securityContext.replace("\"locale\":\"" + appLanguage.toUpperCase() + "\"", "\"locale\":\"" + stringValue.toUpperCase() + "\"");

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("securityContext", securityContext);
                            // Stored in uppercase, the same form written into the security context
                            // above.
                            editor.putString("locale", "" + stringValue.toUpperCase());
                            // Drops the cached "legalNote" and "voucherWallet" entries and sets
                            // the same logout flag that logout() sets.
                            editor.remove("legalNote");
                            editor.putBoolean("logout", true);
                            editor.remove("voucherWallet");

                            editor.commit();

                            // Applies the new locale to the base context's resources right away,
                            // so strings read afterwards, including those of the dialog below, use
                            // it.
                            Locale locale = new Locale(stringValue.toUpperCase());
                            Locale.setDefault(locale);
                            Configuration configuration = new Configuration();
                            configuration.locale = locale;
                            activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());

                            // Uppercased with Locale.ENGLISH so the result does not depend on the
                            // default locale just changed; under Turkish rules, for example, "i"
                            // would become a dotted capital I.
                            new UpdateUserSettingsRequest(activity, (MySeaApp) activity.getApplication(), null, null, stringValue.toUpperCase(Locale.ENGLISH), null).execute();

                            Drawable drawable = ContextCompat.getDrawable(activity, android.R.drawable.ic_dialog_alert);
                            DrawableCompat.setTint(drawable, Color.RED);
                            // Not cancelable, so the user must press OK, which requests the
                            // language pack and may finish the activity.
                            new AlertDialog.Builder(activity)
                                    .setIcon(drawable)
                                    .setTitle(activity.getString(R.string.settings_change_language_title))
                                    .setMessage(activity.getString(R.string.settings_change_language_text))
                                    .setCancelable(false)
                                    .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            changeLocale(activity, stringValue.toUpperCase());

                                        }
                                    }).show();
                        }

                    } else if (preference.getKey().equals("map_type")) {//MAP type listener
                        // The map type keeps whatever summary it already has; nothing is changed
                        // here.
                        preference.getSummary();

                    } else {
                        preference.setSummary(stringValue);
                    }
                    return true;
                }
                // For a non-list preference, returning false tells the framework not to persist
                // the new value.
                return false;
            }
        };

    }


}
