/*
 * Runs three flows in Robolectric against a test server started in setUp, each beginning with an
 * e-mail log-in from the loading screen through the legal note to the home screen, then a drawer
 * item. The profile flow opens the own profile and toggles following a searched user, checked
 * against the server's followedUsers. The voucher flow tries a wrong code, then the code taken
 * from the server's wallet answer, and checks the voucher moved to the converted list. The POI
 * flow fills a form, returns category and map position as activity results by hand, and checks the
 * server's POI count grew by one.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.AddNewPoiActivity;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.ChoosePositionOnMapActivity;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.activities.InitialScreenActivity;
import com.fenraro.myseaapp.activities.LegalNoteActivity;
import com.fenraro.myseaapp.activities.LoadingActivity;
import com.fenraro.myseaapp.activities.PeopleActivity;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.activities.VoucherActivity;
import com.fenraro.myseaapp.activities.VoucherListsActivity;
import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mysea.server.MySeaServer;

/**
 * Jobs of three screens the app starts: one's profile and another user's (follow, unfollow), redeeming a
 * wallet voucher, and suggesting a new POI from Explore.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileVoucherNewPoiJobsTest {

    /**
     * The uuid the searched user must have: the follow check reads it in the server state and the
     * followers screen must receive it as an extra.
     */
    private static final String MARKO = "3c9a7e41-2b8d-4f61-8e0a-6d5c4b3a2f02";

    private MySeaServer server;
    /**
     * The application context, used for string resources, permissions and the signed-in user's
     * security context.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
        // Location permissions are granted before any screen starts, so the app sees them as
        // already given.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("mysea.location", "43.51,16.44");
    }

    /** E-mail log-in from the app's start to the home screen. */
    private BerthBookingActivity logIn(String email, String password) {
        InitialScreenActivity start = followTo(launch(LoadingActivity.class), InitialScreenActivity.class);
        start.findViewById(R.id.signInButton).performClick();
        Activity login = next(start);
        ((EditText) login.findViewById(R.id.loginField)).setText(email);
        ((EditText) login.findViewById(R.id.passwordField)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // The legal note has to be accepted by its button label before the home screen is reached.
        LegalNoteActivity legalNote = followTo(login, LegalNoteActivity.class);
        click(legalNote, app.getString(R.string.legal_note_ok));
        return followTo(legalNote, BerthBookingActivity.class);
    }

    /**
     * Fires a drawer menu item on the home screen and follows the started activities to the screen
     * of the given class.
     */
    private static <T extends Activity> T drawer(BerthBookingActivity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return followTo(home, screen);
    }

    private static void click(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        // The searched text is the failure message, so a missing label is named.
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    /**
     * Depth-first search in child order; the first view whose whole text equals the given text
     * wins, buttons included as TextViews, and null means no match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Menu menu(Activity screen) {
        // The toolbar's menu items are checked for visibility and passed straight to
        // onOptionsItemSelected rather than clicked.
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /** Runs the main looper on, past the requests' delayed steps (progress bars, closing screens). */
    private static void later() {
        // Five rounds of 300 ms advance the main looper by 1.5 s in all, with idle between rounds
        // so work posted in one round runs before the next.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            idle();
        }
    }

    /** The signed-in user's answer from the server for a request the app also sends. */
    private JsonObject ask(String path) {
        SecurityContext sc = ((MySeaApp) app).getSecurityContext();
        Map<String, String> params = new HashMap<>();
        params.put("token", sc.getToken());
        params.put("locale", sc.getUser().getLocale());
        // Sends the same token and locale the app uses and returns only the "result" object of the
        // JSON answer.
        return JsonParser.parseString(new RestClientRequest(path, params).sendRequest()).getAsJsonObject().getAsJsonObject("result");
    }

    /** The wallet entry of the voucher with this title ("activeVouchers" or "convertedVouchers"). */
    private JsonObject walletVoucher(String part, String title) {
        // Returns the first entry in the named array whose English title equals the title, or null
        // when none does.
        for (JsonElement entry : ask("/v1/activity/voucherWalet/getVouchers").getAsJsonArray(part)) {
            JsonObject data = entry.getAsJsonObject().getAsJsonObject("voucherData");
            if (title.equals(data.getAsJsonObject("title").get("textEN").getAsString())) {
                return data;
            }
        }
        return null;
    }

    private boolean follows(String email, String userUuid) {
        // followedUsers is keyed by the follower's uuid; a user with no entry follows nobody, so
        // null gives false.
        Set<String> followed = server.state().followedUsers.get(server.state().userByEmail(email).uuid);
        return followed != null && followed.contains(userUuid);
    }

    @Test
    public void ownProfileShowsMyActivitiesAndAnotherUserCanBeFollowed() {
        BerthBookingActivity home = logIn("demo@mysea.test", "demo1234");

        // A header click with no view opens the signed-in user's own profile.
        home.onHeaderClick(null);
        UserProfileActivity own = followTo(home, UserProfileActivity.class);
        List<String> texts = visibleTexts(own);
        assertTrue(texts.toString(), texts.contains("Ana Maric"));
        ListView feed = own.findViewById(R.id.activity_list_view);
        // The activity feed loads from the server, so the check waits until the adapter holds
        // rows.
        waitFor("my activities", () -> feed.getAdapter().getCount() > 0);
        assertTrue(menu(own).findItem(R.id.user_profile_edit).isVisible());

        PeopleActivity people = drawer(home, R.id.nav_people_activity, PeopleActivity.class);
        // The right bar button shows the user search field, and typing into it starts the lookup.
        people.clickOnRightButtonOnBar(null);
        ((EditText) people.findViewById(R.id.searchUsersAutocompleteEditText)).setText("skipper");
        ListView found = people.findViewById(R.id.searchUsersAutocompleteList);
        // Waits for laid-out rows as well as adapter data because performItemClick needs a child
        // view.
        waitFor("the user found", () -> found.getAdapter().getCount() > 0 && found.getChildCount() > 0);
        found.performItemClick(found.getChildAt(0), 0, 0);
        UserProfileActivity marko = followTo(people, UserProfileActivity.class);
        // Only one of the two follow items is shown once the status has loaded; until then neither
        // is.
        waitFor("the follow status", () -> menu(marko).findItem(R.id.user_profile_follow_status).isVisible()
                || menu(marko).findItem(R.id.user_profile_unfollow_status).isVisible());
        // The followers label must read with 1, checked before the follow status is toggled.
        assertTrue(visibleTexts(marko).contains(app.getString(R.string.user_profile_followers_label_with_number, 1)));

        // The current status is read, not assumed: if not yet followed, the follow item is chosen,
        // the unfollow item becomes visible and the server must then report a follow.
        boolean followed = menu(marko).findItem(R.id.user_profile_unfollow_status).isVisible();
        marko.onOptionsItemSelected(menu(marko).findItem(followed ? R.id.user_profile_unfollow_status : R.id.user_profile_follow_status));
        waitFor("the changed follow status", () -> menu(marko).findItem(R.id.user_profile_unfollow_status).isVisible() != followed);
        assertEquals(!followed, follows("demo@mysea.test", MARKO));

        marko.findViewById(R.id.user_profile_button_followers).performClick();
        // The followers button starts the people screen; its intent is read from the queue rather
        // than launched.
        Intent started = shadowOf(marko).getNextStartedActivity();
        assertEquals(PeopleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MARKO, started.getStringExtra("userUuidBundle"));
        assertTrue(started.getBooleanExtra(PeopleActivity.BUNDLE_FOLLOWERS_KEY, false));
    }

    @Test
    public void redeemAWalletVoucherWithItsCode() {
        BerthBookingActivity home = logIn("demo@mysea.test", "demo1234");
        VoucherListsActivity vouchers = drawer(home, R.id.nav_voucher_lists, VoucherListsActivity.class);
        ListView saved = vouchers.findViewById(R.id.vouchers_scroll_layout_list_view);
        waitFor("the saved vouchers", () -> saved != null && saved.getChildCount() > 0);
        saved.performItemClick(saved.getChildAt(0), 0, 0);
        VoucherActivity voucher = (VoucherActivity) next(vouchers);
        // The title on screen is the key used to find this voucher in the server's wallet lists.
        String title = ((TextView) voucher.findViewById(R.id.voucher_title_text_view)).getText().toString();

        voucher.findViewById(R.id.voucher_convert_button).performClick();
        idle();
        ((EditText) voucher.findViewById(R.id.voucher_convert_code_text)).setText("NOT-IT");
        // A code that doesn't match leaves the screen open and shows an alert dialog.
        voucher.onOptionsItemSelected(menu(voucher).findItem(R.id.action_convert));
        idle();
        AlertDialog invalid = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(invalid);
        assertFalse(voucher.isFinishing());

        ((EditText) voucher.findViewById(R.id.voucher_convert_code_text)).setText(walletVoucher("activeVouchers", title).get("convertCode").getAsString());
        voucher.onOptionsItemSelected(menu(voucher).findItem(R.id.action_convert));
        // The convert step closes the screen after delayed steps, so the looper is advanced before
        // waiting on finishing.
        later();
        waitFor("the voucher screen to close", voucher::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
        // After conversion the voucher must appear among the converted ones.
        assertNotNull(walletVoucher("convertedVouchers", title));
    }

    @Test
    public void suggestANewPoiFromExplore() {
        BerthBookingActivity home = logIn("demo@mysea.test", "demo1234");
        ExploreActivity explore = drawer(home, R.id.nav_explore, ExploreActivity.class);
        explore.clickOnRightButtonOnBar(null);
        AddNewPoiActivity add = (AddNewPoiActivity) next(explore);

        ((EditText) add.findViewById(R.id.add_new_poi_name)).setText("Uvala Tiha");
        ((EditText) add.findViewById(R.id.add_new_poi_description)).setText("Quiet bay, sand bottom.");
        add.onOptionsItemSelected(menu(add).findItem(R.id.add_new_poi_done_button));
        // Name and description alone are refused with the required-fields toast.
        assertEquals(app.getString(R.string.fill_all_required_fields), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.add_new_poi_category).performClick();
        Activity categories = next(add);
        ListView list = categories.findViewById(R.id.registration_category_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The category screen was started for a result; its result is handed back by hand, after
        // which the subcategory section is shown.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertTrue(add.findViewById(R.id.add_new_poi_subcategory_layout).isShown());

        click(add, app.getString(R.string.poi_position_tap_map_label));
        ChoosePositionOnMapActivity map = (ChoosePositionOnMapActivity) next(add);
        View surface = map.getSupportFragmentManager().findFragmentById(R.id.choose_position_on_map_map).getView();
        // A tap on the map view is what gives the position that saveOnClick returns.
        tap(surface);
        map.saveOnClick(null);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // The count is taken just before submitting, so the check only needs one more POI than the
        // server already held.
        int pois = server.state().pois.size();
        add.onOptionsItemSelected(menu(add).findItem(R.id.add_new_poi_done_button));
        later();
        waitFor("the add screen to close", add::isFinishing);
        assertEquals(app.getString(R.string.poi_thank_you_text), ShadowToast.getTextOfLatestToast());
        assertEquals(pois + 1, server.state().pois.size());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Down and up at the view's centre, the up 50 ms later; a 1080 by 1920 view is tapped at
        // 540, 960.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
