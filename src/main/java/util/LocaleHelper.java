/*
 * Holds the permission name groups, the shared pending location timer, and applyLanguage.
 * applyLanguage returns a context whose resources follow the language saved in settings. It falls
 * back to English when there is no settings store or the saved value is empty, sets the JVM
 * default locale, and builds a copied configuration carrying that locale and its layout direction.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.LocaleList;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;

import java.util.Locale;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleHelper {
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] NOTIFICATION_PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * Read and cleared by CountdownCallbackTimer.onFinish and
     * LocationUpdateCallback.onLocationResult; each cancels it only when it is non-null and then
     * sets it to null.
     */
    public static CountDownTimer pendingTimer;

    public static Context applyLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MyApplication application = MyApplication.instance;
        SettingsStore settingsManager = AppHelper.getSettingsManager();
        // A null here comes only from a missing settings manager. SettingsStore.getString returns
        // an empty string for a missing key rather than null, and that case reaches the isNotEmpty
        // check below.
        String language = settingsManager != null ? settingsManager.getString("selected_language") : null;
        if (language == null) {
            language = "en";
        }
        if (!AppUtils.isNotEmpty(language)) {
            language = "en";
        }
        Locale locale = new Locale(language);
        locale.getLanguage();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy, so the live configuration object is not altered before it is either turned into
        // a new context or pushed through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLayoutDirection(locale);
        // LocaleList exists from API 24; older releases take a single locale through the locale
        // field.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
            configuration.setLocale(locale);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 25 a new context is created and returned. Below that, the existing resources
        // are updated in place and the same context is returned, which affects every holder of
        // those resources.
        if (sdkInt >= 25) {
            Context localizedContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(localizedContext, "{\n            context.cr\u2026configuration)\n\n        }");
            return localizedContext;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
