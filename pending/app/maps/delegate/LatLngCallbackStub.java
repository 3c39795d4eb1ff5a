/*
 * Receives a picked map position over IPC and forwards it to the SelectLocationActivity held by
 * the listener.
 */
package app.maps.delegate;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.compat.StringUtils;

import app.ipc.ParcelableStub;

import app.maps.internal.ParcelWriter;

import app.maps.listener.ActivityHolder;

import app.runtime.KotlinIntrinsics;

import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;

/**
 * onTransact casts this to ActivityHolder, so only ActivityHolder instances can handle transaction
 * 1 without a ClassCastException.
 */
public abstract class LatLngCallbackStub extends ParcelableStub {
    public LatLngCallbackStub(String descriptor, int flags) {
        super(descriptor, flags);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Transaction 1 carries the picked position as an optional LatLng
        if (code == 1) {
            Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
            int loadMarker = ParcelWriter.loadMarker;
            // An int flag comes before the position: 0 means no LatLng was sent and leaves latLng
            // null, and any other value reads one through LatLng.CREATOR.
            LatLng latLng = data.readInt() == 0 ? null : creator.createFromParcel(data);
            // Bytes left after the position mean the caller used a different layout, so the call
            // is rejected before the activity is touched.
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                throw new BadParcelableException(StringUtils.concat("Parcel data not fully consumed, unread size: ", dataAvail));
            }

            // callback.owner must be a SelectLocationActivity; the position goes to its
            // onLocationPicked, and then an empty success reply is written.
            SelectLocationActivity activity = (SelectLocationActivity) ((ActivityHolder) this).callback.owner;
            int i = SelectLocationActivity.activityMarker;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            KotlinIntrinsics.checkNotNullParameter(latLng, "latLng");
            latLng.toString();
            activity.onLocationPicked(latLng);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
