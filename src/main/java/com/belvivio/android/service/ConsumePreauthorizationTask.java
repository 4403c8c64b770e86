/*
 * Consumes one preauthorization on the server by id and reports the returned Preauthorization, or
 * a PMError, to PMConsumePreauthListener callbacks.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.api.Preauthorization;
import com.belvivio.android.listener.PMConsumePreauthListener;
import com.belvivio.android.net.HttpClient;

class ConsumePreauthorizationTask extends AbstractTask<PMConsumePreauthListener> {

    Preauthorization result;
    String preauthorizationId;

    public ConsumePreauthorizationTask(Context context, String preauthorizationId) {
        super(context);
        this.preauthorizationId = preauthorizationId;
    }

    @Override
    protected void runTask() throws PMError {
        // A null or empty id is rejected before any request; AbstractTask.run stores the thrown
        // PMError and reports it through the failure callback.
        if (TextUtils.isEmpty(preauthorizationId)) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid preauthorizationId");
        }
        // No parameters are sent, because the id is part of the path built by APIFactory.
        result = new HttpClient().apiRequest(APIFactory.consumePreauthorizationPath(preauthorizationId), PMService.getMerchantKey(),
                PMService.getDeviceId_2(), null, HttpClient.Method.GET, Preauthorization.class, true, true);
    }

    @Override
    protected Runnable notifyListener(final PMConsumePreauthListener listener) {
        if (error == null) {
            // A request that finished without error but produced no object is still reported as a
            // failure, with an INTERNAL error.
            if (result == null) {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumePreauthFailed(new PMError(PMError.Type.INTERNAL, "Internal error #4"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumePreauth(result);
                    }
                };
            }
        }
        return new Runnable() {

            @Override
            public void run() {
                listener.onConsumePreauthFailed(error);
            }
        };
    }

    @Override
    protected boolean needsInit() {
        return true;
    }
}
