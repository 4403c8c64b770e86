/*
 * Asks the server to delete stored payments with a DELETE request on the payment path, then
 * reports the boolean success flag to a PMResetPaymentsListener.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Success;
import com.belvivio.android.listener.PMResetPaymentsListener;
import com.belvivio.android.net.HttpClient;

public class ResetPaymentsTask extends AbstractTask<PMResetPaymentsListener> {

    private boolean result;
    private Success success;

    public ResetPaymentsTask(Context context) {
        super(context);
    }

    @Override
    protected void runTask() throws PMError {
        HttpClient client = new HttpClient();
        // No request parameters are sent. The call goes through safeStoreRequest rather than
        // apiRequest, and its Success reply is reduced to a boolean.
        this.success = client.safeStoreRequest(APIFactory.getPaymentPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), null,
                HttpClient.Method.DELETE, Success.class, true, true);
        this.result = success.getSuccess();
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

    @Override
    protected Runnable notifyListener(final PMResetPaymentsListener listener) {
        // Unlike the transaction tasks, there is no null-result branch: without an error, the
        // stored boolean is delivered as is.
        if (error == null) {
            return new Runnable() {

                public void run() {
                    listener.onResetPayments(result);
                }

            };
        } else {
            return new Runnable() {
                public void run() {
                    listener.onResetPaymentsFailed(error);
                }

            };
        }
    }
}
