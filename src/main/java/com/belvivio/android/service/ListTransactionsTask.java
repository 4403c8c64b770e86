/*
 * Lists all transactions with a GET request through apiRequestList, using the merchant key and
 * device id held in PMService. runTask stores the collection in result. notifyListener turns the
 * outcome into a Runnable that calls exactly one listener method.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.listener.PMListTransListener;
import com.belvivio.android.net.HttpClient;

import java.util.Collection;

class ListTransactionsTask extends AbstractTask<PMListTransListener> {

    Collection<Transaction> result;

    public ListTransactionsTask(Context context) {
        super(context);
    }

    @Override
    protected void runTask() throws PMError {
        // No query parameters are sent; the path alone selects the listing.
        result = new HttpClient().apiRequestList(APIFactory.getTransactionPath(),
                PMService.getMerchantKey(), PMService.getDeviceId_2(), null, HttpClient.Method.GET, Transaction.class,
                true, true);
    }

    @Override
    protected Runnable notifyListener(final PMListTransListener listener) {
        // An inherited error takes precedence. With no error, a null collection becomes INTERNAL
        // error #11, while a non-null one, even an empty one, goes to onListTransactions.
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListTransactionsFailed(
                                new PMError(PMError.Type.INTERNAL, "Internal error #11"));
                    }

                };
            } else {
                return new Runnable() {

                    @Override
                    public void run() {
                        listener.onListTransactions(result);
                    }

                };
            }
        } else {
            return new Runnable() {

                @Override
                public void run() {
                    listener.onListTransactionsFailed(error);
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
