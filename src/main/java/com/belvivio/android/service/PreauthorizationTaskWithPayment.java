/*
 * Sends a preauthorization request for an already stored payment, identified by its id, instead of
 * a token. runTask checks the parameters and the id, builds the request map from APIFactory and
 * merges the payment parameters into it. It then stores the returned Transaction for
 * PreauthorizationAbstractTask to report.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.factory.PMPaymentMethod;
import com.belvivio.android.factory.PMPaymentParams;
import com.belvivio.android.factory.PaymentParamsImpl;
import com.belvivio.android.net.HttpClient;

import java.util.Map;

class PreauthorizationTaskWithPayment extends PreauthorizationAbstractTask {

    private String paymentId;
    private PMPaymentParams parameters;
    private boolean consumable;

    public PreauthorizationTaskWithPayment(Context context, String paymentId,
            PMPaymentParams params, boolean consumable) {
        super(context);
        this.paymentId = paymentId;
        this.parameters = params;
        this.consumable = consumable;
        // Reported by the base class when the request ends with neither an error nor a
        // Transaction.
        errorMessage = "Internal error #18";
    }

    public PreauthorizationTaskWithPayment(Context context,
            PMPaymentMethod method, PMPaymentParams params, boolean consumable) {
        super(context);
        this.parameters = params;
        this.consumable = consumable;
        errorMessage = "Internal error #18";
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

        // Checked after the parameter conversion, so a bad PaymentParams is reported before a
        // missing id.
        checkStringParameter(paymentId, "paymentId");

        HttpClient client = new HttpClient();

        Map params = APIFactory.preauthorizationWithPayment(
                paymentId, consumable);

        // Payment parameters overwrite any key of the same name that APIFactory put in the map.
        params.putAll(paymentParams);
        this.result = client.apiRequest(APIFactory.getPreauthorizationPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), params,
                HttpClient.Method.POST, Transaction.class, true, true);
    }
}
