/*
 * Sets up the service: it validates the merchant key, settles on a device id, stores key, device
 * id and mode in PMService, and then marks init ready. The device id is the argument if one is
 * given. Otherwise it is the id saved in preferences, if the server still accepts it, or else a
 * new id requested from the server. notifyListener judges success by PMService.isInitReady, not by
 * the error field.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.listener.PMBackgroundListener;
import com.belvivio.android.listener.PMInitListener;

class InitTask extends AbstractTask<PMInitListener> {
    PMService.ServiceMode mode;
    String merchantPublicKey;
    String deviceId;
    PMBackgroundListener backgroundListener;

    public InitTask(Context context, PMService.ServiceMode mode, String merchantPublicKey,
                    PMBackgroundListener backgroundListener, String deviceId) {
        super(context);
        this.mode = mode;
        this.merchantPublicKey = merchantPublicKey;
        this.backgroundListener = backgroundListener;
        this.deviceId = deviceId;

    }

    @Override
    protected void runTask() throws PMError {
        // Save background listener in manager
        PMManager.setBackgroundListener(backgroundListener);
        // Cleared first, so any failure below leaves init not ready, which notifyListener reports
        // as failure.
        PMService.setInitReady(false);
        checkStringParameter(merchantPublicKey, "merchantPublicKey");
        // A caller-supplied id must pass the check. If it fails, init aborts and the saved id is
        // never tried.
        if (!TextUtils.isEmpty(deviceId)) {
            NewDeviceIdTask.checkDeviceId(merchantPublicKey, deviceId);
        } else {
            String savedId = NewDeviceIdTask.getIdFromPrefs(getContext());
            if (!TextUtils.isEmpty(savedId)) {
                // A saved id that the server rejects is dropped rather than failing init, so a
                // fresh id is fetched next.
                try {
                    NewDeviceIdTask.checkDeviceId(merchantPublicKey, savedId);
                    deviceId = savedId;
                } catch (PMError ec) {
                    deviceId = null;
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = NewDeviceIdTask.getIdFromProxy(merchantPublicKey);
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            throw new PMError(PMError.Type.INTERNAL, "Internal error #2");
        }

        // Every path checks the final id, including a freshly fetched one, before it is saved and
        // published.
        NewDeviceIdTask.checkDeviceId(merchantPublicKey, deviceId);
        NewDeviceIdTask.setIdInPrefs(getContext(), deviceId);

        PMService.setMerchantKey(merchantPublicKey);
        PMService.setDeviceId(deviceId);
        PMService.setMode(mode);
        // Set ready only after key, id and mode are all stored.
        PMService.setInitReady(true);
        // With a background listener, pending preauthorizations and transactions are requested
        // right after setup.
        if (backgroundListener != null) {
            PMManager.getNotConsumedPreauthorizations(getContext());
            PMManager.getNotConsumedTransactions(getContext());
        }
    }

    @Override
    protected Runnable notifyListener(final PMInitListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                // On success the device id is read back from PMService; otherwise the inherited
                // error is passed on.
                if (PMService.isInitReady()) {
                    listener.onInit(PMService.getDeviceId_2());
                } else {
                    listener.onInitFailed(error);
                }
            }

        };
    }

    @Override
    protected boolean needsInit() {
        return false;
    }

}
