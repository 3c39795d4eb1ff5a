/*
 * Holds the context, the vibrator and the last-vibrate time and vibrating flag, and creates a
 * FilterTask at construction, passing itself, null and 3.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import app.filter.FilterTask;

public final class VibrationHelper {
    public final Context context;
    public long lastVibrateTime;
    public Vibrator vibrator;
    public boolean vibrating;
    public final FilterTask task;

    public VibrationHelper(Activity context) {
        this.context = context;
        task = new FilterTask(this, null, 3);
    }

}
