/*
 * Static helpers that read Serializable values of an expected class from a Bundle by key, and that
 * start a reverse-geocode lookup whose answer comes back through a listener.
 */
package androidx.activity;

import android.location.Geocoder;
import android.os.Bundle;

import pelrira.AmountSelectedListener;

import in.soltazo.partnerconnect.rest.response.WalletConfig;

import util.AddressLookupListener;

import app.productlist.ProductListHolder;

import java.io.Serializable;

public abstract class BundleHelpers {
    /**
     * Uses the same "listener" key as getCallbackListener but expects a different class, so a
     * value of the other class does not come back.
     */
    public static Serializable getSerializableListener(Bundle bundle) {
        return bundle.getSerializable("listener", AmountSelectedListener.class);
    }

    /**
     * Asks for at most one address; the result reaches the listener, not the caller.
     */
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, AddressLookupListener addressLookupListener) {
        geocoder.getFromLocation(latitude, longitude, 1, addressLookupListener);
    }

    public static Serializable getWalletConfig(Bundle bundle) {
        return bundle.getSerializable("wallet_config", WalletConfig.class);
    }

    public static Serializable getCallbackListener(Bundle bundle) {
        return bundle.getSerializable("listener", ProductListHolder.class);
    }
}
