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
 * The fused location provider of Play services for a context. Where Google Play services are
 * missing (as under Robolectric here), the device's own GPS provider answers instead.
 */
public final class FusedLocationClient {
    /** Names the fused location API. */
    public static final Object API = LocationServices.API;

    private final FusedLocationProviderClient client;
    private final Context context;

    public FusedLocationClient(Context context, Object activity, Object api, ClientOptions options, ClientSettings settings) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
        this.context = context.getApplicationContext();
    }

    /** Updates come to callback on the main thread. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback) throws SecurityException {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(last))));
            return;
        }
        // No fix yet: the next one is delivered, once.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }, Looper.getMainLooper());
    }
}
