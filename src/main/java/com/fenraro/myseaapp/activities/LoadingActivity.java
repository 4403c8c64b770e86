/*
 * Starts the app by settling the interface language, asking for location permission when neither
 * location permission is held, and then running a version-check request that is handed this
 * activity. The language comes from the stored "locale" preference, or on first start from the
 * device language. It is applied to the default locale and the resources, and a matching Play
 * language split is requested if it is not installed. continueAfterVersionCheck then picks the
 * next step from stored preferences: resume the session from the saved token, log in again with
 * saved credentials, or open the initial screen. clickRetry reruns the version check, and
 * showUpdateNeededDialog sends the user to the store listing.
 */
package com.fenraro.myseaapp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.databinding.ActivityLoadingBinding;
import com.fenraro.myseaapp.persistence.rest.LastSupportedVersionResult;
import com.fenraro.myseaapp.request.LastSupportedVersionRequest;
import com.fenraro.myseaapp.request.LoginRequest;
import com.fenraro.myseaapp.request.SecurityContextRequest;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.Locale;
import java.util.Set;

public class LoadingActivity extends AbstractFullScreenActivity {
    private MySeaApp app;
    private ActivityLoadingBinding binding;
    /**
     * Request code checked in onRequestPermissionsResult, so only the answer to this activity's
     * own location request can trigger runApp.
     */
    private final int LOCATION_REQUEST_CODE = 231;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat is installed into this activity's context so resources from language splits
        // downloaded on demand by changeLocale can be reached here.
        SplitCompat.install(LoadingActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate so its full-screen view is already passed
        // to setBindingContentView when the parent's onCreate runs.
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        setBindingContentView(binding.fullscreenContent);
        super.onCreate(savedInstanceState);

        app = (MySeaApp) getApplication();

        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", MODE_PRIVATE);

        String locale = prefs.getString("locale", "");
        SharedPreferences.Editor edit = prefs.edit();

        // On first start, or with an empty stored value, the code comes from the device language
        // name, which getDisplayLanguage gives in the default locale. A German device yields
        // "Deutsch" and so "DE", an Italian one "IT", and anything else falls back to "EN".
        if (locale == null || locale.trim().isEmpty()) {
            if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
                locale = "DE";
            } else if (Locale.getDefault().getDisplayLanguage().equals("Italiano")) {
                locale = "IT";
            } else {
                locale = "EN";
            }
            edit.putString("locale", locale);
        }
        // This single commit writes the logout flag and, on first start, the derived locale,
        // synchronously and before the language is applied.
        edit.putBoolean("logout", false).commit();
        setLanguage(locale);

        setContentView(binding.getRoot());

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // The request is made only when both fine and coarse location are missing; holding either
        // one goes straight to runApp.
        if (result != PackageManager.PERMISSION_GRANTED && result1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_REQUEST_CODE);
        } else {
            runApp();
        }
    }

    public void clickRetry(View view) {
        runApp();
    }

    private void runApp(){
        new LastSupportedVersionRequest(this, null).execute();
    }

    public void showUpdateNeededDialog(){
        Context context = new ContextThemeWrapper(LoadingActivity.this, R.style.Theme_MyDialog);

        Drawable img_infoDrawable = ContextCompat.getDrawable(LoadingActivity.this,
                android.R.drawable.ic_dialog_alert);
        // Tints the stock alert icon opaque red.
        DrawableCompat.setTint(img_infoDrawable, 0xFFFF0000);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setIcon(img_infoDrawable)
                .setTitle(getString(R.string.book_berth_attention_label))
                .setMessage(getString(R.string.new_version_available_text))
                .setPositiveButton(R.string.OK, (dialog, which) -> {
                    // Opens the app's store listing through the market scheme; the positive button
                    // is the dialog's only button.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fenraro.myseaapp")));
                    dialog.dismiss();
                });
        builder.show();
    }

    public void continueAfterVersionCheck(LastSupportedVersionResult lastSupported){
        app.getLastValidLocation(LoadingActivity.this);
        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", MODE_PRIVATE);
        String token = prefs.getString("token", "");
        String legalNote = prefs.getString("legalNote", "");
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        String locale = prefs.getString("locale", "");
        boolean facebookLogin = prefs.getBoolean("facebookLOgin", false);

        // A saved token is used only if the login was not through Facebook, or if the Facebook SDK
        // still holds both an access token and a profile; otherwise the user is sent to the
        // initial screen.
        if (!token.trim().isEmpty()
                && (!facebookLogin || (facebookLogin && AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null))) {
            // With a stored legal note, or without both saved credentials, the session is resumed
            // from the token alone by SecurityContextRequest, which also gets the retry button and
            // the message view. A fresh LoginRequest runs only when username and password are both
            // stored and there is no legal note.
            if (!legalNote.trim().isEmpty() || username == null || username.trim().isEmpty() || password == null || password.trim().isEmpty()) {
                new SecurityContextRequest(token, locale,
                        binding.loadingProgressBar, (MySeaApp) getApplication(), this, binding.loadingPageRetryButton, binding.loadingPageMessage).execute();
            } else {
                new LoginRequest(this, (MySeaApp) getApplication(), username, password, null, binding.loadingProgressBar).execute();
            }
        } else {
            Log.d("PORUKA", "Ne postoji sc u postavkama");
            startActivity(new Intent(getApplicationContext(), InitialScreenActivity.class));
        }
    }

    private void setLanguage(String locale){
        changeLocale(LoadingActivity.this, locale);
        // new Locale lowercases the language, so "DE" becomes "de". The locale is set both as the
        // JVM default and on the resource configuration so strings resolve in that language.
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = myLocale;
        res.updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Asks Play's split install manager for the language split of the given code and starts a
     * download only when that language is not among the installed ones. The install runs in the
     * background, and this method does not wait for it.
     */
    private void changeLocale(Activity activity, String languageCode) {
        SplitInstallManager manager =
                SplitInstallManagerFactory.create(activity);

        // Installed languages are returned as ISO codes.
        Set<String> installedLanguages =
                manager.getInstalledLanguages();

        // Request the language split only if it is not installed yet.
        if (!installedLanguages.contains(languageCode)) {
            SplitInstallRequest req;
            req = SplitInstallRequest.newBuilder()
                    .addLanguage(Locale.forLanguageTag(languageCode))
                    .build();
            manager.startInstall(req) ;

            // Subscribe to session status changes.
            SplitInstallStateUpdatedListener listener =
                    new SplitInstallStateUpdatedListener() {
                        @Override
                        public void onStateUpdate(SplitInstallSessionState state) {
                            state.status();
                        }
                    };
            manager.registerListener(listener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Make sure it's our location permission request
        boolean result = permissions.length == 0;
        // result starts true only for an empty permissions array, as from a cancelled request,
        // which therefore still runs runApp. Either location permission granted also runs it;
        // denial of both leaves the screen waiting.
        if(requestCode == LOCATION_REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    result = result || grantResult == PackageManager.PERMISSION_GRANTED;
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    result = result || grantResult == PackageManager.PERMISSION_GRANTED;
                }
            }
            if(result) {
                runApp();
            }
        }
    }
}
