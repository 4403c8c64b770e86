// Stand-in for Google Maps' VisibleRegion (com.google.android.gms.maps.model; Play services runs only on a
// device): the part of the earth the map shows, as a latitude/longitude rectangle.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * This stub holds only the bounds, unlike the Maps SDK, whose VisibleRegion also gives its
     * four corner points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
