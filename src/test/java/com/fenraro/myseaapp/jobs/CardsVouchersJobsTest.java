/*
 * Drives the saved-card and voucher-wallet screens under Robolectric against a server started
 * afresh for each test, after login() has opened the home screen. Most checks are made twice, once
 * on the screen and once on the server through ask(), so a screen that only looks right still
 * fails. A screen started for a result never gets that result by itself here. The tests capture
 * the starting intent before next() and pass the child's result code and intent back with
 * receiveResult, innermost screen first. addCard must run before anything reads cardForm.
 */
package com.fenraro.myseaapp.jobs;

import static com.fenraro.myseaapp.AppDriver.next;
import static com.fenraro.myseaapp.AppDriver.visibleTexts;
import static com.fenraro.myseaapp.AppDriver.waitFor;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.ask;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.contextMenu;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.drawer;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.press;
import static com.fenraro.myseaapp.jobs.YachtJobsTest.until;
import static com.fenraro.myseaapp.AppDriver.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brivabex.cardpayments.cardpayment.CardPaymentActivity;
import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BerthBookingActivity;
import com.fenraro.myseaapp.activities.MyCardsActivity;
import com.fenraro.myseaapp.activities.PoiMapActivity;
import com.fenraro.myseaapp.activities.RevolutPaymentActivity;
import com.fenraro.myseaapp.activities.VoucherActivity;
import com.fenraro.myseaapp.activities.VoucherListsActivity;
import com.fenraro.myseaapp.activities.WebPaymentActivity;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AddUserCardResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import mysea.server.MySeaServer;
import mysea.server.BookingState;

/** Saved cards (drawer "My cards") and the voucher wallet (drawer "Vouchers"). */
@RunWith(RobolectricTestRunner.class)
public class CardsVouchersJobsTest {

    /**
     * Account whose cards and wallet storedCards() and wallet() read on the server; the screen
     * assertions only agree with these reads when it is the signed-in account.
     */
    private static final String DEMO = "demo@mysea.test";

    private MySeaServer server;
    private Application app;
    private BerthBookingActivity home;
    /**
     * Intent that addCard captured for the card form; receiveResult needs it to route the form's
     * result back to the cards screen, and it is null until addCard runs.
     */
    private Intent cardForm;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        app = ApplicationProvider.getApplicationContext();
        // drawer() opens the cards and voucher screens from the home screen returned here.
        home = login();
    }

    /**
     * Counts the entries of the server's cardDataList, not the list rows; the starting data holds
     * two cards, so a test that deletes one expects 1 and one that adds one expects 3.
     */
    private int storedCards() {
        return ask(server, DEMO, "/v1/user/allUserCards").getAsJsonArray("cardDataList").size();
    }

    /**
     * Confirms whatever dialog opened last; the cast fails if that dialog is not an appcompat
     * AlertDialog.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static ListView cardList(MyCardsActivity cards) {
        return cards.findViewById(R.id.my_cards_all_cards_list);
    }

    /** Adds a card: the confirmation, then the card form of the server's payment system, opened for a result. */
    private Activity addCard(MyCardsActivity cards) {
        press(cards, R.string.cards_add_new_card);
        yes();
        // The form may start after the confirmation, so this polls; peek leaves the started intent
        // in place for the next line and for next().
        waitFor("the card form", () -> shadowOf(cards).peekNextStartedActivityForResult() != null);
        // Kept in the field because the test routes the form's result back only after it has
        // driven the form itself.
        cardForm = shadowOf(cards).peekNextStartedActivityForResult().intent;
        return next(cards);
    }

    @Test
    public void listDeleteAndAddACardThatTheFormLeavesUnpaid() {
        MyCardsActivity cards = drawer(home, R.id.nav_my_cards, MyCardsActivity.class);
        // The list fills only after the server answers, so the rows are awaited; getChildCount
        // counts only the rows laid out.
        waitFor("the cards", () -> cardList(cards).getChildCount() == 2);
        assertTrue(visibleTexts(cards).contains("**** **** **** 4444"));
        assertTrue(visibleTexts(cards).contains("08/28"));

        // Removes the card of the second row; the number still shown afterwards is the other
        // card's.
        cardList(cards).getChildAt(1).findViewById(R.id.my_credit_card_row_remove).performClick();
        yes();
        waitFor("the card gone", () -> cardList(cards).getCount() == 1);
        assertTrue(visibleTexts(cards).contains("**** **** **** 1111"));
        assertEquals(1, storedCards());

        WebPaymentActivity wsPay = (WebPaymentActivity) addCard(cards);
        // Leaving the form with back gives RESULT_CANCELED, which must add no card either on
        // screen or on the server.
        wsPay.onBackPressed();
        shadowOf(cards).receiveResult(cardForm, shadowOf(wsPay).getResultCode(), shadowOf(wsPay).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wsPay).getResultCode());
        assertEquals(1, cardList(cards).getCount());
        assertEquals(1, storedCards());
    }

    @Test
    public void aCardTheProviderConfirmedIsListedAfterTheForm() {
        MyCardsActivity cards = drawer(home, R.id.nav_my_cards, MyCardsActivity.class);
        WebPaymentActivity wsPay = (WebPaymentActivity) addCard(cards);
        // The form's request carries the shopping-cart id under "addCardRequest"; the server marks
        // that cart's card as confirmed before the form is sent to its success address.
        long cart = ((AddUserCardResult) cardForm.getSerializableExtra("addCardRequest")).getShoppingCartID();
        BookingState.of(server.state()).confirmCard(cart, "MASTERCARD", "**** **** **** 5100", "0131");
        WebView form = wsPay.findViewById(R.id.payment_html_view);
        // Every method of this proxy answers with the same Uri, so it works as a request whose
        // getUrl is the success address; any other method called on it would return a value of the
        // wrong type.
        WebResourceRequest back = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("https://shop.example/success"));
        // Feeding the success address to the form's WebViewClient makes the form finish with
        // RESULT_OK, checked next.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, back);
        assertEquals(Activity.RESULT_OK, shadowOf(wsPay).getResultCode());
        shadowOf(cards).receiveResult(cardForm, shadowOf(wsPay).getResultCode(), shadowOf(wsPay).getResultIntent());
        // Two starting cards plus the confirmed one give 3, on screen and on the server.
        waitFor("the new card", () -> cardList(cards).getCount() == 3);
        assertEquals(3, storedCards());
    }

    @Test
    public void revolutCheckoutDeclinesAndNoCardIsAdded() {
        // Switched before the cards screen opens, so the add flow lands on RevolutPaymentActivity
        // instead of the web form.
        BookingState.of(server.state()).setPaymentSystem("REVOLUT");
        MyCardsActivity cards = drawer(home, R.id.nav_my_cards, MyCardsActivity.class);
        RevolutPaymentActivity revolut = (RevolutPaymentActivity) addCard(cards);
        // Captured before next() so the checkout's result can be routed back to the payment screen
        // later.
        Intent checkoutIntent = shadowOf(revolut).peekNextStartedActivityForResult().intent;
        CardPaymentActivity checkout = (CardPaymentActivity) next(revolut);
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardNumber, "4111111111111111");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardExpiry, "1299");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_cardCvv, "123");
        type(checkout, com.brivabex.cardpayments.ui.R.id.revolut_cp_userName, "Ana Maric");
        // Lets the typed values be processed before the pay button is clicked.
        AppDriver.idle();
        checkout.findViewById(com.brivabex.cardpayments.ui.R.id.revolut_cp_pay_button).performClick();
        until("the checkout to close", checkout::isFinishing);

        // The declined checkout makes the payment screen show error_try_again and finish
        // cancelled; that cancelled result is then passed one level further up, to the cards
        // screen.
        shadowOf(revolut).receiveResult(checkoutIntent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertEquals(app.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(revolut).getResultCode());
        shadowOf(cards).receiveResult(cardForm, shadowOf(revolut).getResultCode(), shadowOf(revolut).getResultIntent());
        assertEquals(2, cardList(cards).getCount());
        assertEquals(2, storedCards());
    }

    /**
     * Each id names an input container; the EditText inside every container shares one id, so the
     * lookup goes through the container first.
     */
    private static void type(Activity checkout, int inputTextId, String text) {
        ((EditText) checkout.findViewById(inputTextId).findViewById(com.brivabex.cardpayments.ui.R.id.revolut_cp_inputText_EditText)).setText(text);
    }

    private JsonObject wallet() {
        return ask(server, DEMO, "/v1/activity/voucherWalet/getVouchers");
    }

    /**
     * Switches the pager without animation and idles so the page's fragment exists.
     * FragmentStateAdapter tags its fragments "f" plus the item id, which is the position unless
     * the adapter overrides getItemId, so page 1 is found as "f1".
     */
    private static ListView page(VoucherListsActivity vouchers, int page) {
        ((ViewPager2) vouchers.findViewById(R.id.vouchers_pager)).setCurrentItem(page, false);
        AppDriver.idle();
        return vouchers.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.vouchers_scroll_layout_list_view);
    }

    /** Taps the map above the voucher lists: the full map of their POIs. */
    private static PoiMapActivity tapMap(VoucherListsActivity vouchers) {
        // The map is a fragment above the pager; a down and an up at its centre, both at time 0,
        // count as one tap.
        View map = vouchers.getSupportFragmentManager().findFragmentById(R.id.vouchers_map).getView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        }
        // The tap starts PoiMapActivity, returned so the caller can check its intent.
        return (PoiMapActivity) next(vouchers);
    }

    @Test
    public void deleteASavedVoucherAndRedeemAnother() {
        VoucherListsActivity vouchers = drawer(home, R.id.nav_voucher_lists, VoucherListsActivity.class);
        ListView saved = page(vouchers, 0);
        // Page 0 holds the saved vouchers; the starting wallet has two.
        assertEquals(2, saved.getCount());
        assertTrue(visibleTexts(vouchers).contains("10% off dinner"));
        PoiMapActivity onMap = tapMap(vouchers);
        // Opened with SHOW_ACTIVE_VOUCHERS and not finishing at once, so the map accepted the
        // wallet's vouchers.
        assertEquals(MapAction.SHOW_ACTIVE_VOUCHERS.name(), onMap.getIntent().getStringExtra("mapActionType"));
        assertFalse(onMap.isFinishing());

        // The first item of row 0's context menu deletes that voucher, after which the app reloads
        // its wallet.
        contextMenu(saved, 0, Menu.FIRST);
        // Waits on the app's wallet rather than the list, so the rows are checked only after the
        // reload; 2 minus the deleted voucher gives 1.
        waitFor("the wallet reloaded", () -> ((MySeaApp) app).getVoucherWallet().getActiveVouchers().size() == 1);
        assertEquals(1, saved.getCount());
        assertTrue(visibleTexts(vouchers).contains("Free bread"));
        assertEquals(1, wallet().getAsJsonArray("activeVouchers").size());

        // Opening the remaining voucher starts VoucherActivity for a result, so its intent is
        // captured before next().
        saved.performItemClick(saved.getChildAt(0), 0, 0);
        Intent details = shadowOf(vouchers).peekNextStartedActivityForResult().intent;
        VoucherActivity voucher = (VoucherActivity) next(vouchers);
        // The convert button reveals the code field; the menu action then sends the code and the
        // screen finishes.
        voucher.findViewById(R.id.voucher_convert_button).performClick();
        ((EditText) voucher.findViewById(R.id.voucher_convert_code_text)).setText("BREAD-1");
        shadowOf(voucher).clickMenuItem(R.id.action_convert);
        until("the voucher screen to close", voucher::isFinishing);
        shadowOf(vouchers).receiveResult(details, shadowOf(voucher).getResultCode(), shadowOf(voucher).getResultIntent());
        assertEquals(app.getString(R.string.voucher_converted_now_text), ShadowToast.getTextOfLatestToast());
        // Page 1 lists converted vouchers; with the one just converted it holds 2, while the
        // server's active list is now empty.
        assertEquals(2, page(vouchers, 1).getCount());
        assertEquals(0, wallet().getAsJsonArray("activeVouchers").size());
    }

    @Test
    public void theMapOfAnEmptyWalletOpens() {
        VoucherListsActivity vouchers = drawer(home, R.id.nav_voucher_lists, VoucherListsActivity.class);
        ListView saved = page(vouchers, 0);
        // Row 0 is deleted twice; after each deletion the wallet is awaited at 1 and then 0
        // vouchers, so the map below opens with none.
        for (int left : new int[] {1, 0}) {
            contextMenu(saved, 0, Menu.FIRST);
            waitFor("the wallet reloaded", () -> ((MySeaApp) app).getVoucherWallet().getActiveVouchers().size() == left);
        }
        PoiMapActivity onMap = tapMap(vouchers);
        assertEquals(MapAction.SHOW_ACTIVE_VOUCHERS.name(), onMap.getIntent().getStringExtra("mapActionType"));
        // An empty wallet still opens the map with the same action rather than closing it.
        assertFalse(onMap.isFinishing());
    }
}
