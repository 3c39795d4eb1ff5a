package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;
import util.SettingsStore;

/**
 * Receives the Firebase messaging token; kind picks what follows.
 * 4 DashboardActivity: the token is stored ("fcm_token") and sent to the server.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public FcmTokenListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed request leaves the token unsent; the next start of the dashboard asks again.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        SettingsStore settingsStore = AppHelper.getSettingsManager();
        if (settingsStore != null) {
            settingsStore.putString("fcm_token", task.getResult());
        }
        switch (kind) {
            case 4:
                ((DashboardActivity) target).updateFcmToken();
                break;
            default:
                break;
        }
    }
}
