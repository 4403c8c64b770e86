/*
 * Pays a park ticket with the Revolut Pay button while the server's payment system is REVOLUT. The
 * test taps the button twice and checks that only one session exists, for the options screen's own
 * order token. It checks that the confirmation intent names the Revolut app's package and carries
 * the token. Because the button's library polls the order on a timer, the test advances the main
 * looper's clock by hand with runFor and runUntil. Nothing may start while the order is unpaid;
 * once the test completes the order and confirms the booking's payment on the server, the options
 * open the ticket confirmation.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.followTo;
import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.login;
import static com.fenraro.myseaapp.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.BookParkTicketActivity;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.activities.ParkActivity;
import com.fenraro.myseaapp.activities.ParkBookingConfirmationActivity;
import com.fenraro.myseaapp.activities.ParkOffersActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mysea.server.MySeaServer;
import mysea.server.BookingState;
import revolutpay.server.RevolutPayServer;

/**
 * Paying with the Revolut Pay button of the payment options when the server's payment system is REVOLUT: the button
 * makes a session for the ticket's order at the Revolut Pay stand-in, opens the confirmation in the Revolut app, and
 * the app goes on to the bought ticket only once the order is completed.
 */
@RunWith(RobolectricTestRunner.class)
public class RevolutPayJobsTest {

    /**
     * User id passed to lastBookingId to find the booking whose payment the test confirms.
     */
    private static final String DEMO_UUID = "0b6f1c2e-5d41-4a7e-9a51-3f2d1e8c7a01";

    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        BookingState.of(server.state()).setPaymentSystem("REVOLUT");
    }

    @Test
    public void parkTicketIsPaidWithTheButtonOnlyOnceTheOrderIsCompleted() {
        ChoosePaymentOptionActivity choose = parkTicketPaymentOptions();
        String order = choose.getRevolutToken();
        View button = choose.findViewById(R.id.revolut_pay_button);
        assertTrue(button.isShown());

        // The tap goes to the layout inside the library's button, and is sent twice to prove that
        // a double tap starts one flow.
        View tapped = button.findViewById(com.brivabex.revolutpay.R.id.internalRevolutPay_buttonLayout);
        tapped.performClick();
        tapped.performClick();
        // A one-element array, so the lambda can store the intent it removes from the queue.
        Intent[] confirmation = new Intent[1];
        runUntil(() -> (confirmation[0] = shadowOf(choose).getNextStartedActivity()) != null);
        // A further second of looper time, so a flow started by the second tap would have time to
        // show a session or a second intent.
        runFor(1000);
        assertEquals("two quick taps start one flow", 1, RevolutPayServer.sessions().size());
        // The first intent was already removed, so any queued intent here would be a second start.
        assertNull(shadowOf(choose).peekNextStartedActivity());
        assertEquals(order, RevolutPayServer.sessions().values().iterator().next());
        assertEquals("com.brivabex.revolut", confirmation[0].getPackage());
        assertEquals(order, confirmation[0].getData().getQueryParameter("orderToken"));

        // Four more seconds of polling with the order still unpaid must start nothing and keep the
        // options open.
        runFor(4000);
        assertNull("nothing is bought while the order is unpaid", shadowOf(choose).getNextStartedActivity());
        assertFalse(choose.isFinishing());

        // Completes the order at the Revolut Pay server and confirms payment of the user's last
        // booking on the MySea server; only then may the ticket screen open.
        RevolutPayServer.completeOrder(order);
        assertTrue(BookingState.of(server.state()).confirmPayment(BookingState.of(server.state()).lastBookingId(DEMO_UUID)));
        runUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        ParkBookingConfirmationActivity ticket = followTo(choose, ParkBookingConfirmationActivity.class);
        assertFalse(ticket.isFinishing());
    }

    private static ChoosePaymentOptionActivity parkTicketPaymentOptions() {
        BerthBookingActivity home = login();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_parks, 0);
        ParkActivity park = followTo(home, ParkActivity.class);
        park.chooseParkForTicketBooking(null);
        ListView parks = ShadowDialog.getLatestDialog().findViewById(R.id.spinnerList);
        parks.performItemClick(parks.getAdapter().getView(0, null, parks), 0, 0);
        park.parkTicketSearchOnClick(null);
        ParkOffersActivity offers = (ParkOffersActivity) next(park);
        ListView offerList = offers.findViewById(R.id.park_offers_list_view);
        offerList.getAdapter().getView(0, null, offerList).findViewById(R.id.park_offer_row_buy_button).performClick();
        BookParkTicketActivity book = (BookParkTicketActivity) next(offers);
        book.enterPaymentDetailsOnClick(null);
        return (ChoosePaymentOptionActivity) next(book);
    }

    /** Lets the main looper's clock run (the SDK polls the order on a timer). */
    private static void runFor(long millis) {
        // Advances the clock in 100 ms steps and runs queued work after each step. The loop rounds
        // up, so 1000 gives 10 steps, and 150 gives 2 steps, or 200 ms.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    private static void runUntil(BooleanSupplier condition) {
        // Checks the condition before each step and fails once 150 steps of 100 ms, 15 s of looper
        // time, have passed without it holding.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 150);
            runFor(100);
        }
    }
}
