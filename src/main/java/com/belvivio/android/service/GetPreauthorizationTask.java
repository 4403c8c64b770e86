/*
 * Fetches one preauthorization by id with a GET request that carries the merchant key and device
 * id held in PMService. runTask stores the parsed Preauthorization in result. notifyListener then
 * wraps the outcome in a Runnable that calls exactly one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.api.Preauthorization;
import com.belvivio.android.listener.PMGetPreauthListener;
import com.belvivio.android.net.HttpClient;

class GetPreauthorizationTask extends AbstractTask<PMGetPreauthListener> {

    String preauthorizationId;
    Preauthorization result;

    public GetPreauthorizationTask(Context context, String preauthId) {
        super(context);
        this.preauthorizationId = preauthId;
    }

    @Override
    protected void runTask() throws PMError {
        // A null or empty id fails with WRONG_PARAMS before any request is made.
        if (TextUtils.isEmpty(preauthorizationId)) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid preauthorizationId");
        }

        result = new HttpClient().apiRequest(APIFactory.getPreauthorizationDetailsPath(
                        preauthorizationId), PMService.getMerchantKey(), PMService.getDeviceId_2(), null,
                HttpClient.Method.GET, Preauthorization.class, true, true);

    }

    @Override
    protected Runnable notifyListener(final PMGetPreauthListener listener) {
        // An inherited error takes precedence. With no error, a null result is reported as
        // INTERNAL error #10 and is never handed to onGetPreauth.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onGetPreauthFailed(new PMError(PMError.Type.INTERNAL, "Internal error #10"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetPreauth(result);
                    }

                };
            }
        } else {
            return new Runnable() {
                @Override
                public void run() {
                    listener.onGetPreauthFailed(error);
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
