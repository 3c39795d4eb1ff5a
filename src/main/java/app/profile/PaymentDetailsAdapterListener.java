/*
 * Receives payment-entry events from the profile screen's payment list, with the int code from the
 * constructor choosing the behaviour. For a code other than 0, a failed-payment event appends the
 * entry to the view model's list, tells the adapter a row was inserted at its last index, and
 * refreshes the payment section. With code 0, a selected-entry event asks the user to confirm
 * removing that entry.
 */
package app.profile;

import android.content.Context;

import app.callback.PaymentListener;

import app.cart.DialogClickListener;
import app.cart.PaymentDetailsAdapter;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import java.util.ArrayList;

public final class PaymentDetailsAdapterListener implements PaymentListener {
    /**
     * Code 0 handles only selections, and every other code handles only failures; the other method
     * returns at once.
     */
    public final int action;
    public final ProfileFragment fragment;

    public PaymentDetailsAdapterListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // app.callback.PaymentListener
    public final void onPaymentFailed(PartnerPaymentDetails details) {
        int action = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (action) {
            case 0:
                return;
            default:
                ProfileViewModel profileViewModel = profileFragment.viewModel;
                // The list starts out null until payment details are loaded, so it is created here
                // for the first entry.
                if (profileViewModel.paymentDetails == null) {
                    profileViewModel.paymentDetails = new ArrayList();
                }
                ProfileViewModel currentViewModel = profileFragment.viewModel;
                ArrayList arrayList = currentViewModel.paymentDetails;
                if (arrayList != null) {
                    arrayList.add(details);
                }
                PaymentDetailsAdapter paymentDetailsAdapter = profileFragment.paymentAdapter;
                // The position is the adapter's current last index, so its items must already
                // include the new entry. With 3 items, row 2 is reported as inserted.
                int size = paymentDetailsAdapter.items.size() - 1;
                paymentDetailsAdapter.notifyItemInserted(size);
                profileFragment.updatePaymentDetails();
                return;
        }
    }

    @Override // app.callback.PaymentListener
    public final void onPaymentSelected(PartnerPaymentDetails details) {
        int action = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (action) {
            case 0:
                // A null context means the fragment is not attached, and no dialog is shown.
                Context context = profileFragment.getContext();
                if (context != null) {
                    String string = profileFragment.getString(R.string.are_you_sure_you_want_to_remove_this_payment_detail);
                    String removeText = profileFragment.getString(R.string.remove);
                    String cancelText = profileFragment.getString(R.string.cancel);
                    // The remove button is wired to a DialogClickListener carrying code 7, the
                    // fragment and the selected entry. No listener is set for cancel.
                    AppHelper.showAlertDialog(context, string, removeText, cancelText, new DialogClickListener(7, profileFragment, details), null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
