// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps; Play services runs only on a device): the
// map of a SupportMapFragment. It keeps its markers, camera, padding, map type, UI settings and listeners, and
// works out positions on a Web Mercator plane (256 dp tiles): camera fits, the visible region, which marker or
// point a tap hits. Its view (MapSurface) draws the markers, the open info window, the controls and the
// user's position, and turns taps and drags into the listeners' calls. Camera moves are told to the camera
// listener on the main thread; an animated move ends on the next turn of the main loop, and a newer move
// cancels it. There are no map tiles: the sea is a plain colour per map type with a degree grid.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    /** Web Mercator stops short of the poles. */
    private static final double MAX_LATITUDE = 85.05112878;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MapSurface surface;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    Location myLocation;
    Marker infoWindowMarker;

    OnMapClickListener onMapClickListener;
    OnMapLongClickListener onMapLongClickListener;
    OnMarkerClickListener onMarkerClickListener;
    OnInfoWindowClickListener onInfoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private final List<OnMapLoadedCallback> mapLoadedCallbacks = new ArrayList<>();
    private boolean loaded;

    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void onMarkerChanged(Marker marker) {
            surface.invalidate();
        }

        @Override
        public void onMarkerRemoved(Marker marker) {
            if (markers.remove(marker)) {
                if (marker.equals(infoWindowMarker)) {
                    infoWindowMarker = null;
                }
                surface.invalidate();
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                infoWindowMarker = marker;
                surface.invalidate();
            }
        }
    };

    GoogleMap(MapSurface surface) {
        this.surface = surface;
        this.uiSettings = new UiSettings(surface::invalidate);
        surface.attach(this);
    }

    Context getContext() {
        return surface.getContext();
    }

    // ---- markers -------------------------------------------------------------------------------------------

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, "m" + nextMarkerId++, options);
        markers.add(marker);
        surface.invalidate();
        return marker;
    }

    /**
     * Removes every marker (and so the open info window).
     */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        surface.invalidate();
    }

    /**
     * Markers in drawing order: by z-index, then in the order they were added.
     */
    List<Marker> markersInDrawingOrder() {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    void hideInfoWindow() {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
            surface.invalidate();
        }
    }

    // ---- settings and listeners ----------------------------------------------------------------------------

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        surface.invalidate();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        surface.invalidate();
    }

    /**
     * Shows the user's position (from the fused location provider) as a dot. Needs a location permission,
     * like the real map.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
            myLocationEnabled = true;
            refreshMyLocation();
        } else {
            myLocationEnabled = false;
            myLocation = null;
        }
        surface.invalidate();
    }

    /**
     * Fetches one fix each time it is called. The real my-location layer keeps following the
     * position as it changes, while here the dot stays where it is until this runs again.
     */
    void refreshMyLocation() {
        LocationServices.getFusedLocationProviderClient(getContext())
                .getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, new CancellationTokenSource().getToken())
                .addOnCompleteListener(task -> {
                    if (myLocationEnabled && task.isSuccessful()) {
                        myLocation = task.getResult();
                        surface.invalidate();
                    }
                });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        surface.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /**
     * Called once the map has been laid out and drawn; at once (on the main thread) when it already has.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Callbacks pile up here, and null unsets nothing, whereas the real setter holds a single
        // callback that each call replaces and null clears. Loaded here means laid out at a
        // non-zero size, not finished rendering map tiles.
        if (callback == null) {
            return;
        }
        if (loaded) {
            main.post(callback::onMapLoaded);
        } else {
            mapLoadedCallbacks.add(callback);
        }
    }

    void onSurfaceLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<OnMapLoadedCallback> callbacks = new ArrayList<>(mapLoadedCallbacks);
        mapLoadedCallbacks.clear();
        for (OnMapLoadedCallback callback : callbacks) {
            main.post(callback::onMapLoaded);
        }
    }

    // ---- camera --------------------------------------------------------------------------------------------

    CameraPosition camera() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition target = update.move.apply(this);
        cancelAnimation();
        setCamera(target);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The target is worked out now, against the map's present size and padding; the move ends on the next
     * turn of the main loop, unless another move comes first (then the callback hears onCancel).
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition target = update.move.apply(this);
        cancelAnimation();
        Runnable animation = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) {
                    return;
                }
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(target);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        pendingAnimation = animation;
        pendingCallback = callback;
        main.post(animation);
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) {
            return;
        }
        main.removeCallbacks(pendingAnimation);
        pendingAnimation = null;
        CancelableCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * A gesture's move: it stops a running animation like any other move.
     */
    void moveCameraBy(float dxPixels, float dyPixels) {
        cancelAnimation();
        double[] centre = toWorld(camera.target, camera.zoom);
        camera = new CameraPosition(fromWorld(centre[0] + dxPixels, centre[1] + dyPixels, camera.zoom), camera.zoom);
        surface.invalidate();
    }

    void zoomBy(float delta) {
        cancelAnimation();
        setCamera(new CameraPosition(camera.target, clampZoom(camera.zoom + delta)));
    }

    void setCamera(CameraPosition position) {
        camera = position;
        surface.invalidate();
        notifyCameraChange();
    }

    void notifyCameraChange() {
        OnCameraChangeListener listener = onCameraChangeListener;
        CameraPosition position = camera;
        if (listener != null) {
            main.post(() -> listener.onCameraChange(position));
        }
    }

    public Projection getProjection() {
        int width = viewWidth();
        int height = viewHeight();
        LatLng southwest = fromScreen(paddingLeft, height - paddingBottom);
        LatLng northeast = fromScreen(width - paddingRight, paddingTop);
        double worldWidth = worldSize(camera.zoom);
        if (width - paddingLeft - paddingRight >= worldWidth) {
            // The whole width of the world shows.
            southwest = new LatLng(southwest.latitude, -180d);
            northeast = new LatLng(northeast.latitude, 179.999999d);
        }
        if (southwest.latitude > northeast.latitude) {
            southwest = new LatLng(northeast.latitude, southwest.longitude);
        }
        return new Projection(new VisibleRegion(new LatLngBounds(southwest, northeast)));
    }

    // ---- Web Mercator --------------------------------------------------------------------------------------

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private double tileSize() {
        return 256d * surface.getResources().getDisplayMetrics().density;
    }

    double worldSize(float zoom) {
        return tileSize() * Math.pow(2d, zoom);
    }

    /**
     * Pixel position on the whole world at that zoom: x from the 180th meridian eastwards, y from the top.
     */
    double[] toWorld(LatLng point, float zoom) {
        double size = worldSize(zoom);
        double latitude = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude)));
        double x = (point.longitude + 180d) / 360d * size;
        double y = (1d - Math.log(Math.tan(latitude) + 1d / Math.cos(latitude)) / Math.PI) / 2d * size;
        return new double[] {x, y};
    }

    LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360d - 180d;
        double n = Math.PI * (1d - 2d * y / size);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)), longitude);
    }

    int viewWidth() {
        return surface.getWidth() > 0 ? surface.getWidth() : surface.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        return surface.getHeight() > 0 ? surface.getHeight() : surface.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The camera target sits in the middle of the padded part of the view.
     */
    private float[] centreOnScreen() {
        return new float[] {
                paddingLeft + (viewWidth() - paddingLeft - paddingRight) / 2f,
                paddingTop + (viewHeight() - paddingTop - paddingBottom) / 2f};
    }

    /**
     * Where a point shows in the view, taking the copy of the world nearest the camera.
     */
    float[] toScreen(LatLng point) {
        double[] p = toWorld(point, camera.zoom);
        double[] c = toWorld(camera.target, camera.zoom);
        double size = worldSize(camera.zoom);
        double dx = p[0] - c[0];
        if (dx > size / 2d) {
            dx -= size;
        } else if (dx < -size / 2d) {
            dx += size;
        }
        float[] centre = centreOnScreen();
        return new float[] {(float) (centre[0] + dx), (float) (centre[1] + p[1] - c[1])};
    }

    LatLng fromScreen(float x, float y) {
        double[] c = toWorld(camera.target, camera.zoom);
        float[] centre = centreOnScreen();
        return fromWorld(c[0] + x - centre[0], c[1] + y - centre[1], camera.zoom);
    }

    /**
     * The camera at the highest zoom at which the bounds fit a width by height box, centred on them.
     */
    CameraPosition fit(LatLngBounds bounds, int width, int height) {
        double[] sw = toWorld(bounds.southwest, 0f);
        double[] ne = toWorld(bounds.northeast, 0f);
        double size = worldSize(0f);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) {
            spanX += size;
        }
        double spanY = sw[1] - ne[1];
        double zoom;
        if (spanX <= 0 && spanY <= 0) {
            zoom = MAX_ZOOM;
        } else {
            double scaleX = spanX > 0 ? Math.max(1, width) / spanX : Double.MAX_VALUE;
            double scaleY = spanY > 0 ? Math.max(1, height) / spanY : Double.MAX_VALUE;
            zoom = Math.log(Math.min(scaleX, scaleY)) / Math.log(2d);
        }
        LatLng centre = fromWorld(sw[0] + spanX / 2d, (sw[1] + ne[1]) / 2d, 0f);
        return new CameraPosition(centre, clampZoom((float) zoom));
    }
}
