/*
 * Click handler for the profile screen's action buttons, with the constructor code choosing the
 * action. Code 0 opens the KYC list, 1 starts the terms screen, 2 opens the form for the next
 * payment method the limits allow, 3 opens the image picker, and any other code opens profile
 * editing. Navigation errors are printed and the click is otherwise ignored.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import app.helpers.MultiRoleAdapter;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        ProfileFragment fragment = this.fragment;
        switch (action) {
            case 0:
                try {
                    // findNavController throws when the fragment is not in a navigation host, so
                    // the failure is caught rather than crashing the click.
                    NavHostFragment.findNavController(fragment).navigate(R.id.toKYCListFragment, new Bundle(), null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Context context = fragment.getContext();
                if (context != null) {
                    // Needs an attached fragment; with no context the click does nothing.
                    context.startActivity(MultiRoleAdapter.buildTermsIntent(context, false, false));
                    return;
                }
                return;
            case 2:
                ProfileViewModel profileViewModel = fragment.viewModel;
                // Status 0 (both kinds allowed) and 2 (only UPI allowed) open the UPI form, 1
                // opens the bank form, and 100 shows a limit toast. For example, with one bank and
                // one UPI allowed and one UPI saved, the status is 1 and the bank form opens.
                int paymentStatus = profileViewModel.getPaymentStatus();
                if (paymentStatus != 0) {
                    if (paymentStatus != 1) {
                        if (paymentStatus != 2) {
                            if (paymentStatus == 100) {
                                AppUtils.showToast(fragment.getString(R.string.can_not_add_more_payment_details));
                                return;
                            }
                            // Any other status value is ignored.
                            return;
                        }
                        fragment.showUpiForm();
                        return;
                    }
                    fragment.showBankForm();
                    return;
                }
                fragment.showUpiForm();
                return;
            case 3:
                fragment.showImagePicker();
                return;
            default:
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.toUpdateProfileFragment, new Bundle(), null);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
