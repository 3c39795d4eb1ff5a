/*
 * Base for the app's screens: it wraps the context in the chosen language, listens for the app's
 * unauthorised-access broadcast from onCreate until onDestroy, and owns the activity-result
 * launchers. Each launcher except the photo picker sends its result to a PermissionResultHandler
 * built with this activity and a distinct index from 0 to 4. Callers store a callback in a field
 * (locationCallback, permissionCallback, mediaPickerCallback) and then launch, so the callback is
 * in place before any result arrives.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import app.compat.AppBroadcastReceiver;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.PendingCallback;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import util.LocaleHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public Function1 resultCallback;
    public Function0 permissionCallback;
    public Function2 locationCallback;
    /**
     * The receiver is built with mode 3 and this activity. It is registered on the application
     * context, so it has to be unregistered there too, as onDestroy does.
     */
    public final AppBroadcastReceiver unauthorizedReceiver = new AppBroadcastReceiver(3, this);

    /**
     * The launchers are field initializers, so they are registered while the activity is
     * constructed, before it reaches STARTED, as AndroidX requires. Moving a registration into a
     * later lifecycle callback would throw.
     */
    public final ActivityResultLauncher notificationLauncher = registerForActivityResult(new RequestMultiplePermissions(), new PermissionResultHandler(this, 0));
    public final ActivityResultLauncher locationSettingsLauncher = registerForActivityResult(new StartIntentSenderForResult(), new PermissionResultHandler(this, 1));
    
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new StartActivityForResult(), new PermissionResultHandler(this, 2));

    public final ActivityResultLauncher intentLauncher = registerForActivityResult(new StartActivityForResult(), new PermissionResultHandler(this, 3));
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new GetContent(), new PermissionResultHandler(this, 4));

    /**
     * The photo picker: the picked image's Uri (null when the user backs out) goes to
     * mediaPickerCallback, which the caller sets before launching.
     */
    public kotlin.jvm.functions.Function1<? super android.net.Uri, kotlin.Unit> mediaPickerCallback;
    public final ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> mediaPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), uri -> {
        if (mediaPickerCallback != null) {
            mediaPickerCallback.invoke(uri);
        }
    });

    /**
     * ResolutionResultHandler calls this on a successful settings check and then clears it.
     */
    public app.callback.PendingCallback progressDialog;

    /**
     * The launchers above share PermissionResultHandler, an ActivityResultCallback of any result:
     * this types it as the callback of each contract's result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(androidx.activity.result.contract.ActivityResultContract<I, O> contract, PermissionResultHandler callback) {
        return registerForActivityResult(contract, (androidx.activity.result.ActivityResultCallback<O>) (androidx.activity.result.ActivityResultCallback) callback);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Kotlin-style null check: a null base context throws before the language wrapper is
        // applied.
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(LocaleHelper.applyLanguage(base));
    }

    public final void launchWithCallback(Intent intent, Function2 callback) {
        // Stored before launching so it is already set when the index 3 handler receives the
        // result.
        locationCallback = callback;
        intentLauncher.launch(intent);
    }

    public final void openAppSettings(Function0 callback) {
        // Opens this app's own system details page, picked out by a package: URI built from
        // getPackageName().
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        permissionCallback = callback;
        settingsLauncher.launch(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.soltazo.partnerconnect.sukisaathi.unauthorised_access");
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts sent from within this app
        // reach it.
        ContextCompat.registerReceiver(getApplicationContext(), unauthorizedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws; the catch keeps onDestroy from
        // failing in that case.
        try {
            getApplicationContext().unregisterReceiver(unauthorizedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
