/*
 * Handles the reply to a reward order validation request made from the redeem coupon screen. If
 * the order is flagged invalid, the first invalid item's error is shown in a dialog and processing
 * stops. Otherwise the order complete screen opens with the server message, or a congratulations
 * text when there is none. A reply with no response or no validation payload shows a generic error
 * dialog instead.
 */
package app.callbacks2;

import android.os.Bundle;
import android.util.Pair;

import androidx.navigation.NavController;
import app.callback.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderItemValidity;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderValidationResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

import java.util.List;

public final class RewardValidationCallback implements ResponseCallback {
    public final RedeemCouponFragment fragment;

    public RewardValidationCallback(RedeemCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object responseObj) {
        GenericResponse response = (GenericResponse) responseObj;
        // A non-null pair is ignored, so no dialog or navigation follows.
        if (pair == null) {
            Unit unit = null;
            RedeemCouponFragment fragment = this.fragment;
            if (response != null) {
                RewardOrderValidationResponse validationResponse = (RewardOrderValidationResponse) response.getT();
                if (validationResponse != null) {
                    int defaultFlag = RedeemCouponFragment.DEFAULT_INDEX;
                    fragment.getClass();
                    if (validationResponse.isInValid()) {
                        List<RewardOrderItemValidity> items = validationResponse.getRewardItemValidity();
                        // When the response is flagged invalid, the item list must be non-null for
                        // this loop to run.
                        for (RewardOrderItemValidity item : items) {
                            if (item.isInvalid()) {
                                // Only the first invalid item's error is shown. Later invalid
                                // items are not reported.
                                fragment.showDialog(item.getError(), true);
                                return;
                            }
                        }
                    }
                    // An order flagged invalid with no item marked invalid still reaches this
                    // point and completes.
                    String message = response.getMessage();
                    if (message == null) {
                        message = fragment.getString(R.string.congratulations_your_order_has_been_placed_successfully);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.congr\u2026been_placed_successfully)");
                    }
                    try {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Bundle bundle = new Bundle();
                        // The order id is always 0, so the completion screen gets only the
                        // message.
                        bundle.putInt("order_id", 0);
                        bundle.putString("message", message);
                        navController.navigate(R.id.toOrderCompleteFragment, bundle, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Success is marked even if navigation threw, so the error dialog below does
                    // not also appear.
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                // Used only when the response or its payload is null. Any server message is
                // ignored on this path.
                String errorMsg = fragment.getString(R.string.something_went_wrong_please_try_again_later);
                Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(R.string.somet\u2026g_please_try_again_later)");
                int defaultFlag = RedeemCouponFragment.DEFAULT_INDEX;
                fragment.showDialog(errorMsg, false);
            }
        }
    }
}
