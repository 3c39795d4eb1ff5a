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
 * Coroutine body run after a coupon is added. It shows the added message, then opens the
 * multi-coupon redeem screen.
 */
public final class CouponAddedCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final DashboardActivity activity;

    public CouponAddedCoroutine(DashboardActivity dashboardActivity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new CouponAddedCoroutine(this.activity, continuation);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it once. It ignores what
        // invokeSuspend returns and always returns Unit.
        CouponAddedCoroutine couponAddedCoroutine = (CouponAddedCoroutine) create((CoroutineScopeRef) obj, (CoroutineContinuation) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        couponAddedCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is rethrown here, before any message or navigation.
        ResultChecks.throwOnFailure(obj);
        com.bumptech.glide.f_2.N(this.activity.getString(R.string.coupon_added_for_redemption));
        DashboardActivity.navigateToRedeemMultiCoupon(this.activity);
        return KotlinUnit.INSTANCE;
    }
}
