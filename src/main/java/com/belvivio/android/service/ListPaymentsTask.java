/*
 * Lists the stored payments by sending a password-bearing parameter map, built by APIFactory,
 * through safeStoreRequestList together with the merchant key and device id from PMService.
 * runTask fills result with the returned collection. notifyListener wraps the outcome in a
 * Runnable that calls exactly one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Payment;
import com.belvivio.android.listener.PMListPaymentsListener;
import com.belvivio.android.net.HttpClient;

import java.util.Collection;
import java.util.Map;

public class ListPaymentsTask extends AbstractTask<PMListPaymentsListener> {

    private String password = null;
    private Collection<Payment> result = null;

    public ListPaymentsTask(Context context, String password) {
        super(context);
        this.password = password;
    }

    @Override
    protected void runTask() throws PMError {
        // checkStringParameter runs before the map is built or any request is sent.
        checkStringParameter(password, "password");
        Map<String, String> params = APIFactory.setPaymentsPassword(password);

        // Unlike the other list tasks, this one uses safeStoreRequestList and sends a parameter
        // map instead of null.
        result = new HttpClient().safeStoreRequestList(APIFactory.getPaymentPath()
                , PMService.getMerchantKey(), PMService.getDeviceId_2(), params, HttpClient.Method.GET, Payment.class, true, true);
    }

    @Override
    protected Runnable notifyListener(final PMListPaymentsListener listener) {
        // An inherited error takes precedence. With no error, a null collection becomes INTERNAL
        // error #20.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListPaymentsFailed(new PMError(PMError.Type.INTERNAL, "Internal error #20"));
                    }

                };
            } else {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListPayments(result);
                    }

                };
            }
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onListPaymentsFailed(error);
                }
            };
        }
    }

    /**
     * True; the request reads the merchant key and device id stored by InitTask.
     */
    @Override
    protected boolean needsInit() {
        return true;
    }

}
