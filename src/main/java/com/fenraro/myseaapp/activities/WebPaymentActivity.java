/*
 * Runs a card payment inside a WebView by posting a signed form to the payment page and watching
 * where that page redirects. onCreate reads what is being paid from the intent extras (a park
 * offer or a card registration), or else from the app's pending auction. It then configures the
 * WebView and its client, and posts one form built by getPostData. The client's
 * shouldOverrideUrlLoading turns the success and error return addresses into a booking request, a
 * result for the caller or a cancel, and results of activities started with codes 29 or 832 are
 * reported upward as a booked berth.
 */
package com.fenraro.myseaapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.commons.PaymentOption;
import com.fenraro.myseaapp.commons.PaymentSystem;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionRest;
import com.fenraro.myseaapp.persistence.rest.parks.ConfirmParkOfferResponse;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AddUserCardResult;
import com.fenraro.myseaapp.request.parks.BerthBookingBookingDataRequest;
import com.fenraro.myseaapp.request.parks.ParkTicketBookingDataRequest;
import com.fenraro.myseaapp.util.LanguageUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebPaymentActivity extends AppCompatActivity {

    public static final int ACTIVITY_CODE = 129;
    /**
     * Read from a system property when the class loads, falling back to the built-in default when
     * the property is unset.
     */
    public static final String WSPAY_FORM_URL = System.getProperty("wspay.form.url", "http://127.0.0.1:8093/Authorization.aspx");

    private MySeaApp app;
    private WebView htmlView;
    /**
     * Selects the park-ticket flow in both the form post and the redirect handling; otherwise the
     * card-registration or auction flow applies.
     */
    boolean parkPayment = false;
    /**
     * Stays null unless an extra sets it; only ADD_NEW_CARD changes the form, by adding the
     * isTokenRequest flag.
     */
    private PaymentOption paymentOption;
    private ConfirmParkOfferResponse parkOffer;
    private AddUserCardResult addUserCardResult;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.updateBaseContextLocale(newBase));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_payment);
        setupActionBar();
        app = (MySeaApp) getApplication();
        htmlView = (WebView) findViewById(R.id.payment_html_view);

        htmlView.setBackgroundColor(Color.TRANSPARENT);

        Bundle extras = getIntent().getExtras();

        // Closes at once when there is neither a bundle nor a pending auction; a bundle without
        // payment keys still gets through and is caught by the auction check further down.
        if (extras == null && app.getAuctionForPayment() == null) {
            finish();
            return;
        }

        if (extras != null && extras.containsKey("paymentOption")) {
            // getString falls back to DONT_SAVE_CARD only if the stored value is null; valueOf
            // throws IllegalArgumentException for a name that is not a PaymentOption constant.
            paymentOption = PaymentOption.valueOf(extras.getString("paymentOption", PaymentOption.DONT_SAVE_CARD.name()));
        }
        if (extras != null && extras.containsKey("confirmParkOfferResponse")) {
            parkPayment = true;
            parkOffer = (ConfirmParkOfferResponse) extras.getSerializable("confirmParkOfferResponse");
        }
        // Checked last, so a card registration wins over a park offer given in the same extras:
        // parkPayment is cleared and the option forced to ADD_NEW_CARD.
        if (extras != null && extras.containsKey("addCardRequest")) {
            parkPayment = false;
            paymentOption = PaymentOption.ADD_NEW_CARD;
            addUserCardResult = (AddUserCardResult) extras.getSerializable("addCardRequest");
        }

        htmlView.setWebChromeClient(new WebChromeClient());
        htmlView.getSettings().setJavaScriptEnabled(true);
        htmlView.getSettings().setAllowFileAccessFromFileURLs(true);
        htmlView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        htmlView.getSettings().setAllowContentAccess(true);
        htmlView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        htmlView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        htmlView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        htmlView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        htmlView.getSettings().setDomStorageEnabled(true);
        htmlView.getSettings().setBuiltInZoomControls(true);
        htmlView.getSettings().setAllowFileAccess(true);
        htmlView.getSettings().setSupportZoom(true);
        htmlView.getSettings().setSaveFormData(true);
        // Replaces the WebView's default user agent with this fixed mobile browser string for
        // every request the page makes.
        htmlView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/113.0.5672.131 Mobile Safari/537.36");
        htmlView.setWebViewClient(new WebViewClient() {


            // Tests run in order: the success address first, then the error address, then any
            // other page on the shop host. The first two are on that host too, so their order
            // matters. Everything else falls through to the default handling and loads in the
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // On success, a park offer confirms the ticket with its payload, and a card
                // registration returns its AddUserCardResult to the caller as RESULT_OK. Otherwise
                // the pending auction's id is sent as a berth booking. For the two bookings this
                // screen does not finish here.
                if (request.getUrl().toString().startsWith("https://shop.example/success")) {

                    if (parkPayment) {
                        new ParkTicketBookingDataRequest(WebPaymentActivity.this, app.getSecurityContext(), parkOffer.getPayload(), findViewById(R.id.smooth_progress_bar), false).execute();
                    } else {
                        if (addUserCardResult != null) {
                            htmlView.destroy();
                            Intent intent = new Intent();
                            intent.putExtra("addCardRequest", addUserCardResult);
                            setResult(RESULT_OK, intent);
                            finish();
                            return false;
                        } else {
                            new BerthBookingBookingDataRequest(WebPaymentActivity.this, app.getSecurityContext(), app.getAuctionForPayment().getAuctionId().toString(), findViewById(R.id.smooth_progress_bar), false).execute();
                        }
                    }

                    htmlView.destroy();
                    return false;
                }

                // CancelURL and ReturnErrorURL both point here, so a cancel and a failed payment
                // both reach the caller as RESULT_CANCELED.
                if (request.getUrl().toString().startsWith("https://shop.example/error")) {
                    htmlView.destroy();
                    setResult(RESULT_CANCELED);
                    onBackPressed();
                    return false;
                }

                // Any other shop-host page is treated like success, except that a card
                // registration just finishes without setting a result, which the caller receives
                // as RESULT_CANCELED, the Activity default.
                if (isShopHost(request.getUrl().getHost())) {

                    if (parkPayment) {
                        new ParkTicketBookingDataRequest(WebPaymentActivity.this, app.getSecurityContext(), parkOffer.getPayload(), findViewById(R.id.smooth_progress_bar), false).execute();
                    } else {
                        if (addUserCardResult != null) {
                            htmlView.destroy();
                            finish();
                            return false;
                        } else {
                            new BerthBookingBookingDataRequest(WebPaymentActivity.this, app.getSecurityContext(), app.getAuctionForPayment().getAuctionId().toString(), findViewById(R.id.smooth_progress_bar), false).execute();
                        }
                    }

                    htmlView.destroy();
                    return false;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Exactly one form is posted, chosen by what onCreate received: park offer first, then
        // card registration, then pending auction. The park and auction forms are posted only when
        // their payment system is PaymentSystem.WSPAY; otherwise the page stays blank.
        if (parkPayment) {
            if (parkOffer != null && parkOffer.getPaymentSystem().equals(PaymentSystem.WSPAY.name())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ShopID", parkOffer.getShopId());
                params.put("ShoppingCartID", parkOffer.getPayload());
                // The amount is sent without an exponent and with a decimal comma: a value of
                // 12.50 gives "12.50" from toPlainString and "12,50" after the replace.
                params.put("TotalAmount", parkOffer.getAmount().toPlainString().replace(".", ","));
                params.put("Signature", parkOffer.getSignature());
                params.put("ReturnURL", "https://shop.example/success");
                params.put("CancelURL", "https://shop.example/error");
                params.put("ReturnErrorURL", "https://shop.example/error");
                params.put("Lang", app.getSecurityContext().getUser().getLocale());
                params.put("CustomerFirstName", parkOffer.getClientName());
                params.put("CustomerLastName", parkOffer.getClientSurname());
                params.put("CustomerCountry", parkOffer.getClientCountry());
                params.put("CustomerPhone", parkOffer.getClientPhone());
                params.put("CustomerEmail", parkOffer.getClientEmail());
                params.put("Version", "2.0");
                params.put("AuthorizationToken", parkOffer.getAuthorizationToken());
                if (PaymentOption.ADD_NEW_CARD == paymentOption) {
                    // Sent only when the caller chose ADD_NEW_CARD.
                    params.put("isTokenRequest", "1");
                }
                String postData = getPostData(params);
                // The body is plain ASCII after URL encoding, so the charset used by getBytes does
                // not change the bytes.
                htmlView.postUrl(WSPAY_FORM_URL, postData.getBytes());
            }
        } else if (addUserCardResult != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("ShopID", addUserCardResult.getShopId());
            params.put("ShoppingCartID", addUserCardResult.getShoppingCartID().toString());
            params.put("TotalAmount", addUserCardResult.getTotalAmount().toPlainString().replace(".", ","));
            params.put("Signature", addUserCardResult.getSignature());
            params.put("ReturnURL", "https://shop.example/success");
            params.put("CancelURL", "https://shop.example/error");
            params.put("ReturnErrorURL", "https://shop.example/error");
            params.put("Lang", app.getSecurityContext().getUser().getLocale());
            params.put("CustomerFirstName", addUserCardResult.getClientName());
            params.put("CustomerLastName", addUserCardResult.getClientSurname());
            params.put("CustomerEmail", addUserCardResult.getClientEmail());
            params.put("Version", "2.0");
            params.put("isTokenRequest", "1");
            String postData = getPostData(params);
            htmlView.postUrl(WSPAY_FORM_URL, postData.getBytes());
        } else {
            // Checked again because a bundle with none of the known keys passes the first check
            // even when no auction is pending.
            AuctionRest auction = app.getAuctionForPayment();
            if (auction == null) {
                finish();
                return;
            }
            if (PaymentSystem.WSPAY.name().equals(auction.getPaymentSystem())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ShopID", auction.getShopId());
                params.put("ShoppingCartID", auction.getAuctionId().toString());
                params.put("TotalAmount", auction.getPriceInEUR().toPlainString().replace(".", ","));
                params.put("Signature", auction.getSignature());
                params.put("ReturnURL", "https://shop.example/success");
                params.put("CancelURL", "https://shop.example/error");
                params.put("ReturnErrorURL", "https://shop.example/error");
                params.put("Lang", app.getSecurityContext().getUser().getLocale());
                params.put("CustomerFirstName", auction.getClientName());
                params.put("CustomerLastName", auction.getClientSurname());
                params.put("CustomerCountry", auction.getClientCountry());
                params.put("CustomerPhone", auction.getClientPhone());
                params.put("CustomerEmail", auction.getClientEmail());
                params.put("Version", "2.0");
                params.put("AuthorizationToken", auction.getAuthorizationToken());
                if (PaymentOption.ADD_NEW_CARD == paymentOption) {
                    params.put("isTokenRequest", "1");
                }
                String postData = getPostData(params);
                htmlView.postUrl(WSPAY_FORM_URL, postData.getBytes());
            }
        }
    }

    /**
     * Matches the shop domain or any subdomain of it, ignoring case. The leading dot in the suffix
     * test means a host that merely ends with the same letters, with no dot before them, is
     * rejected. A null host never matches.
     */
    private static boolean isShopHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("shop.example") || h.endsWith(".shop.example");
    }

    /**
     * Builds an application/x-www-form-urlencoded body: pairs are joined with &, values are
     * URL-encoded as UTF-8, keys are left as they are, and entries with null values are dropped.
     * Order follows HashMap iteration and so is unspecified. For example, TotalAmount "12,50"
     * becomes TotalAmount=12%2C50. If encoding throws, the trace is printed and the body built so
     * far is returned.
     */
    private String getPostData(Map<String, String> params) {
        StringBuilder postData = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                if (postData.length() > 0) {
                    postData.append("&");
                }
                postData.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue(), "UTF8"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return postData.toString();
    }

    @Override
    public void onBackPressed() {
        // Back, the Up arrow and the error redirect all leave through here, always as
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request codes 29 or 832, whatever its result code or data, is passed up
        // as RESULT_OK with berthBookedCode set to true, and this screen closes.
        if (requestCode == 29 || requestCode == 832) {
            Intent result = new Intent();
            result.putExtra("berthBookedCode", true);
            setResult(RESULT_OK, result);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // layout's toolbar.
        getSupportActionBar().setTitle(R.string.title_activity_web_payment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
