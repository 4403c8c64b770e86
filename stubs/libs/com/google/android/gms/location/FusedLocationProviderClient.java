// Stand-in for Google Play services' FusedLocationProviderClient (com.google.android.gms.location; Play
// services runs only on a device). There is no GPS here: the device's position is the setting
// -Dmysea.location=LATITUDE,LONGITUDE[,ACCURACY_METRES]. getCurrentLocation answers it (a new fix each time),
// or null when the setting is absent (no fix to be had). Like the real provider it throws SecurityException
// without a location permission, and its task fails when Play services count as missing (mysea.gms.available).
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {

    /** Setting (System property): the device's position, "latitude,longitude" or "latitude,longitude,accuracy". */
    private static final String LOCATION_PROPERTY = "mysea.location";
    private static final String PROVIDER = "fused";

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * priority and cancellationToken are ignored here, and the task is already complete when it is
     * returned; the real provider uses the priority to weigh power against accuracy, can be
     * cancelled through the token and completes its task later.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission to request location");
        }
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        if (!GooglePlayServicesUtil.isAvailable()) {
            source.setException(new IllegalStateException("Google Play services are missing"));
        } else {
            source.setResult(currentFix());
        }
        return source.getTask();
    }

    /**
     * The position of the setting as a new fix, or null without one. A malformed setting is reported, not
     * guessed at.
     */
    static Location currentFix() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length < 2 || parts.length > 3) {
            throw new IllegalArgumentException(LOCATION_PROPERTY + " must be latitude,longitude[,accuracy]: " + value);
        }
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException(LOCATION_PROPERTY + " is out of range: " + value);
        }
        Location location = new Location(PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (parts.length == 3) {
            location.setAccuracy(Float.parseFloat(parts[2].trim()));
        }
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
