package app.coupon;

import app.functions.BinaryFunction;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import app.context.CoroutineContinuation;
import app.continuation.SuspendLambdaBase;

import app.coroutines.CoroutineScopeRef;

import app.intrinsics.ResultChecks;
import app.lang.KotlinUnit;

/**
 * Coroutine body that shows a coupon message and then opens the multi-coupon redeem screen.
 */
public final class CouponUpdatedCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final DashboardActivity activity;
    public final long quantity;

    public CouponUpdatedCoroutine(long j, DashboardActivity dashboardActivity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.quantity = j;
        this.activity = dashboardActivity;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        // Each call builds a new instance carrying the same quantity and activity, so every run
        // starts from its own state.
        return new CouponUpdatedCoroutine(this.quantity, this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        CouponUpdatedCoroutine couponUpdatedCoroutine = (CouponUpdatedCoroutine) create((CoroutineScopeRef) obj, (CoroutineContinuation) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        couponUpdatedCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // The cutoff is inclusive. A quantity of 10 picks the "already added" message, and 11
        // picks the "updated" message.
        if (this.quantity <= 10) {
            com.bumptech.glide.f_2.N(this.activity.getString(R.string.scanned_coupon_already_added_for_redemption));
        } else {
            com.bumptech.glide.f_2.N(this.activity.getString(R.string.coupon_updated_for_redemption));
        }
        // Navigation happens on both branches, always after the message.
        DashboardActivity.navigateToRedeemMultiCoupon(this.activity);
        return KotlinUnit.INSTANCE;
    }
}
