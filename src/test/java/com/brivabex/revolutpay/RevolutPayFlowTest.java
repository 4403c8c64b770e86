/*
 * Drives the RevolutPay SDK through Robolectric against a local RevolutPayServer that each test
 * starts fresh and points the SDK's API and page URLs at. Each test re-inits the shared RevolutPay
 * instance, then starts a payment or a banner from the host activity. It then pumps the main
 * looper with runFor and waitFor until an activity start or a callback result shows up. Started
 * intents are pulled from the host's shadow, and callback outcomes collect as strings in results,
 * so one equality check covers both their order and their count. setUp must run before any init,
 * because the URL properties it sets are read from the server that was just started.
 */
package com.brivabex.revolutpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivabex.revolutpay.api.Currency;
import com.brivabex.revolutpay.api.OrderResultCallback;
import com.brivabex.revolutpay.api.RevolutPay;
import com.brivabex.revolutpay.api.RevolutPayEnvironment;
import com.brivabex.revolutpay.api.RevolutPayExtensionsKt;
import com.brivabex.revolutpay.api.RevolutPayKt;
import com.brivabex.revolutpay.api.params.BoxText;
import com.brivabex.revolutpay.api.params.BoxTextCurrency;
import com.brivabex.revolutpay.api.params.ButtonParams;
import com.brivabex.revolutpay.api.params.PromoBannerParams;
import com.brivabex.revolutpay.api.params.Radius;
import com.brivabex.revolutpay.api.params.Size;
import com.brivabex.revolutpay.api.params.Variant;
import com.brivabex.revolutpay.api.params.VariantModes;
import com.brivabex.revolutpay.ui.button.RevolutPayButton;
import com.brivabex.revolutpay.ui.button.RevolutPayButtonController;
import com.brivabex.revolutpay.ui.learn_more_activity.LearnMoreActivity;
import com.brivabex.revolutpay.ui.picker.PickerActivity;
import com.brivabex.revolutpay.ui.sandbox.SandboxConfirmationActivity;
import com.brivabex.revolutpay.ui.webview.WebViewConfirmationActivity;
import com.brivabex.revolutpayments.RevolutPayments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import revolutpay.server.RevolutPayServer;

/**
 * The Revolut Pay SDK against its stand-in server: the button's and the direct payment's flow (a session is made
 * for the order, the confirmation opens, the order is polled and stays unpaid until the test completes it, then
 * the result callback reports it), a refused session, and the promo banner with its learn-more and country screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RevolutPayFlowTest {

    /**
     * Outcomes as "completed" or "failed <throwable>", in arrival order; JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Resumed activity that hosts the button and banner and starts every SDK screen; its shadow
     * holds the intents those starts produce.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // The server must be running before baseUrl() is read on the next two lines.
        RevolutPayServer.start(0);
        // The API and the payment page share one base URL, which the first test relies on when it
        // compares the page address with baseUrl().
        System.setProperty("revolutpay.api.url", RevolutPayServer.baseUrl());
        System.setProperty("revolutpay.page.url", RevolutPayServer.baseUrl());
        // setup() drives create, start and resume, so the host has a live lifecycle to hand to the
        // payment flow and can take content views.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The properties are cleared so that URLs from this server are not left set for tests that
        // run later in the same JVM.
        RevolutPayServer.stop();
        System.clearProperty("revolutpay.api.url");
        System.clearProperty("revolutpay.page.url");
    }

    @Test
    public void buttonPaysOnlyWhenTheOrderIsCompleted() {
        // RevolutPayments.INSTANCE is one object shared by every test, so each test calls init
        // again with the environment and key it needs.
        RevolutPay revolutPay = RevolutPayExtensionsKt.getRevolutPay(RevolutPayments.INSTANCE);
        // The return URI and public key given here come back later as the returnUrl and publicKey
        // query parameters of the confirmation page.
        revolutPay.init(RevolutPayEnvironment.MAIN, Uri.parse("mysea://revolutpay"), "pk_test", false, null);
        RevolutPayButton button = revolutPay.provideButton(host, new ButtonParams(
                Radius.NONE, Size.LARGE, new VariantModes(Variant.LIGHT, Variant.DARK), BoxText.GET_CASHBACK_VALUE,
                BoxTextCurrency.GBP));
        host.setContentView(button);
        TextView box = button.findViewById(R.id.internalRevolutPay_box);
        // The box text is filled in asynchronously, so the assertion waits until the view is made
        // visible.
        waitFor(() -> box.getVisibility() == View.VISIBLE);
        assertEquals("Up to £5 cashback", box.getText().toString());
        // The handler runs when the button is tapped: the token must be set before
        // continueConfirmationFlow, and the lifecycle is attached so the flow can follow the host.
        RevolutPayButtonController controller = RevolutPayKt.createController(button);
        controller.setHandler(flow -> {
            flow.setOrderToken("order-1");
            flow.attachLifecycle(host.getLifecycle());
            flow.continueConfirmationFlow();
            return Unit.INSTANCE;
        });
        controller.setOrderResultCallback(callback());

        // The tap goes to the inner layout view inside the button.
        button.findViewById(R.id.internalRevolutPay_buttonLayout).performClick();

        // By the time a start is recorded, the SDK has already created a session on the server;
        // that is why the sessions map can be read next.
        Intent confirmation = waitForStarted(host);
        // This test makes one session, so the first value of the map is the order token it was
        // made for.
        assertEquals("order-1", RevolutPayServer.sessions().values().iterator().next());
        assertEquals("com.brivabex.revolut", confirmation.getPackage());
        Uri page = confirmation.getData();
        // clearQuery leaves only the page address, e.g. baseUrl() + "page-revolut-pay.html", so
        // the query parameters are checked one by one below.
        assertEquals(RevolutPayServer.baseUrl() + "page-revolut-pay.html", page.buildUpon().clearQuery().toString());
        assertEquals("order-1", page.getQueryParameter("orderToken"));
        assertEquals("pk_test", page.getQueryParameter("publicKey"));
        assertEquals("mysea://revolutpay", page.getQueryParameter("returnUrl"));

        // Four seconds lets the order be polled repeatedly while the server still reports it
        // unfinished, and no callback may fire in that time.
        runFor(4000);
        assertTrue("unpaid while the order is pending", results.isEmpty());

        // Once the server marks the order complete, a later poll sees it, and waitFor pumps the
        // looper until the callback has added its entry.
        RevolutPayServer.completeOrder("order-1");
        waitFor(() -> !results.isEmpty());
        // Comparing the whole list shows that exactly one "completed" arrived and that no failure
        // came before it.
        assertEquals(List.of("completed"), results);
    }

    @Test
    public void sandboxConfirmationLeavesTheOrderUnpaid() throws InterruptedException {
        RevolutPay revolutPay = RevolutPayExtensionsKt.getRevolutPay(RevolutPayments.INSTANCE);
        revolutPay.init(RevolutPayEnvironment.SANDBOX, Uri.parse("mysea://revolutpay"), "pk_test", false, null);
        // No Revolut app package is installed under Robolectric, which decides which confirmation
        // screen the sandbox opens.
        assertFalse(revolutPay.isRevolutAppInstalled(host));

        revolutPay.pay(host, "order-2", host.getLifecycle(), callback());
        Intent confirmation = waitForStarted(host);
        // Without the Revolut app the sandbox goes to the web view.
        assertEquals("com.brivabex.revolutpay.ui.webview.WebViewConfirmationActivity",
                confirmation.getComponent().getClassName());
        // The web view screen is built from the captured intent to check that it loads the same
        // payment page.
        Activity webViewScreen = Robolectric.buildActivity(WebViewConfirmationActivity.class, confirmation)
                .setup().get();
        WebView webView = webViewScreen.findViewById(R.id.internalRevolutPay_webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(RevolutPayServer.baseUrl() + "page-revolut-pay.html"));

        // The sandbox screen is opened with a view intent for the page, carrying the order token
        // and the URL-encoded return URI.
        Activity sandbox = Robolectric.buildActivity(SandboxConfirmationActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(RevolutPayServer.baseUrl()
                        + "page-revolut-pay.html?orderToken=order-2&returnUrl=mysea%3A%2F%2Frevolutpay")))
                .setup().get();
        sandbox.findViewById(R.id.internalRevolutPay_confirmPaymentButton).performClick();
        // the confirmed screen is ended on the main thread, not by the worker that confirmed it
        Thread.sleep(2000);
        // Thread.sleep does not run the main looper, so a finish posted to it is still queued;
        // isFinishing is false until the looper is idled.
        assertFalse(sandbox.isFinishing());
        // waitFor idles the main looper, which lets the posted finish run.
        waitFor(sandbox::isFinishing);
        // The server still holds the order as PENDING, so the sandbox confirmation alone does not
        // complete it.
        assertEquals("PENDING", RevolutPayServer.orderState("order-2"));
        runFor(3500);
        assertTrue("unpaid after the sandbox confirmation", results.isEmpty());

        RevolutPayServer.completeOrder("order-2");
        waitFor(() -> !results.isEmpty());
        assertEquals(List.of("completed"), results);
    }

    @Test
    public void aSessionRefusedByTheServerReportsTheOrderFailed() {
        RevolutPay revolutPay = RevolutPayExtensionsKt.getRevolutPay(RevolutPayments.INSTANCE);
        // An empty public key makes the server refuse the session with HTTP 401.
        revolutPay.init(RevolutPayEnvironment.MAIN, Uri.parse("mysea://revolutpay"), "", false, null);

        revolutPay.pay(host, "order-3", host.getLifecycle(), callback());
        waitFor(() -> !results.isEmpty());
        // The entry is built from the exception's toString, so the prefix also shows the error
        // type and its code.
        assertTrue(results.get(0), results.get(0).startsWith("failed ApiException(httpErrorCode=401"));
        // No confirmation screen may be started after the refusal.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void promoBannerShowsTheOfferWithItsLearnMoreAndCountryScreens() {
        RevolutPay revolutPay = RevolutPayExtensionsKt.getRevolutPay(RevolutPayments.INSTANCE);
        revolutPay.init(RevolutPayEnvironment.MAIN, Uri.parse("mysea://revolutpay"), "pk_test", false, null);
        // An amount of 2500 in GBP with transaction id "tx-1"; the banner stays hidden until its
        // offer has loaded.
        View banner = revolutPay.providePromotionalBannerWidget(host,
                new PromoBannerParams("tx-1", Currency.GBP, 2500L, null), R.style.RevolutPay_RevolutPayBanner);
        host.setContentView(banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        TextView description = banner.findViewById(R.id.internalRevolutPromoBanner_descriptionTextView);
        assertTrue(description.getText().toString(), description.getText().toString().contains("£5 cashback"));
        // The first clickable span in the description is the learn-more link; calling onClick
        // stands in for a tap on that span.
        ClickableSpan learnMore = ((Spanned) description.getText())
                .getSpans(0, description.length(), ClickableSpan.class)[0];
        learnMore.onClick(description);
        Intent learnMoreIntent = waitForStarted(host);
        Activity learnMoreScreen = Robolectric.buildActivity(LearnMoreActivity.class, learnMoreIntent).setup().get();
        // A short run of the looper lets the learn-more screen fill in its step rows before they
        // are counted.
        runFor(200);
        LinearLayout steps = learnMoreScreen.findViewById(R.id.internalRevolutPay_stepsLayout);
        assertEquals(3, steps.getChildCount());

        TextView code = banner.findViewById(R.id.internal_phone_input_countryCodeText);
        EditText phone = banner.findViewById(R.id.internal_phone_input_phoneEditText);
        View invite = banner.findViewById(R.id.internalRevolutPromoBanner_button);
        // Twelve digits are accepted with the default +1 code, which enables the invite button.
        phone.setText("123456789012");
        assertTrue("valid with +1", invite.isEnabled());
        banner.findViewById(R.id.internal_phone_input_countryCodeLayout).performClick();
        Intent pickerIntent = waitForStarted(host);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, pickerIntent).setup().get();
        RecyclerView countries = picker.findViewById(R.id.internal_picker_recyclerView);
        // The recycler view creates no rows until it has been measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        countries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 480, 4000);
        assertEquals(47, countries.getAdapter().getItemCount());
        // The first country in the list carries code +43; tapping it finishes the picker and
        // updates the banner's code field directly.
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("+43", code.getText().toString());
        // The same twelve digits are checked again with the new code and are now too long, so the
        // button is disabled.
        assertFalse("checked with the new code, too long with +43", invite.isEnabled());
    }

    /**
     * Each call builds a new callback, and every callback writes into the same results list of
     * this test.
     */
    private OrderResultCallback callback() {
        return new OrderResultCallback() {
            @Override
            public void onOrderFailed(Throwable throwable) {
                results.add("failed " + throwable);
            }

            @Override
            public void onOrderCompleted() {
                results.add("completed");
            }
        };
    }

    /**
     * A one-element array lets the lambda store its result; getNextStartedActivity removes the
     * intent from the queue, so the value must be kept from the same call that tested it.
     */
    private static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Polls for up to 15 s of wall-clock time, running about 50 ms of looper work between checks,
     * and fails with "timed out" once the deadline has passed.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            runFor(50);
        }
    }

    /**
     * Alternates idling the main looper with 20 ms sleeps, so server and SDK worker threads make
     * progress while posted main-thread work runs. The do-while runs at least once, even when
     * millis is 0; runFor(50) gives about three idle passes.
     */
    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so that the interruption is not lost.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
