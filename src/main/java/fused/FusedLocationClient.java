package fused;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import apiclient.ClientOptions;
import apiclient.ClientSettings;

/** The fused location provider of Play services for a context. */
public final class FusedLocationClient {
    /** Names the fused location API. */
    public static final Object API = LocationServices.API;

    private final FusedLocationProviderClient client;

    public FusedLocationClient(Context context, Object activity, Object api, ClientOptions options, ClientSettings settings) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Updates come to callback on the main thread. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback) throws SecurityException {
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }
}
