/*
 * Wraps a single SubFormListFragment reference in a final field that only the constructor sets.
 */
package bribenix;

import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.sub_form_list.SubFormListFragment;

public final class FragmentHolder {
    public final SubFormListFragment fragment;

    public FragmentHolder(SubFormListFragment subFormListFragment) {
        this.fragment = subFormListFragment;
    }
}
