/*
 * Token task whose public key and service mode come from its constructor rather than from
 * PMService, so it does not depend on the state that InitTask stores.
 */
package com.belvivio.android.service;

import android.content.Context;

import com.belvivio.android.factory.PMPaymentMethod;
import com.belvivio.android.factory.PMPaymentParams;

class GenerateTokenWithoutInitTask extends GenerateTokenAbstractTask {
    private String publicKey;
    private PMService.ServiceMode mode;
    public GenerateTokenWithoutInitTask(Context context, PMPaymentMethod method,
                                        PMPaymentParams params, String publicKey, PMService.ServiceMode mode) {
        super(context, method, params);
        this.publicKey = publicKey;
        this.mode = mode;
    }

    @Override
    String getPublicKey() {
        return publicKey;
    }

    @Override
    PMService.ServiceMode getMode() {
        return mode;
    }

    /**
     * False, because key and mode are supplied directly instead of read from PMService.
     */
    @Override
    protected boolean needsInit() {
        return false;
    }
}
