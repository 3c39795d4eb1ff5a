package util;

import android.location.Location;

import app.callback.LocationConsumer;

/**
 * Receives the device's location when a lookup ends; null when none came in time.
 */
public interface LocationRequestHandler extends LocationConsumer {
    void onLocationReady(Location location);
}
