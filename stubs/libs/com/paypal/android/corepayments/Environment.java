// Stand-in for the PayPal SDK's Environment (com.paypal.android.corepayments; the SDK is not served and its
// checkout is billing): which PayPal the checkout would go to. The stand-in checkout talks to no one.
package com.paypal.android.corepayments;

public enum Environment {
    /**
     * Lacks the SDK's SANDBOX value.
     */
    LIVE
}
