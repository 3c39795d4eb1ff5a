/*
 * Handles clicks for two kinds of dialog; which one is fixed by the constructor used. Kind 0, from
 * the two-argument constructor, takes item 0 to openCamera, passing on confirm, and item 1 to
 * pickImage; any other index does nothing. Kind 1, from the one-argument constructor, pops the
 * navigation back stack when confirm is true, and that constructor always sets confirm to true.
 */
package app.bribenix;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment;

public final class BribeNixClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the camera or gallery choice; any other value takes the default branch and acts as
     * the back-stack pop.
     */
    public final int kind;
    public final boolean confirm;
    public final BribeNixFragment fragment;

    public BribeNixClickListener(BribeNixFragment fragment) {
        this.kind = 1;
        this.confirm = true;
        this.fragment = fragment;
    }

    public BribeNixClickListener(BribeNixFragment fragment, boolean z) {
        this.kind = 0;
        this.fragment = fragment;
        this.confirm = z;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                int i2 = BribeNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // For a list dialog, i is the index of the tapped item.
                if (i != 0) {
                    if (i != 1) {
                        return;
                    }
                    this.fragment.pickImage();
                    return;
                }
                this.fragment.openCamera(this.confirm);
                return;
            default:
                int i4 = BribeNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.confirm) {
                    try {
                        NavHostFragment.findNavController(this.fragment).popBackStack();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
