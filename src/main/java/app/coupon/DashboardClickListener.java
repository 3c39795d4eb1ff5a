/*
 * Routes clicks from several dashboard views to activity actions, with the action code fixed at
 * construction so one class serves more than one button. Code 0 opens a stats screen with the
 * activity's home stats, 1 forwards to the cart menu handler, and any other code triggers back
 * navigation.
 */
package app.coupon;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to back
     * navigation.
     */
    public final int action;
    public final DashboardActivity activity;

    public DashboardClickListener(DashboardActivity dashboardActivity, int i) {
        this.action = i;
        this.activity = dashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = DashboardActivity.INITIAL_VALUE;
                // Throws a NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                HomeStatsSummary homeStatsSummary = dashboardActivity.homeStats;
                // If no home stats are loaded yet, the click does nothing.
                if (homeStatsSummary != null) {
                    Bundle bundle = new Bundle();
                    // The destination receives the summary under the key "summary".
                    bundle.putParcelable("summary", homeStatsSummary);
                    NavController navController = dashboardActivity.navController;
                    if (navController != null) {
                        navController.navigate(R.id.pelriRaFragment, bundle, null);
                        return;
                    } else {
                        // navController is a late-initialised property, so clicking before it is
                        // set throws instead of navigating.
                        Intrinsics.throwUninitializedProperty("navController");
                        throw null;
                    }
                }
                return;
            case 1:
                int i4 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                MenuItem menuItem = dashboardActivity.cartMenuItem;
                // Skipped when the cart item has not been captured yet or the activity reports it
                // cannot handle menu actions right now.
                if (menuItem != null && dashboardActivity.canHandleMenuAction()) {
                    dashboardActivity.onOptionsItemSelected(menuItem);
                }
                return;
            default:
                int i3 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Goes through the dispatcher so that any enabled back callbacks get the event
                // first.
                dashboardActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
