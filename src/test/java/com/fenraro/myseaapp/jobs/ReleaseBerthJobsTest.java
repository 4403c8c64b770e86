/*
 * UI tests of the drawer's berth release flows. The tests call the server directly through
 * YachtJobsTest.ask both to set things up (a registration, an existing release, a guest's booking)
 * and to read the berth's release fields after each step. editRelease releases berth 501 for five
 * days and then logs in, storing the home screen in a field. editAgain relies on that field: each
 * time, it reopens the release list from the drawer, checks that the row names the expected last
 * day, and taps edit. A step therefore always starts from a fresh list, never from a screen that
 * is already open.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.ask;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.drawer;
import static com.fenraro.myseaapp.AppDriver.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.ClientBerthMapActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthConfirmationActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthDetailsActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthEditDetailsActivity;
import com.fenraro.myseaapp.activities.RevokeClientBerthConfirmationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import mysea.server.MySeaServer;

/** A berth owner's jobs from the drawer's "Release berth": release the berth for some days, change or revoke it. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseBerthJobsTest {

    /**
     * The owner whose berth the tests release; berth() and editRelease act as this account, so
     * login() without arguments must sign in the same user for the rows to match.
     */
    private static final String DEMO = "demo@mysea.test";
    /**
     * Marina id used for the guest's booking; the booking has to land on the released berth's
     * nights for the partial revoke to appear.
     */
    private static final String PULA = "3748148d-821a-5719-b8de-5872e3b63aab";

    private MySeaServer server;
    private Application app;
    /**
     * Set by login() in each test, and read by editAgain to open the drawer.
     */
    private BerthBookingActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Gives the date a number of days from today in the dd.MM.yyyy form. It is compared with the
     * row text, the confirmation texts and the server's relesedUntilDay.
     */
    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    private JsonObject berth() {
        // Reads the owner's first client berth from the server, so the release fields are checked
        // at the source rather than on screen.
        return ask(server, DEMO, "/v1/berthRelease/allClientBerths").getAsJsonArray("clientBerths").get(0).getAsJsonObject();
    }

    private static View row(ReleaseBerthActivity screen) {
        ListView list = screen.findViewById(R.id.release_berth_list_view);
        // The list is filled after the activity starts, so the test waits for a first row before
        // reading it.
        waitFor("the berth row", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** The demo user's berth, released from today for five days, and its edit screen. */
    private ReleaseBerthEditDetailsActivity editRelease() {
        // Releases from today until day 5, leaving at 18:00, which is why editAgain expects every
        // row text to end with ", 18:00".
        ask(server, DEMO, "/v1/berthRelease/releaseClientBerth", "clientBerthId", 501, "dateFrom", day(0), "dateTo", day(5),
                "departureTime", "18:00");
        home = login();
        return (ReleaseBerthEditDetailsActivity) editAgain(day(5));
    }

    /** The edit screen of the release the berth's row shows as lasting until the day, from the home screen's drawer. */
    private Activity editAgain(String until) {
        ReleaseBerthActivity berths = drawer(home, R.id.nav_release_berth, ReleaseBerthActivity.class);
        View row = row(berths);
        String released = ((TextView) row.findViewById(R.id.release_berth_row_not_available_text)).getText().toString();
        // The actual row text is the failure message, so a mismatch shows what the screen said.
        assertTrue(released, released.startsWith("Released until ") && released.endsWith(", " + until + ", 18:00"));
        row.findViewById(R.id.release_berth_row_edit_button).performClick();
        return next(berths);
    }

    @Test
    public void aUserWhoOwnsNoBerthIsNotOfferedTheRelease() {
        // Registers without a session (null user), so the new account owns no berth and the drawer
        // must hide the release item.
        ask(server, null, "/v1/auth/registration/private", "email", "iva@mysea.test", "name", "Iva", "surname", "Kos",
                "password", "14e48381778d964044b41be9ab6c42d4", "locale", "EN");
        home = login("iva@mysea.test", "jedra2024");
        assertFalse(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_release_berth).isVisible());
    }

    @Test
    public void releaseMyBerthForTwoNights() {
        home = login();
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_release_berth).isVisible());
        ReleaseBerthActivity berths = drawer(home, R.id.nav_release_berth, ReleaseBerthActivity.class);
        View row = row(berths);
        assertTrue(visibleTexts(berths).contains("Marina Pula, pier C, berth 14"));

        // The map opens from the same row and is left running; next(berths) then takes each screen
        // the list starts, in order.
        row.findViewById(R.id.release_berth_row_map_view).performClick();
        ClientBerthMapActivity map = (ClientBerthMapActivity) next(berths);
        assertFalse(map.isFinishing());

        row.findViewById(R.id.release_berth_row_release_button).performClick();
        ReleaseBerthDetailsActivity details = (ReleaseBerthDetailsActivity) next(berths);
        // Two nights, ending at 15:00; the details screen confirms the hour with the label "at
        // 15:00".
        details.findViewById(R.id.activity_release_berth_details_days_2).performClick();
        details.findViewById(R.id.activity_release_berth_details_hours_15).performClick();
        assertTrue(visibleTexts(details).contains("at 15:00"));
        details.findViewById(R.id.activity_release_berth_details_release_now_button).performClick();
        ReleaseBerthConfirmationActivity done = followTo(details, ReleaseBerthConfirmationActivity.class);

        List<String> texts = visibleTexts(done);
        // The confirmation text is built from the end day and the night count as a string, so for
        // two nights it gets day(2) and "2".
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.release_berth_date_text, day(2), "2")) && texts.contains("at 15:00"));
        JsonObject released = berth();
        assertFalse(released.get("available").getAsBoolean());
        // The field names are spelled as the server sends them.
        assertEquals(day(2), released.get("relesedUntilDay").getAsString());
        assertEquals("15:00", released.get("relesedUntilHours").getAsString());
    }

    @Test
    public void shortenTheReleaseThenRevokeIt() {
        ReleaseBerthEditDetailsActivity edit = editRelease();
        // Shortens the five-day release to end tomorrow, and the confirmation uses the one-night
        // string with day(1) and "1".
        edit.findViewById(R.id.activity_release_berth_edit_tommorrow).performClick();
        edit.findViewById(R.id.activity_release_berth_edit_release_now_button).performClick();
        ReleaseBerthConfirmationActivity shortened = followTo(edit, ReleaseBerthConfirmationActivity.class);
        assertTrue(visibleTexts(shortened).contains(app.getString(R.string.release_berth_date_one_night_text, day(1), "1")));
        assertEquals(day(1), berth().get("relesedUntilDay").getAsString());

        Activity again = editAgain(day(1));
        // A full revoke makes the berth available again. get returns null because the reply no
        // longer carries relesedUntilDay.
        again.findViewById(R.id.activity_release_berth_edit_completely).performClick();
        RevokeClientBerthConfirmationActivity revoked = followTo(again, RevokeClientBerthConfirmationActivity.class);
        assertTrue(visibleTexts(revoked).contains(app.getString(R.string.release_berth_edit_revoke_completely_text)));
        assertTrue(berth().get("available").getAsBoolean());
        assertNull(berth().get("relesedUntilDay"));
    }

    @Test
    public void nightsGuestsBookedStayReleased() {
        // The guest's first yacht, whose uuid goes into both the proposal and the confirmation.
        JsonObject jugo = ask(server, "marko@mysea.test", "/v1/berthReservation/getMyYachts").getAsJsonArray("yachts").get(0).getAsJsonObject();
        ReleaseBerthEditDetailsActivity edit = editRelease();
        // The guest books nights from day 1 to day 3 of the released berth as a BERTH_RELEASE
        // auction, so those nights are taken.
        JsonArray offers = ask(server, "marko@mysea.test", "/v3/berthReservation/reservationProposal", "poiUuid", PULA,
                "dateFrom", day(1), "dateTo", day(3), "yachtUuid", jugo.get("yachtUuid").getAsString())
                .getAsJsonObject("offer").getAsJsonArray("offersList");
        ask(server, "marko@mysea.test", "/v1/berthReservation/confirmReservation", "offers", offers,
                "auctionType", "BERTH_RELEASE", "yachtUuid", jugo.get("yachtUuid").getAsString());

        // Trying to shorten the release to today collides with the booked nights. The app asks
        // first, and the positive button accepts a partial revoke.
        edit.findViewById(R.id.activity_release_berth_edit_today).performClick();
        edit.findViewById(R.id.activity_release_berth_edit_release_now_button).performClick();
        waitFor("the partial revoke question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RevokeClientBerthConfirmationActivity partly = followTo(edit, RevokeClientBerthConfirmationActivity.class);
        List<String> texts = visibleTexts(partly);
        assertTrue(texts.contains(app.getString(R.string.release_berth_confirmation_revoke_partial_title)));
        // The confirmation names the booked range, and the release still ends on day 3 because
        // those nights stay released for the guest.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(day(1)) && t.contains(day(3))));
        assertEquals(day(3), berth().get("relesedUntilDay").getAsString());

        Activity again = editAgain(day(3));
        // A full revoke is refused while a guest holds nights, and the server's end day is left
        // unchanged.
        again.findViewById(R.id.activity_release_berth_edit_completely).performClick();
        RevokeClientBerthConfirmationActivity refused = followTo(again, RevokeClientBerthConfirmationActivity.class);
        assertTrue(visibleTexts(refused).contains(app.getString(R.string.release_berth_confirmation_revoke_not_allowed_message)));
        assertEquals(day(3), berth().get("relesedUntilDay").getAsString());
    }
}
