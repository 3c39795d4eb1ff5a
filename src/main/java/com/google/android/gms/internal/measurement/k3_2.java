package com.google.android.gms.internal.measurement;

/**
 * The connectivity listener of an image request manager (AppBroadcastReceiver kind 1): v is the
 * request manager, whose lock guards u, the requests to restart.
 */
public final class k3_2 {
    public final Object v;
    public final Object u;

    public k3_2(Object requestManager, Object requestTracker) {
        this.v = requestManager;
        this.u = requestTracker;
    }
}
