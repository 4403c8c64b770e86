// Stand-in for the PayPal SDK's PayPalWebCheckoutClient (com.paypal.android.paypalwebpayments; the SDK is not
// served and its checkout is billing). There is no PayPal here, so a checkout is not paid: start() ends it
// as cancelled by the payer (listener.onPayPalWebCanceled(), on the main thread). Only a test may have the
// next checkout approved, by its own call to approveNextCheckoutForTest(payerId): that checkout then tells the
// listener onPayPalWebSuccess and opens the return URL, as the payer's browser would, with
// "?opType=payment&token=<order id>&PayerID=<payer id>" (an ACTION_VIEW Intent for the app, started from the
// checkout's Activity). A request without an order id fails (onPayPalWebFailure).
package com.paypal.android.paypalwebpayments;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.PayPalSDKError;

public class PayPalWebCheckoutClient {

    private static String approvedPayerForTest;

    private final FragmentActivity activity;
    private final CoreConfig config;
    private final String urlScheme;
    private PayPalWebCheckoutListener listener;

    public PayPalWebCheckoutClient(FragmentActivity activity, CoreConfig config, String urlScheme) {
        this.activity = activity;
        this.config = config;
        this.urlScheme = urlScheme;
    }

    public void setListener(PayPalWebCheckoutListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: the next checkout started is approved by this payer instead of being cancelled.
     */
    public static synchronized void approveNextCheckoutForTest(String payerId) {
        // The SDK has no such hook; this static slot is shared by every client and serves only the
        // next start() that has an order id.
        approvedPayerForTest = payerId;
    }

    private static synchronized String takeApprovedPayer() {
        String payer = approvedPayerForTest;
        approvedPayerForTest = null;
        return payer;
    }

    public void start(PayPalWebCheckoutRequest request) {
        String orderId = request.getOrderId();
        String payerId = orderId == null || orderId.isEmpty() ? null : takeApprovedPayer();
        // No browser session is opened, unlike the SDK: the outcome is posted to the main thread
        // at once, and it is cancelled unless a test approved it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (orderId == null || orderId.isEmpty()) {
                if (listener != null) {
                    listener.onPayPalWebFailure(new PayPalSDKError("No PayPal order id to check out (client " + config.getClientId() + ")"));
                }
            } else if (payerId == null) {
                if (listener != null) {
                    listener.onPayPalWebCanceled();
                }
            } else {
                if (listener != null) {
                    listener.onPayPalWebSuccess(new PayPalWebCheckoutResult(orderId, payerId));
                }
                // Here the stub opens the return URL itself, where the SDK relies on the payer's
                // browser redirecting back to the app.
                Uri returnUri = Uri.parse(urlScheme).buildUpon()
                        .appendQueryParameter("opType", "payment")
                        .appendQueryParameter("token", orderId)
                        .appendQueryParameter("PayerID", payerId)
                        .build();
                Intent back = new Intent(Intent.ACTION_VIEW, returnUri);
                back.setPackage(activity.getPackageName());
                back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(back);
            }
        });
    }
}
