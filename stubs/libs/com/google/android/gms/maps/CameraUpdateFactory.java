// Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps; Play services runs only on a
// device): camera moves to a point at a zoom level, or to the highest zoom at which a LatLngBounds fits the
// map (less the map's padding and the given padding) or a given width and height, centred on the bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, map.clampZoom(zoom)));
    }

    /**
     * Fits the bounds into the map view less its padding and padding pixels on every side. Before the map is
     * laid out, the size of its window's display stands in for the view's.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Applied before layout, the real update throws IllegalStateException, whereas this stub
        // fits the bounds to the display size instead.
        return new CameraUpdate(map -> map.fit(bounds,
                map.viewWidth() - map.paddingLeft - map.paddingRight - 2 * padding,
                map.viewHeight() - map.paddingTop - map.paddingBottom - 2 * padding));
    }

    /**
     * Fits the bounds into a width by height box less padding pixels on every side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> map.fit(bounds, width - 2 * padding, height - 2 * padding));
    }
}
