/*
 * Sends a transaction request against an already stored payment, identified by its id, rather than
 * a token. runTask validates the parameters and the id, merges the payment parameters into the
 * APIFactory map and stores the returned Transaction for TransactionAbstractTask to report.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.factory.PMPaymentParams;
import com.belvivio.android.factory.PaymentParamsImpl;
import com.belvivio.android.net.HttpClient;

import java.util.Map;

class TransactionTaskWithPayment extends TransactionAbstractTask {

    private String paymentId;
    private PMPaymentParams parameters;
    private boolean consumable;

    public TransactionTaskWithPayment(Context context, String paymentId,
            PMPaymentParams params, boolean consumable) {
        super(context);
        this.paymentId = paymentId;
        this.parameters = params;
        this.consumable = consumable;
        // Reported when the request returns with neither an error nor a Transaction.
        errorMessage = "Internal error #17";
    }

    @Override
    protected void runTask() throws PMError {
        checkNotNullParameter(parameters, "PaymentParams");

        // check PaymentParams object
        if (parameters == null || !(parameters instanceof PaymentParamsImpl)) {
            throw new PMError(PMError.Type.WRONG_PARAMS,
                    "Invalid PaymentParams");
        }

        Map<String, String> paymentParams = ((PaymentParamsImpl) parameters)
                .toMap();

        // Checked after the parameters, so a bad PaymentParams is reported first; both checks run
        // before the HTTP client is created.
        checkStringParameter(paymentId, "paymentId");

        HttpClient client = new HttpClient();

        Map params = APIFactory.transactionWithPayment(
                paymentId, consumable);

        // Payment parameters overwrite keys of the same name.
        params.putAll(paymentParams);
        this.result = client.apiRequest(APIFactory.getTransactionPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), params,
                HttpClient.Method.POST, Transaction.class, true, true);
    }

}
