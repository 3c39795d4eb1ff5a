package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.k3_2;

/** Watches connectivity for listener (AppBroadcastReceiver kind 1 updates isConnected). */
public final class NetworkMonitor {
    public boolean isConnected;
    public final k3_2 listener;

    public NetworkMonitor(Context context, k3_2 listener) {
        this.listener = listener;
        this.isConnected = checkConnected(context);
    }

    /** True while a network is connected (or connecting); true too when the state cannot be read. */
    @SuppressWarnings("deprecation")
    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
