/*
 * Handles dialog button presses for the dashboard fragment, choosing the response by the action
 * code fixed at construction. Code 0 reuses the fragment's left-hand handler, code 1 shows a toast
 * saying notification permission was not granted, and any other code asks the hosting activity to
 * open the app settings. The pressed-button index passed to onClick is ignored, so the code alone
 * decides.
 */
package app.home;

import app.util.AppUtils;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;

import app.callbacks3.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDialogListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final int    action;

    public DashboardDialogListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashboardFragment dashboardFragment = this.fragment;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                int i2 = DashboardFragment.INIT_MARKER;
                dashboardFragment.handleLeftAction();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The message is read from the fragment's resources, so the fragment must still be
                // attached when the button is pressed.
                AppUtils.showToast(dashboardFragment.getResources().getString(R.string.notification_permission_not_granted));
                return;
            default:
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                FragmentActivity activity = dashboardFragment.getActivity();
                // A detached fragment or a host of another activity type yields null here, and the
                // click then does nothing.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    // The settings request carries a DashboardRefreshCallback bound to this
                    // fragment, so the result comes back to the same fragment.
                    baseActivity.openAppSettings(new DashboardRefreshCallback(dashboardFragment));
                    return;
                }
                return;
        }
    }
}
