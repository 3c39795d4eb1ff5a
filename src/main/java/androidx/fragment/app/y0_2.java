package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

/**
 * The app's shared back-press callback: kind picks the job and the type of target. Each case
 * belongs to its caller's job.
 * 4 DashboardActivity: back leaves the current screen of the nav graph, and on its first screen
 * closes the dashboard.
 */
public final class y0_2 extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public y0_2(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 4: {
                DashboardActivity activity = (DashboardActivity) target;
                NavController navController = activity.navController;
                if (navController == null || !navController.popBackStack()) {
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
