package runtime;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import in.soltazo.partnerconnect.app.MyApplication;

/**
 * The app's drawable-by-id helper, which the shrinker merged into the class holding Kotlin's
 * Intrinsics (those members are kotlin.jvm.internal.Intrinsics now). Only menu.MenuItem2 calls it.
 */
public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    /** The drawable with this id, resolved against the application context. */
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(MyApplication.instance, id);
    }

    /** The string with this id, from the application's resources. */
    public static String getString(int id) {
        return MyApplication.instance.getString(id);
    }
}
