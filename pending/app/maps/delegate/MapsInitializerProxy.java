/*
 * Client proxy for a maps initializer delegate that hands out further delegate proxies. Each
 * getter sends one request and reads a single binder from the reply. If queryLocalInterface finds
 * an in-process object of the expected type, that object is reused; otherwise the binder is
 * wrapped in a new proxy for the matching descriptor, and a null binder yields null. The reply is
 * recycled before returning, so the returned proxy keeps only the binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MapsInitializerProxy extends app.ipc.RemoteProxy {
    public MapsInitializerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
    /**
     * Transaction 4 with an empty request returns the camera update factory delegate.
     */
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() {
        Parcel request = obtainRequest();
        Parcel reply = sendRequestForReply(request, 4);
        IBinder strongBinder = reply.readStrongBinder();
        CameraUpdateFactoryProxy cameraUpdateFactoryProxy = null;
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (localInterface instanceof CameraUpdateFactoryProxy) {
                cameraUpdateFactoryProxy = (CameraUpdateFactoryProxy) localInterface;
            } else {
                cameraUpdateFactoryProxy = new CameraUpdateFactoryProxy(strongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
            }
        }
        // Recycling returns the reply parcel to the pool, so it must not be read after this.
        reply.recycle();
        return cameraUpdateFactoryProxy;
    }
    /**
     * The wrapper binder is written first, and then transaction 2 returns the map fragment
     * delegate.
     */
    public final MapFragmentProxy createMapFragment(app.dynamic.RemoteObjectStub wrapper) {
        Parcel request = obtainRequest();
        app.maps.internal.ParcelWriter.writeStrongInterface(request, wrapper);
        Parcel reply = sendRequestForReply(request, 2);
        IBinder strongBinder = reply.readStrongBinder();
        MapFragmentProxy mapFragmentProxy = null;
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (localInterface instanceof MapFragmentProxy) {
                mapFragmentProxy = (MapFragmentProxy) localInterface;
            } else {
                mapFragmentProxy = new MapFragmentProxy(strongBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 4);
            }
        }
        reply.recycle();
        return mapFragmentProxy;
    }
    /**
     * Transaction 5 returns the bitmap descriptor factory; a remote binder is wrapped in
     * BitmapDescriptorFactoryProxy, which the assignment shows is a
     * BitmapDescriptorFactoryDelegate.
     */
    public final app.maps.internal.BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() {
        Parcel reply = sendRequestForReply(obtainRequest(), 5);
        IBinder strongBinder = reply.readStrongBinder();
        int i = app.maps.internal.BitmapDescriptorFactoryStub.stubMarker;
        app.maps.internal.BitmapDescriptorFactoryDelegate factoryDelegate = null;
        if (strongBinder != null) {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if (localInterface instanceof app.maps.internal.BitmapDescriptorFactoryDelegate) {
                factoryDelegate = (app.maps.internal.BitmapDescriptorFactoryDelegate) localInterface;
            } else {
                factoryDelegate = new app.maps.internal.BitmapDescriptorFactoryProxy(strongBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 4);
            }
        }
        reply.recycle();
        return factoryDelegate;
    }
}
