/*
 * Reacts to a location-settings check for a BaseActivity. On success, the pending progressDialog
 * callback is run and cleared. On a ResolvableApiException, the exception's resolution is launched
 * through the activity's location-settings launcher, whose result goes to its index 1 handler.
 * Other failures are ignored.
 */
package app.callbacks3;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.recyclerview.widget.k1_2;

import com.google.android.gms.common.api.ResolvableApiException;

import app.callback.PendingCallback;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;

public final class ResolutionResultHandler {

    public final BaseActivity activity;

    public ResolutionResultHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public final void handleResult(boolean isSuccess, Exception exception) {
        BaseActivity baseActivity = activity;
        if (isSuccess) {
            app.callback.PendingCallback pendingCallback = baseActivity.progressDialog;
            if (pendingCallback != null) {
                ((k1_2) pendingCallback).d();
            }
            // Cleared after use so a later success does not run the same callback twice.
            baseActivity.progressDialog = null;
        } else if (exception instanceof ResolvableApiException) {
            try {
                PendingIntent pendingIntent = ((ResolvableApiException) exception).getResolution();
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "e.resolution");
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                ActivityResultLauncher launcher = baseActivity.locationSettingsLauncher;
                launcher.launch(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
