/*
 * Asks the server whether any stored payments exist for this merchant and device, and reports the
 * resulting boolean to PMPaymentsAvailListener callbacks.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Exists;
import com.belvivio.android.listener.PMPaymentsAvailListener;
import com.belvivio.android.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class ArePaymentsAvailableTask extends AbstractTask<PMPaymentsAvailListener> {

    private boolean result;
    private Exists exists;

    public ArePaymentsAvailableTask(Context context) {
        super(context);
    }

    @Override
    protected void runTask() throws PMError {
        Map<String, String> params = new HashMap<String, String>();
        // Sends an empty parameter map to the payments "any" path, parses the reply into Exists
        // and keeps its flag in result.
        exists = new HttpClient().safeStoreRequest(APIFactory.anyPaymentsPath(), PMService.getMerchantKey(), PMService.getDeviceId_2(),
                params, HttpClient.Method.GET, Exists.class, true, true);
        result = exists.getExists();
    }

    @Override
    protected Runnable notifyListener(final PMPaymentsAvailListener listener) {
        // Any stored error, including NOT_INIT set by the base class, selects the failure
        // callback; result is reported only when no error was recorded.
        if (error == null) {
            return new Runnable() {
                @Override
                public void run() {
                    listener.onPaymentsAvaialable(result);
                }
            };
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onPaymentsAvaialableFailed(error);
                }
            };
        }
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

}
