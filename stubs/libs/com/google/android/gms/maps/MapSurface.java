// Part of the Google Maps stand-in (com.google.android.gms.maps): the view of a SupportMapFragment. It draws its
// GoogleMap (sea colour and degree grid, markers, the open info window, the user's position and the enabled
// controls) and turns touches into the map's calls: a tap on the zoom buttons zooms, on the my-location button
// centres on the user, on the info window or a marker tells their listeners (a marker click nobody takes
// opens its info window and centres it), elsewhere tells the map click listener; a long press tells the
// long-click listener (on a draggable marker it picks the marker up, and a drag then moves it), and a drag pans
// the map while gestures are on.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

final class MapSurface extends View {

    private static final float BUTTON_DP = 40f;
    private static final float MARGIN_DP = 12f;
    private static final float GRID_MIN_SPACING_DP = 80f;
    private static final double[] GRID_STEPS = {30, 10, 5, 2, 1, 0.5, 0.2, 0.1, 0.05, 0.02, 0.01, 0.005, 0.002, 0.001,
            0.0005, 0.0002, 0.0001};

    private GoogleMap map;
    private final float density;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private long downTime;
    private boolean panning;
    /** A draggable marker under the finger when it went down, and the one being dragged. */
    private Marker pressedMarker;
    private Marker draggedMarker;

    /** Last drawn places, for hit tests. */
    private final RectF infoWindowRect = new RectF();
    private final RectF zoomInRect = new RectF();
    private final RectF zoomOutRect = new RectF();
    private final RectF myLocationRect = new RectF();

    MapSurface(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        setLongClickable(true);
    }

    void attach(GoogleMap map) {
        this.map = map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null && w > 0 && h > 0) {
            map.onSurfaceLaidOut();
        }
    }

    // ---- drawing -------------------------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        if (map == null) {
            return;
        }
        canvas.drawColor(seaColour(map.mapType));
        drawGrid(canvas);
        Context context = getContext();
        for (Marker marker : map.markersInDrawingOrder()) {
            Bitmap icon = marker.getIcon().getBitmap(context);
            if (icon == null) {
                continue;
            }
            RectF r = iconRect(marker, icon);
            canvas.drawBitmap(icon, null, r, paint);
        }
        drawMyLocation(canvas);
        drawInfoWindow(canvas);
        drawControls(canvas);
    }

    private static int seaColour(int mapType) {
        switch (mapType) {
            case 0:
                return Color.rgb(235, 235, 235);
            case 2:
            case 4:
                return Color.rgb(27, 58, 87);
            case 3:
                return Color.rgb(181, 208, 208);
            default:
                return Color.rgb(170, 211, 223);
        }
    }

    private void drawGrid(Canvas canvas) {
        LatLng topLeft = map.fromScreen(0, 0);
        LatLng bottomRight = map.fromScreen(getWidth(), getHeight());
        double pixelsPerDegree = map.worldSize(map.camera().zoom) / 360d;
        double step = GRID_STEPS[0];
        for (double candidate : GRID_STEPS) {
            if (candidate * pixelsPerDegree >= GRID_MIN_SPACING_DP * density) {
                step = candidate;
            }
        }
        paint.setColor(Color.argb(60, 255, 255, 255));
        paint.setStrokeWidth(density);
        double west = map.camera().target.longitude - getWidth() / pixelsPerDegree;
        for (double lng = Math.floor(west / step) * step; lng <= west + 2 * getWidth() / pixelsPerDegree; lng += step) {
            float x = map.toScreen(new LatLng(0, lng))[0];
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
            float y = map.toScreen(new LatLng(lat, 0))[1];
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    private RectF iconRect(Marker marker, Bitmap icon) {
        float[] p = map.toScreen(marker.getPosition());
        float left = p[0] - marker.getAnchorU() * icon.getWidth();
        float top = p[1] - marker.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    private void drawMyLocation(Canvas canvas) {
        if (!map.myLocationEnabled || map.myLocation == null) {
            return;
        }
        float[] p = map.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p[0], p[1], 9 * density, paint);
        paint.setColor(Color.rgb(66, 133, 244));
        canvas.drawCircle(p[0], p[1], 7 * density, paint);
    }

    /**
     * The adapter's window, or its contents on a white card, above the marker's icon. Without an adapter
     * view there is nothing to show (these markers have no title).
     */
    private void drawInfoWindow(Canvas canvas) {
        infoWindowRect.setEmpty();
        Marker marker = map.infoWindowMarker;
        if (marker == null || map.infoWindowAdapter == null) {
            return;
        }
        View window = map.infoWindowAdapter.getInfoWindow(marker);
        boolean card = false;
        if (window == null) {
            window = map.infoWindowAdapter.getInfoContents(marker);
            card = true;
        }
        if (window == null) {
            return;
        }
        if (window.getLayoutParams() == null) {
            window.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        Bitmap icon = marker.getIcon().getBitmap(getContext());
        float[] p = map.toScreen(marker.getPosition());
        float top = icon != null ? iconRect(marker, icon).top : p[1];
        float pad = card ? 8 * density : 0;
        infoWindowRect.set(p[0] - window.getMeasuredWidth() / 2f - pad, top - window.getMeasuredHeight() - 2 * pad,
                p[0] + window.getMeasuredWidth() / 2f + pad, top);
        if (card) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(infoWindowRect, pad, pad, paint);
        }
        int save = canvas.save();
        canvas.translate(infoWindowRect.left + pad, infoWindowRect.top + pad);
        window.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void drawControls(Canvas canvas) {
        float size = BUTTON_DP * density;
        float margin = MARGIN_DP * density;
        float right = getWidth() - map.paddingRight - margin;
        float bottom = getHeight() - map.paddingBottom - margin;
        zoomInRect.setEmpty();
        zoomOutRect.setEmpty();
        myLocationRect.setEmpty();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.6f);
        if (map.getUiSettings().zoomControlsEnabled) {
            zoomOutRect.set(right - size, bottom - size, right, bottom);
            zoomInRect.set(right - size, bottom - 2 * size, right, bottom - size);
            drawButton(canvas, zoomInRect, "+");
            drawButton(canvas, zoomOutRect, "\u2212");
        }
        if (map.myLocationEnabled && map.getUiSettings().myLocationButtonEnabled) {
            float top = map.paddingTop + margin;
            myLocationRect.set(right - size, top, right, top + size);
            drawButton(canvas, myLocationRect, "\u25CE");
        }
    }

    private void drawButton(Canvas canvas, RectF r, String label) {
        paint.setColor(Color.argb(230, 255, 255, 255));
        canvas.drawRect(r, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(label, r.centerX(), r.centerY() - (paint.descent() + paint.ascent()) / 2f, paint);
    }

    // ---- touches -------------------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return false;
        }
        // Only one-finger taps, long presses and drags are handled. The real map's pinch and
        // double-tap zoom, rotation, tilt and fling are absent, and dragging a marker tells no
        // drag listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                downTime = event.getEventTime();
                panning = false;
                draggedMarker = null;
                Marker under = markerAt(downX, downY);
                pressedMarker = under != null && under.isDraggable() ? under : null;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A marker drag starts only with the first move after the long-press timeout,
                // whereas the real map picks the marker up when the timeout is reached even if the
                // finger has not moved.
                if (draggedMarker == null && !panning && pressedMarker != null
                        && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    draggedMarker = pressedMarker;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (draggedMarker != null) {
                    float[] at = map.toScreen(draggedMarker.getPosition());
                    draggedMarker.setPosition(map.fromScreen(at[0] + event.getX() - lastX, at[1] + event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop
                        && map.getUiSettings().gesturesEnabled) {
                    panning = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (panning) {
                    map.moveCameraBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (draggedMarker != null) {
                    draggedMarker = null;
                } else if (panning) {
                    panning = false;
                    map.notifyCameraChange();
                } else if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    // The long click is told only when the finger lifts, whereas the real map
                    // tells it while the finger is still down, as soon as the press has lasted
                    // long enough.
                    if (event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                        if (pressedMarker == null) {
                            longPress(event.getX(), event.getY());
                        }
                    } else {
                        tap(event.getX(), event.getY());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                draggedMarker = null;
                if (panning) {
                    panning = false;
                    map.notifyCameraChange();
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        if (zoomInRect.contains(x, y)) {
            map.zoomBy(1f);
            return;
        }
        if (zoomOutRect.contains(x, y)) {
            map.zoomBy(-1f);
            return;
        }
        if (myLocationRect.contains(x, y)) {
            if (map.myLocation != null) {
                LatLng me = new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(me, Math.max(map.camera().zoom, 15f)));
            }
            return;
        }
        if (map.infoWindowMarker != null && infoWindowRect.contains(x, y)) {
            if (map.onInfoWindowClickListener != null) {
                map.onInfoWindowClickListener.onInfoWindowClick(map.infoWindowMarker);
            }
            return;
        }
        Marker hit = markerAt(x, y);
        if (hit != null) {
            boolean consumed = map.onMarkerClickListener != null && map.onMarkerClickListener.onMarkerClick(hit);
            if (!consumed) {
                hit.showInfoWindow();
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(hit.getPosition(), map.camera().zoom));
            }
            return;
        }
        map.hideInfoWindow();
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(map.fromScreen(x, y));
        }
    }

    private void longPress(float x, float y) {
        if (map.onMapLongClickListener != null) {
            map.onMapLongClickListener.onMapLongClick(map.fromScreen(x, y));
        }
    }

    /**
     * The topmost marker whose icon holds the point.
     */
    private Marker markerAt(float x, float y) {
        List<Marker> markers = map.markersInDrawingOrder();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap icon = marker.getIcon().getBitmap(getContext());
            if (icon != null && iconRect(marker, icon).contains(x, y)) {
                return marker;
            }
        }
        return null;
    }
}
