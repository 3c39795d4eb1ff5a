package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (m_2 kind 4): markPending records the token of the
 * recreate in progress, and the callbacks forget the activity once it is destroyed.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object pendingToken;
    public Activity activity;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    public void markPending(Object token) {
        this.pendingToken = token;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }
}
