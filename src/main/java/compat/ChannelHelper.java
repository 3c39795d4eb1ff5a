package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Builds the app's notification channel, "app_updates", on which NotificationHelper posts.
 */
public final class ChannelHelper {

    public static final String CHANNEL_ID = "app_updates";

    private ChannelHelper() {
    }

    /** Nothing needs preparing before the channel is built; kept as the first step of the setup. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel(CharSequence name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Shown on the lock screen, with a badge on the launcher icon. */
    public static void configureChannel(NotificationChannel channel) {
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(true);
    }
}
