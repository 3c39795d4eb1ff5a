/*
 * Proxy for the remote UI settings delegate that MapReadyStub caches and uses.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class UiSettingsProxy extends app.ipc.RemoteProxy {
    public UiSettingsProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
