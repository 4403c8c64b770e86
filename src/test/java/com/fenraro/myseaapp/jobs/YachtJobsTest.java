/*
 * Robolectric tests that drive the yacht screens against a MySeaServer started fresh for each
 * test, then check the outcome both on screen and in the server's own answers and state. The
 * static helpers do the UI steps: open a drawer item, press a view by its text, pick context-menu
 * or dialog entries, and hand a screen's result back to the screen that started it. `until`
 * advances the main looper clock so that delayed steps can run. `ask` posts JSON straight to the
 * server's API with a token minted for a user. `withoutSession` empties the server's token map for
 * a while, so the app's requests in that window are refused.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.login;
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
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.MyYachtsActivity;
import com.fenraro.myseaapp.activities.UploadClubOf15Activity;
import com.fenraro.myseaapp.activities.UploadClubOf15CrewListActivity;
import com.fenraro.myseaapp.activities.YachtBasicSpecificationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import mysea.server.MySeaServer;

/** Yacht jobs from the drawer's "My yachts": manage, add or edit, charter code, Club of 15. */
@RunWith(RobolectricTestRunner.class)
public class YachtJobsTest {

    /**
     * Account whose yachts are checked on the server after tests that call login() with no
     * arguments.
     */
    private static final String DEMO = "demo@mysea.test";

    private MySeaServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so yachts, users, tokens and media changed by one test do not
        // carry into the next.
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
    }

    /** Opens a drawer item of the home screen (past the system's notification permission prompt it asked for). */
    static <T extends Activity> T drawer(BerthBookingActivity home, int item, Class<T> screen) {
        // Pops each activity start queued on home so far, idling between pops, so the next queued
        // start is the one the drawer item makes.
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle();
        }
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return followTo(home, screen);
    }

    /** Presses the shown view that reads the text. */
    static void press(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // hidden or longer matches can also be found; only the first shown one is clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // get() throws if no shown view matches, which fails the test at this point.
        found.stream().filter(View::isShown).findFirst().get().performClick();
        idle();
    }

    /** Waits while the app's clock runs on, past its requests' delayed steps (closing screens, progress bars). */
    static void until(String what, BooleanSupplier condition) {
        // Each poll moves the main looper clock on by 100 ms, so work the app posted with a delay
        // runs while waiting; polling and giving up are left to waitFor.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Long-presses a row of a list and picks an item of the context menu that opens. */
    static void contextMenu(AbsListView list, int position, int itemId) {
        // getChildAt counts only the rows on screen, so the adapter position is offset by the
        // first visible one; for example, position 3 with row 2 first on screen gives child 1.
        list.showContextMenuForChild(list.getChildAt(position - list.getFirstVisiblePosition()));
        // The context menu opens as an alert dialog whose list items are the MenuItems, so they
        // are matched by id.
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                // There is no break, so every entry carrying the id is clicked.
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Waits for the screen {@code from} started for a result, works on it, and hands its result back. */
    static Activity forResult(Activity from, Consumer<Activity> work) {
        // Peeking leaves the start queued, so next(from) can still take it; its intent is kept to
        // match the result later.
        waitFor("a screen started for a result", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity screen = next(from);
        work.accept(screen);
        until("the screen to finish", screen::isFinishing);
        // Robolectric does not deliver the finished screen's result on its own; receiveResult
        // passes its code and data to from's onActivityResult.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /** Asks the server what its API answers at the path (the "result" part), as the user when one is named. */
    static JsonObject ask(MySeaServer server, String email, String path, Object... keysAndValues) {
        JsonObject body = new JsonObject();
        if (email != null) {
            // Mints a token on the server for the user instead of logging in; with a null email
            // the body carries no token, as for registration.
            body.addProperty("token", server.state().newToken(server.state().userByEmail(email)));
        }
        // Arguments come in key/value pairs, each value turned into JSON by Gson; for example
        // ("size", 5) adds "size": 5.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        try {
            String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            // Only the "result" object of the answer is returned, or null when the answer has
            // none.
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result");
        } catch (Exception e) {
            // Any send or parse failure becomes an assertion failure of the test.
            throw new AssertionError(e);
        }
    }

    private List<JsonObject> yachtsOf(String email) {
        List<JsonObject> out = new ArrayList<>();
        ask(server, email, "/v1/berthReservation/getMyYachts").getAsJsonArray("yachts").forEach(y -> out.add(y.getAsJsonObject()));
        return out;
    }

    private JsonObject yacht(String email, String name) {
        // Matches yachtName exactly, such as "Bura", not the list's "Cruiser 41 \"Bura\"" form,
        // and gives null when no yacht has that name.
        return yachtsOf(email).stream().filter(y -> name.equals(y.get("yachtName").getAsString())).findFirst().orElse(null);
    }

    /** Types into the text dialog the tap opened and presses OK. */
    private static void typeInDialog(View field, String text) {
        field.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.custom_edit_text)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the entry with this text in the choice dialog the tap opened. */
    private static void choose(View field, String text) {
        field.performClick();
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are compared by their toString, and every equal entry is clicked.
            if (text.equals(items.getItemAtPosition(i).toString())) {
                items.performItemClick(items, i, i);
            }
        }
        idle();
    }

    private static void pickFirstHit(Activity picker, int fieldId, String text) {
        ((EditText) picker.findViewById(fieldId)).setText(text);
        ListView hits = picker.findViewById(R.id.searchYachtTypeAutocompleteList);
        // Builder and model pickers share this hit list, and hits arrive only after the typed text
        // has been searched, hence the wait.
        waitFor("hits for " + text, () -> hits.getChildCount() > 0);
        hits.performItemClick(hits.getChildAt(0), 0, 0);
    }

    private static ListView rows(MyYachtsActivity screen) {
        return screen.findViewById(R.id.yachts_list_view);
    }

    private static String mainYacht(MyYachtsActivity screen) {
        return ((TextView) screen.findViewById(R.id.main_yacht).findViewById(R.id.yacht_row_name)).getText().toString();
    }

    /** Runs the steps while the server no longer knows the session, then lets it know it again. */
    private void withoutSession(Runnable steps) {
        // The copy is taken before clearing, so the same tokens are known again after the steps
        // and the app's session works once more.
        Map<String, String> tokens = new HashMap<>(server.state().tokens);
        server.state().tokens.clear();
        steps.run();
        server.state().tokens.putAll(tokens);
    }

    /** Saves once the server no longer knows the session: it refuses, and the editor stays open saying why. */
    private void saveRefused(YachtBasicSpecificationActivity spec) {
        withoutSession(() -> {
            press(spec, R.string.yacht_specification_save_data);
            // The refusal is checked only after the progress bar hides, that is, once the request
            // has been answered.
            until("the progress bar to go", () -> !spec.findViewById(R.id.progress_bar).isShown());
            // The toast shows the server's refusal text for a token it no longer knows.
            assertEquals("invalid token", ShadowToast.getTextOfLatestToast());
            assertFalse(spec.isFinishing());
        });
    }

    @Test
    public void setActiveAndDeleteFromTheContextMenu() {
        MyYachtsActivity yachts = drawer(login(), R.id.nav_my_yachts, MyYachtsActivity.class);
        // The demo user starts with Bura as the main yacht and Tramontana as the only other row.
        assertEquals("Cruiser 41 \"Bura\"", mainYacht(yachts));
        assertEquals(1, rows(yachts).getCount());
        assertTrue(visibleTexts(yachts).contains("Lagoon 42 \"Tramontana\""));

        // Row 0 is Tramontana; making it active swaps it with Bura, which becomes the row.
        contextMenu(rows(yachts), 0, R.id.yacht_set_active);
        until("Tramontana as the main yacht", () -> "Lagoon 42 \"Tramontana\"".equals(mainYacht(yachts)));
        assertTrue(yacht(DEMO, "Tramontana").get("active").getAsBoolean());
        assertTrue(visibleTexts(yachts).contains("Cruiser 41 \"Bura\""));

        withoutSession(() -> {
            // A delete without a session is refused, so the row stays.
            contextMenu(rows(yachts), 0, R.id.my_yachts_yacht_delete);
            assertEquals(1, rows(yachts).getCount());
        });
        // Row 0 now holds Bura, so Bura is deleted and Tramontana stays on the server.
        contextMenu(rows(yachts), 0, R.id.my_yachts_yacht_delete);
        until("Bura gone", () -> rows(yachts).getCount() == 0);
        assertEquals(1, yachtsOf(DEMO).size());
        assertNull(yacht(DEMO, "Bura"));
    }

    @Test
    public void aNewUserIsSentToAddAFirstYachtThroughBuilderModelHomePortAndPhone() {
        // Registration needs no token, hence the null email.
        ask(server, null, "/v1/auth/registration/private", "email", "iva@mysea.test", "name", "Iva", "surname", "Kos",
                "password", "14e48381778d964044b41be9ab6c42d4", "locale", "EN");
        BerthBookingActivity home = login("iva@mysea.test", "jedra2024");
        // A new user with no yacht is shown a dialog whose OK leads to the My yachts screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MyYachtsActivity yachts = followTo(home, MyYachtsActivity.class);
        assertTrue(yachts.findViewById(R.id.yacht_specification_no_yacht_text).isShown());
        assertFalse(yachts.findViewById(R.id.yachts_main_yacht_part).isShown());

        yachts.findViewById(R.id.yachts_list_add_new_button).performClick();
        YachtBasicSpecificationActivity spec = (YachtBasicSpecificationActivity) next(yachts);
        spec.findViewById(R.id.yacht_specification_builder_name).performClick();
        // Builder, then model, each picked on a screen started for a result; the model fills the
        // length, here 14.27 m.
        forResult(spec, s -> pickFirstHit(s, R.id.searchYachtTypeAutocompleteEditText, "Bav"));
        forResult(spec, s -> pickFirstHit(s, R.id.searchYachtModelAutocompleteEditText, "Cruiser 46"));
        assertEquals("14.27 m", ((TextView) spec.findViewById(R.id.yacht_specification_length_text)).getText().toString());

        typeInDialog(spec.findViewById(R.id.yacht_specification_yacht_name), "Lahor");
        choose(spec.findViewById(R.id.yacht_specification_vessel_usage), "Charter");
        // The home port is typed as a lowercase code; the screen later shows the marina's name
        // with the code in capitals.
        typeInDialog(spec.findViewById(R.id.yacht_specification_homeport_name), "mtrogir");
        TextView homePort = spec.findViewById(R.id.yacht_specification_homeport_name);
        until("the marina of the code", () -> "Marina Trogir(MTROGIR)".equals(homePort.getText().toString()));
        ((EditText) spec.findViewById(R.id.phone_component).findViewById(R.id.phone_number)).setText("915550101");
        // The first save is refused without a session; the second, with it restored, closes the
        // editor.
        saveRefused(spec);
        press(spec, R.string.yacht_specification_save_data);
        until("the editor to close", spec::isFinishing);
        // The stored phone may hold spaces, so they are removed before comparing.
        assertEquals("915550101", server.state().userByEmail("iva@mysea.test").phone.replace(" ", ""));

        JsonObject added = yacht("iva@mysea.test", "Lahor");
        assertTrue(added.get("active").getAsBoolean());
        assertEquals("Cruiser 46", added.get("yachtModel").getAsString());
        assertEquals("Bavaria", added.get("shipyard").getAsString());
        assertEquals("MTROGIR", added.get("homePortCode").getAsString());
    }

    @Test
    public void editRefusesAMissingNameThenSaves() {
        MyYachtsActivity yachts = drawer(login(), R.id.nav_my_yachts, MyYachtsActivity.class);
        rows(yachts).performItemClick(rows(yachts).getChildAt(0), 0, 0);
        YachtBasicSpecificationActivity spec = (YachtBasicSpecificationActivity) next(yachts);
        assertEquals("Tramontana", ((TextView) spec.findViewById(R.id.yacht_specification_yacht_name)).getText().toString());
        // Editing an existing yacht does not show the phone field asked of a new user.
        assertFalse(spec.findViewById(R.id.phone_component).isShown());

        // A name of one space counts as missing, so saving is refused with the not-all-data toast.
        typeInDialog(spec.findViewById(R.id.yacht_specification_yacht_name), " ");
        press(spec, R.string.yacht_specification_save_data);
        assertEquals(app.getString(R.string.yacht_specification_not_all_data_filled), ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(spec.isFinishing());

        typeInDialog(spec.findViewById(R.id.yacht_specification_yacht_name), "Tramontana II");
        // A comma decimal is accepted and ends up on the server as 7.75.
        typeInDialog(spec.findViewById(R.id.yacht_specification_beam_text), "7,75");
        saveRefused(spec);
        press(spec, R.string.yacht_specification_save_data);
        until("the editor to close", spec::isFinishing);
        assertEquals("7.75", yacht(DEMO, "Tramontana II").get("beam").getAsBigDecimal().toPlainString());
    }

    @Test
    public void saveWithoutNetworkThenSaveAgainWhenItIsBack() {
        MyYachtsActivity yachts = drawer(login(), R.id.nav_my_yachts, MyYachtsActivity.class);
        rows(yachts).performItemClick(rows(yachts).getChildAt(0), 0, 0);
        YachtBasicSpecificationActivity spec = (YachtBasicSpecificationActivity) next(yachts);
        typeInDialog(spec.findViewById(R.id.yacht_specification_yacht_name), "Tramontana II");
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The active network is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        press(spec, R.string.yacht_specification_save_data);
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(spec.isFinishing());

        network.setActiveNetworkInfo(online);
        press(spec, R.string.yacht_specification_save_data);
        until("the editor to close", spec::isFinishing);
        assertNotNull(yacht(DEMO, "Tramontana II"));
    }

    @Test
    public void charterCodeRefusedThenAdded() {
        MyYachtsActivity yachts = drawer(login(), R.id.nav_my_yachts, MyYachtsActivity.class);
        yachts.findViewById(R.id.yachts_list_add_new_button).performClick();
        // The editor's intent is taken before next() pops the start, because its result is handed
        // back by hand below.
        Intent editor = shadowOf(yachts).peekNextStartedActivityForResult().intent;
        YachtBasicSpecificationActivity spec = (YachtBasicSpecificationActivity) next(yachts);
        TextView code = spec.findViewById(R.id.yacht_specification_yacht_code);

        typeInDialog(code, "BURIN-1");
        // An unknown charter code is refused with the server's text, and the code field is
        // emptied.
        waitFor("the refusal", () -> "No charter yacht has the code BURIN-1.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", code.getText().toString());
        until("the progress bar to go", () -> !spec.findViewById(R.id.progress_bar).isShown());
        assertFalse(spec.isFinishing());

        typeInDialog(code, "MAESTRAL-7");
        until("the editor to close", spec::isFinishing);
        shadowOf(yachts).receiveResult(editor, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        // Once the editor's result arrives, My yachts moves on to the home screen.
        followTo(yachts, BerthBookingActivity.class);
        assertTrue(yacht(DEMO, "Maestral").get("active").getAsBoolean());
    }

    @Test
    public void clubOf15ProofMakesTheYachtRequested() throws Exception {
        MyYachtsActivity yachts = drawer(login(), R.id.nav_my_yachts, MyYachtsActivity.class);
        // The main yacht, Bura, opens in the editor, which offers the Club of 15 request.
        yachts.findViewById(R.id.main_yacht).performClick();
        YachtBasicSpecificationActivity spec = (YachtBasicSpecificationActivity) next(yachts);
        assertTrue(visibleTexts(spec).contains(app.getString(R.string.yacht_specification_club_15_request)));
        spec.findViewById(R.id.club_of_15_layout).performClick();
        UploadClubOf15Activity upload = (UploadClubOf15Activity) next(spec);
        TextView crewList = upload.findViewById(R.id.club_of_15_upload_tvCrewList);
        ((Spanned) crewList.getText()).getSpans(0, crewList.length(), ClickableSpan.class)[0].onClick(crewList);
        assertEquals(UploadClubOf15CrewListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Uploading with nothing chosen is refused with the required-fields toast.
        upload.findViewById(R.id.club_of_15_upload_btnUpload).performClick();
        assertEquals(app.getString(R.string.fill_all_required_fields), ShadowToast.getTextOfLatestToast());
        pickDocument(upload, "proof.pdf");
        // The GIF is refused for its format while the PDF stays chosen, as the stored media title
        // proof.pdf shows.
        pickDocument(upload, "proof.gif");
        assertEquals(app.getString(R.string.upload_club_of_15_invalid_upload_format), ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.club_of_15_upload_selected_dates_layout).performClick();
        // Confirms the calendar dialog with its preselected dates.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.calendar_select_button).performClick();
        upload.findViewById(R.id.club_of_15_upload_btnUpload).performClick();
        until("the upload screen to close", upload::isFinishing);
        assertEquals("REQUESTED", yacht(DEMO, "Bura").get("clubOf15ProcentStatus").getAsString());
        assertEquals("proof.pdf", server.state().media.values().stream()
                .filter(m -> "Club of 15 proof".equals(m.description)).findFirst().get().title);

        spec.onBackPressed();
        // My yachts is resumed by hand after the editor is closed, so the screen's resume steps
        // run again and its main row can show the yacht waiting for approval.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(yachts);
        View waiting = yachts.findViewById(R.id.main_yacht).findViewById(R.id.waiting_approval_text);
        waitFor("Bura waiting for approval", waiting::isShown);
    }

    /** The document picker's answer: a file of that name. */
    private static void pickDocument(UploadClubOf15Activity upload, String name) throws Exception {
        upload.findViewById(R.id.club_of_15_upload_layoutSelectFile).performClick();
        // Popping the picker's start gives the intent to answer.
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        File file = new File(Files.createTempDirectory("proof").toFile(), name);
        // The file gets PDF header bytes whatever its name, so only the extension differs between
        // the two picks.
        Files.write(file.toPath(), "%PDF-1.4 proof".getBytes());
        // Answers the picker as a document app would, with a file: URI of the new file.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
