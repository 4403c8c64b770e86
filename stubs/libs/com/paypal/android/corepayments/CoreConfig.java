// Stand-in for the PayPal SDK's CoreConfig (com.paypal.android.corepayments; the SDK is not served and its
// checkout is billing): the merchant's client id and the PayPal environment of a checkout.
package com.paypal.android.corepayments;

public class CoreConfig {

    private final String clientId;
    private final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }

    public String getClientId() {
        return clientId;
    }
}
