/*
 * Shows a coupon-added toast on the dashboard activity and then opens the multi-coupon redemption
 * screen. The work is packaged as a coroutine body: create copies it onto a continuation, and
 * invoke runs it to completion in one call.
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

public final class CouponAddedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardActivity activity;

    public CouponAddedCoroutine(DashboardActivity dashboardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same activity and the given continuation.
        return new CouponAddedCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight through; since invokeSuspend never suspends, its return value is
        // discarded and Unit is returned.
        CouponAddedCoroutine couponAddedCoroutine = (CouponAddedCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        couponAddedCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; the Unit passed by invoke never does.
        ResultKt.throwOnFailure(obj);
        AppUtils.showToast(this.activity.getString(R.string.coupon_added_for_redemption));
        DashboardActivity.navigateToRedeemMultiCoupon(this.activity);
        return Unit.INSTANCE;
    }
}
