/*
 * Pays a park ticket with a new card while the server's payment system is REVOLUT, driving the
 * whole chain. The home screen leads to the park, the offer, the booking and the payment options;
 * from there the app opens its own Revolut payment screen, which opens the card checkout.
 * Robolectric does not deliver activity results, so the test hands each result back by hand: the
 * checkout's result goes to the Revolut screen, and that screen's result goes to the payment
 * options. The request that the card payments server recorded is checked against the order token
 * and the price. The decline must produce an error toast and leave the options open.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brivabex.cardpayments.cardpayment.CardPaymentActivity;
import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.BookParkTicketActivity;
import com.fenraro.myseaapp.activities.ChoosePaymentOptionActivity;
import com.fenraro.myseaapp.activities.ParkActivity;
import com.fenraro.myseaapp.activities.ParkOffersActivity;
import com.fenraro.myseaapp.activities.RevolutPaymentActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cardpayments.server.CardPaymentsServer;
import mysea.server.MySeaServer;
import mysea.server.BookingState;

/**
 * Paying a booking with a new card when the server's payment system is REVOLUT: a park ticket goes to the payment
 * options, "Add a new card and save it" opens the card checkout for the ticket's order at the ticket's price, the
 * typed card goes to the checkout's server, which declines it, and the app says so and stays on the payment options.
 */
@RunWith(RobolectricTestRunner.class)
public class RevolutCardPaymentJobsTest {

    /**
     * The pay button's id comes from the card checkout library's own resources, not from the app's
     * R.
     */
    private static final int CHECKOUT_PAY = com.brivabex.cardpayments.ui.R.id.revolut_cp_pay_button;

    private MySeaServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Set before log-in, so the whole flow runs under the REVOLUT payment system.
        BookingState.of(server.state()).setPaymentSystem("REVOLUT");
    }

    @Test
    public void parkTicketWithANewCardIsDeclinedAndTheOptionsStay() {
        BerthBookingActivity home = login();
        // getNextStartedActivity removes each intent started during log-in. Later next() and
        // followTo calls then see only screens started by the test's own taps.
        while (shadowOf(home).getNextStartedActivity() != null) {
            idle();
        }
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_parks, 0);
        ParkActivity park = followTo(home, ParkActivity.class);
        // The click handlers ignore their View argument, so null is passed.
        park.chooseParkForTicketBooking(null);
        ListView parks = ShadowDialog.getLatestDialog().findViewById(R.id.spinnerList);
        parks.performItemClick(parks.getAdapter().getView(0, null, parks), 0, 0);
        park.parkTicketSearchOnClick(null);
        ParkOffersActivity offers = (ParkOffersActivity) next(park);
        ListView offerList = offers.findViewById(R.id.park_offers_list_view);
        offerList.getAdapter().getView(0, null, offerList).findViewById(R.id.park_offer_row_buy_button).performClick();
        BookParkTicketActivity book = (BookParkTicketActivity) next(offers);
        // The ticket costs 60.00 EUR. The checkout shows "Pay €60", and the server receives 6000,
        // in hundredths: 60.00 × 100.
        assertTrue(visibleTexts(book).contains("EUR 60.00"));
        book.enterPaymentDetailsOnClick(null);

        ChoosePaymentOptionActivity choose = (ChoosePaymentOptionActivity) next(book);
        // The order token the options screen holds; the card payment request must carry the same
        // order.
        String order = choose.getRevolutToken();
        RadioGroup options = choose.findViewById(R.id.creditCardsRadioGroup);
        ((RadioButton) options.findViewWithTag("ADD_NEW_CARD")).setChecked(true);
        choose.enterPaymentDetailsOnClick(null);
        // peek leaves the intent queued, so next(choose) can still open the Revolut screen from
        // it.
        waitFor("the card payment screen", () -> shadowOf(choose).peekNextStartedActivityForResult() != null);
        Intent cardPayment = shadowOf(choose).peekNextStartedActivityForResult().intent;
        assertFalse("the options wait for the payment", choose.isFinishing());

        RevolutPaymentActivity revolut = (RevolutPaymentActivity) next(choose);
        Intent checkoutIntent = shadowOf(revolut).peekNextStartedActivityForResult().intent;
        CardPaymentActivity checkout = (CardPaymentActivity) next(revolut);
        waitFor("the order's amount", () -> visibleTexts(checkout).contains("Pay €60"));
        // A three-digit CVV check: with "12" and no card holder name, the pay button must stay
        // disabled.
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardNumber, "4111111111111111");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardExpiry, "1299");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardCvv, "12");
        idle();
        assertFalse("a card with a short CVV and no name cannot pay", checkout.findViewById(CHECKOUT_PAY).isEnabled());
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardCvv, "123");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_userName, "Ana Maric");
        idle();
        checkout.findViewById(CHECKOUT_PAY).performClick();
        // Each poll moves the main looper's clock by 100 ms, because the checkout only finishes
        // after timed work.
        waitFor("the checkout to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return checkout.isFinishing();
        });

        // The card payments server records what it received, and the first request is this
        // checkout's.
        JsonObject sent = CardPaymentsServer.paymentRequests().get(0);
        assertEquals(order, sent.get("order").getAsString());
        assertEquals(6000, sent.get("amount").getAsLong());
        assertEquals("4111111111111111", sent.getAsJsonObject("payment_method").get("number").getAsString());
        // "customer" as save_for matches the chosen option to save the new card.
        assertEquals("customer", sent.getAsJsonObject("payment_method").get("save_for").getAsString());

        // The declined checkout's result reaches the Revolut screen, which shows the retry toast
        // and ends with RESULT_CANCELED.
        shadowOf(revolut).receiveResult(checkoutIntent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertEquals(choose.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(revolut).getResultCode());
        // The cancelled result is passed on to the options, which must stay open and still offer a
        // new card.
        shadowOf(choose).receiveResult(cardPayment, shadowOf(revolut).getResultCode(), shadowOf(revolut).getResultIntent());
        idle();
        assertFalse(choose.isFinishing());
        assertTrue(visibleTexts(choose).contains("Add a new card and save it"));
    }

    private static void type(Activity checkout, int inputTextId, String text) {
        ((EditText) checkout.findViewById(inputTextId)
                .findViewById(com.brivabex.cardpayments.ui.R.id.revolut_cp_inputText_EditText)).setText(text);
    }
}
