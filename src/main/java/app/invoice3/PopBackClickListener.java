/*
 * Dialog click listener shared by six dashboard screens; it can pop the navigation back stack of
 * the screen that opened the dialog. kind selects the fragment class that owner is cast to, and
 * popOnConfirm decides whether the click navigates back at all. Exceptions from finding the
 * controller or popping are printed and swallowed rather than thrown to the dialog.
 */
package app.invoice3;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import app.dashboard.DashboardMenuFragment;

import in.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.promo.PromotionFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail.RewardProductItemFragment;


import androidx.navigation.fragment.NavHostFragment;

public final class PopBackClickListener implements DialogInterface.OnClickListener {
    /**
     * When false, onClick does nothing beyond the cast and the null check of owner.
     */
    public final boolean popOnConfirm;
    /**
     * Must be an instance of the class that kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final DashboardMenuFragment owner;
    /**
     * Values 0 to 4 each pick a specific screen; any other value falls through to the
     * RewardProductItemFragment branch.
     */
    public final int kind;

    public PopBackClickListener(boolean popOnConfirm, DashboardMenuFragment owner, int kind) {
        this.kind = kind;
        this.popOnConfirm = popOnConfirm;
        this.owner = owner;
    }

    @Override
	    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        boolean popOnConfirm = this.popOnConfirm;
        DashboardMenuFragment owner = this.owner;
        // Mapping: 0 is DisplayInvoiceFragment, 1 ProfileFragment, 2 PromotionFragment, 3
        // RedeemCouponFragment, 4 RedeemMultiCouponFragment, and the default is
        // RewardProductItemFragment. Each branch runs the same pop logic on its own type.
        switch (kind) {
            case 0:
                DisplayInvoiceFragment fragment = (DisplayInvoiceFragment) owner;
                int invoiceInit = DisplayInvoiceFragment.CLASS_INIT;
                // Casting null succeeds, so a null owner is caught only by this check, which
                // throws.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (popOnConfirm) {
                    try {
                        // findNavController throws IllegalStateException when the fragment is not
                        // inside a navigation host; the catch prints it and the click simply ends.
                        NavHostFragment.findNavController(fragment).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ProfileFragment fragment2 = (ProfileFragment) owner;
                int profileInit = ProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (popOnConfirm) {
                    try {
                        // Same pop as the invoice branch, here for a ProfileFragment owner.
                        NavHostFragment.findNavController(fragment2).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                PromotionFragment fragment3 = (PromotionFragment) owner;
                int promotionIndex = PromotionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (popOnConfirm) {
                    try {
                        NavHostFragment.findNavController(fragment3).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                RedeemCouponFragment fragment4 = (RedeemCouponFragment) owner;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                if (popOnConfirm) {
                    try {
                        NavHostFragment.findNavController(fragment4).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                RedeemMultiCouponFragment fragment5 = (RedeemMultiCouponFragment) owner;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                if (popOnConfirm) {
                    try {
                        NavHostFragment.findNavController(fragment5).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Reached for kind 5 and also for any out-of-range value, such as -1 or 9.
            default:
                RewardProductItemFragment fragment6 = (RewardProductItemFragment) owner;
                int rewardPoints = RewardProductItemFragment.totalPoints;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                if (popOnConfirm) {
                    try {
                        // popBackStack returns false when there is nothing left to pop. The result
                        // is discarded here, so that case looks the same as success.
                        NavHostFragment.findNavController(fragment6).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
