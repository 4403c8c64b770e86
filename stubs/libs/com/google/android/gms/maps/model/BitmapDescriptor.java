// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model; Play services runs only on a
// device): a marker icon, made into a bitmap when the map draws it (a resource needs the map's Context).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapDescriptor {

    interface Source {
        Bitmap load(Context context);
    }

    private final Source source;
    private Bitmap bitmap;

    BitmapDescriptor(Source source) {
        this.source = source;
    }

    /**
     * The icon's bitmap, loaded once; null when it can't be made (e.g. a missing resource). Read by the map
     * stand-in when it draws.
     */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null) {
            bitmap = source.load(context);
        }
        return bitmap;
    }
}
