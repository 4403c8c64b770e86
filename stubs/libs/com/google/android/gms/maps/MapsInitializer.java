// Stand-in for Google Maps' MapsInitializer (com.google.android.gms.maps; Play services runs only on a device):
// readies the maps and tells the callback on the main thread, with the renderer asked for (the map stand-in
// draws the same way whatever it is called). When Play services count as missing (mysea.gms.available) it
// answers SERVICE_MISSING and never calls back, as on a device without them.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class MapsInitializer {

    public enum Renderer {
        LATEST
    }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
            OnMapsSdkInitializedCallback callback) {
        if (!GooglePlayServicesUtil.isAvailable()) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (callback != null) {
            // This stub hands back the renderer asked for (LATEST for null) and ignores the
            // Context, while the Maps SDK reports the renderer it really uses, which may be
            // LEGACY.
            Renderer renderer = preferredRenderer != null ? preferredRenderer : Renderer.LATEST;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(renderer));
        }
        return ConnectionResult.SUCCESS;
    }
}
