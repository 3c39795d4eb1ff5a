/*
 * Base click listener that drops repeated taps. onClick forwards to the subclass's
 * onDebouncedClick only when more than three seconds of uptime have passed since the last
 * forwarded click.
 */
package app.callback;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public final long minIntervalMillis = TimeUnit.SECONDS.toMillis(3L);
    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is monotonic, so wall-clock changes do not shift the gap. lastClickTime
        // starts at 0, so the first click passes once uptime exceeds 3000 ms. A tap exactly 3000
        // ms after the last forwarded one is still dropped.
        if (Math.abs(uptimeMillis - lastClickTime) > minIntervalMillis) {
            lastClickTime = uptimeMillis;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
