/*
 * Base for transaction tasks that maps a finished task's outcome to a PMTransListener callback;
 * subclasses fill result and set errorMessage.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.listener.PMTransListener;

abstract class TransactionAbstractTask extends AbstractTask<PMTransListener> {

    protected String errorMessage;
    protected Transaction result;

    public TransactionAbstractTask(Context context) {
        super(context);
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

    /**
     * An existing error is forwarded unchanged. With no error and no Transaction, an INTERNAL
     * PMError with the subclass's errorMessage is sent. Otherwise onTransaction gets the result.
     * The Runnable is returned, leaving the choice of thread to the caller.
     */
    @Override
    protected Runnable notifyListener(final PMTransListener listener) {
        if (error == null) {
            if (result == null) {
                return new Runnable() {

                    public void run() {
                        listener.onTransactionFailed(new PMError(
                                PMError.Type.INTERNAL, errorMessage));
                    }

                };
            } else {
                return new Runnable() {

                    public void run() {
                        listener.onTransaction(result);
                    }

                };
            }
        } else {
            return new Runnable() {
                public void run() {
                    listener.onTransactionFailed(error);
                }

            };
        }
    }
}
