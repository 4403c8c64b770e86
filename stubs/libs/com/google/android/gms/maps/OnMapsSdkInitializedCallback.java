// Stand-in for Google Maps' OnMapsSdkInitializedCallback (com.google.android.gms.maps; Play services runs only
// on a device): hears that MapsInitializer is done and which renderer draws the maps.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {

    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
