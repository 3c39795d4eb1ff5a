/*
 * Serves several fragments as both an IndexListener and a Countdown, choosing behavior from kind
 * and casting the target fragment to match. postResult always hands the value to an IndexRunnable
 * posted on the main looper, so the UI work runs on the main thread whatever thread reports.
 * onIndexChanged either dismisses a sheet and forwards the position to that sheet class's static
 * listener, or opens the BribeNix form for the chosen KYC item. onCancelled only acts for kind 0,
 * and it forwards the cancel only once every required flex form is complete.
 */
package app.sheets;

import app.util.AppUtils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.callback.Countdown;
import app.callback.IndexListener;


import app.invoice.callback.BribeNixBottomSheet;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.kyc.KYCListFragment;

import java.util.ArrayList;

import app.invoice2.ToBribeNixFragmentAction;
import app.kyc.KycViewModel;

import androidx.navigation.fragment.NavHostFragment;

import tasks.IndexRunnable;

// Shared by several screens; kind selects which fragment the callbacks act on.
public final class FragmentActionListener implements IndexListener, Countdown {
    /**
     * The same kind value means a different target type in each callback (kind 0 is an
     * OtpVerificationDialog for postResult but a FlexFormsBottomSheet for onIndexChanged), so target
     * must match the callbacks this instance is used with, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Kept as a plain Fragment and downcast per kind and callback at use.
     */
    public final Fragment target;

    public FragmentActionListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void postResult(int value) {
        int kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0:
                // The value is not used here; the IndexRunnable gets it with kind 2 and the
                // dialog. Every kind other than 0 is treated as a SignupFragment and uses
                // IndexRunnable kind 3.
                new Handler(Looper.getMainLooper()).post(new IndexRunnable(value, 2, (OtpVerificationDialog) fragment));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new IndexRunnable(value, 3, (SignupFragment) fragment));
                return;
        }
    }

    @Override
    public void onIndexChanged(int position) {
        int kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0:
                ((FlexFormsBottomSheet) fragment).dismiss();
                // The sheet is dismissed before its static listener hears the position; with no
                // listener the click only dismisses.
                IndexListener indexListener = FlexFormsBottomSheet.sharedListener;
                if (indexListener != null) {
                    indexListener.onIndexChanged(position);
                    return;
                }
                return;
            case 1:
                ((BribeNixBottomSheet) fragment).dismiss();
                // Same pattern as kind 0, but using BribeNixBottomSheet's static listener.
                IndexListener indexListener2 = BribeNixBottomSheet.dataListener;
                if (indexListener2 != null) {
                    indexListener2.onIndexChanged(position);
                    return;
                }
                return;
            default:
                KYCListFragment kycListFragment = (KYCListFragment) fragment;
                KycViewModel viewModel = kycListFragment.viewModel;
                // The lookup and cast sit outside the try, so a bad position or element type is
                // not caught here.
                Object obj = viewModel.kycFormDataList.get(position);
                KYCDataItem kycDataItem = (KYCDataItem) obj;
                try {
                    FormCoreData bribeNix = kycDataItem.getBribeNix();
                    // KYC items with no BribeNix form data do nothing.
                    if (bribeNix != null) {
                        FormConfigModel formConfigModel = new FormConfigModel();
                        formConfigModel.setFormId(bribeNix.getMeta().getFormId());
                        formConfigModel.setKYC(true);
                        formConfigModel.setKycDataItem(kycDataItem);
                        formConfigModel.setIdentifier(kycDataItem.getKycId());
                        // Non-editable items open the form read-only.
                        formConfigModel.setViewOnly(!kycDataItem.isEditable());
                        NavHostFragment.findNavController(kycListFragment).navigate(new ToBribeNixFragmentAction(bribeNix, formConfigModel));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onCancelled() {
        // Only kind 0 (the flex forms sheet) handles cancellation.
        if (this.kind != 0) {
            return;
        }
        Fragment target = this.target;
        // Checks forms in list order and stops at the first required, incomplete one. For example,
        // [optional incomplete, required "B" incomplete] shows a toast naming B, and the cancel is
        // not forwarded.
        for (FormCoreData formCoreData : (ArrayList<FormCoreData>) ((FlexFormsBottomSheet) target).flexForms) {
            if (formCoreData.getMeta().isRequired() && !formCoreData.isCompleted()) {
                AppUtils.showToast(((FlexFormsBottomSheet) target).getString(R.string.please_complete_form_s, formCoreData.getMeta().getFormTitle()));
                return;
            }
        }
        // Reached when the list is empty or every required form is complete.
        IndexListener indexListener = FlexFormsBottomSheet.sharedListener;
        if (indexListener != null) {
            indexListener.onCancelled();
        }
    }
}
