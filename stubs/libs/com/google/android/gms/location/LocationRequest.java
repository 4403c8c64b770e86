// Stand-in for Google Play services' LocationRequest (com.google.android.gms.location; Play services runs only
// on a device): the priority the app asks the fused location provider for.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    /**
     * Unlike the real class, this stub cannot be instantiated.
     */
    private LocationRequest() {
    }
}
