/*
 * Handles dialog button clicks for the dashboard. The action is chosen when the listener is
 * constructed, not by which button is pressed. Action 0 logs out, 1 opens kycListFragment, and any
 * other value schedules work through the activity's runWhenReady.
 */
package app.coupon;

import android.content.DialogInterface;

import in.soltazo.partnerconnect.rest.utils.RestUtils;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public DashboardDialogListener(DashboardActivity dashboardActivity, int i) {
        this.action = i;
        this.activity = dashboardActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Passes true as the second argument to doLogout.
                RestUtils.INSTANCE.doLogout(dashboardActivity, true);
                return;
            case 1:
                int i5 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                NavController navController = dashboardActivity.navController;
                // Clicking before navController is initialised throws instead of navigating.
                if (navController == null) {
                    Intrinsics.throwUninitializedProperty("navController");
                    throw null;
                }
                navController.navigate(R.id.kycListFragment, null, null);
                return;
            default:
                int i4 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // The work is deferred through runWhenReady rather than run inside the click
                // callback.
                dashboardActivity.runWhenReady(new androidx.lifecycle.i_2(9, dashboardActivity));
                return;
        }
    }
}
