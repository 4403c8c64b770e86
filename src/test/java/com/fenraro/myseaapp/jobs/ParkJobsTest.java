/*
 * Drives the app in Robolectric through buying a park ticket against a test server started before
 * the test. The steps are: log in, open the park screen from the drawer, and pick a park, a yacht
 * and a date two days after the calendar's default. Then search the offers, buy the second one and
 * pay with the preselected saved card, which is declined until the test changes the server's
 * booking state. Each screen is reached with next() from the one before, and screens started for a
 * result hand it back through returnResult before the caller is checked.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.tapDay;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BarcodeActivity;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.BookParkTicketActivity;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.activities.ChooseYachtActivity;
import com.fenraro.myseaapp.activities.MyBookingsActivity;
import com.fenraro.myseaapp.activities.ParkActivity;
import com.fenraro.myseaapp.activities.ParkBookingConfirmationActivity;
import com.fenraro.myseaapp.activities.ParkOffersActivity;
import com.google.android.material.navigation.NavigationView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import mysea.server.MySeaServer;
import mysea.server.BookingState;

/** Buying a park ticket from the drawer's "Park" and paying it with a saved card. */
@RunWith(RobolectricTestRunner.class)
public class ParkJobsTest {

    /**
     * Kept after setUp so the test can change the server's booking state in the middle of the
     * payment flow.
     */
    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @Test
    public void buyAParkTicketWithASavedCard() throws Exception {
        BerthBookingActivity home = AppDriver.login();
        // Takes the activity start left queued by the log-in off home's queue, so the start made
        // by the drawer item is the one next(home) finds.
        shadowOf(home).getNextStartedActivity();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_parks, 0);
        ParkActivity park = (ParkActivity) next(home);

        // The park chooser is a spinner that opens a dialog holding a list; the test expects
        // exactly two parks and picks the first row.
        park.findViewById(R.id.chooseParkSpinner).performClick();
        ListView parks = ShadowDialog.getLatestDialog().findViewById(R.id.spinnerList);
        assertEquals(2, parks.getCount());
        parks.performItemClick(parks.getChildAt(0), 0, 0);
        park.findViewById(R.id.main_yacht).performClick();
        ChooseYachtActivity yachts = (ChooseYachtActivity) next(park);
        ListView yachtList = yachts.findViewById(R.id.choose_yacht_yachts_list_view);
        // The yacht list fills asynchronously, so the row click waits until both rows exist;
        // position 1 picks the second yacht.
        waitFor("the yachts", () -> yachtList.getChildCount() == 2);
        yachtList.performItemClick(yachtList.getChildAt(1), 1, 1);
        // The yacht screen was started for a result, so the park screen only shows the chosen
        // yacht once that result is handed back.
        returnResult(yachts, park);
        park.findViewById(R.id.ticket_booking_date).performClick();
        idle();
        CalendarPickerView calendar = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.calendar_view);
        Calendar later = Calendar.getInstance();
        // The new date is derived from the calendar's current selection, not the clock: a
        // selection on the 14th gives the 16th, so tapDay looks for the cell "16" and from becomes
        // "16.MM.yyyy" for the arrival check.
        later.setTime(calendar.getSelectedDate());
        later.add(Calendar.DAY_OF_YEAR, 2);
        Date day = later.getTime();
        assertTrue(tapDay(calendar, new SimpleDateFormat("d").format(day)));
        String from = new SimpleDateFormat("dd.MM.yyyy").format(day);
        assertShows(park, "Kornati National Park", "Lagoon 42 \"Tramontana\"");

        park.findViewById(R.id.search_test).performClick();
        ParkOffersActivity offers = (ParkOffersActivity) next(park);
        ListView offerList = offers.findViewById(R.id.park_offers_list_view);
        assertEquals(2, offerList.getCount());
        assertShows(offers, "Arrival: " + from, "EUR 60.00", "EUR 150.00");
        // Row 1 is the second offer; the booking screen below must show its price, EUR 150.00, not
        // the EUR 60.00 of the first row.
        offerList.getChildAt(1).findViewById(R.id.park_offer_row_buy_button).performClick();
        BookParkTicketActivity book = (BookParkTicketActivity) next(offers);
        assertShows(book, "Kornati National Park", "EUR 150.00", "Lagoon 42 \"Tramontana\"");

        book.findViewById(R.id.book_park_ticket_next_button).performClick();
        ChoosePaymentOptionActivity choose = (ChoosePaymentOptionActivity) next(book);
        View payWithCard = payButton(choose);
        // The saved card whose radio button carries this tag must already be checked, so the pay
        // button charges it without a choice being made.
        assertTrue(((RadioButton) choose.findViewById(R.id.creditCardsRadioGroup).findViewWithTag("tok-demo-mc-4444")).isChecked());
        payWithCard.performClick();
        idle();
        // The first attempt is refused by the server with the card's last four digits in the
        // toast.
        assertEquals("The payment with the card ending in 4444 was declined.", ShadowToast.getTextOfLatestToast());
        // Approving stored-card charges on the server makes the second click on the same button
        // succeed and open the confirmation.
        BookingState.of(server.state()).approveStoredCardCharges(true);
        payWithCard.performClick();
        ParkBookingConfirmationActivity confirmation = (ParkBookingConfirmationActivity) next(choose);
        assertShows(confirmation, "Thank you!", "Kornati National Park", "EUR 150.00", "Lagoon 42 \"Tramontana\"");
        confirmation.findViewById(R.id.park_bookings_ticket_code_layout).performClick();
        BarcodeActivity barcode = (BarcodeActivity) next(confirmation);
        // The first visible text on the barcode screen is the ticket code, which must begin with
        // this prefix.
        assertTrue(visibleTexts(barcode).get(0).startsWith("NPK-01-"));

        // Backing out of the confirmation finishes it, and each finished screen's result is passed
        // to the screen that started it, back to offers, which then must start the bookings list.
        confirmation.onBackPressed();
        returnResult(confirmation, choose);
        returnResult(choose, book);
        returnResult(book, offers);
        assertTrue(next(offers) instanceof MyBookingsActivity);
    }

    /** The button under the card choices, "Pay with card". */
    private static View payButton(Activity choose) {
        // Finds the pay button by position: it must be the second child of the radio group's
        // parent, and its label is asserted so a changed layout fails here rather than clicking
        // something else.
        View cards = choose.findViewById(R.id.creditCardsRadioGroup);
        View button = ((ViewGroup) cards.getParent()).getChildAt(1);
        assertEquals("Pay with card", ((TextView) button).getText().toString());
        return button;
    }


    private static void assertShows(Activity screen, String... texts) {
        // Uses containsAll, so order and extra texts don't matter; the failure message is the
        // whole list of visible texts, showing what the screen held.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(Arrays.asList(texts)));
    }

    /** A screen started for a result has finished: its caller gets the result. */
    private static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // The finished screen's own starting intent is passed as the request intent, together with
        // the result code and data that it set before finishing.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets the caller run whatever it posts on receiving the result before the test looks at
        // it.
        idle();
    }
}
