/*
 * Handles the reply to a coupon order request made from the redeem coupon screen. When the reply
 * has no error pair and its payload is a string, it opens the order complete screen with that
 * string as the message. Otherwise it shows a toast with the server message, or a generic retry
 * text when there is none.
 */
package app.callbacks2;

import app.util.AppUtils;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;
import app.callback.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

public final class CouponOrderCallback implements ResponseCallback {
    public final RedeemCouponFragment fragment;

    public CouponOrderCallback(RedeemCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object responseObj) {
        GenericResponse response = (GenericResponse) responseObj;
        // A non-null pair is ignored here, so nothing is shown or opened for that reply.
        if (pair == null) {
            Unit unit = null;
            Fragment fragment = this.fragment;
            // The payload itself is the success message, and a null payload counts as failure.
            if (response != null) {
                String message = (String) response.getT();
                if (message != null) {
                    try {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Bundle bundle = new Bundle();
                        // The order id is always 0 here, so the next screen gets only the message
                        // text.
                        bundle.putInt("order_id", 0);
                        bundle.putString("message", message);
                        navController.navigate(R.id.toOrderCompleteFragment, bundle, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Success is marked even when navigation threw, so no error toast follows a
                    // failed navigation.
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                String errorMsg;
                // The fallback runs when there is no response or no message, for example a null
                // response with a null payload.
                if (response == null || (errorMsg = response.getMessage()) == null) {
                    errorMsg = fragment.getString(R.string.something_went_wrong_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(R.string.somet\u2026t_wrong_please_try_again)");
                }
                AppUtils.showToast(errorMsg);
            }
        }
    }
}
