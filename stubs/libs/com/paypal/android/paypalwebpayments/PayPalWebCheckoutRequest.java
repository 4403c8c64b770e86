// Stand-in for the PayPal SDK's PayPalWebCheckoutRequest (com.paypal.android.paypalwebpayments; the SDK is not
// served and its checkout is billing): the PayPal order to approve.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {

    private final String orderId;

    public PayPalWebCheckoutRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
