/*
 * Fetches one transaction by id with a GET request that carries the merchant key and device id
 * held in PMService. runTask stores the parsed Transaction in result. notifyListener then wraps
 * the outcome in a Runnable that calls exactly one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.listener.PMGetTransListener;
import com.belvivio.android.net.HttpClient;

class GetTransactionTask extends AbstractTask<PMGetTransListener> {

    String transactionId;
    Transaction result;

    public GetTransactionTask(Context context, String transId) {
        super(context);
        this.transactionId = transId;
    }

    @Override
    protected void runTask() throws PMError {
        // A null or empty id fails with WRONG_PARAMS before any request is made.
        if (TextUtils.isEmpty(transactionId)) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid transactionId");
        }

        result = new HttpClient().apiRequest(APIFactory.getTransactionDetailsPath(
                        transactionId), PMService.getMerchantKey(), PMService.getDeviceId_2(), null,
                HttpClient.Method.GET, Transaction.class, true, true);

    }

    @Override
    protected Runnable notifyListener(final PMGetTransListener listener) {
        // An inherited error takes precedence. With no error, a null result is reported as
        // INTERNAL error #12 instead of being passed to onGetTransaction.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onGetTransactionFailed(new PMError(PMError.Type.INTERNAL, "Internal error #12"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetTransaction(result);
                    }

                };
            }
        } else {
            return new Runnable() {
                @Override
                public void run() {
                    listener.onGetTransactionFailed(error);
                }
            };
        }
    }

    /**
     * True; runTask reads the merchant key and device id that InitTask places in PMService.
     */
    @Override
    protected boolean needsInit() {
        return true;
    }
}
