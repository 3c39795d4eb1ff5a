/*
 * Turns the partner's saved bank and UPI data into the view model's single payment list, then
 * refreshes the fragment's payment section. UPI entries come first and are tagged with type 2.
 * Bank entries follow and are tagged with type 1, which are the tags
 * ProfileViewModel.getPaymentStatus counts against the limits. An empty reply shows a toast, and
 * an error shows its message in a dialog.
 */
package app.profile;

import android.util.Pair;

import app.callback.ResponseCallback;

import kotlin.collections.CollectionsKt;

import app.util.AppUtils;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerBankData;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import java.util.ArrayList;

public final class PaymentDetailsLoadCallback implements ResponseCallback {
    public final ProfileFragment fragment;

    public PaymentDetailsLoadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        ProfileFragment profileFragment = this.fragment;
        if (pair == null) {
            boolean handled = false;
            if (genericResponse != null) {
                // The payload is cast without a check and must be PartnerBankData.
                PartnerBankData partnerBankData = (PartnerBankData) genericResponse.getT();
                if (partnerBankData != null) {
                    ProfileViewModel profileViewModel = profileFragment.viewModel;
                    // When both lists are empty the earlier paymentDetails list is kept as it is,
                    // not cleared. It still counts as handled, so no toast is shown.
                    if (!partnerBankData.getUpiDetails().isEmpty() || !partnerBankData.getBankDetails().isEmpty()) {
                        profileViewModel.paymentDetails = new ArrayList();
                        Iterable<PartnerPaymentDetails> upiDetails = partnerBankData.getUpiDetails();
                        ArrayList arrayList = profileViewModel.paymentDetails;
                        if (arrayList != null) {
                            // collectionSizeOrDefault uses the real size for collections and 10
                            // for other iterables, only to size the buffer.
                            ArrayList upiList = new ArrayList(CollectionsKt.collectionSizeOrDefault(upiDetails, 10));
                            for (PartnerPaymentDetails partnerPaymentDetails : upiDetails) {
                                // The type is set on the reply's own objects, so these entries now
                                // carry the tag used by getPaymentStatus.
                                partnerPaymentDetails.setPaymentType(2);
                                upiList.add(partnerPaymentDetails);
                            }
                            arrayList.addAll(upiList);
                        }
                        Iterable<PartnerPaymentDetails> bankDetails = partnerBankData.getBankDetails();
                        ArrayList bankTarget = profileViewModel.paymentDetails;
                        if (bankTarget != null) {
                            ArrayList bankList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bankDetails, 10));
                            for (PartnerPaymentDetails bankPaymentDetails : bankDetails) {
                                bankPaymentDetails.setPaymentType(1);
                                bankList.add(bankPaymentDetails);
                            }
                            bankTarget.addAll(bankList);
                        }
                    }
                    handled = true;
                }
            }
            if (!handled) {
                AppUtils.showToast(profileFragment.getString(R.string.no_data_found_camelcase));
            }
            // This refresh runs on both the data and no-data paths, but not on an error.
            profileFragment.updatePaymentDetails();
            return;
        }
        Object errorMessage = pair.second;
        ProfileFragment.showMessageDialog(profileFragment, (String) errorMessage);
    }
}
