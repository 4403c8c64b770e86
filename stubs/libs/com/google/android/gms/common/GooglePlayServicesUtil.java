// Stand-in for Google Play services' availability check (com.google.android.gms.common.GooglePlayServicesUtil;
// Play services runs only on a device). The Play services parts the app calls are served here by the
// stand-ins of com.google.android.gms.*, so the check answers SUCCESS; the setting
// -Dmysea.gms.available=false makes it answer SERVICE_MISSING instead, which the user can mend (the error
// dialog says so).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    /** Setting (System property): "false" makes Play services count as missing. */
    private static final String AVAILABLE_PROPERTY = "mysea.gms.available";

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored; the answer comes only from the setting.
        return isAvailable() ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING;
    }

    /**
     * A dialog telling the user what is wrong; null for a code that needs no dialog. requestCode would be
     * the request of the screen that mends it, which does not exist here.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode != ConnectionResult.SERVICE_MISSING) {
            return null;
        }
        // OK only closes the dialog, and requestCode is unused; the library's dialog sends the
        // user to install Play services.
        return new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services, which are missing on this device. Install them to go on.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Also read by the other Play services and Firebase stand-ins. */
    public static boolean isAvailable() {
        return !"false".equalsIgnoreCase(System.getProperty(AVAILABLE_PROPERTY, "true").trim());
    }
}
