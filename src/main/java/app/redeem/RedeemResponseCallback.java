/*
 * Handles the partner payment-details reply for the multi-coupon redeem screen. On success it tags
 * each UPI entry with payment type 2 and each bank entry with 1. It appends the UPI entries and
 * then the bank entries to the viewModel's paymentDetails, and asks the fragment to set up its
 * views. On an error pair, a null response or a null payload, it shows a toast and leaves the
 * screen by popping the back stack.
 */
package app.redeem;

import app.util.AppUtils;

import android.util.Pair;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerBankData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ResponseCallback;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;

public final class RedeemResponseCallback implements ResponseCallback {
    public final RedeemMultiCouponFragment fragment;

    public RedeemResponseCallback(RedeemMultiCouponFragment redeemMultiCouponFragment) {
        this.fragment = redeemMultiCouponFragment;
    }

    @Override
    public void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        RedeemMultiCouponFragment fragment = this.fragment;
        if (pair == null) {
            if (genericResponse != null) {
                PartnerBankData partnerBankData = (PartnerBankData) genericResponse.getT();
                if (partnerBankData != null) {
                    RedeemViewModel redeemViewModel = fragment.viewModel;
                    if (redeemViewModel != null) {
                        List<PartnerPaymentDetails> upiDetails = partnerBankData.getUpiDetails();
                        List<PartnerPaymentDetails> bankDetails = partnerBankData.getBankDetails();
                        Intrinsics.checkNotNullParameter(upiDetails, "upiData");
                        Intrinsics.checkNotNullParameter(bankDetails, "bankData");
                        // Entries are appended, not replaced, so a second successful reply adds to
                        // the list already held.
                        ArrayList arrayList = redeemViewModel.paymentDetails;
                        // collectionSizeOrDefault gives the list's size for a Collection, and 10
                        // otherwise. It only sets the starting capacity.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(upiDetails, 10));
                        for (PartnerPaymentDetails partnerPaymentDetails : upiDetails) {
                            // The type is written onto the same item objects that are then added
                            // to paymentDetails.
                            partnerPaymentDetails.setPaymentType(2);
                            arrayList2.add(partnerPaymentDetails);
                        }
                        arrayList.addAll(arrayList2);
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bankDetails, 10));
                        for (PartnerPaymentDetails partnerPaymentDetails2 : bankDetails) {
                            partnerPaymentDetails2.setPaymentType(1);
                            arrayList3.add(partnerPaymentDetails2);
                        }
                        arrayList.addAll(arrayList3);
                        // setupViews runs only after paymentDetails has been filled.
                        fragment.setupViews();
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("viewModel");
                    throw null;
                }
            }
            // Reached with a null response or a null payload. The response's own message is
            // preferred; otherwise the generic try-again text is shown.
            try {
                String message = genericResponse != null ? genericResponse.getMessage() : null;
                if (message == null) {
                    String string = fragment.getString(R.string.something_went_wrong_please_try_again);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.somet\u2026t_wrong_please_try_again)");
                    message = string;
                }
                AppUtils.showToast(message);
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Error pair: its second element is the message shown. A second element that is not a
        // String fails the cast, and the catch prints that failure.
        try {
            AppUtils.showToast((String) pair.second);
            NavHostFragment.findNavController(fragment).popBackStack();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
