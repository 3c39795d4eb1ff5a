/*
 * Stores the list of payment options returned by the server in the view model as a fresh copy,
 * then opens the bank form. A null payload gives a no-data toast, and an error gives a toast with
 * its message.
 */
package app.profile;

import android.util.Pair;

import app.callback.ResponseCallback;



import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class PaymentListCallback implements ResponseCallback {
    public final ProfileFragment fragment;

    public PaymentListCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        if (pair == null) {
            boolean handled = false;
            ProfileFragment profileFragment = this.fragment;
            List arrayList = genericResponse == null ? null : (List) genericResponse.getT();
            if (arrayList != null) {
                ProfileViewModel profileViewModel = profileFragment.viewModel;
                // Copying means later changes to the view model's list do not touch the reply's
                // list.
                List stringList = new ArrayList(arrayList);
                profileViewModel.paymentList = stringList;
                profileFragment.showBankForm();
                handled = true;
            }
            if (!handled) {
                // The message comes through the fragment's binding root context, so the binding
                // must exist when this runs.
                AppUtils.showToast(profileFragment.binding.getRoot().getContext().getString(R.string.no_data_found));
                return;
            }
            return;
        }
        AppUtils.showToast((String) pair.second);
    }
}
