/*
 * Coroutine body that shows the scanned-coupon-removed toast, using the fragment's string
 * resource. create makes a fresh instance bound to the same fragment. invoke builds one and runs
 * invokeSuspend at once. invokeSuspend rethrows any failure carried in its input before showing
 * the toast.
 */
package app.redeem;

import app.util.AppUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class RemoveCouponToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RedeemMultiCouponFragment fragment;

    public RemoveCouponToastContinuation(RedeemMultiCouponFragment redeemMultiCouponFragment, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.fragment = redeemMultiCouponFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveCouponToastContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveCouponToastContinuation removeCouponToastContinuation = (RemoveCouponToastContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit as soon as the toast is shown.
        removeCouponToastContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppUtils.showToast(this.fragment.getString(R.string.scanned_coupon_removed_successfully));
        return Unit.INSTANCE;
    }
}
