/*
 * Forwards a view click to the dashboard fragment, with the handler chosen by the int fixed at
 * construction. Action 0 calls handleLeftAction and any other value calls handleRightAction, so
 * one class serves both buttons.
 */
package app.home;

import android.view.View;

import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int    action;

    public DashboardClickListener(DashboardFragment dashboardFragment, int i) {
        this.action = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        switch (this.action) {
            case 0:
                int i = DashboardFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.handleLeftAction();
                return;
            // Every action other than 0 lands here, so an unexpected code still runs the
            // right-hand handler and never does nothing.
            default:
                int i2 = DashboardFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.handleRightAction();
                return;
        }
    }
}
