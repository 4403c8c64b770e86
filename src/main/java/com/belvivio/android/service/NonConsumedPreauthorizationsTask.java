/*
 * Lists the preauthorizations that are not yet consumed, using a GET request through
 * apiRequestList with the merchant key and device id held in PMService. InitTask triggers this
 * kind of lookup through PMManager when a background listener is set. runTask stores the
 * collection in result, and notifyListener turns the outcome into a Runnable that calls exactly
 * one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Preauthorization;
import com.belvivio.android.listener.PMListNotConsPreauthsListener;
import com.belvivio.android.net.HttpClient;

import java.util.Collection;

class NonConsumedPreauthorizationsTask extends AbstractTask<PMListNotConsPreauthsListener> {

    Collection<Preauthorization> result;

    public NonConsumedPreauthorizationsTask(Context context) {
        super(context);

    }

    @Override
    protected void runTask() throws PMError {
        result = new HttpClient().apiRequestList(APIFactory.getNonCosumedPreauthorizationPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), null, HttpClient.Method.GET, Preauthorization.class
                , true, true);
    }

    @Override
    protected Runnable notifyListener(
            final PMListNotConsPreauthsListener listener) {
        // An inherited error takes precedence. With no error, a null collection becomes INTERNAL
        // error #7, while a non-null one, even an empty one, is delivered.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListNotConsPreauthsFailed(new PMError(PMError.Type.INTERNAL, "Internal error #7"));
                    }

                };
            } else {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListNotConsPreauths(result);
                    }

                };
            }
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onListNotConsPreauthsFailed(error);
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
