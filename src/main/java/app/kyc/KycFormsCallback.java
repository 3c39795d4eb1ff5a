/*
 * Receives the KYC forms response for the KYC list screen and either fills its list or shows a
 * message in its place. An error pair shows its text, and an empty or missing list shows the
 * no-data string. A non-empty list is copied into the view model and handed to the adapter.
 */
package app.kyc;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResponseCallback;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.kyc.KYCListFragment;

/**
 * Takes the KYC forms for the KYC list screen: they fill the list, or the screen shows why there
 * are none.
 */
public final class KycFormsCallback implements ResponseCallback {
    public final KYCListFragment fragment;

    public KycFormsCallback(KYCListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair pair, Object obj) {
        KYCListFragment fragment = this.fragment;
        // Skips the response once the fragment has lost its context or its view binding.
        if (fragment.getContext() == null || fragment.binding == null) {
            return;
        }
        if (pair != null) {
            // The error text is the pair's second element.
            fragment.showMessage((String) pair.second, true);
            return;
        }
        GenericResponse response = (GenericResponse) obj;
        List<KYCDataItem> forms = response != null ? (List<KYCDataItem>) response.getT() : null;
        if (forms == null || forms.isEmpty()) {
            fragment.showMessage(fragment.getString(R.string.no_data_found_camelcase), true);
            return;
        }
        // The adapter receives the view model's copy, so both refer to the same list.
        fragment.viewModel.kycFormDataList = new ArrayList<>(forms);
        fragment.adapter.setFormList(fragment.viewModel.kycFormDataList);
        // An empty message with false hides the message again.
        fragment.showMessage("", false);
    }
}
