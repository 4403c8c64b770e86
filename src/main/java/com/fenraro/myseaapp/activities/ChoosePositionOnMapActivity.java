/*
 * Lets the user mark a point on a Google map and returns it to the caller. The starting point
 * comes from the position extra or, failing that, the application's last valid location. The map
 * arrives asynchronously: onCreate requests it, and onMapReady then calls setUpMap to set the map
 * type, listeners, initial marker and camera. Each tap moves the single marker and updates
 * position, and the save menu item returns whatever position holds.
 */
package com.fenraro.myseaapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapClickListener;
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class ChoosePositionOnMapActivity extends AppCompatActivity implements
        OnMapClickListener, OnMapLongClickListener, OnMapReadyCallback {

    /**
     * The same key carries the incoming LatLng and the chosen one in the result.
     */
    public static final String POSITION_EXTRAS = "position";
    private GoogleMap mMap;
    private MySeaApp app;

    /**
     * May stay null when there is no extra and no last location; the user then has to tap to set
     * it.
     */
    private LatLng position;
    /**
     * Holds the only marker on the map, so a new tap can remove the previous one.
     */
    private Marker marker;

    @Override
    protected void onStart() {
        super.onStart();
        if(app!=null) {
            app.getLastValidLocation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_position_on_map);

        app = (MySeaApp) getApplication();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(POSITION_EXTRAS)) {
            position = extras.getParcelable(POSITION_EXTRAS);
        } else {

            // Each call asks the application for the location again. When it returns null,
            // position stays unset.
            if (app
                    .getLastValidLocation(this) != null) {
                position = new LatLng(app
                        .getLastValidLocation(this).getLatitude(),
                        app.getLastValidLocation(this)
                                .getLongitude());
            }
        }
        setUpMapIfNeeded();

    }

    private void setUpMapIfNeeded() {

        // mMap is assigned only in onMapReady, so the map is requested at most until it arrives.
        // The fragment must exist in the inflated layout.
        if (mMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.choose_position_on_map_map);
            supportMapFragment.getMapAsync(this);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Check if we were successful in obtaining the map.
        if (mMap != null) {
            setUpMap();
        } else {

            // Reached only when no map was delivered. A recoverable Play Services error shows the
            // system dialog with request code 10. An unrecoverable one shows a toast and closes
            // the screen. If the services report success, nothing further happens.
            int status = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(this);

            // Showing status
            if (status != ConnectionResult.SUCCESS) { // Google Play Services
                // are not available
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                            status, this, 10);
                    dialog.show();
                } else {
                    Toast.makeText(this, "This device is not supported.",
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    private void setUpMap() {
        try {
            // The map type is stored as a string. A value that does not parse or is rejected falls
            // back to MAP_TYPE_NORMAL.
            String mapType = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .getString("map_type", "1");
            mMap.setMapType(Integer.parseInt(mapType));
        } catch (Exception e) {
            e.printStackTrace();
            mMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
        }

        UiSettings settings = mMap.getUiSettings();
        settings.setZoomControlsEnabled(true);

        try {
            // Throws when location permission is missing. The my-location layer then stays off,
            // and the rest of the setup continues.
            mMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
        }

        mMap.setOnMapClickListener(this);
        mMap.setOnMapLongClickListener(this);

        // Runs later, once the map has rendered. It zooms in from the wide view set at the end of
        // this method to position, or else to the last location, at the POI zoom level. With
        // neither, the wide view remains.
        mMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {

                Location lastLocation = app.getLastValidLocation(ChoosePositionOnMapActivity.this);

                if (position != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            position, ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
                } else if (lastLocation != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(
                                    lastLocation.getLatitude(),
                                    lastLocation.getLongitude()),
                            ExploreActivity.MAP_ZOOM_LEVEL_FOR_POI));
                }

            }
        });

        // Place existing marker on the map
        if (position != null) {
            // Only the first tap changes this marker, because onMapClick removes it and adds a new
            // one.
            marker = mMap.addMarker(new MarkerOptions()
                    .position(position).draggable(true));
        }


        // Move the camera to fit the default region bounds
        Display display = getWindowManager().getDefaultDisplay();
        // Passing the display size to the width-and-height overload of newLatLngBounds lets the
        // camera move before the map view has been laid out. The fixed corner points frame the
        // default region.
        Point size = new Point();
        display.getSize(size);
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(
                new LatLng(34.56, 12.99), new LatLng(45.76, 32.276)), size.x,
                size.y, 0));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choose_position_on_map, menu);
        return true;
    }


    /**
     * Always returns RESULT_OK. When no position was chosen, the intent has no position extra, so
     * the caller must check for it.
     */
    public void saveOnClick(MenuItem item) {
        Intent intent = new Intent();

        if (position != null) {
            intent.putExtra(POSITION_EXTRAS, position);
        }
        setResult(RESULT_OK, intent);

        finish();

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Keeps a single marker: the old one is removed first, and the new one is not draggable.
        if (marker != null) {
            marker.remove();
        }

        marker = mMap.addMarker(new MarkerOptions().position(latLng));
        this.position = latLng;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press behaves exactly like a tap.
        onMapClick(latLng);

    }

}
