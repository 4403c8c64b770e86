// Stand-in for Google Play services' LocationServices (com.google.android.gms.location; Play services runs only
// on a device): hands out the fused location provider of FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
