/*
 * Proxy for the remote map delegate; requests use the inherited RemoteProxy methods.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class GoogleMapProxy extends app.ipc.RemoteProxy {
    public GoogleMapProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
