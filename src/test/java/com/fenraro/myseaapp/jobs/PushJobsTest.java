/*
 * Robolectric tests check that the push token reaches the server only when the user grants the
 * notification permission, and that a marina's answer arrives as a notification that opens the
 * decision screen. Each test logs in through the UI and answers the home screen's permission
 * request. Bookings are created directly on the server, by HTTP posts and through the server's
 * BookingState. Each push is then handed to the messaging service by building it with Robolectric
 * and starting it with an intent whose extras carry the message. The first test reads the shown
 * notification back and launches its content intent; the second expects no notification at all.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.launch;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.fenraro.myseaapp.service.MyFirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import mysea.server.MySeaServer;
import mysea.server.BookingState;
import mysea.server.User;

/** Booking push notifications: the token sent after log-in, a marina's answer shown and opened. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Ids sent as poiUuid and yachtUuid in the reservation proposal; the server has to know both
     * for the proposal to return offers.
     */
    private static final String AVAILABILITY_ON_REQUEST_MARINA = "cbe202ff-16a0-558d-8d2a-8e0d64bc5782";
    private static final String DEMO_YACHT = "f00dc3c5-a1ef-5f1f-9d47-96e18b948fdc";

    private MySeaServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The app under test talks to this server; the tests read its users and bookings later
        // through server.state().
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
    }

    /** The home screen asks for notifications; the system answers the request as the user chose. */
    private static BerthBookingActivity answerNotificationRequest(BerthBookingActivity home, int grant) {
        // If the home screen asked for nothing, this is null and the next line throws, so the test
        // also proves that the request was made.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // The grant goes into the shadow application before the callback runs, so a permission
        // check made inside the callback already sees it; on denial the permission stays
        // ungranted.
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        // The request's own code is passed back, so the activity can match this result to the
        // request it made.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant});
        // Runs queued main-looper work, such as whatever the callback posted.
        AppDriver.idle();
        return home;
    }

    /** An availability-on-request booking at the marina in some days, paid and answered by the marina; its id. */
    private long bookingAnsweredByMarina(String token, int inDays, boolean accept, String message) throws Exception {
        // Formats as two-digit day, month and four-digit year separated by dots, the form used in
        // the request's dateFrom and dateTo.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // Asks for a single night, from inDays to inDays + 1 days ahead. The test calls this with
        // 10 and then 20, so its two bookings never share a night.
        JsonObject proposal = post("/v3/berthReservation/reservationProposal", "{\"token\":\"" + token
                + "\",\"poiUuid\":\"" + AVAILABILITY_ON_REQUEST_MARINA + "\",\"yachtUuid\":\"" + DEMO_YACHT
                + "\",\"dateFrom\":\"" + LocalDate.now().plusDays(inDays).format(day)
                + "\",\"dateTo\":\"" + LocalDate.now().plusDays(inDays + 1).format(day) + "\"}");
        // The offers list from the proposal is sent back unchanged, and the auctionId of the
        // answer becomes the booking id.
        JsonObject booking = post("/v1/berthReservation/confirmReservation", "{\"token\":\"" + token
                + "\",\"offers\":" + proposal.getAsJsonObject("offer").get("offersList") + "}");
        long id = booking.get("auctionId").getAsLong();
        BookingState state = BookingState.of(server.state());
        // Payment must be confirmed before the marina answers; each step returns a boolean that
        // must be true, so a refused step fails the test here.
        assertTrue(state.confirmPayment(id));
        assertTrue(state.marinaAnswer(id, accept, null, message));
        return id;
    }

    /**
     * Posts the JSON as UTF-8 and parses the reply. It returns the reply's "result" object when
     * there is one, else the whole reply. An HTTP error status makes getInputStream throw, which
     * fails the test.
     */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.has("result") ? answer.getAsJsonObject("result") : answer;
        }
    }

    /**
     * The extras carry the sender, the notification title, body and click action, and a bookingId
     * given as a string. The click action selects what the service does with the message.
     */
    private static Intent push(String clickAction, String body, String bookingId) {
        Intent message = new Intent(ApplicationProvider.getApplicationContext(), MyFirebaseMessagingService.class);
        message.putExtra("from", "mysea");
        message.putExtra("notification.title", "Your berth request");
        message.putExtra("notification.click_action", clickAction);
        message.putExtra("notification.body", body);
        message.putExtra("bookingId", bookingId);
        return message;
    }

    private static void deliver(Intent message) {
        // Creating the service and then starting it with this intent runs it as the system would;
        // startCommand passes flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void tokenSentAfterLogInAndMarinaAnswerOpensTheDecision() throws Exception {
        // The log-in must upload exactly this value; waitFor compares it with the token stored on
        // the server. The finally block clears the property, so later tests never see it.
        System.setProperty("mysea.fcm.token", "fcm-test-token-1");
        try {
            BerthBookingActivity home = answerNotificationRequest(
                    AppDriver.login(), PackageManager.PERMISSION_GRANTED);
            User demo = server.state().userByEmail("demo@mysea.test");
            waitFor("the push token on the server", () -> "fcm-test-token-1".equals(demo.pushToken));
        } finally {
            System.clearProperty("mysea.fcm.token");
        }
        // Log-in stored the session token in these preferences, and the booking calls reuse it to
        // act as the logged-in user.
        String token = app.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE).getString("token", null);
        long rejected = bookingAnsweredByMarina(token, 10, false, "Sorry, we are full.");
        deliver(push("AVAILABILITY_ON_REQUEST_ACTION", "The marina answered your request.", String.valueOf(rejected)));
        long accepted = bookingAnsweredByMarina(token, 20, true, "Berth 12 on pier B is yours.");
        deliver(push("AVAILABILITY_ON_REQUEST_ACTION", "The marina accepted your request.", String.valueOf(accepted)));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 must hold the text of the second, accepted push. Whatever the rejected answer
        // posted earlier is no longer what id 0 shows.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals(app.getString(R.string.booking_channel_id), shown.getChannelId());
        assertEquals("The marina accepted your request.", shadowOf(shown).getContentText());

        // getSavedIntent returns the intent wrapped by the PendingIntent. Launching it opens the
        // screen exactly as a tap on the notification would.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        BookingPushDecisionActivity decision = launch(BookingPushDecisionActivity.class, opened);
        // Waits because the approved layout only becomes visible once the screen has loaded the
        // booking.
        waitFor("the approved booking", () -> decision.findViewById(R.id.booking_decision_approved_layout).getVisibility() == View.VISIBLE);
        assertEquals("Berth 12 on pier B is yours.",
                ((TextView) decision.findViewById(R.id.booking_availability_on_request_success_message_from_marina)).getText().toString());
    }

    @Test
    public void noTokenSentWhenNotificationsRefusedAndOtherPushesShowNothing() {
        answerNotificationRequest(AppDriver.login(), PackageManager.PERMISSION_DENIED);
        // With the permission refused, the user's push token on the server stays null.
        assertNull(server.state().userByEmail("demo@mysea.test").pushToken);

        // One push has an action other than AVAILABILITY_ON_REQUEST_ACTION, and one has the right
        // action but a null body. Neither may produce a notification, so the manager's count stays
        // 0.
        deliver(push("OTHER_ACTION", "Something else.", "1"));
        deliver(push("AVAILABILITY_ON_REQUEST_ACTION", null, "1"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }
}
