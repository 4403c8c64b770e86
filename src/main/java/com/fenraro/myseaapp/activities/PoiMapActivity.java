/*
 * Shows one or more POIs on a Google map, chosen by the "mapActionType" extra parsed as a
 * MapAction. onCreate builds a list of SubPoisRest from data already held in the app object, then
 * requests the map asynchronously. onMapReady hands off to setUpMap, which places one marker per
 * POI that has a position and remembers marker id to POI for clicks. After the map has loaded, the
 * camera either zooms to a single POI or fits the bounds of all markers. A marker click zooms to
 * it and shows an info window built from that POI's image.
 */
package com.fenraro.myseaapp.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.MapInfoWindowAdapter;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SubPoisRest;
import com.fenraro.myseaapp.persistence.rest.VoucherObject;
import com.fenraro.myseaapp.persistence.rest.lastActivities.Favorite;
import com.fenraro.myseaapp.util.CommonMetods;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiMapActivity extends AppCompatActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    private MySeaApp app;
    private GoogleMap mMap;
    private PoiDetailsRest poi;
    /**
     * Computed in onCreate from 10.0F and applied on all four sides of the map.
     */
    private int PADDING;

    /**
     * Filled in setUpMap and read in onMarkerClick to find the POI behind a tapped marker.
     */
    private Map<String, SubPoisRest> markerIdToPoi;
    private List<SubPoisRest> pois;

    @Override
    protected void onStart() {
        super.onStart();
        if (app != null)
            app.getLastValidLocation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_map);

        PADDING = CommonMetods.densityPointsToPixels(getResources(), 10.0F);

        setupActionBar();

        app = (MySeaApp) getApplication();
        poi = app.getPoiDetails();

        // MapAction.valueOf throws IllegalArgumentException for a name that is not a constant of
        // the enum.
        String operation = getIntent().getExtras().getString("mapActionType");
        MapAction todo = MapAction.valueOf(operation);
        pois = new ArrayList<>();

        /**
         * Behaviour depending on what the user wants to do.
         */
        switch (todo) {
            case SHOW_CURRENT_POI:
                // The shown POI comes from the app's current POI details, so without them there is
                // nothing to map.
                if (poi == null) {
                    finish();
                    return;
                }
                // A POI with no position gets the app's stored geopoint; otherwise setUpMap would
                // skip it and draw no marker.
                if (poi.getPosition() == null) {
                    poi.setPosition(app.getPoiGeopoint());
                }
                pois.add(new SubPoisRest(getApplicationContext(), poi));
                break;
            // Nearby, sub and descriptive POIs are collected first, and the current POI is
            // appended last.
            case SHOW_ALSO_RELATED_POIS:
                if (poi == null) {
                    finish();
                    return;
                }
                pois.addAll(poi.getNearby());
                pois.addAll(poi.getSubpois());
                pois.addAll(poi.getDescpois());
                if (poi.getPosition() == null) {
                    poi.setPosition(app.getPoiGeopoint());
                }
                SubPoisRest currentPoi = new SubPoisRest(getApplicationContext(), poi);
                pois.add(currentPoi);
                break;
            case SHOW_CURRENT_POI_FOR_BOOKING:
                // The booking the contact screen shows: one from My bookings first, as there.
                PoiRest bookingPoi = app.getBerthBookingDetails() != null ? app.getBerthBookingDetails().getPoi()
                        : app.getAuctionDetails() != null ? app.getAuctionDetails().getPoi() : null;
                // With neither a berth booking nor an auction held, there is no POI to show, so
                // the screen closes.
                if (bookingPoi == null) {
                    finish();
                    return;
                }
                pois.add(new SubPoisRest(getApplicationContext(), bookingPoi));
                break;
            case SHOW_ALL_POIS_FROM_LIST:
                // Favorites and vouchers use the one-argument SubPoisRest constructor.
                for (Favorite favorite : app.getListDetails().getFavorites()) {
                    pois.add(new SubPoisRest(favorite.getPoi()));
                }
                break;
            case SHOW_ACTIVE_VOUCHERS:
                for (VoucherObject voucher : app.getVoucherWallet().getActiveVouchers()) {
                    pois.add(new SubPoisRest(voucher.getVoucherData().getPoi()));
                }
                break;
            case SHOW_CONVERTED_VOUCHERS:
                for (VoucherObject voucher : app.getVoucherWallet().getConvertedVouchers()) {
                    pois.add(new SubPoisRest(voucher.getVoucherData().getPoi()));
                }
                break;

            // Any other action leaves the list empty. The map then opens with no markers, and
            // onMapLoaded makes no camera move.
            default:
                break;
        }
        setUpMapIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_poi_map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setUpMapIfNeeded() {
        // The map is requested only once; getMapAsync then calls onMapReady with the ready map.
        if (mMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.poi_map_map);
            supportMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mMap != null) {
            setUpMap();
        } else {
            // The null-map branch checks Google Play services. A recoverable error shows the
            // service's dialog with request code 10; any other error shows a toast and closes the
            // screen.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (status != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, 10);
                    dialog.show();
                } else {
                    Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG)
                            .show();
                    finish();
                }
            }
        }
    }

    private void setUpMap() {
        // Set map type.
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The preference is stored as a string and parsed to the map type integer; "1" equals
            // GoogleMap.MAP_TYPE_NORMAL. A value that does not parse falls back to the normal type
            // in the catch.
            String mapType = sp.getString("map_type", "1");
            mMap.setMapType(Integer.parseInt(mapType));
        } catch (Exception e) {
            e.printStackTrace();
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setPadding(PADDING, PADDING, PADDING, PADDING);
        mMap.setOnMarkerClickListener(this);
        // Every positioned POI is added to this builder so the camera can frame all of them later.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        markerIdToPoi = new HashMap<>();

        Map<String, Integer> categoryMarkers = app.getCategoryMarkersResourceMap();

        for (SubPoisRest poi : pois) {
            // Add the marker to the map also for subpois and nearby ones.
            Marker marker = null;
            // The marker icon comes from the category uuid to drawable resource map held by the
            // app.
            Integer resource = categoryMarkers.get(poi.getCategoryUuid());

            // POIs without a position get no marker and have no effect on the bounds.
            if (poi.getPosition() != null) {
                marker = mMap.addMarker(new MarkerOptions()
                        .position(poi.getPosition().getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(resource)));
                builder.include(poi.getPosition().getLatLng());

                markerIdToPoi.put(marker.getId(), poi);
            }
            // With exactly one POI, its info window opens right away without a tap.
            if (pois.size() == 1 && marker != null) {
                setInfoWindowIcon(pois.get(0));
                marker.showInfoWindow();
            }
        }

        // The camera move waits until the map has loaded, because newLatLngBounds with only a
        // padding argument needs the map view to be laid out first.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // No markers were placed, so there is nothing to frame; an empty
                // LatLngBounds.Builder cannot build.
                if (markerIdToPoi.isEmpty()) {
                    return;
                }
                if (pois.size() == 1) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pois.get(0).getPosition()
                            .getLatLng(), ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
                } else {
                    // Fits every marker inside the view with 13 pixels of padding.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 13));
                }
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),
                ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
        // The POI is found through the marker id recorded in setUpMap.
        setInfoWindowIcon(markerIdToPoi.get(marker.getId()));
        marker.showInfoWindow();
        // Returning true consumes the click, so the map skips its default camera move and info
        // window; both are done manually above.
        return true;
    }

    private void setInfoWindowIcon(SubPoisRest poi) {
        // The adapter is replaced on each call, so the info window shows the image of the POI that
        // was just selected.
        mMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this, poi.getInfoWindowImage()));
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                // Do nothing.
            }
        });
    }

}
