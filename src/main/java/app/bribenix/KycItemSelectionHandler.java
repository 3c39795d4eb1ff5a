/*
 * Handles a pick in the KYC item list that ResponseHandler kind 0 shows in a bottom sheet. If the
 * chosen item carries a form, it records the item in the shared config and opens that form through
 * createForm. Cancelling does nothing.
 */
package app.bribenix;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment;

import app.callback.IndexListener;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

public final class KycItemSelectionHandler implements IndexListener {
    public final List items;
    public final FormConfigModel formConfig;
    public final BribeNixFragment fragment;

    public KycItemSelectionHandler(FormConfigModel formConfigModel, BribeNixFragment bribeNixFragment, List list) {
        this.items = list;
        this.formConfig = formConfigModel;
        this.fragment = bribeNixFragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onIndexChanged(int i) {
        List list = this.items;
        try {
            // An index outside the list, or an entry that is not a KYCDataItem, throws inside the
            // try and is only printed. Items without a form are ignored.
            FormCoreData bribeNix = ((KYCDataItem) list.get(i)).getBribeNix();
            if (bribeNix != null) {
                FormConfigModel formConfigModel = this.formConfig;
                BribeNixFragment bribeNixFragment = this.fragment;
                // The same FormConfigModel instance is changed on every pick, so it holds the most
                // recently chosen item.
                formConfigModel.setKycDataItem((KYCDataItem) list.get(i));
                NavHostFragment.findNavController(bribeNixFragment).navigate(BribeNixRoutes.directions.createForm(bribeNix, formConfigModel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
