// Stand-in for the PayPal SDK's PayPalWebCheckoutListener (com.paypal.android.paypalwebpayments; the SDK is
// not served and its checkout is billing): hears how a checkout ended.
package com.paypal.android.paypalwebpayments;

import androidx.annotation.NonNull;

import com.paypal.android.corepayments.PayPalSDKError;

public interface PayPalWebCheckoutListener {

    void onPayPalWebSuccess(@NonNull PayPalWebCheckoutResult result);

    void onPayPalWebFailure(@NonNull PayPalSDKError error);

    void onPayPalWebCanceled();
}
