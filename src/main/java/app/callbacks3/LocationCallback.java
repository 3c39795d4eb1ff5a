/*
 * Receives a loaded list for the location picker and forwards it, with the chosen LatLng, this
 * callback and the activity, to a CartRemovalTask in mode 4. The task is posted with runOnUiThread
 * so it runs on the main thread whichever thread delivered the list.
 */
package app.callbacks3;

import com.google.android.gms.maps.model.LatLng;

import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;

import java.util.List;

import app.callback.ListCallback;

import app.tasks.CartRemovalTask;

public final class LocationCallback implements ListCallback {
    public final in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity;
    public final LatLng latLng;

    public LocationCallback(in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public final void onListLoaded(List list) {
        final in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity = this.activity;
        final LatLng latLng = this.latLng;
        activity.runOnUiThread(new CartRemovalTask(latLng, list, this, activity, 4));
    }
}
