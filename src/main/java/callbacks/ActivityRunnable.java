package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.helpers.AppHelper;
import util.SettingsStore;

/**
 * Receives the Firebase messaging token; kind picks who asked. 3 MyFirebaseMessagingService (a
 * new token): it is stored ("fcm_token") and marked as not yet sent, so the dashboard sends it.
 */
public final class ActivityRunnable implements OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        if (settingsStore == null) {
            return;
        }
        switch (kind) {
            case 3:
            default:
                settingsStore.putString("fcm_token", task.getResult());
                settingsStore.setFcmUpdated(false);
                break;
        }
    }
}
