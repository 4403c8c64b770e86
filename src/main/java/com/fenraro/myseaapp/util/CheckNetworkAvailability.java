/*
 * Answers whether the device's active network is connected or connecting, using
 * ConnectivityManager's active network info; the one-argument form always notifies, while the
 * two-argument form can stay silent.
 */
package com.fenraro.myseaapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.fenraro.myseaapp.R;

/**
 * Checked by every request before it goes out. Without a connected network the request is
 * cancelled, and the user is told unless the caller asks for a silent check.
 */
public class CheckNetworkAvailability {

    /**
     * Same as isNetworkAvailable(context, true): the user is told when there is no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, true);
    }

    /**
     * True when the active network is connected (or connecting). With notify set, a missing network
     * also shows the "no internet connection" toast, so this must then run on the main thread.
     */
    public static boolean isNetworkAvailable(Context context, boolean notify) {
        // getSystemService may give null, and the next line treats that as no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // A null active network means none is up, so the result is false without asking for its
        // state.
        boolean available = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!available && notify) {
            // The toast stays for LENGTH_LONG, and the same result is returned whether or not the
            // toast appears.
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
        return available;
    }
}
