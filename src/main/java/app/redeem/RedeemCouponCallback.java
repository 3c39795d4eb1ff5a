/*
 * Routes network replies for the multi-coupon redeem screen by the `which` code fixed at
 * construction. Code 0 handles the coupon list, 1 the payment methods, and any other value the
 * redeem result. onResponse casts the payload to GenericResponse and hands it to handleResponse,
 * which writes into the fragment's viewModel and then moves the screen on. A non-null pair means
 * the call failed, and every branch then returns without touching state.
 */
package app.redeem;

import android.content.Context;
import android.util.Pair;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ResponseCallback;

import app.invoice3.PopBackClickListener;

import app.util.AppUtils;

public final class RedeemCouponCallback implements ResponseCallback {
    public final int which;
    public final RedeemMultiCouponFragment fragment;

    public RedeemCouponCallback(RedeemMultiCouponFragment redeemMultiCouponFragment, int which) {
        this.which = which;
        this.fragment = redeemMultiCouponFragment;
    }

    public final void handleResponse(Pair pair, GenericResponse genericResponse) {
        int which = this.which;
        RedeemMultiCouponFragment redeemMultiCouponFragment = this.fragment;
        switch (which) {
            case 0:
                // On an error reply nothing is stored and the flow stops here: neither redeem nor
                // the forms screen is reached.
                if (pair != null) {
                    return;
                }
                RedeemViewModel redeemViewModel = redeemMultiCouponFragment.viewModel;
                if (redeemViewModel != null) {
                    // The coupons list read below with isEmpty is what nullToEmpty returns for the
                    // payload. A null response passes null in.
                    redeemViewModel.coupons = AppUtils.nullToEmpty(genericResponse != null ? (List) genericResponse.getT() : null);
                    RedeemViewModel redeemViewModel2 = redeemMultiCouponFragment.viewModel;
                    if (redeemViewModel2 != null) {
                        // With no coupons the redeem goes ahead directly; otherwise the fragment
                        // shows the flex forms for them first.
                        if (redeemViewModel2.coupons.isEmpty()) {
                            redeemMultiCouponFragment.validateAndRedeem();
                            return;
                        }
                        RedeemViewModel redeemViewModel3 = redeemMultiCouponFragment.viewModel;
                        if (redeemViewModel3 != null) {
                            redeemMultiCouponFragment.showFlexForms((java.util.List) redeemViewModel3.coupons);
                            return;
                        }
                    }
                    // Reached only when viewModel is null at the second read.
                    // throwUninitializedProperty always throws, so the throw null after it never
                    // runs.
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedProperty("viewModel");
                throw null;
            // Payment methods: an error, a null response or a null payload returns early and
            // leaves the existing paymentMethods untouched rather than clearing them.
            case 1:
                if (pair == null && genericResponse != null) {
                    List list = (List) genericResponse.getT();
                    if (list != null) {
                        RedeemViewModel redeemViewModel4 = redeemMultiCouponFragment.viewModel;
                        if (redeemViewModel4 != null) {
                            // Only a non-null payload gets here, and it replaces paymentMethods.
                            redeemViewModel4.paymentMethods = AppUtils.nullToEmpty(list);
                            return;
                        } else {
                            Intrinsics.throwUninitializedProperty("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Redeem result: the payload string is the message shown. A null payload falls back to
            // the coupons_redeemed_successfully text.
            default:
                if (pair == null && genericResponse != null) {
                    String str = (String) genericResponse.getT();
                    if (str == null) {
                        str = redeemMultiCouponFragment.getString(R.string.coupons_redeemed_successfully);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.coupons_redeemed_successfully)");
                    }
                    String str2 = str;
                    int i2 = RedeemMultiCouponFragment.stable;
                    Context context = redeemMultiCouponFragment.getContext();
                    if (context != null) {
                        // The Okay button gets a PopBackClickListener built with code 4. When the
                        // fragment has no context, no dialog is shown.
                        AppHelper.showAlertDialog(context, str2, redeemMultiCouponFragment.getString(R.string.okay), null, new PopBackClickListener(true, redeemMultiCouponFragment, 4), null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * All three codes take the same cast-and-delegate path; the split by which happens inside
     * handleResponse.
     */
    @Override
    public final void onResponse(Pair pair, Object obj) {
        switch (this.which) {
            case 0:
                handleResponse(pair, (GenericResponse) obj);
                return;
            case 1:
                handleResponse(pair, (GenericResponse) obj);
                return;
            default:
                handleResponse(pair, (GenericResponse) obj);
                return;
        }
    }
}
