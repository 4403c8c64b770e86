// Stand-in for the PayPal SDK's PayPalSDKError (com.paypal.android.corepayments; the SDK is not served and its
// checkout is billing): why a checkout failed.
package com.paypal.android.corepayments;

public class PayPalSDKError extends Exception {

    private static final long serialVersionUID = 1L;

    public PayPalSDKError(String errorDescription) {
        super(errorDescription);
    }
}
