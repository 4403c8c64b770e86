/*
 * Shows a static map above a two-tab pager of saved and converted vouchers. onCreate inflates the
 * layout and asks the map fragment for its map asynchronously. Only when onMapReady delivers the
 * map are the adapter, pager and tabs built and a GetVouchersRequest started, which receives them
 * to fill. onResume closes the screen whenever the stored logout flag is set, and the map, a
 * MapAction and a refresh flag are exposed through accessors for other code.
 */
package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.VouchersPageAdapter;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.request.GetVouchersRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * map voucher list activity
 */
public class VoucherListsActivity extends MenuBaseActivity implements OnMapReadyCallback {
    /**
     * Stays null until onMapReady, which is what setUpMapIfNeeded checks to avoid requesting the
     * map twice.
     */
    private GoogleMap mMap;
    private MapAction mapAction;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private VouchersPageAdapter mAdapter;

    private boolean refreshNeeded;
    /**
     * Tab titles, indexed by pager position in the TabLayoutMediator, so there must be one per
     * adapter page.
     */
    private String[] pages;

    public VoucherListsActivity() {
        super(R.id.nav_voucher_lists, R.string.title_activity_vouchers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back after logout was recorded closes this screen; a
        // missing key counts as not logged out.
        SharedPreferences sharedPref = getSharedPreferences(
                "MySeaPreferences", Context.MODE_PRIVATE);
        Boolean isLogged_outPref = sharedPref.getBoolean("logout", false);
        if (isLogged_outPref)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_lists);
        setUpMapIfNeeded();
    }

    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.vouchers_map))
                    .getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // Tabs and the voucher request are built only once a map exists; the request needs the
        // token and locale of a logged-in user.
        if (mMap != null) {
            setUpMap();
            pages = new String[]{getString(R.string.vouchers_saved_label), getString(R.string.vouchers_converted_label)};
            mAdapter = new VouchersPageAdapter(this, pages);
            viewPager = findViewById(R.id.vouchers_pager);
            tabLayout = findViewById(R.id.vouchers_indicator);
            viewPager.setAdapter(mAdapter);
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pages[position])).attach();
            new GetVouchersRequest(this, app.getSecurityContext().getToken(),
                    app.getSecurityContext().getUser().getLocale(),
                    findViewById(R.id.smooth_progress_bar), mAdapter, viewPager, tabLayout).execute();
        } else {
            // Without a map, Play services decide: a recoverable error shows the library's dialog
            // with request code 10, and any other error closes the screen after a toast. On
            // success nothing happens and no vouchers are loaded.
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, this, 10).show();
                } else {
                    Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    /**
     * Makes the map a fixed backdrop with no zoom controls or gestures. Enabling the location
     * layer throws SecurityException without location permission; it is ignored so the map still
     * shows, just without the location dot.
     */
    private void setUpMap() {
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        try {
            mMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {}
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }


    public GoogleMap getmMap() {
        return mMap;
    }

    public void setMapAction(MapAction mapAction) {
        this.mapAction = mapAction;
    }

    public MapAction getMapAction() {
        return mapAction;
    }

    public void setRefreshAdapter(boolean reload) {
        this.refreshNeeded = reload;
    }

    public boolean getRefreshAdapter() {
        return refreshNeeded;
    }

}
