// Stand-in for Google Maps' Projection (com.google.android.gms.maps; Play services runs only on a device): the
// map's camera and size at the time it was asked for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    /**
     * The part of the earth inside the map's padding: what the padding leaves uncovered.
     */
    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
