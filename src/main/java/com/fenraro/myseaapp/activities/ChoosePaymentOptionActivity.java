/*
 * Lets the user choose how to pay for a park ticket or a berth auction: a saved card, a new or
 * unsaved card, PayPal or Revolut Pay. onCreate uses the park offer when it is set and the auction
 * otherwise. That choice decides whether Revolut Pay is set up and whether the PayPal section is
 * shown, while the saved cards come from the launching intent's extras. A choice ends in
 * goToPaymentDetailsOnClick, which starts a web or Revolut payment screen for a result, opens
 * PayPal checkout, or sends a direct payment with the saved card's token. A child screen that
 * returns OK with berthBookedCode true hands its result back, and this screen then closes.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.PaymentOption;
import com.fenraro.myseaapp.commons.PaymentSystem;
import com.fenraro.myseaapp.persistence.rest.InitPaypalPaymentResult;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionStatus;
import com.fenraro.myseaapp.persistence.rest.berthbooking.InitPaypalPaymentRest;
import com.fenraro.myseaapp.persistence.rest.interfaces.PaymentRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkTicketRest;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AllUserCardsResult;
import com.fenraro.myseaapp.persistence.rest.tokenisation.CardDataRest;
import com.fenraro.myseaapp.request.berthbooking.DirectPaymentRequest;
import com.fenraro.myseaapp.request.berthbooking.InitPaypalRequest;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.request.parks.ParkTicketBookingDataRequest;
import com.fenraro.myseaapp.util.AbstractPaymentCommons;
import com.fenraro.myseaapp.util.CommonMetods;
import com.fenraro.myseaapp.util.MySeaRadioButton;
import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.Environment;
import com.paypal.android.corepayments.PayPalSDKError;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutListener;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutResult;
import com.brivabex.revolutpay.api.OrderResultCallback;
import com.brivabex.revolutpay.api.RevolutPay;
import com.brivabex.revolutpay.api.RevolutPayEnvironment;
import com.brivabex.revolutpay.api.RevolutPayExtensionsKt;
import com.brivabex.revolutpay.api.RevolutPayKt;
import com.brivabex.revolutpay.ui.button.RevolutPayButton;
import com.brivabex.revolutpay.ui.button.RevolutPayButtonController;
import com.brivabex.revolutpayments.RevolutPayments;

import kotlin.Unit;

public class ChoosePaymentOptionActivity extends AbstractPaymentCommons {

    /**
     * Extra keys. The card list must be present under ALL_USER_CARDS_BUNDLE or the screen closes
     * at once.
     */
    public static final String ALL_USER_CARDS_BUNDLE = "allUserCardsBundle";
    public static final String SHOPPING_CART_ID_BUNDLE = "shoppingCartIdBundle";
    private AllUserCardsResult allCards;
    /**
     * Read with Bundle.getLong, so it is 0 when the caller passes no cart id.
     */
    private Long shoppingCartId;

    /**
     * Stays null unless the offer's payment system is REVOLUT. A null value makes
     * initRevolutPayButton2 hide the Revolut button.
     */
    private RevolutPay revolutPayInstance;

    public static final int ACTIVITY_CODE = 159;

    private PayPalWebCheckoutClient payPalWebCheckoutClient;
    public static final String PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    private final String PAYPAL_RETURN_URL = "mysea://paypalpay";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so availability is checked again after a
        // child payment screen closes. Any exception is only printed, and the user stays on this
        // screen.
        try {
            // Provjera da li je mjesto i dalje slobodno
            if(parkOffer!=null) {
                new ParkTicketBookingDataRequest(this, app.getSecurityContext(), parkOffer.getPayload(),
                        findViewById(R.id.smooth_progress_bar), true).execute();
            }else if(auction!=null) {
                // The auction id is read from the application's stored auction, not from the
                // auction field tested above.
                new BerthBookingBookingDataRequest(this, app.getSecurityContext(), app.getAuctionForPayment().getAuctionId().toString(),
                        findViewById(R.id.smooth_progress_bar), true).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a park offer is set it wins over the auction. The same value drives Revolut setup
        // and PayPal visibility below.
        PaymentRest parkBerthOfferResponse;
        if(parkOffer!=null)
            parkBerthOfferResponse= parkOffer;
        else
            parkBerthOfferResponse= auction;

        // Must run before initRevolutPayButton2, which only wires the button when this call has
        // created revolutPayInstance.
        initRevolutPayButton(parkBerthOfferResponse);

        setContentView(R.layout.activity_choose_payment_option);

        // Placed after setContentView because it looks up the Revolut button in the layout.
        initRevolutPayButton2();

        Bundle extras = getIntent().getExtras();
        // Only the presence of the key is checked. A key mapped to a null list passes, and it
        // simply adds no card buttons.
        if (extras != null ) {
            if(extras.containsKey(ALL_USER_CARDS_BUNDLE)){

            }else{
                finish();
                return;
            }
        }else{
            finish();
            return;
        }

        setupActionBar();

        allCards = (AllUserCardsResult) extras.getSerializable(ALL_USER_CARDS_BUNDLE);
        shoppingCartId = extras.getLong(SHOPPING_CART_ID_BUNDLE);

        RadioGroup rg = (RadioGroup)findViewById(R.id.creditCardsRadioGroup);
        if(allCards!=null) {
            // Each saved card becomes a radio button whose tag is the card's token.
            // goToPaymentDetailsOnClick later treats that token as a direct-payment choice.
            for (CardDataRest card : allCards.getCardDataList()) {
                MySeaRadioButton rb = new MySeaRadioButton(this);
                rb.setImageResource(card.getCreditCardImageDrawable(this, card.getCreditCardName()));
                rb.setCardNumber(card.getCreditCardNumber());
                rb.setTag(card.getToken());
                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT,  // width
                        LayoutParams.WRAP_CONTENT);
                int marginInDp = CommonMetods.densityPointsToPixels(getResources(), 3f);
                params.setMargins(marginInDp, marginInDp, marginInDp, marginInDp);
                rb.setLayoutParams(params);

                // Expects the expiry as at least two characters, split after the second. For
                // example, "1234" becomes "12/34".
                String cardExp = card.getTokenExp().substring(0, 2) + "/" + card.getTokenExp().substring(2);
                rb.setCardExp(cardExp);
                // Inserting at index 0 puts each card above the children already in the group, so
                // the cards appear in reverse list order. The child checked just below is
                // therefore the last card added, or the first built-in option when there are no
                // cards.
                rg.addView(rb, 0);
            }
        }
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        // Boolean.TRUE.equals treats a null allowPaypal as false, which hides PayPal.
        if (Boolean.TRUE.equals(parkBerthOfferResponse.getAllowPaypal())) {
            findViewById(R.id.paypal_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.paypal_container).setVisibility(View.GONE);
        }

    }

    private void initRevolutPayButton(PaymentRest parkBerthOfferResponse) {
        if(parkBerthOfferResponse!=null && PaymentSystem.REVOLUT.name().equals(parkBerthOfferResponse.getPaymentSystem())) {
            revolutPayInstance = RevolutPayExtensionsKt.getRevolutPay(RevolutPayments.INSTANCE);
            revolutPayInstance.init(
                    RevolutPayEnvironment.MAIN,
                    Uri.parse("mysea://revolutpay"),
                    RevolutPaymentActivity.REVOLUT_PUBLIC_KEY,
                    false,
                    null
            );
        }
    }

    private void initRevolutPayButton2() {
        if (revolutPayInstance != null) {

            // On a tap, the handler supplies the order token from getRevolutToken, ties the flow
            // to this activity's lifecycle and continues confirmation. It returns Unit.INSTANCE to
            // satisfy the Kotlin function type. The outcome goes to onSucessfulBooking or
            // onFailedBooking.
            RevolutPayButtonController revolutPayButtonController = RevolutPayKt.createController(
                    (RevolutPayButton) findViewById(R.id.revolut_pay_button));
            revolutPayButtonController.setHandler(revolutPayHandler -> {
                revolutPayHandler.setOrderToken(getRevolutToken());
                revolutPayHandler.attachLifecycle(getLifecycle());
                revolutPayHandler.continueConfirmationFlow();
                return Unit.INSTANCE;
            });
            revolutPayButtonController.setOrderResultCallback(new OrderResultCallback() {
                @Override
                public void onOrderFailed(@NonNull Throwable error) {
                    onFailedBooking();
                }

                @Override
                public void onOrderCompleted() {
                    onSucessfulBooking();
                }
            });


        }else{
            findViewById(R.id.revolut_pay_button).setVisibility(View.GONE);
        }
    }

    /**
     * Click handler that asks the server to start a PayPal order for the current shopping cart id.
     * goToPaymentDetailsOnClick is the only method here that takes the InitPaypalPaymentResult
     * needed to open checkout.
     */
    public void initPaypalOrder(View view) {
        new InitPaypalRequest(app.getSecurityContext(), this,
                new InitPaypalPaymentRest(app.getSecurityContext(), shoppingCartId), findViewById(R.id.smooth_progress_bar)).execute();
    }

    public void enterPaymentDetailsOnClick(View v){
        RadioGroup rg = (RadioGroup)findViewById(R.id.creditCardsRadioGroup);
        // The group always has a checked button after onCreate, and its tag picks the payment
        // path.
        RadioButton radioButton = (RadioButton) rg.findViewById(rg.getCheckedRadioButtonId());
        goToPaymentDetailsOnClick((String) radioButton.getTag(), null);

    }

    public void goToPaymentDetailsOnClick(String tag, InitPaypalPaymentResult initPaypalPaymentResult) {
        // A tag that maps to no PaymentOption is taken to be a saved card token and handled by the
        // last branch.
        PaymentOption paymentOption = PaymentOption.getPaymentOptionForTag(tag);

        if(PaymentOption.ADD_NEW_CARD.equals(paymentOption) || PaymentOption.DONT_SAVE_CARD.equals(paymentOption)){
            // Unlike onCreate, this falls back to the application's stored auction rather than the
            // auction field.
            PaymentRest parkBerthOfferResponse;
            if(parkOffer!=null)
                parkBerthOfferResponse= parkOffer;
            else
                parkBerthOfferResponse= app.getAuctionForPayment();

            // With neither a park offer nor an auction, the screen closes with RESULT_CANCELED.
            if(parkBerthOfferResponse ==null){
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            // WSPAY goes to the web payment screen with request code 129, and REVOLUT to
            // RevolutPaymentActivity with 139. The park offer is attached only for park bookings.
            // Any other payment system shows a try-again toast and leaves the user here.
            if(PaymentSystem.WSPAY.name().equals(parkBerthOfferResponse.getPaymentSystem())) {
                Intent intent = new Intent(this, WebPaymentActivity.class);
                intent.putExtra("paymentOption", paymentOption.name());
                if(parkOffer !=null)
                    intent.putExtra("confirmParkOfferResponse", parkOffer);
                startActivityForResult(intent, 129);
            }else if(PaymentSystem.REVOLUT.name().equals(parkBerthOfferResponse.getPaymentSystem())) {
                Intent intent = new Intent(this, RevolutPaymentActivity.class);
                intent.putExtra("paymentOption", paymentOption.name());
                if(parkOffer !=null)
                    intent.putExtra("confirmParkOfferResponse", parkOffer);
                Log.d("PORUKA", "startActivityForResult");
                startActivityForResult(intent, 139);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
            }
        }else if(PaymentOption.PAYPAL.equals(paymentOption) && initPaypalPaymentResult!=null){
            openPaypalPayment(initPaypalPaymentResult);
        }else if(PaymentOption.REVOLUT_PAY.equals(paymentOption)){
            // RevolutPay se zadaje preko gumba na ekranu (inicijalizira se revolutPayInstance)
        }else if(paymentOption==null){
            // Pays directly with the card token, sending the park offer for park tickets and the
            // shopping cart id otherwise.
            if(parkOffer!=null) {
                new DirectPaymentRequest(this, app.getSecurityContext(), parkOffer, tag, findViewById(R.id.smooth_progress_bar)).execute();
            }else
                new DirectPaymentRequest(this, app.getSecurityContext(), shoppingCartId, tag, findViewById(R.id.smooth_progress_bar)).execute();
        }
    }

    /**
     * Only a SOLD auction leads on. It is stored on the application before the confirmation screen
     * opens with request code 29. Any other status is ignored.
     */
    public void onBookingCheckResponse(AuctionRest sAuction) {
        if (AuctionStatus.SOLD.equals(sAuction.getAuctionStatus())) {
            Intent payment = new Intent(this, BookingConfirmationActivity.class);
            ((MySeaApp) getApplication()).setAuctionForPayment(sAuction);
            startActivityForResult(payment, 29);
        }
    }

    /**
     * Park counterpart of the method above, opening the park confirmation screen with request code
     * 832 only when the ticket is SOLD.
     */
    public void onBookingCheckResponse(ParkTicketRest parkTicketDatailsResponse) {
        if (AuctionStatus.SOLD.equals(parkTicketDatailsResponse.getAuctionStatus())) {
            Intent payment = new Intent(this, ParkBookingConfirmationActivity.class);
            ((MySeaApp) getApplication()).setParkTicketForPayment(parkTicketDatailsResponse);
            startActivityForResult(payment, 832);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.d("PORUKA", "onActivityResult: " + resultCode+"; requestCode: "+requestCode);
        // All four request codes are handled alike. Only RESULT_OK with a true berthBookedCode
        // extra forwards the child's data and closes this screen; anything else leaves the user
        // here to choose again.
        switch (requestCode) {
            case 29:
            case 129:
            case 139:
            case 832:
                Log.d("PORUKA", "onActivityResult: " + resultCode);
                if (resultCode == RESULT_OK&&data.getExtras() != null && data.getExtras().getBoolean("berthBookedCode",false)){
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Needs the inflated layout, so it runs after setContentView.
     */
    public void setupActionBar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.title_activity_choose_payment_option);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void showCreditCards(View creditCardsTitle) {
        View creditCardsSection = findViewById(R.id.creditCardsSection);

        // Toggles the section. Any state other than VISIBLE, including INVISIBLE, turns it
        // VISIBLE.
        int visibility = creditCardsSection.getVisibility();

        if (visibility == View.VISIBLE) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        creditCardsSection.setVisibility(visibility);
    }

    @Override
    protected void onNewIntent(Intent paypalReturnIntent) {
        super.onNewIntent(paypalReturnIntent);

        Log.d("PORUKA", "onNewIntent - " + paypalReturnIntent.getDataString());

        // Return deep links arrive here. Only a URI whose query has opType=payment counts as a
        // successful booking; other or missing values are just logged or ignored.
        Uri returnUri = paypalReturnIntent.getData();
        if (returnUri == null) {
            Log.d("Paypal", "Nema URI-ja u intentu");
        } else {
            String opType = returnUri.getQueryParameter("opType");
            if("payment".equals(opType))
                onSucessfulBooking();

        }
    }

    private void openPaypalPayment(@NonNull InitPaypalPaymentResult initPaypalPaymentResult) {
        // Builds a fresh client for each call against the LIVE environment. The server's PayPal
        // order id from initPaypalPaymentResult identifies the checkout.
        CoreConfig config = new CoreConfig(PAYPAL_CLIENT_ID, Environment.LIVE);
        payPalWebCheckoutClient = new PayPalWebCheckoutClient(this, config, PAYPAL_RETURN_URL);
        PayPalWebCheckoutRequest request = new PayPalWebCheckoutRequest(initPaypalPaymentResult.getPaypalId());

        payPalWebCheckoutClient.setListener(new PayPalWebCheckoutListener() {
            @Override
            public void onPayPalWebSuccess(@NonNull PayPalWebCheckoutResult payPalWebCheckoutResult) {

            }

            @Override
            public void onPayPalWebFailure(@NonNull PayPalSDKError payPalSDKError) {

            }

            @Override
            public void onPayPalWebCanceled() {

            }
        });
        payPalWebCheckoutClient.start(request);
    }
}
