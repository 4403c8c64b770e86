/*
 * Sends a preauthorization request built from either an existing token or a payment method, which
 * is first exchanged synchronously for a token. The constructor used sets the trigger. runTask
 * validates the parameters, gets or checks the token, merges the payment parameters into the
 * request map and stores the server's Transaction in result for the base class to report.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.factory.PMPaymentMethod;
import com.belvivio.android.factory.PMPaymentParams;
import com.belvivio.android.factory.PaymentParamsImpl;
import com.belvivio.android.net.HttpClient;

import java.util.Map;

class PreauthorizationTask extends PreauthorizationAbstractTask {

    private String token;
    private PMPaymentMethod method;
    private PMPaymentParams parameters;
    private boolean consumable;

    // task type
    private Trigger trigger = Trigger.WithToken;

    private enum Trigger {
        WithMethod,
        WithToken
    }

    public PreauthorizationTask(Context context, String token,
            PMPaymentParams params, boolean consumable) {
        super(context);
        trigger = Trigger.WithToken;
        this.token = token;
        this.parameters = params;
        this.consumable = consumable;
        // Reported by the base class when runTask ends with neither an error nor a Transaction.
        errorMessage = "Internal error #13";
    }

    public PreauthorizationTask(Context context, PMPaymentMethod method,
            PMPaymentParams params, boolean consumable) {
        super(context);
        trigger = Trigger.WithMethod;
        this.method = method;
        this.parameters = params;
        this.consumable = consumable;
        errorMessage = "Internal error #13";
    }

    @Override
    protected void runTask() throws PMError {
        checkNotNullParameter(parameters, "PaymentParams");

        // check PaymentParams object
        if (!(parameters instanceof PaymentParamsImpl)) {
            throw new PMError(PMError.Type.WRONG_PARAMS,
                    "Invalid PaymentParams");
        }

        Map<String, String> paymentParams = ((PaymentParamsImpl) parameters)
                .toMap();

        // With a method, a token is fetched first in a separate request. The parameters were
        // already checked, so invalid params never cause that extra call.
        if (trigger == Trigger.WithMethod) {
            checkNotNullParameter(method, "PaymentMethod");
            token = GenerateTokenTask.getTokenSync(getContext(), method,
                    parameters);
        } else {
            checkStringParameter(token, "token");
        }
        HttpClient client = new HttpClient();

        Map params = APIFactory.preauthorizationWithToken(
                token, consumable);

        // putAll lets payment parameter entries overwrite any entry of the same name from
        // APIFactory.
        params.putAll(paymentParams);
        this.result = client.apiRequest(APIFactory.getPreauthorizationPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), params,
                HttpClient.Method.POST, Transaction.class, true, true);
    }
}
