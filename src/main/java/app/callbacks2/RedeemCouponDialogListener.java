/*
 * Runs the result of the single-coupon screen's confirmation dialogs, with one action code per
 * button. Actions 4, 6 and 8 are positive buttons. Each re-enables the redeem button and builds a
 * request from the view model's geo location and address fields plus the adapter's selected
 * payment account. It then sends a withdrawal, a reward order or a coupon redemption. Actions 5, 7
 * and any unlisted code only re-enable the button. Codes 0 to 3 attach the activity listener,
 * leave the screen, or open app settings.
 */
package app.callbacks2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.lifecycle.i_2;

import in.soltazo.partnerconnect.rest.RedemptionService;
import in.soltazo.partnerconnect.rest.RewardService;
import in.soltazo.partnerconnect.rest.request.RedeemCouponRequest;
import in.soltazo.partnerconnect.rest.request.WithdrawCashRequest;
import in.soltazo.partnerconnect.rest.request.reward.catalogue.CreatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

import java.util.ArrayList;
import java.util.Collection;

import app.binding.SelectLocationBinding;

import app.callbacks3.BaseActivity;

import kotlin.collections.CollectionsKt;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;

public final class RedeemCouponDialogListener implements DialogInterface.OnClickListener {
    /**
     * RedeemCouponClickListener pairs 4/5, 6/7 and 8/9 as the positive and negative buttons.
     */
    public final int action;
    public final RedeemCouponFragment fragment;

    public RedeemCouponDialogListener(RedeemCouponFragment redeemCouponFragment, int i) {
        this.action = i;
        this.fragment = redeemCouponFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        RedeemCouponFragment redeemCouponFragment = this.fragment;
        switch (action) {
            case 0:
                // Kotlin null check on the fragment captured at construction.
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                int classInit = RedeemCouponFragment.classInitMarker;
                redeemCouponFragment.attachActivityListener();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                try {
                    // Leaves the screen. If the fragment has no NavController, findNavController
                    // throws and the catch only logs it.
                    NavHostFragment.findNavController(redeemCouponFragment).popBackStack();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                Object activity = redeemCouponFragment.getActivity();
                // Only a BaseActivity host can open settings; with any other host this does
                // nothing.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.openAppSettings(new i_2(18, redeemCouponFragment));
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                try {
                    // Same back navigation as action 1, with the same logged failure.
                    NavHostFragment.findNavController(redeemCouponFragment).popBackStack();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 4:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding = redeemCouponFragment.binding;
                if (selectLocationBinding != null) {
                    ((Button) selectLocationBinding.redeemButton).setEnabled(true);
                    // The amount comes from the fragment's own view model, not the payment view
                    // model.
                    double d = redeemCouponFragment.getViewModel().amount;
                    // The selection Pair holds the account type first and its id second. Both must
                    // be Numbers, or the casts below throw.
                    Pair selection = redeemCouponFragment.paymentAdapter.getSelection();
                    WithdrawCashRequest withdrawCashRequest = new WithdrawCashRequest();
                    withdrawCashRequest.setAmount(d);
                    PaymentMethodsViewModel paymentMethodsViewModel = redeemCouponFragment.paymentViewModel;
                    // Each location field is null when the payment view model is missing, and the
                    // request is still built with those nulls.
                    withdrawCashRequest.setGeoLoc(paymentMethodsViewModel != null ? paymentMethodsViewModel.geoLocation : null);
                    PaymentMethodsViewModel paymentMethodsViewModel2 = redeemCouponFragment.paymentViewModel;
                    withdrawCashRequest.setAddress(paymentMethodsViewModel2 != null ? paymentMethodsViewModel2.addressLine : null);
                    PaymentMethodsViewModel paymentMethodsViewModel3 = redeemCouponFragment.paymentViewModel;
                    withdrawCashRequest.setCity(paymentMethodsViewModel3 != null ? paymentMethodsViewModel3.locality : null);
                    PaymentMethodsViewModel paymentMethodsViewModel4 = redeemCouponFragment.paymentViewModel;
                    withdrawCashRequest.setState(paymentMethodsViewModel4 != null ? paymentMethodsViewModel4.adminArea : null);
                    PaymentMethodsViewModel paymentMethodsViewModel5 = redeemCouponFragment.paymentViewModel;
                    withdrawCashRequest.setPinCode(paymentMethodsViewModel5 != null ? paymentMethodsViewModel5.postalCode : null);
                    // Type 1 means bank, and any other type means UPI. A selection (1, 42) sets
                    // bank detail id 42, while (2, 7) sets UPI detail id 7.
                    if (((Number) selection.first).intValue() == 1) {
                        Object detailId = selection.second;
                        withdrawCashRequest.setBankDetailId(((Number) detailId).intValue());
                    } else {
                        Object detailId = selection.second;
                        withdrawCashRequest.setUpiDetailId(((Number) detailId).intValue());
                    }
                    Context context = redeemCouponFragment.getContext();
                    // When the fragment is detached, the request is built but never sent.
                    if (context != null) {
                        // CouponOrderCallback receives the withdrawal response.
                        RedemptionService.INSTANCE.withdrawAmount(context, withdrawCashRequest, new CouponOrderCallback(redeemCouponFragment));
                        break;
                    }
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding2 = redeemCouponFragment.binding;
                if (selectLocationBinding2 != null) {
                    ((Button) selectLocationBinding2.redeemButton).setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding3 = redeemCouponFragment.binding;
                if (selectLocationBinding3 != null) {
                    ((Button) selectLocationBinding3.redeemButton).setEnabled(true);
                    // The selection is read before the reward-item check, so its Pair is available
                    // for the request.
                    Pair selection2 = redeemCouponFragment.paymentAdapter.getSelection();
                    RewardProductItem rewardProductItem = redeemCouponFragment.getViewModel().rewardProductItem;
                    // Without a reward item no order is sent, but the button has already been
                    // re-enabled.
                    if (rewardProductItem != null) {
                        RedeemCouponRequest redeemCouponRequest = new RedeemCouponRequest();
                        PaymentMethodsViewModel paymentMethodsViewModel6 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest.setGeoLoc(paymentMethodsViewModel6 != null ? paymentMethodsViewModel6.geoLocation : null);
                        PaymentMethodsViewModel paymentMethodsViewModel7 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest.setAddress(paymentMethodsViewModel7 != null ? paymentMethodsViewModel7.addressLine : null);
                        PaymentMethodsViewModel paymentMethodsViewModel8 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest.setCity(paymentMethodsViewModel8 != null ? paymentMethodsViewModel8.locality : null);
                        PaymentMethodsViewModel paymentMethodsViewModel9 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest.setState(paymentMethodsViewModel9 != null ? paymentMethodsViewModel9.adminArea : null);
                        PaymentMethodsViewModel paymentMethodsViewModel10 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest.setPinCode(paymentMethodsViewModel10 != null ? paymentMethodsViewModel10.postalCode : null);
                        // Same account rule: a first value of 1 picks the bank id, and anything
                        // else the UPI id.
                        if (((Number) selection2.first).intValue() == 1) {
                            Object detailId = selection2.second;
                            redeemCouponRequest.setBankDetailId(((Number) detailId).intValue());
                        } else {
                            Object detailId = selection2.second;
                            redeemCouponRequest.setUpiDetailId(((Number) detailId).intValue());
                        }
                        // The payment details are nested inside the order request, together with
                        // the item and its type.
                        CreatePartnerOrderRequest createPartnerOrderRequest = new CreatePartnerOrderRequest();
                        createPartnerOrderRequest.setType(rewardProductItem.getType());
                        createPartnerOrderRequest.setOrderDetails(rewardProductItem);
                        createPartnerOrderRequest.setPaymentDetails(redeemCouponRequest);
                        Context context2 = redeemCouponFragment.getContext();
                        if (context2 != null) {
                            // RewardValidationCallback receives the order response; a detached
                            // fragment sends nothing.
                            RewardService.INSTANCE.placePartnerRedemptionRequest(context2, createPartnerOrderRequest, new RewardValidationCallback(redeemCouponFragment));
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 7:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding4 = redeemCouponFragment.binding;
                if (selectLocationBinding4 != null) {
                    ((Button) selectLocationBinding4.redeemButton).setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding7 = redeemCouponFragment.binding;
                if (selectLocationBinding7 != null) {
                    ((Button) selectLocationBinding7.redeemButton).setEnabled(true);
                    Pair selection3 = redeemCouponFragment.paymentAdapter.getSelection();
                    // Without a verified coupon response, nothing is sent.
                    VerifyCouponResponse verifyCouponResponse = redeemCouponFragment.getViewModel().couponResponse;
                    if (verifyCouponResponse != null) {
                        RedeemCouponRequest redeemCouponRequest2 = new RedeemCouponRequest();
                        // The one verified code is wrapped in a mutable ArrayList, since the
                        // request takes a list of codes.
                        redeemCouponRequest2.setCouponCode(new ArrayList((Collection) CollectionsKt.listOf(verifyCouponResponse.getCouponDetails().getCouponCode())));
                        PaymentMethodsViewModel paymentMethodsViewModel11 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest2.setGeoLoc(paymentMethodsViewModel11 != null ? paymentMethodsViewModel11.geoLocation : null);
                        PaymentMethodsViewModel paymentMethodsViewModel12 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest2.setAddress(paymentMethodsViewModel12 != null ? paymentMethodsViewModel12.addressLine : null);
                        PaymentMethodsViewModel paymentMethodsViewModel13 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest2.setCity(paymentMethodsViewModel13 != null ? paymentMethodsViewModel13.locality : null);
                        PaymentMethodsViewModel paymentMethodsViewModel14 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest2.setState(paymentMethodsViewModel14 != null ? paymentMethodsViewModel14.adminArea : null);
                        PaymentMethodsViewModel paymentMethodsViewModel15 = redeemCouponFragment.paymentViewModel;
                        redeemCouponRequest2.setPinCode(paymentMethodsViewModel15 != null ? paymentMethodsViewModel15.postalCode : null);
                        // Same account rule as the withdrawal and reward requests.
                        if (((Number) selection3.first).intValue() == 1) {
                            Object detailId = selection3.second;
                            redeemCouponRequest2.setBankDetailId(((Number) detailId).intValue());
                        } else {
                            Object detailId = selection3.second;
                            redeemCouponRequest2.setUpiDetailId(((Number) detailId).intValue());
                        }
                        Context context3 = redeemCouponFragment.getContext();
                        if (context3 != null) {
                            // Action 1 of RedeemCouponActionCallback shows the response message,
                            // or a success text, in a dialog.
                            RedemptionService.INSTANCE.redeemCoupon(context3, redeemCouponRequest2, new RedeemCouponActionCallback(redeemCouponFragment, 1));
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                // Covers 7 and 9 along with any other unlisted code: it only re-enables the
                // button.
                Intrinsics.checkNotNullParameter(redeemCouponFragment, "this$0");
                SelectLocationBinding selectLocationBinding5 = redeemCouponFragment.binding;
                if (selectLocationBinding5 != null) {
                    ((Button) selectLocationBinding5.redeemButton).setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
