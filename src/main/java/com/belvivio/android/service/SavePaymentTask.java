/*
 * Stores an existing payment on the server under a password and reports the saved Payment to a
 * PMPaymentSavedListener. runTask checks both inputs, sends only the payment's id with the
 * password through safeStoreRequest and keeps the reply in result. notifyListener then picks the
 * callback.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.util.Log;

import com.belvivio.android.api.Payment;
import com.belvivio.android.listener.PMPaymentSavedListener;
import com.belvivio.android.net.HttpClient;

import java.util.Map;

public class SavePaymentTask extends AbstractTask<PMPaymentSavedListener> {

    private Payment result;
    private Payment payment;
    private String password;

    public SavePaymentTask(Context context, Payment payment, String password) {
        super(context);
        this.payment = payment;
        this.password = password;
    }

    @Override
    protected void runTask() throws PMError {
        checkNotNullParameter(payment, "payment");
        // Both inputs are checked before any request is built, so a missing payment or password is
        // caught without network traffic.
        checkStringParameter(password, "password");

        Map params = APIFactory.setPaymentsParams(
                payment.getId(), password);

        HttpClient client = new HttpClient();
        this.result = client.safeStoreRequest(APIFactory.getPaymentPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), params,
                HttpClient.Method.POST, Payment.class, true, true);
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

    @Override
    protected Runnable notifyListener(final PMPaymentSavedListener listener) {
        // A set error is forwarded unchanged. With no error and no Payment, an INTERNAL PMError
        // with its own fixed message is sent. Otherwise the Payment is delivered. Each branch
        // returns a Runnable for the caller to run.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    public void run() {
                        listener.onPaymentSavedFailed(new PMError(
                                PMError.Type.INTERNAL, "Internal error #19"));
                    }

                };
            } else {
                return new Runnable() {

                    public void run() {
                        Log.d("test" , "listener true");
                        listener.onPaymentSaved(result);
                    }
                };
            }
        } else {
            return new Runnable() {
                public void run() {
                    listener.onPaymentSavedFailed(error);
                }

            };
        }
    }
}
