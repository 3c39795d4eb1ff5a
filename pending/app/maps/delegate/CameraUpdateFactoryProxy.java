/*
 * Proxy type for the remote camera update factory delegate; it adds nothing beyond RemoteProxy.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class CameraUpdateFactoryProxy extends app.ipc.RemoteProxy {
    public CameraUpdateFactoryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
