// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps; Play services runs only on a
// device): a Fragment whose view is the map stand-in (MapSurface) and which hands its GoogleMap to
// getMapAsync callbacks on the main thread once its view exists. When Play services count as missing
// (mysea.gms.available) it shows a notice instead and never calls back, as on a device without them.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!GooglePlayServicesUtil.isAvailable()) {
            // This stub shows only a line of text, while the Maps SDK's map view also offers a
            // button to install or update Play services.
            TextView notice = new TextView(inflater.getContext());
            notice.setGravity(Gravity.CENTER);
            notice.setText("Google Play services are missing: the map can't be shown.");
            return notice;
        }
        MapSurface surface = new MapSurface(inflater.getContext());
        map = new GoogleMap(surface);
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (map != null) {
            for (OnMapReadyCallback callback : waiting) {
                deliver(callback);
            }
            waiting.clear();
        }
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (map != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        main.post(() -> {
            if (map == ready) {
                callback.onMapReady(ready);
            }
        });
    }
}
