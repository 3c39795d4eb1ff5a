package messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A background sync of the messaging service that waits for connectivity (AppBroadcastReceiver
 * kind 2 starts it when the network comes back).
 */
public final class SyncTask implements Runnable {
    public final Context context;
    public final Object firebaseMessaging;
    public final Runnable work;

    public SyncTask(Context context, Object firebaseMessaging, Runnable work) {
        this.context = context;
        this.firebaseMessaging = firebaseMessaging;
        this.work = work;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Runs the sync after delayMillis. */
    public void schedule(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        work.run();
    }
}
