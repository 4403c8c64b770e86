/*
 * Token task that takes its public key and mode from PMService, where InitTask stores them, and
 * also offers a blocking variant.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.factory.PMPaymentMethod;
import com.belvivio.android.factory.PMPaymentParams;

class GenerateTokenTask extends GenerateTokenAbstractTask {

    public GenerateTokenTask(Context context, PMPaymentMethod method, PMPaymentParams params) {
        super(context, method, params);
    }

    @Override
    String getPublicKey() {
        return PMService.getMerchantKey();
    }

    @Override
    PMService.ServiceMode getMode() {
        return PMService.getMode();
    }

    /**
     * Calls runTask directly on the caller's thread without a listener. If no error is thrown but
     * the token is empty, it raises INTERNAL error #15; otherwise it returns the token.
     */
    static String getTokenSync(Context context, PMPaymentMethod method, PMPaymentParams params) throws PMError{
        GenerateTokenAbstractTask task = new GenerateTokenTask(context, method, params);
        task.runTask();
        if (TextUtils.isEmpty(task.getToken())) {
            throw new PMError(PMError.Type.INTERNAL, "Internal error #15");
        }

        return task.getToken();
    }

    @Override
    protected boolean needsInit() {
        return true;
    }
}
