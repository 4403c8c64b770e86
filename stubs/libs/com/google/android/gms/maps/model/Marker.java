// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model; Play services runs only on a device): a
// marker on the map stand-in, with an id unique on its map, a position, an icon, a z-index and a tag. Changes
// are told to the map (its Host), which draws it and shows its info window.
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * The map's side of its markers (the map stand-in of com.google.android.gms.maps).
     */
    public interface Host {

        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    /**
     * In this stub the z-index, draggable flag and anchor stay as made, while the Maps SDK's
     * setZIndex, setDraggable and setAnchor change them later.
     */
    private final float zIndex;
    private final boolean draggable;
    private final float anchorU;
    private final float anchorV;
    private Object tag;

    /**
     * Made by the map stand-in's addMarker; a marker needs a position.
     */
    public Marker(Host host, String id, MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.host = host;
        this.id = id;
        this.position = options.position;
        this.icon = options.icon != null ? options.icon : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        this.zIndex = options.zIndex;
        this.draggable = options.draggable;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        host.onMarkerChanged(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        host.onMarkerChanged(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void remove() {
        host.onMarkerRemoved(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id) && ((Marker) o).host == host;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
