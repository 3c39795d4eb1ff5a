/*
 * Both actions first check that the clicked position is still below the size of the sub form list
 * in the fragment's view model. A missing view model or list counts as size 0, so a stale position
 * does nothing. Removal only asks for confirmation, handing the fragment and position to
 * RemoveSubFormListener. Editing copies the form's config, marks it as an editable sub form for
 * that position and navigates to the form screen with the chosen FormCoreData.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.helpers.AppHelper;
import app.util.AppUtils;
import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.sub_form_list.SubFormListFragment;
import bribenix.FormConstants;
import bribenix.FragmentHolder;
import bribenix.RemoveSubFormListener;
import bribenix.SubFormListViewModel;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

/**
 * Click handler for a sub form row. Both actions work on the fragment held in adapter.owner;
 * when that is null the click does nothing.
 */
public final class SubFormItemClickListener implements View.OnClickListener {
    // 0 asks to remove the sub form, any other value opens it for editing.
    public final int type;
    public final FormListAdapter adapter;
    /**
     * Captured when the listener is built, so it names the row as it was bound then.
     */
    public final int position;

    public SubFormItemClickListener(FormListAdapter formListAdapter, int position, int type) {
        this.type = type;
        this.adapter = formListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        // Stays 0 when the view model or its list is missing, which makes the bound check below
        // fail for every position.
        int count = 0;
        FormListAdapter formListAdapter = this.adapter;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(formListAdapter, "this$0");
                FragmentHolder fragmentHolder = (FragmentHolder) formListAdapter.getOwner();
                if (fragmentHolder != null) {
                    SubFormListFragment subFormListFragment = fragmentHolder.fragment;
                    SubFormListViewModel listViewModel = subFormListFragment.listViewModel;
                    if (listViewModel != null) {
                        ArrayList items = listViewModel.items;
                        if (items != null) {
                            count = items.size();
                        }
                    }
                    if (position < count) {
                        // A fragment not attached to a context has none, and then no dialog is
                        // shown.
                        Context context = subFormListFragment.getContext();
                        if (context != null) {
                            String string = subFormListFragment.getString(R.string.are_you_sure_you_want_to_remove);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.are_y…_sure_you_want_to_remove)");
                            // The confirm button passes the fragment and position to
                            // RemoveSubFormListener; the cancel button gets no listener.
                            AppHelper.showAlertDialog(context, string, subFormListFragment.getString(R.string.remove),
                                    subFormListFragment.getString(R.string.cancel),
                                    new RemoveSubFormListener(subFormListFragment, position), null);
                        }
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(formListAdapter, "this$0");
                FragmentHolder fragmentHolder2 = (FragmentHolder) formListAdapter.getOwner();
                if (fragmentHolder2 != null) {
                    SubFormListFragment subFormListFragment2 = fragmentHolder2.fragment;
                    SubFormListViewModel listViewModel = subFormListFragment2.listViewModel;
                    ArrayList items;
                    int size;
                    if (listViewModel != null && (items = listViewModel.items) != null) {
                        size = items.size();
                    } else {
                        size = 0;
                    }
                    if (position < size) {
                        SubFormListViewModel listViewModel2 = subFormListFragment2.listViewModel;
                        if (listViewModel2 != null) {
                            ArrayList items2 = listViewModel2.items;
                            if (items2 != null) {
                                FormCoreData formCoreData = (FormCoreData) items2.get(position);
                                // A null entry in the list is skipped without navigating.
                                if (formCoreData != null) {
                                    try {
                                        // The config is built through AppUtils.convert from the
                                        // view model's configModel, using its runtime class, and
                                        // the settings below are applied to the returned object.
                                        FormConfigModel formConfigModel = (FormConfigModel) AppUtils.convert(
                                                subFormListFragment2.getFormViewModel().configModel,
                                                subFormListFragment2.getFormViewModel().configModel.getClass());
                                        // The form id is taken from the parent form's core data
                                        // meta, and setIdentifier receives the row position.
                                        formConfigModel.setFormId(
                                                subFormListFragment2.getFormViewModel().coreData.getMeta().getFormId());
                                        // Sub form, not history and not view only: the entry opens
                                        // as an editable sub form.
                                        formConfigModel.setSubForm(true);
                                        formConfigModel.setHistory(false);
                                        formConfigModel.setViewOnly(false);
                                        formConfigModel.setIdentifier(position);
                                        NavHostFragment.findNavController(subFormListFragment2)
                                                .navigate(FormConstants.DEFAULT_PAGING.createForm(formCoreData, formConfigModel));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
