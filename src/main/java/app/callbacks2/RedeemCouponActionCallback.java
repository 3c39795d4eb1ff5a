/*
 * Receives server responses for the single-coupon redeem screen. A null error pair with a non-null
 * response counts as success, and anything else is ignored. Action 0 copies a list payload into
 * the payment view model's selectedItems. Any other action shows a dialog with the payload
 * message, or a default success text. RedeemCouponDialogListener creates action 1 for coupon
 * redemption.
 */
package app.callbacks2;

import android.util.Pair;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

import java.util.List;

import app.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class RedeemCouponActionCallback implements ResponseCallback {
    public final int action;
    public final RedeemCouponFragment fragment;

    public RedeemCouponActionCallback(RedeemCouponFragment redeemCouponFragment, int i) {
        this.action = i;
        this.fragment = redeemCouponFragment;
    }

    /**
     * Error pairs and null responses fall through to a bare return in both branches, so nothing is
     * shown for them.
     */
    public final void handleResponse(Pair pair, GenericResponse genericResponse) {
        int action = this.action;
        RedeemCouponFragment redeemCouponFragment = this.fragment;
        switch (action) {
            case 0:
                if (pair == null && genericResponse != null) {
                    List list = (List) genericResponse.getT();
                    if (list != null) {
                        PaymentMethodsViewModel paymentMethodsViewModel = redeemCouponFragment.paymentViewModel;
                        if (paymentMethodsViewModel != null) {
                            // toList builds a separate list, so later changes to the response
                            // payload do not reach selectedItems.
                            List copied = CollectionsKt.toList(list);
                            Intrinsics.checkNotNullParameter(copied, "<set-?>");
                            paymentMethodsViewModel.selectedItems = copied;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (pair == null && genericResponse != null) {
                    // The payload is cast to String. When it is null, the localized success string
                    // is used instead.
                    String message = (String) genericResponse.getT();
                    if (message == null) {
                        message = redeemCouponFragment.getString(R.string.coupons_redeemed_successfully);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.coupons_redeemed_successfully)");
                    }
                    int classInit = RedeemCouponFragment.classInitMarker;
                    redeemCouponFragment.showDialog(message, true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        switch (this.action) {
            case 0:
                handleResponse(pair, (GenericResponse) obj);
                return;
            default:
                handleResponse(pair, (GenericResponse) obj);
                return;
        }
    }
}
