/*
 * Robolectric tests that drive the app's berth-booking screens against a local server started for
 * each test, checking both the texts on screen and the server's state read back over HTTP. Each
 * test picks a marina by setting the "mysea.location" system property before logging in. It then
 * moves from screen to screen with AppDriver.next and hands results back with returnResult.
 * Between UI steps, server-side events such as expired offers, approved card charges or a marina's
 * answer are triggered through BookingState. home() has to run first, because it fills the token
 * that ask and post send.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.idle;
import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.tapDay;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.AdditionalServicesActivity;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.activities.BookingConfirmationActivity;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.fenraro.myseaapp.activities.BookingTableReservation;
import com.fenraro.myseaapp.activities.BookingsContactActivity;
import com.fenraro.myseaapp.activities.CancellationPolicyActivity;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.activities.ChooseYachtActivity;
import com.fenraro.myseaapp.activities.MyBookingsActivity;
import com.fenraro.myseaapp.activities.PayBerthActivity;
import com.fenraro.myseaapp.activities.PayBerthLocationConfirmationActivity;
import com.fenraro.myseaapp.activities.PoiMapActivity;
import com.fenraro.myseaapp.activities.WebPaymentActivity;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mysea.server.MySeaServer;
import mysea.server.BookingState;

/** Berth booking: search, book and pay, a table with it, requests to the marina, my bookings, paying on the spot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BookingJobsTest {

    /**
     * Sent as poiUuid in the reservation proposal that
     * myBookingsWithTicketBarcodeContactMapAndCancelling creates directly on the server.
     */
    private static final String SPLIT = "a2f1c201-2363-5c07-90fc-b28dc37d3a78";
    /**
     * Sent as yachtUuid in both the berth proposal and the park ticket request of that same test.
     */
    private static final String BURA = "f00dc3c5-a1ef-5f1f-9d47-96e18b948fdc";

    /**
     * A fresh server comes from setUp for every test; BookingState.of(server.state()) reaches into
     * it to change bookings between UI steps.
     */
    private MySeaServer server;
    /**
     * Filled by home() from the app's shared preferences; ask and post put it first in every
     * request, so both need home() to have run.
     */
    private String token;
    /**
     * Set by bookFromSearch or directly by a test; search() starts from this screen, so it must be
     * set before search is called.
     */
    private BerthBookingActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Default position used by the searches; tests that need another marina overwrite the
        // property before they log in.
        System.setProperty("mysea.location", "43.5081,16.4402");
    }

    @Test
    public void searchBookAndPayWithSavedCard() throws Exception {
        // bookFromSearch also asserts that the first search result shows this nightly price.
        BookYourBerthActivity book = bookFromSearch("EUR 65.00 per night");
        assertTrue(visibleTexts(book).containsAll(Arrays.asList("Marina Split, Split", "EUR 65.00", "0 people on board")));
        // Next with nothing filled in must be refused with the generic validation dialog.
        book.findViewById(R.id.book_berth_next_button).performClick();
        assertTrue(dialogTexts().contains("Please fill in all fields."));
        // Accepting the ETA dialog's preset time fills the arrival field (shown later as 20:00).
        book.findViewById(R.id.book_berth_eta_layout).performClick();
        ok();
        book.findViewById(R.id.book_berth_next_button).performClick();
        assertTrue(dialogTexts().contains("Please enter the total number of people on board."));
        // The people dialog lists age groups; two taps on plus in row 1 give the "2 people on
        // board" asserted further down.
        book.findViewById(R.id.select_number_of_people_layout_new).performClick();
        idle();
        AlertDialog people = ShadowAlertDialog.getLatestAlertDialog();
        ListView ages = people.findViewById(R.id.people_requirementa_layout_age_text);
        View adults = ages.getChildAt(1);
        adults.findViewById(R.id.people_requirement_row_plus_button).performClick();
        adults.findViewById(R.id.people_requirement_row_plus_button).performClick();
        people.findViewById(R.id.people_requirements_layout_button_apply).performClick();
        // Applying the count only shows on the booking screen after the app's delayed step, hence
        // later() rather than idle().
        later();
        book.findViewById(R.id.book_berth_tip_layout).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tip_amount_value)).setText("5");
        ok();

        // An unknown code must be rejected with a dialog first; the valid SPLIT10 then gives the
        // -10% asserted below.
        book.findViewById(R.id.book_berth_voucher_code_label).performClick();
        ((EditText) book.findViewById(R.id.book_berth_voucher_code_field)).setText("NOSUCHCODE");
        book.findViewById(R.id.book_berth_voucher_code_button).performClick();
        idle();
        assertEquals("The voucher code is not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) book.findViewById(R.id.book_berth_voucher_code_field)).setText("SPLIT10");
        book.findViewById(R.id.book_berth_voucher_code_button).performClick();
        idle();

        // Ticking the first extra service and pressing back finishes that screen;
        // callActivityOnResume then lets the booking screen run its resume step and show the
        // chosen Electricity line.
        View section = book.findViewById(R.id.book_berth_additional_services_layout);
        assertTrue("the extra services section is shown", section.isShown());
        section.performClick();
        AdditionalServicesActivity services = (AdditionalServicesActivity) next(book);
        ListView rows = services.findViewById(R.id.additionalServices);
        rows.getChildAt(0).findViewById(R.id.aditional_services_checkbox).performClick();
        services.onBackPressed();
        idle();
        assertTrue(services.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(book);
        idle();
        book.findViewById(R.id.book_berth_cancelation_policy_layout).performClick();
        List<String> policy = visibleTexts(next(book));
        assertTrue(policy.toString(), policy.get(1).startsWith("Up to 14 days before arrival: 0% of the price"));
        List<String> shown = visibleTexts(book);
        // The totals add up as 65.00 night + 12.00 electricity + 5.00 tip = 82.00; 10% of 82.00 is
        // 8.20, so the voucher line is -8.20 and the total is 73.80.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2 people on board", "20:00", "Electricity", "EUR 12.00",
                "SPLIT10", "-10%", "EUR -8.20", "EUR 5.00", "EUR 73.80")));

        // Expiring the server's proposals makes the first Next fail with the changed-offer toast;
        // the second Next goes on with the refreshed offer.
        BookingState.of(server.state()).expireProposals();
        book.findViewById(R.id.book_berth_next_button).performClick();
        later();
        assertEquals("The offer has changed. Please check the new offer.", ShadowToast.getTextOfLatestToast());
        book.findViewById(R.id.book_berth_next_button).performClick();
        ChoosePaymentOptionActivity choose = (ChoosePaymentOptionActivity) next(book);
        // Read after the payment screen opens, so it is the booking the server has just made for
        // the demo user.
        String booking = lastBooking();
        choose.findViewById(R.id.paypal_button).performClick();
        later();
        clickText(choose, "Add a new card and save it");
        clickText(choose, "Pay with card");
        WebPaymentActivity form = (WebPaymentActivity) next(choose);
        WebView page = form.findViewById(R.id.payment_html_view);
        // A proxy request answering with the shop's error page, handed to the WebView's client as
        // if the payment form had navigated there, which ends the web payment as not done.
        WebResourceRequest cancelled = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://shop.example/error"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, cancelled);
        // The cancelled web payment returns to the payment choice, which must stay open while the
        // server reports the booking as unpaid (wsPayPaidStatus 0).
        returnResult(form, choose);
        assertFalse(choose.isFinishing());
        assertEquals(0, ask("/v2/berthReservation/bookingData", "bookingId", booking).get("wsPayPaidStatus").getAsInt());

        // The saved card is picked by its tag; its first charge is declined because the server
        // does not approve stored-card charges until the call below.
        choose.findViewById(R.id.creditCardsRadioGroup).findViewWithTag("tok-demo-mc-4444").performClick();
        clickText(choose, "Pay with card");
        assertEquals("The payment with the card ending in 4444 was declined.", ShadowToast.getTextOfLatestToast());
        BookingState.of(server.state()).approveStoredCardCharges(true);
        clickText(choose, "Pay with card");
        BookingConfirmationActivity confirmation = (BookingConfirmationActivity) next(choose);
        assertTrue(visibleTexts(confirmation).containsAll(Arrays.asList("Thank you!", "Marina Split, Split, Croatia",
                "Total: EUR 73.80", "SPLIT-GUEST")));

        // Cancelling from the confirmation: the button opens the fee dialog, ok() accepts it, and
        // the server then has no future bookings left.
        confirmation.findViewById(R.id.last_bookings_cancellation_policy_layout).performClick();
        CancellationPolicyActivity cancelling = (CancellationPolicyActivity) next(confirmation);
        cancelling.findViewById(R.id.cancellation_policy_button).performClick();
        idle();
        ok();
        assertTrue(cancelling.isFinishing());
        assertEquals(0, ask("/v3/berthReservation/lastBookings").getAsJsonArray("futureBookings").size());

        // Results travel back one screen at a time: confirmation to payment choice, then payment
        // choice to the booking screen, which finishes with RESULT_OK.
        confirmation.onBackPressed();
        returnResult(confirmation, choose);
        returnResult(choose, book);
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
    }

    @Test
    public void priceAskedForThreeNightsAndTheMarinasOfferRejected() throws Exception {
        // This location finds a marina whose price is only given on request.
        System.setProperty("mysea.location", "45.022,14.628");
        home = home();
        home.findViewById(R.id.berthbooking_period_text).performClick();
        idle();
        CalendarPickerView calendar = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.calendar_view);
        LocalDate arrival = LocalDate.now().plusDays(2);
        // Days are tapped by their day-of-month text, arrival two days ahead and departure three
        // days later, giving the "3 nights" label.
        assertTrue(tapDay(calendar, String.valueOf(arrival.getDayOfMonth())));
        // The calendar refuses a date 32 days after arrival with IllegalArgumentException, so that
        // date lies outside its selectable range.
        assertThrows(IllegalArgumentException.class, () -> calendar.selectDate(date(arrival.plusDays(32))));
        assertTrue(tapDay(calendar, String.valueOf(arrival.plusDays(3).getDayOfMonth())));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.calendar_select_button).performClick();
        assertTrue(visibleTexts(home).contains("3 nights"));

        BookYourBerthActivity book = search("On request");
        assertTrue(visibleTexts(book).containsAll(Arrays.asList("3 nights", "Request a price")));
        book.findViewById(R.id.book_berth_eta_layout).performClick();
        ok();
        ((EditText) book.findViewById(R.id.book_berth_message_to_marina_edit_text)).setText("Arriving from Rab.");
        book.findViewById(R.id.book_berth_next_button).performClick();
        BookingConfirmationActivity requested = (BookingConfirmationActivity) next(book);
        assertTrue(visibleTexts(requested).containsAll(Arrays.asList("Marina Punat, Punat, Croatia", "Requested on")));
        TextView countdown = requested.findViewById(R.id.timeTxt);
        later();
        // The countdown is read after about 600 ms, so a 24-hour answer window shows 23:59:xx.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("23:59:"));

        long id = Long.parseLong(lastBooking());
        // The marina accepts with a price of 150, which My bookings must show as "EUR 150.00".
        assertTrue(BookingState.of(server.state()).marinaAnswer(id, true, new BigDecimal("150"), "Berth 12 on pier B."));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_bookings_activity, 0);
        MyBookingsActivity bookings = (MyBookingsActivity) next(home);
        ListView list = bookings.findViewById(R.id.my_bookings_scroll_layout_list_view);
        // My bookings loads its list asynchronously, so the test waits until the single booking
        // appears.
        waitFor("the offer", () -> list.getCount() == 1);
        assertTrue(visibleTexts(bookings).contains("EUR 150.00"));
        list.getChildAt(0).findViewById(R.id.booking_confirmation_price_on_request_reject).performClick();
        BookingPushDecisionActivity decision = (BookingPushDecisionActivity) next(bookings);
        List<String> decided = visibleTexts(decision);
        // After the rejection, the decision screen shows the outcome and neither of the two action
        // buttons.
        assertTrue(decided.toString(), decided.contains("You have rejected the offer of Marina Punat.")
                && !decided.contains("Continue to book") && !decided.contains("Reject the offer"));
        // The server must record the rejection on the booking's auction.
        assertEquals("REJECTED", ask("/v2/berthReservation/bookingData", "bookingId", String.valueOf(id))
                .getAsJsonObject("auction").get("auctionStatus").getAsString());
    }

    /** Paying for the berth one lies at: the drawer offers Pay berth inside Marina Trogir's area, the marina found is confirmed. */
    @Test
    public void payForTheBerthOnTheSpot() throws Exception {
        System.setProperty("mysea.location", "43.5151,16.2502");
        home = home();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_pay_berth).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_pay_berth, 0);
        PayBerthLocationConfirmationActivity here = (PayBerthLocationConfirmationActivity) next(home);
        assertTrue(visibleTexts(here).contains("Marina Trogir"));
        here.findViewById(R.id.pay_berth_confirm_location_use_selected_berth).performClick();
        PayBerthActivity pay = (PayBerthActivity) next(here);
        assertTrue(visibleTexts(pay).containsAll(Arrays.asList("Marina Trogir", "Electricity (EUR 10.00)")));
        clickText(pay, "Show price");
        BookYourBerthActivity book = (BookYourBerthActivity) next(pay);
        // The screen reached from Show price is the booking screen in its pay-a-berth form, with
        // the marina's price of 75.00.
        assertTrue(visibleTexts(book).containsAll(Arrays.asList("Pay a berth", "EUR 75.00")));
        book.findViewById(R.id.book_berth_next_button).performClick();
        // Pier and pier number are required here; without them Next only shows a toast.
        assertEquals("Please fill in all required fields.", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.book_berth_pier)).setText("B");
        ((EditText) book.findViewById(R.id.book_berth_pier_number)).setText("12");
        book.findViewById(R.id.book_berth_next_button).performClick();
        BookingTableReservation table = (BookingTableReservation) next(book);
        // The switch is flipped and payment continues without any table fields filled in.
        table.findViewById(R.id.booking_table_reservation_switch).performClick();
        table.findViewById(R.id.booking_table_reservation_continue_to_payment_button).performClick();
        ChoosePaymentOptionActivity choose = (ChoosePaymentOptionActivity) next(table);
        // Stored-card charges are approved before paying, so the first card attempt succeeds.
        BookingState.of(server.state()).approveStoredCardCharges(true);
        clickText(choose, "Pay with card");
        BookingConfirmationActivity paid = (BookingConfirmationActivity) next(choose);
        assertTrue(visibleTexts(paid).containsAll(Arrays.asList("Payment", "Paid on", "Total: EUR 75", "B", "12")));

        // Four screens hand their results back in turn until the pay-berth screen receives the
        // paid result and finishes.
        paid.onBackPressed();
        returnResult(paid, choose);
        returnResult(choose, table);
        returnResult(table, book);
        returnResult(book, pay);
        assertTrue("the paid berth closes the pay-berth screen", pay.isFinishing());
    }

    @Test
    public void tableReservedWithTheBookingAndLeavingItRejectsIt() throws Exception {
        // Location near the marina with the restaurant offered in the table step.
        System.setProperty("mysea.location", "43.515,16.25");
        BookYourBerthActivity book = bookFromSearch("EUR 75.00 per night");
        book.findViewById(R.id.main_yacht).performClick();
        ChooseYachtActivity yachts = (ChooseYachtActivity) next(book);
        ListView yachtList = yachts.findViewById(R.id.choose_yacht_yachts_list_view);
        // The yacht list fills asynchronously; the second of the two yachts is chosen, and its
        // name must appear once the result is returned.
        waitFor("the yachts", () -> yachtList.getChildCount() == 2);
        yachtList.performItemClick(yachtList.getChildAt(1), 1, 1);
        returnResult(yachts, book);
        assertTrue(visibleTexts(book).contains("Lagoon 42 \"Tramontana\""));
        book.findViewById(R.id.book_berth_eta_layout).performClick();
        ok();
        book.findViewById(R.id.book_berth_next_button).performClick();
        BookingTableReservation table = (BookingTableReservation) next(book);
        assertTrue(visibleTexts(table).contains("Reserve a table at Konoba Trogir."));
        // Person count and time are both taken from their dialogs' preset values; the count stays
        // at 1.
        table.findViewById(R.id.booking_table_reservation_person_number).performClick();
        ok();
        table.findViewById(R.id.booking_table_reservation_time).performClick();
        ok();
        ((EditText) table.findViewById(R.id.booking_table_phone_number)).setText("912345678");
        table.findViewById(R.id.booking_table_reservation_continue_to_payment_button).performClick();
        assertTrue(next(table) instanceof ChoosePaymentOptionActivity);
        JsonObject auction = ask("/v2/berthReservation/bookingData", "bookingId", lastBooking()).getAsJsonObject("auction");
        // The phone typed as 912345678 is stored by the server as "91234 5678", with a space after
        // the first five digits.
        assertEquals("91234 5678", auction.get("phone").getAsString());
        assertEquals(1, auction.get("reservationNumberOfPersons").getAsInt());

        // Leaving the table screen after the payment screen was opened must end the booking: the
        // server marks its auction EXPIRED.
        table.onBackPressed();
        later();
        assertTrue(table.isFinishing());
        auction = ask("/v2/berthReservation/bookingData", "bookingId", lastBooking()).getAsJsonObject("auction");
        assertEquals("EXPIRED", auction.get("auctionStatus").getAsString());
    }

    /** Backing out of paying leaves one's released berth held: the refreshed booking screen has no offer, Next does nothing. */
    @Test
    public void nextWithNoBerthLeftDoesNothing() throws Exception {
        System.setProperty("mysea.location", "44.871,13.841");
        BookYourBerthActivity book = bookFromSearch("EUR 48.00 per night");
        book.findViewById(R.id.book_berth_eta_layout).performClick();
        ok();
        book.findViewById(R.id.book_berth_next_button).performClick();
        // Backs out of whatever screen Next opened; resuming the booking screen then makes it
        // reload, and it now finds no berth.
        next(book).onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(book);
        idle();
        assertEquals("No berth is available for these dates.", ShadowToast.getTextOfLatestToast());
        // Next with no offer must not finish the booking screen.
        book.findViewById(R.id.book_berth_next_button).performClick();
        idle();
        assertFalse(book.isFinishing());
    }

    @Test
    public void myBookingsWithTicketBarcodeContactMapAndCancelling() throws Exception {
        // This local variable hides the home field; only ask and post need the token that home()
        // stores.
        BerthBookingActivity home = home();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // A two-night proposal for arrival in 20 days, with dates in the dd.MM.yyyy form the
        // server reads.
        JsonObject offer = post("/v3/berthReservation/reservationProposal", "poiUuid", SPLIT, "yachtUuid", BURA,
                "dateFrom", LocalDate.now().plusDays(20).format(day), "dateTo", LocalDate.now().plusDays(22).format(day)).getAsJsonObject("offer");
        // The proposal's offersList is a JsonElement, so post passes it on unchanged.
        long berth = post("/v1/berthReservation/confirmReservation", "offers", offer.get("offersList")).get("auctionId").getAsLong();
        // The park ticket starts one day after the berth's arrival; the server returns its id in
        // payload.
        long ticket = post("/v2/parks/confirmParkTicketReservation", "parkId", "NPK-01", "offerId", "K1-M", "length", "12.35",
                "yachtUuid", BURA, "dateFrom", LocalDate.now().plusDays(21).format(day)).get("payload").getAsLong();
        BookingState state = BookingState.of(server.state());
        // Both bookings are marked paid; with &&, a failed first confirmation skips the second and
        // the assertion fails.
        assertTrue(state.confirmPayment(berth) && state.confirmPayment(ticket));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_bookings_activity, 0);
        MyBookingsActivity bookings = (MyBookingsActivity) next(home);
        ListView list = bookings.findViewById(R.id.my_bookings_scroll_layout_list_view);
        waitFor("the bookings", () -> list.getCount() == 2);
        // Selecting position 1 scrolls so the first visible child is the park ticket row;
        // getChildAt counts visible rows only.
        list.setSelection(1);
        idle();
        assertTrue(texts(list.getChildAt(0)).contains("Kornati National Park"));
        list.getChildAt(0).findViewById(R.id.park_bookings_ticket_code_layout).performClick();
        // The ticket code screen shows nothing but the park id followed by the ticket id.
        assertEquals(Arrays.asList("NPK-01-" + ticket), visibleTexts(next(bookings)));

        list.setSelection(0);
        idle();
        View row = list.getChildAt(0);
        assertTrue(visibleTexts(bookings).contains("Marina Split, Split, Croatia"));
        row.findViewById(R.id.details_contact_button).performClick();
        BookingsContactActivity contact = (BookingsContactActivity) next(bookings);
        assertTrue(visibleTexts(contact).containsAll(Arrays.asList("Ivana Kovac", "+385 21 000 001")));
        // The map click callback is called directly, with no map event.
        contact.onMapClick(null);
        PoiMapActivity map = (PoiMapActivity) next(contact);
        assertTrue("the marina's map stays open", !map.isFinishing());

        row.findViewById(R.id.last_bookings_cancellation_policy_layout).performClick();
        CancellationPolicyActivity policy = (CancellationPolicyActivity) next(bookings);
        policy.findViewById(R.id.cancellation_policy_button).performClick();
        idle();
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        // Arrival is 20 days away, past the 14 days within which Marina Split charges 0%, so the
        // fee is 0.0 EUR.
        assertEquals("The cancellation fee is 0.0 EUR. Do you want to cancel the booking?", shadowOf(fee).getMessage().toString());
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(policy.isFinishing());
        // After the berth is cancelled, one of the two future bookings remains.
        assertEquals(1, ask("/v3/berthReservation/lastBookings").getAsJsonArray("futureBookings").size());
    }

    // ---- the user's way to a berth offer

    /** Logged in on the home screen, notifications declined. */
    private BerthBookingActivity home() {
        // AppDriver.login returns the home screen; it has asked for a permission, which is
        // answered here with a denial.
        BerthBookingActivity home = AppDriver.login();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Takes the activity started so far off the started-activity queue, so the queue holds
        // only the screens the test opens afterwards.
        shadowOf(home).getNextStartedActivity();
        token = home.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE).getString("token", null);
        return home;
    }

    /** From the home screen's search to the booking screen of the marina found around the user. */
    private BookYourBerthActivity bookFromSearch(String price) throws Exception {
        home = home();
        return search(price);
    }

    private BookYourBerthActivity search(String price) throws Exception {
        // The search button opens the explore screen, whose results arrive asynchronously.
        home.findViewById(R.id.search_test).performClick();
        AppCompatActivity explore = (AppCompatActivity) next(home);
        later();
        ListView results = explore.findViewById(R.id.explore_results_list);
        waitFor("berths found", () -> results.getCount() > 0);
        assertTrue(texts(results.getChildAt(0)).contains(price));
        // The marina's position comes from the first result's PoiRest item, so the map tap lands
        // on the same place the list shows.
        LatLng marina = ((PoiRest) results.getItemAtPosition(0)).getPosition().getLatLng();
        // The first tap hits the marker and opens its info window; the second tap hits that window
        // and opens the marina details.
        tapOnMap(explore, marina);
        later();
        tapOnMap(explore, marina);
        Activity details = next(explore);
        details.findViewById(R.id.details_berthbooking_book_now).performClick();
        return (BookYourBerthActivity) next(details);
    }

    /** Taps the map where it shows the point: the marker, or the info window open above it. */
    private static void tapOnMap(AppCompatActivity activity, LatLng point) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.explore_map);
        GoogleMap[] map = new GoogleMap[1];
        // The map is delivered through a callback, so a one-element array holds it, and idle()
        // lets the callback run.
        fragment.getMapAsync(m -> map[0] = m);
        idle();
        // GoogleMap's private toScreen projects the point to pixel coordinates on the map view.
        Method toScreen = GoogleMap.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        float[] at = (float[]) toScreen.invoke(map[0], point);
        View surface = fragment.getView();
        // Drawing the view onto a bitmap of its own size makes it work out infoWindowRect, which
        // stays empty while no info window is open.
        surface.draw(new Canvas(Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888)));
        Field window = surface.getClass().getDeclaredField("infoWindowRect");
        window.setAccessible(true);
        RectF infoWindow = (RectF) window.get(surface);
        // With no window open, the tap goes 10 pixels above the point's screen position; otherwise
        // it goes to the window's centre.
        float x = infoWindow.isEmpty() ? at[0] : infoWindow.centerX();
        float y = infoWindow.isEmpty() ? at[1] - 10 : infoWindow.centerY();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same spot make one tap.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // ---- helpers

    /** Lets the app's delayed steps run (progress bars hidden, a dialog's choice applied). */
    private static void later() {
        idle();
        // Moves the main looper's clock 600 ms ahead, so tasks posted with a delay run; the next
        // idle() runs whatever they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }


    private static Date date(LocalDate day) {
        // The start of that day in the system time zone, the form CalendarPickerView.selectDate
        // takes.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static List<String> dialogTexts() {
        // Idles first so the dialog the last click opened is showing; the texts then come from the
        // latest dialog's whole window.
        idle();
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A screen started for a result has finished: its caller gets the result. */
    private static void returnResult(Activity finished, Activity caller) {
        // The finished screen's own start intent stands in as the request, together with the
        // result code and data it set.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private String lastBooking() {
        // The server's latest booking id for the demo user, as text, because ask takes only string
        // parameters.
        return String.valueOf(BookingState.of(server.state()).lastBookingId(server.state().userByEmail("demo@mysea.test").uuid));
    }

    /** The result of a MySea request the app would send (form parameters after the token). */
    private JsonObject ask(String path, String... params) throws Exception {
        // Parameters follow as name/value pairs; an odd count fails with an index error on the
        // missing value.
        StringBuilder form = new StringBuilder("token=" + token + "&locale=EN");
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(params[i + 1]);
        }
        return send(path, "application/x-www-form-urlencoded", form.toString());
    }

    /** The result of a MySea request with a JSON body (keys and values after the token). */
    private JsonObject post(String path, Object... pairs) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        for (int i = 0; i < pairs.length; i += 2) {
            // JsonElement values go in as they are; any other value must be a String, or the cast
            // fails.
            body.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : new JsonPrimitive((String) pairs[i + 1]));
        }
        return send(path, "application/json", body.toString());
    }

    private JsonObject send(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Enabling output and writing the body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // The reply is parsed as a JSON object, and only its "result" member is returned; an error
        // status makes getInputStream throw.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("result");
    }

    private static void clickText(Activity activity, String text) {
        // Matches only the exact whole text of a shown TextView; the assertion names the missing
        // text when nothing matches.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // isShown also checks the ancestors, so views inside hidden parts never match; the first
        // match in depth-first order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike find, this collects hidden views too, and EditTexts with content, in depth-first
        // order, skipping only empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
