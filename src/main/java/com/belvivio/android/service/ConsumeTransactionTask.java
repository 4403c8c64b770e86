/*
 * Consumes one transaction on the server by id and hands the returned Transaction, or a PMError,
 * to PMConsumeTransListener callbacks. It follows the same steps as the preauthorization task,
 * using the transaction path.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.listener.PMConsumeTransListener;
import com.belvivio.android.net.HttpClient;

class ConsumeTransactionTask extends AbstractTask<PMConsumeTransListener> {

    String transactionId;
    Transaction result;

    public ConsumeTransactionTask(Context context, String transactionId) {
        super(context);
        this.transactionId = transactionId;
    }

    @Override
    protected void runTask() throws PMError {
        // A null or empty id fails at once with WRONG_PARAMS, which AbstractTask stores and
        // delivers through onConsumeTransactionFailed.
        if (TextUtils.isEmpty(transactionId)) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid transactionId");
        }
        result = new HttpClient().apiRequest(APIFactory.consumeTransactionPath(transactionId), PMService.getMerchantKey(), PMService.getDeviceId_2(),
                null, HttpClient.Method.GET, Transaction.class, true, true);
    }

    @Override
    protected Runnable notifyListener(final PMConsumeTransListener listener) {
        if (error == null) {
            // A null result with no recorded error becomes an INTERNAL error, not a success
            // callback with null.
            if (result == null) {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeTransactionFailed(new PMError(PMError.Type.INTERNAL, "Internal error #16"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeTransaction(result);
                    }
                };
            }
        }
        // Reached only when error is set, because both branches above return.
        return new Runnable() {
            @Override
            public void run() {
                listener.onConsumeTransactionFailed(error);
            }
        };
    }

    @Override
    protected boolean needsInit() {
        return true;
    }
}
