package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import app.compat.AppBroadcastReceiver;
import app.compat.FragmentActivityBase;

import app.callback.PendingCallback;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import app.functions.VoidFunction;

import app.result.ResultLauncher;

import app.contracts.ActivityIntentContract;
import app.contracts.IntentSenderContract;
import app.contracts.NotificationContract;
import app.contracts.PermissionContract;

import app.content.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import util.LocaleHelper;

/**
 * Base for screens that share the result launchers, the locale-wrapped context and the
 * unauthorised-access receiver.
 */
public abstract class BaseActivity extends FragmentActivityBase {
    public UnaryFunction resultCallback;
    public VoidFunction permissionCallback;
    public BinaryFunction locationCallback;
    public final AppBroadcastReceiver unauthorizedReceiver = new AppBroadcastReceiver(3, this);

    /**
     * Launchers are registered as field initialisers, so they exist before the activity starts.
     * The Activity Result API rejects registration once the activity is STARTED. Each handler gets
     * a distinct index, 0 to 4.
     */
    public final ResultLauncher notificationLauncher = registerForActivityResult(new NotificationContract(), new PermissionResultHandler(this, 0));
    public final ResultLauncher locationSettingsLauncher = registerForActivityResult(new IntentSenderContract(), new PermissionResultHandler(this, 1));
    
    public final ResultLauncher settingsLauncher = registerForActivityResult(new ActivityIntentContract(), new PermissionResultHandler(this, 2));

    public final ResultLauncher intentLauncher = registerForActivityResult(new ActivityIntentContract(), new PermissionResultHandler(this, 3));
    public final ResultLauncher permissionLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultHandler(this, 4));

    /**
     * ResolutionResultHandler dismisses this and sets it to null on success.
     */
    public app.callback.PendingCallback progressDialog;

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The language is applied before the superclass stores the context, so resources resolve
        // in the chosen locale.
        super.attachBaseContext(LocaleHelper.applyLanguage(base));
    }

    /**
     * The callback is stored before launching so the result handler can find it.
     */
    public final void launchWithCallback(Intent intent, BinaryFunction callback) {
        locationCallback = callback;
        intentLauncher.launch(intent);
    }

    public final void openAppSettings(VoidFunction callback) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" URI opens the details page of this app in particular.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        permissionCallback = callback;
        settingsLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.soltazo.partnerconnect.sukisaathi.unauthorised_access");
        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        ColorUtils.registerReceiver(getApplicationContext(), unauthorizedReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            getApplicationContext().unregisterReceiver(unauthorizedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
