/*
 * Click handler for the sub form list screen; the action code given at construction picks what a
 * click does. Action 0 takes the parent form's config, marks it as an editable, non-history sub
 * form tied to the current form id, and navigates to a form built through
 * FormConstants.DEFAULT_PAGING. Any other code packs the adapter's items into a fragment result
 * under the request key flex_form_listener and pops back to the parent. Both paths print and
 * swallow any exception, so a failed click leaves the user on this screen.
 */
package bribenix;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.sub_form_list.SubFormListFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;

public final class SubFormClickListener implements View.OnClickListener {
    public final int action;
    public final SubFormListFragment fragment;

    public SubFormClickListener(SubFormListFragment subFormListFragment, int i) {
        this.action = i;
        this.fragment = subFormListFragment;
    }

    @Override
    public final void onClick(View view) {
        SubFormListFragment subFormListFragment = this.fragment;
        switch (this.action) {
            case 0:
                // Open a new sub form built from a copy of the current form config.
                Intrinsics.checkNotNullParameter(subFormListFragment, "this$0");
                try {
                    // The object returned here is cast to FormConfigModel for the setters below. A
                    // failure in copying, casting or navigating lands in the catch, which prints
                    // it and returns.
                    Object copy = AppUtils.copy(subFormListFragment.getFormViewModel().config, subFormListFragment.getFormViewModel().config.getClass());
                    ((FormConfigModel) copy).setFormId(subFormListFragment.getFormViewModel().data.getMeta().getFormId());
                    ((FormConfigModel) copy).setSubForm(true);
                    ((FormConfigModel) copy).setHistory(false);
                    ((FormConfigModel) copy).setViewOnly(false);
                    // The form id set above comes from the parent form's data meta, so the new sub
                    // form is linked to the same form as its parent. The same parent data is
                    // passed along with the altered config.
                    NavHostFragment.findNavController(subFormListFragment).navigate(FormConstants.DEFAULT_PAGING.createForm(subFormListFragment.getFormViewModel().data, (FormConfigModel) copy));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Hand the collected sub form entries back to the parent form and close this screen.
                Intrinsics.checkNotNullParameter(subFormListFragment, "this$0");
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("flex_form_listener_action", "subForm");
                    // The field id tells the parent which of its fields receives this list. The
                    // parent must listen on flex_form_listener and read these three keys.
                    bundle.putInt("flex_form_listener_field_id", subFormListFragment.getFormViewModel().config.getFieldId());
                    // The adapter's items are cast to ArrayList, so getItems must return an
                    // ArrayList of Parcelables; otherwise the ClassCastException is caught below
                    // and nothing is sent.
                    bundle.putParcelableArrayList("flex_form_listener_value", (ArrayList) subFormListFragment.adapter.getItems());
                    // The result is set before popBackStack, so the parent's listener can receive
                    // it once the parent is active again.
                    subFormListFragment.getParentFragmentManager().setFragmentResult("flex_form_listener", bundle);
                    NavHostFragment.findNavController(subFormListFragment).popBackStack();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
