// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps; Play services runs only on a device): a
// camera move made by CameraUpdateFactory, worked out against the map it is applied to (its size and padding).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
