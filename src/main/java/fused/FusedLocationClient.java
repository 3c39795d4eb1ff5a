package fused;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Collections;

import apiclient.ClientOptions;
import apiclient.ClientSettings;

/**
 * The fused location provider of Play services for a context. On a device without Play services
 * the platform's location service gives the fix instead (GPS, else the network provider), to the
 * same callback: its last fix at once where it has one, else the next ones.
 */
public final class FusedLocationClient {
    /** Names the fused location API. */
    public static final Object API = LocationServices.API;

    private final Context context;
    private final FusedLocationProviderClient client;

    public FusedLocationClient(Context context, Object activity, Object api, ClientOptions options, ClientSettings settings) {
        this.context = context.getApplicationContext();
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Updates come to callback on the main thread. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback) throws SecurityException {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(last))));
            return;
        }
        int[] left = {request.getMaxUpdates()};
        manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (--left[0] <= 0) {
                    manager.removeUpdates(this);
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }, Looper.getMainLooper());
    }
}
