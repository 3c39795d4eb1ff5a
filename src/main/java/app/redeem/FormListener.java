/*
 * Bridges an index callback to the multi-coupon redeem fragment. A cancel goes straight to the
 * fragment's validateAndRedeem. Picking an index first registers a result listener for the filled
 * form, then navigates to the form screen for the FormCoreData at that index.
 */
package app.redeem;

import androidx.fragment.app.FragmentKt;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callback.IndexListener;

import app.home.DashboardConstants;

import androidx.navigation.fragment.NavHostFragment;

public final class FormListener implements IndexListener {
    public final RedeemMultiCouponFragment fragment;
    public final List formList;

    public FormListener(RedeemMultiCouponFragment redeemMultiCouponFragment, List list) {
        this.fragment = redeemMultiCouponFragment;
        this.formList = list;
    }

    @Override
    public final void onCancelled() {
        int i = RedeemMultiCouponFragment.stable;
        this.fragment.validateAndRedeem();
    }

    @Override
    public final void onIndexChanged(int index) {
        RedeemMultiCouponFragment redeemMultiCouponFragment = this.fragment;
        redeemMultiCouponFragment.getClass();
        List list = this.formList;
        Intrinsics.checkNotNullParameter(list, "formList");
        try {
            // Registering under this key before navigate gives the form screen's reply a place to
            // land. BribeNixResultListener receives the same list and index.
            FragmentKt.setFragmentResultListener(redeemMultiCouponFragment, "fill_flex_form_listener", new BribeNixResultListener(redeemMultiCouponFragment, list, index));
            FormConfigModel formConfigModel = new FormConfigModel();
            // The form id comes from the selected item's meta and travels to the form screen
            // inside a new FormConfigModel.
            formConfigModel.setFormId(((FormCoreData) list.get(index)).getMeta().getFormId());
            NavHostFragment.findNavController(redeemMultiCouponFragment).navigate(DashboardConstants.DEFAULT_VERSION.createForm((FormCoreData) list.get(index), formConfigModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
