// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps; Play services runs only on a device): the
// map's controls and gestures. The map stand-in draws its zoom buttons and its my-location button when they
// are on, and pans the map by dragging while gestures are on. The map toolbar is kept as a setting only (the
// stand-in has no toolbar to show).
package com.google.android.gms.maps;

public final class UiSettings {

    private final Runnable onChange;
    boolean zoomControlsEnabled;
    boolean gesturesEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean mapToolbarEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        onChange.run();
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
