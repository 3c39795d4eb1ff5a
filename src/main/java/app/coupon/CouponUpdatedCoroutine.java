/*
 * Toasts one of two messages chosen by a captured quantity and then opens the multi-coupon
 * redemption screen, wrapped as a coroutine body. create copies the quantity and activity into a
 * fresh instance, and invoke runs it through without suspending.
 */
package app.coupon;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CouponUpdatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;
    /**
     * Set at construction and read only to pick which toast message to show.
     */
    public final long quantity;

    public CouponUpdatedCoroutine(long j, DashboardActivity dashboardActivity, Continuation continuation) {
        super(2, continuation);
        this.quantity = j;
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponUpdatedCoroutine(this.quantity, this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends here, so the toast and navigation finish before Unit is
        // returned.
        CouponUpdatedCoroutine couponUpdatedCoroutine = (CouponUpdatedCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        couponUpdatedCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Inclusive threshold: a quantity of 10 gives the already-added message, while 11 gives
        // the updated message.
        if (this.quantity <= 10) {
            AppUtils.showToast(this.activity.getString(R.string.scanned_coupon_already_added_for_redemption));
        } else {
            AppUtils.showToast(this.activity.getString(R.string.coupon_updated_for_redemption));
        }
        // Navigation happens on both branches, after the toast.
        DashboardActivity.navigateToRedeemMultiCoupon(this.activity);
        return Unit.INSTANCE;
    }
}
