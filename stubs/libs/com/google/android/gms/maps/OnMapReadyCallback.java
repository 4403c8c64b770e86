// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps; Play services runs only on a
// device): hears that a SupportMapFragment's map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
