/*
 * Receives geocoder results and forwards at most the first address to a ListCallback. When the
 * geocoder found nothing it passes an empty list, so each onGeocode call invokes the callback once
 * and never with null.
 */
package util;

import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListCallback;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AddressLookupListener implements Geocoder.GeocodeListener {

    public final ListCallback listCallback;

    public AddressLookupListener(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public final void onGeocode(List list) {
        ListCallback listCallback = this.listCallback;
        Intrinsics.checkNotNullParameter(listCallback, "$onAddressFoundListener");
        Intrinsics.checkNotNullParameter(list, "it");
        if (!list.isEmpty()) {
            listCallback.onListLoaded(CollectionsKt.listOf(list.get(0)));
        } else {
            listCallback.onListLoaded(new ArrayList());
        }
    }
}
