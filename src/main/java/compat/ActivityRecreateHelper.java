/*
 * Each lookup goes through find, field or method, which catch any Throwable and return null. As a
 * result, class initialization does not fail on platforms where a member is missing, and callers
 * must check each static for null before using it.
 */
package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The ActivityThread members that recreating an activity below API 28 goes through (m_2 kind 4),
 * looked up once by reflection; a member that cannot be found stays null.
 */
public final class ActivityRecreateHelper {
    /**
     * A Handler on the main looper, so work posted through it runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field hostField = field(Activity.class, "mMainThread");
    public static final Field tokenField = field(Activity.class, "mToken");
    /**
     * performStopActivity is looked up with and without the trailing String; a signature the
     * platform lacks stays null.
     */
    public static final Method primaryStopMethod = method(activityThreadClass, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method secondaryStopMethod = method(activityThreadClass, "performStopActivity", android.os.IBinder.class, boolean.class);
    /**
     * requestRelaunchActivity with its nine parameters; null when no method has exactly these
     * types.
     */
    public static final Method method = method(activityThreadClass, "requestRelaunchActivity", android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private ActivityRecreateHelper() {
    }

    /**
     * Catches Throwable, not only ClassNotFoundException, so loading errors also give null.
     */
    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... types) {
        // A null owner, such as a missing ActivityThread, gives null without reflection, so every
        // method looked up on it is null too.
        if (owner == null) {
            return null;
        }
        try {
            Method m = owner.getDeclaredMethod(name, types);
            // setAccessible allows calls to the hidden member; if the platform refuses, the catch
            // returns null.
            m.setAccessible(true);
            return m;
        } catch (Throwable e) {
            return null;
        }
    }
}
