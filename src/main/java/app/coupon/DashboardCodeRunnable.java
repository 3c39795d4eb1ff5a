/*
 * When run, passes a coupon code captured at construction to the activity's handleCouponCode, so
 * the handling can be posted as a Runnable and run later.
 */
package app.coupon;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardCodeRunnable implements Runnable {
    /**
     * Both action values lead to the same call, so the value does not change what run does.
     */
    public final int action;
    public final DashboardActivity activity;
    public final String code;

    public DashboardCodeRunnable(DashboardActivity dashboardActivity, String str, int i) {
        this.action = i;
        this.activity = dashboardActivity;
        this.code = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String str = this.code;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Both captured references must be non-null; if either is null, a
                // NullPointerException is thrown before the handler is called.
                Intrinsics.checkNotNullParameter(str, "$code");
                dashboardActivity.handleCouponCode(str);
                return;
            default:
                int i3 = DashboardActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$code");
                dashboardActivity.handleCouponCode(str);
                return;
        }
    }
}
