/*
 * Runs account jobs from app start through the AppDriver helpers against a fresh MySeaServer for
 * each test: registration, Facebook log-in, legal texts, forgotten password and the Settings
 * actions. Screens are driven by tapping views by their shown text or id, and the screens they
 * start are followed. Each job is then checked on the screen, in the server's stored users, and in
 * the app's SharedPreferences. The tall h2000dp screen lets list views create more rows at once,
 * so text taps can reach rows further down.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.launch;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;

import com.facebook.login.LoginManager;
import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.AdditionalTermsActivity;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.activities.LegalNoteActivity;
import com.fenraro.myseaapp.activities.LoadingActivity;
import com.fenraro.myseaapp.activities.MailRegistrationActivity2;
import com.fenraro.myseaapp.activities.PrivacyPolicyActivity;
import com.fenraro.myseaapp.activities.SettingsActivity;
import com.fenraro.myseaapp.activities.TermsAndConditionsActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mysea.server.MySeaServer;
import mysea.server.User;

/** Account jobs from the app's start: register, Facebook log-in, legal texts, forgotten password, Settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountJobsTest {

    /**
     * A fresh server per test; its seeded demo user is what log-in, the taken-email check and
     * account deletion work against.
     */
    private MySeaServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // Only the Facebook test sets this property; clearing it keeps its profile out of the
        // tests that follow.
        System.clearProperty("mysea.facebook.user");
    }

    /**
     * Follows the launch screens until the initial sign-in/register screen is shown.
     */
    private static InitialScreenActivity start() {
        return followTo(AppDriver.start(), InitialScreenActivity.class);
    }

    /**
     * The article HTML arrives asynchronously through loadDataWithBaseURL, so this waits for the
     * first such load and returns its data.
     */
    private static String article(Activity screen, int webViewId) {
        WebView view = screen.findViewById(webViewId);
        waitFor("the article", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the shown view with this text (its clickable parent, or its row in a list) as the user would. */
    private static void clickText(View root, String text) {
        // The upward walk stops at the first ancestor that is either a list row or clickable. List
        // rows get performItemClick with their position, because an AdapterView reports taps
        // through its item listener rather than the row's own click. If no such ancestor exists,
        // nothing is clicked and only the idle runs.
        View view = find(root, text);
        assertNotNull("no shown view with text " + text, view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                break;
            } else if (v.isClickable()) {
                v.performClick();
                break;
            }
        }
        idle();
    }

    private static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that skips any subtree not shown, because isShown is false for a hidden
     * view and for every child of one. contentEquals compares styled text by its characters.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The app's own named preferences file, where the token, username, locale and logout flag are
     * read from.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the same screen so the call can be passed straight into next() to get the screen it
     * started.
     */
    private static <T extends Activity> T clickOn(T screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        return screen;
    }

    /** Settings, opened from the home screen's drawer. */
    private static SettingsActivity settings(BerthBookingActivity home) {
        // Runs the drawer's Settings item directly from its menu, without opening the drawer.
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_settings_activity, 0);
        return followTo(home, SettingsActivity.class);
    }

    /** The first registration screen, filled in and sent. */
    private Activity registerStep1(Activity step1, String email, String password) {
        // Returns the same screen, so a refused attempt can be typed again into the screen it came
        // back to.
        type(step1, R.id.register_name_field, "Eva");
        type(step1, R.id.register_surname_field, "Kos");
        type(step1, R.id.register_email_field, email);
        type(step1, R.id.register_password_field, password);
        clickText(step1, app.getString(R.string.mail_registration_next_step_label));
        return step1;
    }

    /** The second registration screen: Austria picked in the country list, terms and privacy accepted. */
    private static MailRegistrationActivity2 registerStep2(Activity step1) {
        // The chooser's intent is only peeked here, because next() takes the started screen.
        // Robolectric does not deliver results on its own, so the chooser's result code and intent
        // are handed back to step 2 by hand.
        MailRegistrationActivity2 step2 = followTo(step1, MailRegistrationActivity2.class);
        step2.findViewById(R.id.chosenCountryText).performClick();
        Intent chooser = shadowOf(step2).peekNextStartedActivityForResult().intent;
        Activity countries = next(step2);
        clickText(countries, "Austria");
        shadowOf(step2).receiveResult(chooser, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // Both required boxes are ticked; the newsletter box is left for the caller.
        step2.findViewById(R.id.registration_check_box_terms_of_use).performClick();
        step2.findViewById(R.id.registration_check_box_privacy_policy).performClick();
        return step2;
    }

    @Test
    public void registerByEmailThenLogsInAutomatically() {
        // "jedro7" is six characters, long enough to pass step 1's checks, unlike the
        // five-character password in the refusal test.
        Activity step1 = registerStep1(next(clickOn(start(), R.id.registerButton)), "eva@mysea.test", "jedro7");
        MailRegistrationActivity2 step2 = registerStep2(step1);
        step2.findViewById(R.id.registration_terms_of_use_link).performClick();
        assertTrue(article(next(step2), R.id.article_text).contains("Terms and conditions"));
        step2.findViewById(R.id.registration_privacy_policy_link).performClick();
        assertTrue(article(next(step2), R.id.article_text).contains("Privacy policy"));
        // Ticking the newsletter is what the server then stores as user.news.
        step2.findViewById(R.id.registration_check_box_newsletter).performClick();
        assertTrue(step2.findViewById(R.id.mail_registration_finish_button).isEnabled());
        step2.findViewById(R.id.mail_registration_finish_button).performClick();

        LegalNoteActivity legalNote = followTo(step2, LegalNoteActivity.class);
        assertTrue(shadowOf((WebView) legalNote.findViewById(R.id.legalNoteText)).getLastLoadDataWithBaseURL().data.contains("Legal notice"));
        User user = server.state().userByEmail("eva@mysea.test");
        assertEquals("Kos", user.lastName);
        // The country stored for the user is the code for Austria, picked in step 2.
        assertEquals("AT", user.country);
        assertTrue(user.news);
        clickText(legalNote, app.getString(R.string.legal_note_ok));
        followTo(legalNote, BerthBookingActivity.class);
        // A stored username after the legal note shows that registration logged the user in
        // without a separate sign-in.
        assertEquals("eva@mysea.test", prefs().getString("username", null));
    }

    @Test
    public void registrationRefusesBadEmailShortPasswordAndTakenEmail() {
        Activity step1 = registerStep1(next(clickOn(start(), R.id.registerButton)), "eva.mysea.test", "jedro7");
        assertEquals(app.getString(R.string.register_invalid_email), ShadowToast.getTextOfLatestToast());
        // A five-character password is refused with the fill-all-fields message, and no next
        // screen is started.
        registerStep1(step1, "demo@mysea.test", "jedro");
        assertEquals(app.getString(R.string.register_fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());

        // The same screen is retyped with the seeded user's address and a valid password, so only
        // the server can refuse it.
        MailRegistrationActivity2 step2 = registerStep2(registerStep1(step1, "demo@mysea.test", "jedro7"));
        step2.findViewById(R.id.mail_registration_finish_button).performClick();
        waitFor("the server's refusal", () -> "e-mail already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step2).getNextStartedActivity());
        // After the refusal the finish button can be tapped again.
        assertTrue(step2.findViewById(R.id.mail_registration_finish_button).isClickable());
        // The existing account keeps its first name, so the refused registration did not overwrite
        // it.
        assertEquals("Ana", server.state().userByEmail("demo@mysea.test").firstName);
    }

    @Test
    public void facebookLogInReachesHomeAndResumesWhileTheSessionLives() {
        // The profile JSON set here is what the server ends up storing: id 1001 as facebookId, and
        // gender upper-cased to MALE.
        System.setProperty("mysea.facebook.user",
                "{\"id\":\"1001\",\"email\":\"luka@mysea.test\",\"first_name\":\"Luka\",\"last_name\":\"Mar\",\"gender\":\"male\"}");
        InitialScreenActivity initial = clickOn(start(), R.id.facebook_login_button);
        LegalNoteActivity legalNote = followTo(initial, LegalNoteActivity.class);
        User user = server.state().userByEmail("luka@mysea.test");
        assertEquals("1001", user.facebookId);
        assertEquals("MALE", user.gender);
        clickText(legalNote, app.getString(R.string.legal_note_ok));
        followTo(legalNote, BerthBookingActivity.class);

        // While the session lives, a new start of LoadingActivity goes straight to the home
        // screen.
        followTo(launch(LoadingActivity.class), BerthBookingActivity.class);

        // Ending the Facebook session makes the next start land on the initial sign-in screen.
        LoginManager.getInstance().logOut();
        followTo(launch(LoadingActivity.class), InitialScreenActivity.class);
    }

    @Test
    public void settingsShowLegalTextsVersionSupportMailAndMapType() {
        SettingsActivity settings = settings(AppDriver.login());
        // After log-in the logout flag is stored as false; the default of true would make a
        // missing key fail this check.
        assertFalse(prefs().getBoolean("logout", true));
        // The app version is shown among the settings texts.
        assertTrue(visibleTexts(settings).contains("4.10.7"));
        clickText(settings, app.getString(R.string.settings_text_terms_and_conditions));
        assertTrue(article(followTo(settings, TermsAndConditionsActivity.class), R.id.article_text).contains("Terms and conditions"));
        clickText(settings, app.getString(R.string.settings_text_privacy_policy));
        assertTrue(article(followTo(settings, PrivacyPolicyActivity.class), R.id.article_text).contains("Privacy policy"));
        clickText(settings, app.getString(R.string.settings_text_additional_terms));
        assertTrue(article(followTo(settings, AdditionalTermsActivity.class), R.id.article_text).contains("Additional terms"));

        clickText(settings, app.getString(R.string.settings_text_support));
        // The support row starts a send intent whose first recipient is the support address.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mysea.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        clickText(settings, app.getString(R.string.settings_map_type_title));
        // Choosing Satellite stores map type "2" in the default preferences, the value the map
        // test in ExploreJobsTest sets directly.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Satellite");
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("map_type", null));
    }

    @Test
    public void settingsComeBackAfterTheAppWasEndedInTheBackground() throws Exception {
        SettingsActivity settings = settings(AppDriver.login());
        Bundle saved = new Bundle();
        // The state Settings saves is what the rebuilt screen must come back from.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(settings, saved);
        // a new process holds no settings screen yet
        Field current = SettingsActivity.class.getDeclaredField("activity");
        current.setAccessible(true);
        current.set(null, null);
        // setup(saved) passes the saved bundle to onCreate, as the system does after ending the
        // process.
        SettingsActivity restored = Robolectric.buildActivity(SettingsActivity.class, settings.getIntent()).setup(saved).get();
        idle();
        assertTrue(visibleTexts(restored).contains(app.getString(R.string.settings_text_language)));
    }

    @Test
    public void forgottenPasswordOpensThePortalPage() {
        Activity login = next(clickOn(start(), R.id.signInButton));
        clickText(login, app.getString(R.string.login_forget_password_label));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The forgotten-password row opens the portal's English page in a view intent.
        assertEquals("http://127.0.0.1:8080/en/forgot-password", page.getDataString());
    }

    @Test
    public void changeLanguageStoresItOnServerAndLogsOut() {
        BerthBookingActivity home = AppDriver.login();
        SettingsActivity settings = settings(home);
        clickText(settings, app.getString(R.string.settings_text_language));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Deutsch");
        // The locale reaches the server asynchronously, so this waits for it; the local
        // preferences and the logout flag are then checked.
        waitFor("the new locale on the server", () -> "DE".equals(server.state().userByEmail("demo@mysea.test").locale));
        assertEquals("DE", prefs().getString("locale", null));
        assertTrue(prefs().getBoolean("logout", false));
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(restart.getWindow().getDecorView(), app.getString(R.string.settings_change_language_text)));
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(settings.isFinishing());
        // Resuming the home screen after the logout flag was set makes it finish as well.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertTrue(home.isFinishing());
        // The next start shows the legal note in German, which is why the German heading is looked
        // for.
        LegalNoteActivity legalNote = followTo(launch(LoadingActivity.class), LegalNoteActivity.class);
        assertTrue(shadowOf((WebView) legalNote.findViewById(R.id.legalNoteText)).getLastLoadDataWithBaseURL().data.contains("Impressum"));
    }

    @Test
    public void logOutEndsTheSessionAndTheNextStartAsksToSignIn() {
        BerthBookingActivity home = AppDriver.login();
        SettingsActivity settings = settings(home);
        // Logging out finishes Settings at once and removes the stored token.
        clickText(settings, app.getString(R.string.settings_text_logout));
        assertTrue(settings.isFinishing());
        assertNull(prefs().getString("token", null));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertTrue(home.isFinishing());
        // Once the session has ended, the next start asks for sign-in again.
        followTo(launch(LoadingActivity.class), InitialScreenActivity.class);
    }

    @Test
    public void deleteAccountRefusesAWrongPasswordThenDeletes() {
        SettingsActivity settings = settings(AppDriver.login());
        clickText(settings, app.getString(R.string.settings_text_delete_my_account));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_edit_text)).setText("demo4321");
        // The wrong password is refused by the server, and the account and the Settings screen
        // both stay.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the server's refusal", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.state().userByEmail("demo@mysea.test"));
        assertFalse(settings.isFinishing());

        clickText(settings, app.getString(R.string.settings_text_delete_my_account));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_edit_text)).setText("demo1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the right password the server deletes the account; the app then logs out and
        // finishes Settings.
        waitFor("the account gone", () -> server.state().userByEmail("demo@mysea.test") == null);
        waitFor("the log-out", settings::isFinishing);
        assertNull(prefs().getString("token", null));
    }
}
