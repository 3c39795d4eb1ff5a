package app.callback;

/**
 * An action that waits for the location permission and the device's location settings; BaseActivity
 * keeps the pending one in progressDialog until the permission flow ends.
 */
public interface PendingCallback {
}
