/*
 * Gives every map marker the same info window, a view inflated once in the constructor with the
 * given icon set on it. Because getInfoWindow returns a view, the map uses it as the whole window
 * and does not call getInfoContents.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.fenraro.myseaapp.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{
    private final View myContentsView;

    public MapInfoWindowAdapter(Activity activity, Integer defaultIcon) {
        myContentsView = activity.getLayoutInflater().inflate(R.layout.map_info_window, null);
        ImageView iv = myContentsView.findViewById(R.id.infoWindowIcon);
        iv.setImageResource(defaultIcon);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return myContentsView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
