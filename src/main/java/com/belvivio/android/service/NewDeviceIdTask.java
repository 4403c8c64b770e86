/*
 * Obtains and keeps a device id. InitTask also uses the static helpers. These read and write the
 * id in the SDK's private shared preferences, request a new id with a POST to the device create
 * path, and confirm an id with a GET to the device check path. runTask chains them with the
 * current merchant key. It fetches a new id, checks it, publishes it to PMService and then saves
 * it, so a failure at any step leaves the stored id unchanged.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvivio.android.api.Device;
import com.belvivio.android.listener.PMNewDeviceIdListener;
import com.belvivio.android.net.HttpClient;

class NewDeviceIdTask extends AbstractTask<PMNewDeviceIdListener> {

    String deviceId;

    public NewDeviceIdTask(Context context) {
        super(context);
    }

    @Override
    protected void runTask() throws PMError {
        deviceId = getIdFromProxy(PMService.getMerchantKey());
        checkDeviceId(PMService.getMerchantKey(), deviceId);
        PMService.setDeviceId(deviceId);
        setIdInPrefs(getContext(), deviceId);
    }

    @Override
    protected Runnable notifyListener(final PMNewDeviceIdListener listener) {
        if (error == null) {
            // An inherited error takes precedence. Otherwise an empty id becomes INTERNAL error
            // #6.
            if (TextUtils.isEmpty(deviceId)) {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onNewDeviceIdFailed(
                                new PMError(PMError.Type.INTERNAL, "Internal error #6"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onNewDeviceId(deviceId);
                    }
                };
            }
        } else {
            return new Runnable() {
                @Override
                public void run() {
                    listener.onNewDeviceIdFailed(error);
                }
            };
        }
    }

    static String getIdFromPrefs(Context context) {
        // Returns null when no id has been saved yet.
        SharedPreferences settings = context.getSharedPreferences("PAYMILLSDK", Context.MODE_PRIVATE);
        return settings.getString("PAYMILLDEVICEID", null);
    }

    static void setIdInPrefs(Context context, String deviceId) {
        SharedPreferences settings = context.getSharedPreferences("PAYMILLSDK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("PAYMILLDEVICEID", deviceId);
        // commit writes synchronously, so the id is stored before the caller continues.
        editor.commit();
    }

    static String getIdFromProxy(String merchantPublicKey) throws PMError {
        // Sent without key, device id or body. The merchant key is used only to build the path.
        Device dev = new HttpClient().apiRequest(APIFactory.getDeviceCreatePath(merchantPublicKey),
                null, null, null, HttpClient.Method.POST, Device.class, false, false);

        String devKey = dev.getDevice_key();

        // An empty device key becomes an API error whose message is the key, or an empty string
        // when the key is null.
        if (TextUtils.isEmpty(dev.getDevice_key())) {
            throw new PMError(PMError.Type.API, (devKey == null ? "" : devKey));
        }

        return dev.getDevice_key();
    }

    /**
     * Accepts the id whenever the server returns a non-empty device key, and throws an API error
     * otherwise. Only non-emptiness is tested, not equality with deviceId.
     */
    static void checkDeviceId(String merchantPublicKey, String deviceId) throws PMError {
        Device dev = new HttpClient().apiRequest(APIFactory.getDeviceCheckPath(
                merchantPublicKey, deviceId), null, null, null, HttpClient.Method.GET, Device.class, false, false);

        if (TextUtils.isEmpty(dev.getDevice_key())) {
            throw new PMError(PMError.Type.API, dev.getDevice_key());
        }
    }

    @Override
    protected boolean needsInit() {
        return true;
    }
}
