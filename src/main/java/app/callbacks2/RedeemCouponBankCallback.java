/*
 * Loads the partner's saved bank and UPI details for the single-coupon redeem screen, and leaves
 * the screen when they cannot be loaded. A null pair means the call returned a response. A
 * non-null pair carries an error message in its second value.
 */
package app.callbacks2;

import app.util.AppUtils;

import android.util.Pair;


import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerBankData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

import app.callback.ResponseCallback;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemCouponBankCallback implements ResponseCallback {
    public final RedeemCouponFragment fragment;

    public RedeemCouponBankCallback(RedeemCouponFragment redeemCouponFragment) {
        this.fragment = redeemCouponFragment;
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        RedeemCouponFragment redeemCouponFragment = this.fragment;
        if (pair == null) {
            // With a payload, the UPI and bank details go to the view model and updateUi redraws.
            // A missing view model skips storage but still redraws.
            PartnerBankData t = genericResponse != null ? (PartnerBankData) genericResponse.getT() : null;
            if (t != null) {
                PaymentMethodsViewModel paymentMethodsViewModel = redeemCouponFragment.paymentViewModel;
                if (paymentMethodsViewModel != null) {
                    paymentMethodsViewModel.setPaymentDetails(t.getUpiDetails(), t.getBankDetails());
                }
                redeemCouponFragment.updateUi();
                return;
            }
            try {
                String string;
                // Without a payload, the server message or a generic retry text is toasted and the
                // screen is popped.
                if (genericResponse == null || (string = genericResponse.getMessage()) == null) {
                    string = redeemCouponFragment.getString(R.string.something_went_wrong_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.somet…t_wrong_please_try_again)");
                }
                AppUtils.showToast(string);
                // findNavController throws when the fragment has no NavController, and the catch
                // only logs it.
                NavHostFragment.findNavController(redeemCouponFragment).popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // pair.second must be a String. A failed cast is caught inside the try, logged,
                // and the pop is skipped.
                AppUtils.showToast((String) pair.second);
                NavHostFragment.findNavController(redeemCouponFragment).popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
