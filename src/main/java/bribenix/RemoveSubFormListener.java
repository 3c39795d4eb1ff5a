/*
 * Dialog button handler that deletes one sub form entry from the fragment's list view model and
 * then redraws the list. The fragment and the entry index are fixed when the listener is built, so
 * each dialog needs a listener made for the entry it removes. The index of the clicked button is
 * not read.
 */
package bribenix;

import android.content.DialogInterface;

import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.sub_form_list.SubFormListFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveSubFormListener implements DialogInterface.OnClickListener {
    public final SubFormListFragment fragment;
    public final int position;

    public RemoveSubFormListener(SubFormListFragment subFormListFragment, int i) {
        this.fragment = subFormListFragment;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubFormListFragment subFormListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(subFormListFragment, "this$0");
        SubFormListViewModel subFormListViewModel = subFormListFragment.listViewModel;
        if (subFormListViewModel != null) {
            ArrayList arrayList = subFormListViewModel.items;
            if (arrayList != null) {
                // This removes by int index, so position must be below the list's current size or
                // ArrayList throws. A null view model or list skips the removal, but the list is
                // still refreshed below.
                arrayList.remove(this.position);
            }
        }
        subFormListFragment.refreshList();
    }
}
