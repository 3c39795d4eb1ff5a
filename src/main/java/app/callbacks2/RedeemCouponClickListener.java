/*
 * Handles the redeem button for three flows on the single-coupon screen, and each one asks for
 * confirmation in a dialog before anything is sent. Action 0 confirms a cash withdrawal of the
 * view-model amount, action 1 a reward item, and any other action a coupon. Every flow first needs
 * a context and a non-empty geo location in the payment view model. The button is disabled while
 * the dialog is open. The paired RedeemCouponDialogListener actions (4/5, 6/7, 8/9) are the
 * positive and negative buttons, and both of each pair re-enable it.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.helpers.AppHelper;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;

import app.binding.SelectLocationBinding;

import app.callback.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class RedeemCouponClickListener extends DebouncedClickListener {
    /**
     * Chooses the flow; each value maps to one pair of dialog-listener actions.
     */
    public final int action;
    public final RedeemCouponFragment fragment;

    public RedeemCouponClickListener(RedeemCouponFragment redeemCouponFragment, int i) {
        this.action = i;
        this.fragment = redeemCouponFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        int action = this.action;
        RedeemCouponFragment redeemCouponFragment = this.fragment;
        switch (action) {
            case 0:
                // Kotlin null check on the clicked view; a null view throws before anything else
                // runs.
                Intrinsics.checkNotNullParameter(view, "v");
                Context context = redeemCouponFragment.getContext();
                // getContext is null when the fragment is not attached, and then the click does
                // nothing.
                if (context != null) {
                    PaymentMethodsViewModel paymentMethodsViewModel = redeemCouponFragment.paymentViewModel;
                    // A location is required because its fields are copied into the request that
                    // the positive button sends. A null view model counts as no location.
                    if (AppUtils.isNotNullOrEmpty(paymentMethodsViewModel != null ? paymentMethodsViewModel.geoLocation : null)) {
                        SelectLocationBinding selectLocationBinding = redeemCouponFragment.binding;
                        if (selectLocationBinding != null) {
                            ((Button) selectLocationBinding.redeemButton).setEnabled(false);
                            // Builds the prompt text, a rupee sign, the amount formatted with the
                            // grouping pattern and routed through a single "%s" argument, then "
                            // ?".
                            String message = redeemCouponFragment.getString(R.string.are_you_sure_you_want_to_withdraw) + " ₹" + StringUtils.formatArgs(new Object[]{StringUtils.formatDecimal("#,##,##0.##", redeemCouponFragment.getViewModel().amount)}, 1, "%s", "format(format, *args)") + " ?";
                            String redeemText = redeemCouponFragment.getString(R.string.redeem_);
                            RedeemCouponDialogListener redeemCouponDialogListener = new RedeemCouponDialogListener(redeemCouponFragment, 4);
                            // Positive action 4 sends the withdrawal; negative action 5 only
                            // re-enables the button.
                            AppHelper.showAlertDialog(context, message, redeemText, redeemCouponFragment.getString(R.string.cancel), redeemCouponDialogListener, new RedeemCouponDialogListener(redeemCouponFragment, 5));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // No location: an OK-only dialog with no listeners is shown, and the
                        // button keeps its current state.
                        String message = redeemCouponFragment.getString(R.string.location_not_found_please_try_after_some_time);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat…ease_try_after_some_time)");
                        AppHelper.showAlertDialog(context, message, redeemCouponFragment.getString(R.string.okay), null, null, null);
                        break;
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                Context context2 = redeemCouponFragment.getContext();
                if (context2 != null) {
                    PaymentMethodsViewModel paymentMethodsViewModel2 = redeemCouponFragment.paymentViewModel;
                    if (AppUtils.isNotNullOrEmpty(paymentMethodsViewModel2 != null ? paymentMethodsViewModel2.geoLocation : null)) {
                        SelectLocationBinding selectLocationBinding2 = redeemCouponFragment.binding;
                        if (selectLocationBinding2 != null) {
                            ((Button) selectLocationBinding2.redeemButton).setEnabled(false);
                            String message = redeemCouponFragment.getString(R.string.are_you_sure_you_want_to_redeem_this_reward_item_question);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y…his_reward_item_question)");
                            // Positive action 6 places an order for the view model's reward item;
                            // negative action 7 only re-enables the button.
                            AppHelper.showAlertDialog(context2, message, redeemCouponFragment.getString(R.string.redeem_), redeemCouponFragment.getString(R.string.cancel), new RedeemCouponDialogListener(redeemCouponFragment, 6), new RedeemCouponDialogListener(redeemCouponFragment, 7));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Same OK-only dialog when no location is known.
                        String message = redeemCouponFragment.getString(R.string.location_not_found_please_try_after_some_time);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat…ease_try_after_some_time)");
                        AppHelper.showAlertDialog(context2, message, redeemCouponFragment.getString(R.string.okay), null, null, null);
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                Context context3 = redeemCouponFragment.getContext();
                if (context3 != null) {
                    PaymentMethodsViewModel paymentMethodsViewModel3 = redeemCouponFragment.paymentViewModel;
                    if (AppUtils.isNotNullOrEmpty(paymentMethodsViewModel3 != null ? paymentMethodsViewModel3.geoLocation : null)) {
                        SelectLocationBinding selectLocationBinding3 = redeemCouponFragment.binding;
                        if (selectLocationBinding3 != null) {
                            ((Button) selectLocationBinding3.redeemButton).setEnabled(false);
                            String message = redeemCouponFragment.getString(R.string.are_you_sure_you_want_to_redeem_this_coupon_question);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_y…eem_this_coupon_question)");
                            // Positive action 8 redeems the verified coupon; negative action 9
                            // only re-enables the button.
                            AppHelper.showAlertDialog(context3, message, redeemCouponFragment.getString(R.string.redeem_), redeemCouponFragment.getString(R.string.cancel), new RedeemCouponDialogListener(redeemCouponFragment, 8), new RedeemCouponDialogListener(redeemCouponFragment, 9));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        String message = redeemCouponFragment.getString(R.string.location_not_found_please_try_after_some_time);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.locat…ease_try_after_some_time)");
                        // Same OK-only dialog when no location is known.
                        AppHelper.showAlertDialog(context3, message, redeemCouponFragment.getString(R.string.okay), null, null, null);
                        break;
                    }
                }
                break;
        }
    }
}
