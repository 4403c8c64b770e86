/*
 * Base for preauthorization tasks that turns a finished task's outcome into a PMPreauthListener
 * callback; subclasses fill result and set errorMessage.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.api.Transaction;
import com.belvivio.android.listener.PMPreauthListener;

abstract class PreauthorizationAbstractTask extends AbstractTask<PMPreauthListener> {

    protected String errorMessage;
    protected Transaction result;

    public PreauthorizationAbstractTask(Context context) {
        super(context);
    }

    @Override
    protected boolean needsInit() {
        return true;
    }

    /**
     * There are three outcomes. A set error is passed on as is. With no error and no result, an
     * INTERNAL PMError carrying the subclass's errorMessage is sent. Otherwise the Transaction is
     * delivered. The callback is returned rather than invoked, so the caller decides when and
     * where it runs.
     */
    @Override
    protected Runnable notifyListener(final PMPreauthListener listener) {
        if (error == null) {
            if (result == null) {
                return new Runnable() {
                    public void run() {
                        listener.onPreauthFailed(new PMError(
                                PMError.Type.INTERNAL, errorMessage));
                    }
                };
            } else {
                return new Runnable() {
                    public void run() {
                        listener.onPreauth(result);
                    }
                };
            }
        } else {
            return new Runnable() {
                public void run() {
                    listener.onPreauthFailed(error);
                }
            };
        }
    }
}
