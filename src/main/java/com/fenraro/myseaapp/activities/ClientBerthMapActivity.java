/*
 * Shows berths on a Google map with one highlighted and, when there are several, lets the user
 * pick another and return its position. onCreate reads the selected BerthInfoRest and the list of
 * all berths from the extras, finishing at once if the selected berth is missing, then requests
 * the map asynchronously. When onMapReady delivers the map, setUpMap adds green markers for the
 * berths and a red one for the selected berth, builds bounds around them and zooms to those bounds
 * once the map has loaded. Marker taps move the red highlight and selectedMarker. The menu action
 * returns selectedMarker's LatLng under CLIENT_BERTH_SELECTED_BERTH_RESULT.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BerthInfoRest;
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

import java.util.List;

public class ClientBerthMapActivity extends AppCompatActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Launch extras: the highlighted berth, which is required, and the optional list of every
     * berth to show as a choice.
     */
    public static final String CLIENT_BERTH_SELECTED_BERTH = "clientBerthSelectedBerth";
    public static final String CLIENT_BERTH_ALL_BERTHS = "clientBerthAllBerths";

    /**
     * Result extra key. Its value is a LatLng, not a BerthInfoRest, so the caller must match it
     * against the berth positions.
     */
    public static final String CLIENT_BERTH_SELECTED_BERTH_RESULT = "clientBerthSelectedBerthResponse";

    /**
     * Request code callers can use with startActivityForResult to recognise this screen's result.
     */
    public static final int ACTIVITY_CODE = 436;

    private MySeaApp app;

    private GoogleMap mMap;
    /**
     * Map inset in pixels, set in onCreate from 10 dp. MAP_PADDING_FROM_EDGES is a raw pixel value
     * passed to newLatLngBounds.
     */
    private int PADDING;
    private int MAP_PADDING_FROM_EDGES = 15;
    /**
     * Box around all berth markers, built in setUpMap and reused when a marker tap re-frames the
     * camera.
     */
    private LatLngBounds latLngBounds;

    /**
     * The red marker. It starts as the launch berth's marker and moves to each other marker the
     * user taps.
     */
    private Marker selectedMarker;

    private BerthInfoRest berthInfoRest;
    private List<BerthInfoRest> allAvailableBerths;

    @Override
    protected void onStart() {
        super.onStart();
        if (app != null) {
            app.getLastValidLocation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_berth_map);
        // Converted from density points so the map insets scale with screen density.
        PADDING = CommonMetods.densityPointsToPixels(getResources(), 10f);
        setupActionBar();
        app = (MySeaApp)getApplication();
        Bundle extras = getIntent().getExtras();
        berthInfoRest = (BerthInfoRest)extras.getSerializable(CLIENT_BERTH_SELECTED_BERTH);
        allAvailableBerths = (List<BerthInfoRest>) extras.getSerializable(CLIENT_BERTH_ALL_BERTHS);
        // With no selected berth there is nothing to centre on or return, so the screen closes
        // before the map is requested.
        if(berthInfoRest == null) {
            finish();
            return;
        }
        setUpMapIfNeeded();
        // The hint asking the user to choose a location appears only when there is a real choice,
        // meaning at least two berths; the options menu follows the same rule.
        if(allAvailableBerths != null && allAvailableBerths.size() > 1) {
            findViewById(R.id.berth_position_choose_location_text).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets up the toolbar as the action bar.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.title_activity_poi_map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.poi_map_map)).getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // getMapAsync calls back on the main thread, and mMap stays null until this callback runs.
        mMap = googleMap;
        if (mMap != null) {
            setUpMap();
        } else {
            // The map could not be obtained; check Google Play services.
            int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if(checkGooglePlayServices != ConnectionResult.SUCCESS) {
                boolean recoverable = GooglePlayServicesUtil.isUserRecoverableError(checkGooglePlayServices);
                if (recoverable) {
                    // Recoverable Play services errors get the standard resolution dialog with
                    // request code 10; unrecoverable ones show a toast and close the screen.
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                            checkGooglePlayServices, this, 10);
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
        // Any exception while reading preferences or setting the type falls back to the normal map
        // type.
        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sharedPref.getString("map_type", "1");
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } catch(Exception e) {
            e.printStackTrace();
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // The insets keep the zoom controls and markers clear of the screen edges.
        mMap.setPadding(PADDING,PADDING,PADDING,PADDING);
        mMap.setOnMarkerClickListener(this);

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Each berth gets a green marker and its position is added to the bounds. The selected
        // berth is added below as well, so the bounds are never empty even when the list is null
        // or empty.
        if(allAvailableBerths != null && !allAvailableBerths.isEmpty()) {
            for(BerthInfoRest berth : allAvailableBerths) {
                mMap.addMarker(new MarkerOptions()
                        .position(berth.getPosition().getLatLng())
                        .icon(
                                BitmapDescriptorFactory
                                        .defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                        ));
                builder.include(berth.getPosition().getLatLng());
            }
        }
        // The selected berth's marker is added separately in red and becomes the initial
        // selectedMarker, whether or not the list also contains that berth.
        selectedMarker = mMap.addMarker(new MarkerOptions()
                .position(berthInfoRest.getPosition().getLatLng())
                .icon(
                        BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_RED)
                ));
        builder.include(berthInfoRest.getPosition().getLatLng());
        latLngBounds = builder.build();
        // newLatLngBounds needs the map view to have been laid out, so the camera moves only once
        // the map has loaded rather than right after the markers are added.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                if(builder != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, MAP_PADDING_FROM_EDGES));
                } else {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(berthInfoRest.getPosition().getLatLng(), ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
                }
            }
        });
    }



    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers are compared by position, not by identity. Tapping the marker that is already
        // red returns false, so the map's default marker handling runs.
        if(marker.getPosition().equals(selectedMarker.getPosition())) {
            return false;
        }
        if(selectedMarker != null) {
            selectedMarker.setIcon(
                    BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
            );
        }
        // Example: with berths A (red) and B, tapping B turns A green and B red, re-frames the
        // camera on all berths, and makes B the position that editPoiOnClick returns.
        marker.setIcon(
                BitmapDescriptorFactory
                        .defaultMarker(BitmapDescriptorFactory.HUE_RED)
        );
        if(latLngBounds != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, MAP_PADDING_FROM_EDGES));
        } else {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(berthInfoRest.getPosition().getLatLng(), ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
        }
        selectedMarker = marker;
        // Returning true consumes the tap, so the map does not apply its default camera move to
        // the tapped marker.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if(allAvailableBerths != null && allAvailableBerths.size() > 1) {
            getMenuInflater().inflate(R.menu.client_berth_map, menu);
            return true;
        }
        return false;
    }

    /**
     * Menu click handler. It returns the red marker's LatLng, which is still the launch berth's
     * position if the user never tapped another marker.
     */
    public void editPoiOnClick(MenuItem item) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(CLIENT_BERTH_SELECTED_BERTH_RESULT, selectedMarker.getPosition());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
