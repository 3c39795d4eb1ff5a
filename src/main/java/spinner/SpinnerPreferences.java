package spinner;

import android.content.SharedPreferences;

/**
 * The drop-down spinner's saved selections (PowerSpinner's persistence, under the name the merged
 * app.helpers.MultiRoleAdapter.getInstance uses): one instance over the
 * "com.skydoves.powerspinenr" preferences, made on first use.
 */
public final class SpinnerPreferences {
    public static volatile SpinnerPreferences instance;
    public static SharedPreferences preferences;
}
