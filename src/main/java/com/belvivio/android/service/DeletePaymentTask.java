/*
 * Deletes a stored payment on the server, authorized by a password, and reports the deleted
 * Payment or a PMError to PMPaymentDeletedListener callbacks. The id can come from a Payment
 * object or be passed directly. Both constructors only store values, and validation happens later
 * in runTask on the worker thread.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.util.Log;

import com.belvivio.android.api.Payment;
import com.belvivio.android.listener.PMPaymentDeletedListener;
import com.belvivio.android.net.HttpClient;

import java.util.Map;

public class DeletePaymentTask extends AbstractTask<PMPaymentDeletedListener> {

    private String paymentId;
    private String password;
    private Payment result;

    public DeletePaymentTask(Context context, Payment payment, String password) {
        super(context);
        // The id is read here at construction, so a null Payment fails in the caller's thread
        // rather than in runTask.
        this.paymentId = payment.getId();
        this.password = password;
    }

    public DeletePaymentTask(Context context, String paymentId, String password) {
        super(context);
        this.paymentId = paymentId;
        this.password = password;
    }

    @Override
    protected void runTask() throws PMError {
        // A null id, or a null or empty password, raises WRONG_PARAMS before any request, and
        // AbstractTask routes that error to onPaymentDeletedFailed.
        checkNotNullParameter(paymentId, "payment");
        checkStringParameter(password, "password");
        // The password is the only request parameter sent with the DELETE call, under the key set
        // by APIFactory.setPaymentsPassword.
        Map<String, String> params = APIFactory.setPaymentsPassword(password);

        result = new HttpClient().safeStoreRequest(APIFactory.getPaymentPath(paymentId), PMService.getMerchantKey(), PMService.getDeviceId_2(), params,
                HttpClient.Method.DELETE, Payment.class, true, true);
    }

    @Override
    protected Runnable notifyListener(final PMPaymentDeletedListener listener) {
        if (error == null) {
            // No error but no parsed object is reported as an INTERNAL failure rather than a
            // deletion.
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onPaymentDeletedFailed(new PMError(PMError.Type.INTERNAL, "Internal error #21"));
                    }
                };
            } else {
                return new Runnable() {

                    @Override
                    public void run() {
                        Log.d("test", "listener true");
                        listener.onPaymentDeleted(result);
                    }
                };
            }
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onPaymentDeletedFailed(error);
                }
            };
        }
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

}
