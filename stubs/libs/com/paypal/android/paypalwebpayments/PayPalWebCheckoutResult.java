// Stand-in for the PayPal SDK's PayPalWebCheckoutResult (com.paypal.android.paypalwebpayments; the SDK is not
// served and its checkout is billing): an approved order and its payer.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutResult {

    /**
     * There are no getters here; the SDK exposes both as properties.
     */
    private final String orderId;
    private final String payerId;

    PayPalWebCheckoutResult(String orderId, String payerId) {
        this.orderId = orderId;
        this.payerId = payerId;
    }

    @Override
    public String toString() {
        return "PayPalWebCheckoutResult{orderId=" + orderId + ", payerId=" + payerId + "}";
    }
}
