/*
 * Proxy for the remote map fragment delegate, built by MapsInitializerProxy.createMapFragment.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class MapFragmentProxy extends app.ipc.RemoteProxy {
    public MapFragmentProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
