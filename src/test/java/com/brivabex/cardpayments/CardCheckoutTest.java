/*
 * Robolectric tests that start a local payment server, point the card payment API at it, open
 * CardPaymentActivity for an order token and drive its input fields and pay button. Every wait
 * pumps the main looper and sleeps briefly so that server replies can be posted back. A finishing
 * activity marks the end of a payment, after which the request JSON recorded by the server and the
 * activity's result are checked.
 */
package com.brivabex.cardpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivabex.cardpayments.api.Environment;
import com.brivabex.cardpayments.api.Result;
import com.brivabex.cardpayments.api.RevolutPaymentApi;
import com.brivabex.cardpayments.cardpayment.CardPaymentActivity;
import com.brivabex.cardpayments.core.api.DeclineReason;
import com.brivabex.cardpayments.ui.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import cardpayments.server.CardPaymentsServer;

/**
 * The card checkout against its stand-in server: the order's amount is shown, what the user types is validated
 * (an invalid number shows its error when the field is left, the pay button waits for a valid card), the card goes
 * to the server, and the payment's result comes back: declined, unless the test authorised the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardCheckoutTest {

    @Before
    public void setUp() {
        // The server is started before the URL property is set and the API is initialised, because
        // the property takes the server's base URL.
        CardPaymentsServer.start(0);
        System.setProperty("cardpayments.server.url", CardPaymentsServer.baseUrl());
        RevolutPaymentApi.INSTANCE.init(Environment.PRODUCTION, "pk_test");
    }

    @After
    public void tearDown() {
        CardPaymentsServer.stop();
        System.clearProperty("cardpayments.server.url");
    }

    @Test
    public void typedCardIsValidatedAndTheDeclinedPaymentComesBack() {
        CardPaymentsServer.setOrder("order-7", 4500, "EUR");
        Activity checkout = open("order-7");
        TextView payText = checkout.findViewById(R.id.revolut_cp_button_text);
        // The order amount of 4500 is expected to appear in the button text as 45; the wait covers
        // the order being loaded from the server.
        waitFor(() -> payText.getText().toString().contains("45"));
        View pay = checkout.findViewById(R.id.revolut_cp_pay_button);
        assertFalse(pay.isEnabled());

        EditText number = field(checkout, R.id.revolut_cp_cardNumber);
        // Focus goes to the number field and then moves to the expiry field, so the number field
        // is left; idle lets that focus change be handled before the helper text is read.
        number.requestFocus();
        number.setText("4111111111111112");
        field(checkout, R.id.revolut_cp_cardExpiry).requestFocus();
        idle();
        assertEquals(checkout.getString(R.string.revolut_card_payments_validation_card_number_invalid),
                helperText(checkout, R.id.revolut_cp_cardNumber).trim());

        // A valid number replaces the invalid one and is shown in groups of four; the expiry is
        // shown with a slash, so 1299 becomes 12/99.
        number.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        field(checkout, R.id.revolut_cp_cardExpiry).setText("1299");
        assertEquals("12/99", field(checkout, R.id.revolut_cp_cardExpiry).getText().toString());
        field(checkout, R.id.revolut_cp_cardCvv).setText("123");
        // Number, expiry and CVV are not enough: the button stays disabled until the name is also
        // filled in.
        assertFalse(pay.isEnabled());
        field(checkout, R.id.revolut_cp_userName).setText("Ana Horvat");
        idle();
        assertTrue(pay.isEnabled());

        pay.performClick();
        // The click goes out to the server, so the test waits for the activity to finish rather
        // than idling for a fixed time.
        waitFor(checkout::isFinishing);

        // The first request the server recorded holds the card as typed, with the two-digit year
        // 99 sent as 2099, the customer e-mail given in open, and the same amount that setOrder
        // set.
        JsonObject sent = CardPaymentsServer.paymentRequests().get(0);
        JsonObject card = sent.getAsJsonObject("payment_method");
        assertEquals("4111111111111111", card.get("number").getAsString());
        assertEquals(12, card.get("expiry_month").getAsInt());
        assertEquals(2099, card.get("expiry_year").getAsInt());
        assertEquals("Ana Horvat", card.get("cardholder_name").getAsString());
        assertEquals("ana@example.com", sent.getAsJsonObject("customer").get("email").getAsString());
        assertEquals(4500, sent.get("amount").getAsLong());

        // The result intent maps back to a decline with the DO_NOT_HONOUR reason.
        assertEquals(new Result.Declined(DeclineReason.DO_NOT_HONOUR), result(checkout));
    }

    @Test
    public void anAuthorisedOrderEndsAuthorised() {
        CardPaymentsServer.authoriseOrder("order-8");
        Activity checkout = open("order-8");
        pay(checkout, "5555555555554444", "0199", "999", "Ivo Kos");

        assertEquals(Result.Authorised.INSTANCE, result(checkout));
    }

    @Test
    public void expiryIsSentAsTypedWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is moved west of UTC and restored in finally, so later tests run with
        // the zone they started with; the typed 0130 must still give month 1 and year 2030.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            pay(open("order-9"), "4111111111111111", "0130", "123", "Ana Horvat");

            JsonObject card = CardPaymentsServer.paymentRequests().get(0).getAsJsonObject("payment_method");
            assertEquals(1, card.get("expiry_month").getAsInt());
            assertEquals(2030, card.get("expiry_year").getAsInt());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Fills all four fields, lets the looper settle so the button can enable, clicks it and waits
     * for the activity to finish.
     */
    private static void pay(Activity checkout, String number, String expiry, String cvv, String name) {
        field(checkout, R.id.revolut_cp_cardNumber).setText(number);
        field(checkout, R.id.revolut_cp_cardExpiry).setText(expiry);
        field(checkout, R.id.revolut_cp_cardCvv).setText(cvv);
        field(checkout, R.id.revolut_cp_userName).setText(name);
        idle();
        checkout.findViewById(R.id.revolut_cp_pay_button).performClick();
        waitFor(checkout::isFinishing);
    }

    private static Activity open(String orderToken) {
        Intent intent = RevolutPaymentApi.INSTANCE.buildCardPaymentIntent(RuntimeEnvironment.getApplication(),
                orderToken, new RevolutPaymentApi.Configuration.CardPayment("ana@example.com", null, null, null));
        // setup drives the activity through create, start and resume, then idle lets its first
        // work run.
        Activity checkout = Robolectric.buildActivity(CardPaymentActivity.class, intent).setup().get();
        idle();
        return checkout;
    }

    private static Result result(Activity checkout) {
        ShadowActivity shadow = shadowOf(checkout);
        // Robolectric's shadow keeps the result code and intent that the activity set, and the API
        // maps them to a Result.
        return RevolutPaymentApi.INSTANCE.mapIntentToResult(shadow.getResultCode(), shadow.getResultIntent());
    }

    private static EditText field(Activity checkout, int inputTextId) {
        // Each input is a composite view whose inner EditText has the same id in every field, so
        // it is looked up under the outer view's id.
        return checkout.findViewById(inputTextId).findViewById(R.id.revolut_cp_inputText_EditText);
    }

    private static String helperText(Activity checkout, int inputTextId) {
        TextView helper = checkout.findViewById(inputTextId).findViewById(R.id.revolut_cp_inputText_helperStart);
        // A hidden helper reads as empty, so error text that is no longer shown is not mistaken
        // for a visible one.
        return helper.getVisibility() == View.VISIBLE ? helper.getText().toString() : "";
    }

    private static void idle() {
        // Ten rounds of idling with 40 ms pauses give work on other threads about 400 ms to post
        // back to the main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds with a "timed out" failure; until then the looper is idled
        // every 40 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(40);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that it is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
