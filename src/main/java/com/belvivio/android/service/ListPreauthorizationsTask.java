/*
 * Lists all preauthorizations with a GET request through apiRequestList, using the merchant key
 * and device id held in PMService. runTask stores the collection in result. notifyListener turns
 * the outcome into a Runnable that calls exactly one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Preauthorization;
import com.belvivio.android.listener.PMListPreauthsListener;
import com.belvivio.android.net.HttpClient;

import java.util.Collection;

class ListPreauthorizationsTask extends AbstractTask<PMListPreauthsListener> {

    private Collection<Preauthorization> result;

    public ListPreauthorizationsTask(Context context) {
        super(context);
    }

    @Override
    protected void runTask() throws PMError {
        // No query parameters are sent; the path alone selects the listing.
        result = new HttpClient().apiRequestList(
                APIFactory.getPreauthorizationPath(), PMService.getMerchantKey(), PMService.getDeviceId_2(), null,
                HttpClient.Method.GET, Preauthorization.class, true, true);

    }

    @Override
    protected Runnable notifyListener(
            final PMListPreauthsListener listener) {
        // An inherited error takes precedence. With no error, a null collection becomes INTERNAL
        // error #9, while a non-null one, even an empty one, goes to onListPreauths.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListPreauthsFailed(new PMError(PMError.Type.INTERNAL, "Internal error #9"));
                    }

                };
            } else {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListPreauths(result);
                    }

                };
            }
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onListPreauthsFailed(error);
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
