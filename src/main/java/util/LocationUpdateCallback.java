/*
 * Handles fused location updates for one request. On a result it resets PagingConfig, cancels and
 * clears LocaleHelper.pendingTimer, unregisters itself, and passes one location, or null, to the
 * LocationRequestHandler. The result's last location is preferred; otherwise the list is scanned
 * for the newest fix.
 */
package util;

import android.content.Context;
import android.location.Location;
import android.os.CountDownTimer;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import app.callback.LocationConsumer;

import app.comments.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationCallback;

public final class LocationUpdateCallback extends LocationCallback {

    /**
     * Always true, so each result also removes this callback from the fused client, making it a
     * one-shot request.
     */
    public final boolean stopAfterResult = true;

    public final Context context;

    public final LocationConsumer consumer;

    public LocationUpdateCallback(Context context, LocationRequestHandler handler) {
        this.context = context;
        this.consumer = handler;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        PagingConfig.reset();
        CountDownTimer countDownTimer = LocaleHelper.pendingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            LocaleHelper.pendingTimer = null;
        }
        // Removes this callback from the location client once a result has arrived
        if (this.stopAfterResult) {
            Context context = this.context;
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
        }
        locationResult.toString();
        Location lastLocation = locationResult.getLastLocation();
        LocationConsumer locationConsumer = this.consumer;
        if (lastLocation != null) {
            Location latitudeSource = locationResult.getLastLocation();
            if (latitudeSource != null) {
                latitudeSource.getLatitude();
            }
            Location longitudeSource = locationResult.getLastLocation();
            if (longitudeSource != null) {
                longitudeSource.getLongitude();
            }
            ((LocationRequestHandler) locationConsumer).onLocationReady(locationResult.getLastLocation());
            return;
        }
        Location location = null;
        long latestTime = 0;
        // Fallback when getLastLocation is null: this keeps the location with the largest getTime.
        // Because latestTime starts at 0, fixes with a time of 0 or less are never chosen. For
        // example, times 100, 300 and 200 pick the fix at 300.
        for (Location next : (List<Location>) locationResult.getLocations()) {
            next.getTime();
            if (latestTime < next.getTime()) {
                location = next;
                latestTime = next.getTime();
            }
        }
        // An empty list, or one holding only non-positive times, ends here and reports null to the
        // handler.
        if (location == null) {
            ((LocationRequestHandler) locationConsumer).onLocationReady(null);
            return;
        }
        location.getLatitude();
        location.getLongitude();
        ((LocationRequestHandler) locationConsumer).onLocationReady(location);
    }
}
