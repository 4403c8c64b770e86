// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model; Play services runs only on a
// device): where the map's camera looks (the point at the centre of the padded map) and its zoom level. This
// map is always seen from straight above with north up.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * This stub accepts a null target, which the Maps SDK's CameraPosition rejects.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
