/*
 * Intercepts the system back press for one BribeNixFragment. A form opened as view-only or as
 * history is popped straight off the navigation back stack. An editable form first asks the user
 * to confirm cancelling. If the fragment has no context for that dialog, it is completed and
 * popped at once through BribeNixFragment.completeAndPop.
 */
package app.bribenix;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import app.helpers.AppHelper;
import androidx.navigation.fragment.NavHostFragment;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment;

public final class BackPressHandler extends OnBackPressedCallback {
    public final BribeNixFragment fragment;

    public BackPressHandler(BribeNixFragment bribeNixFragment) {
        // Passing true creates the callback enabled, so it handles back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.fragment = bribeNixFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = BribeNixFragment.DEFAULT_FLAG;
        BribeNixFragment bribeNixFragment = this.fragment;
        if (bribeNixFragment.getArgs().configData.isViewOnly() || bribeNixFragment.getArgs().configData.isHistory()) {
            try {
                // Any navigation error is printed and swallowed, so a back press cannot crash the
                // screen.
                NavHostFragment.findNavController(bribeNixFragment).popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Context context = bribeNixFragment.getContext();
            if (context != null) {
                // The Yes and No buttons go to a BribeNixDialogClickListener built with this
                // fragment and the code 5.
                AppHelper.showAlertDialog(context, bribeNixFragment.getString(R.string.are_you_sure_you_want_to_cancel_question), bribeNixFragment.getString(R.string.yes), bribeNixFragment.getString(R.string.no), new BribeNixDialogClickListener(bribeNixFragment, 5), null);
            } else {
                BribeNixFragment.completeAndPop(bribeNixFragment);
            }
        }
    }
}
