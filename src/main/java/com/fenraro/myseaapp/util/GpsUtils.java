package com.fenraro.myseaapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Checks whether the GPS or network location provider is enabled and shows the related dialogs.
 */
public class GpsUtils {

    private final Context mContext;

    // flag for GPS status
    boolean isGPSEnabled = false;

    // flag for network status
    boolean isNetworkEnabled = false;

    // true if at least one location provider is enabled
    boolean canGetLocation = false;

    Location location; // location
    double latitude;
    double longitude;

    // Declaring a Location Manager
    protected LocationManager locationManager;

    public GpsUtils(Context context) {
        this.mContext = context;
        // Providers are checked at construction, so canGetLocation() is meaningful without a
        // separate call.
        getLocation();
    }

    /**
     * Checks which location providers are enabled and returns the stored location
     */
    public Location getLocation() {
        try {
            // Any exception in this block is caught below. The flags keep their previous values
            // and the method still returns.
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // get GPS status
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // canGetLocation is only ever set to true, never back to false. Once true, it stays
            // true for this instance even if providers are later turned off.
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    public void showSettingsAlert(){
        // AlertDialog needs a context that can show windows, normally an Activity. Showing it from
        // an application context fails.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is off");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go enable it?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so this launch relies on mContext being an
                // Activity.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    public void cantDetectPosition(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle("Location unavailable");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is on, but device didn't detect your location. Please wait or check your location settings.");

        // On pressing OK button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
}
