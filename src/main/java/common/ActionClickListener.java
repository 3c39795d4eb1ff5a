package common;

import android.view.View;

import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

/**
 * Click listener whose kind picks the action and the type of target: 5 asks the profile screen's
 * partner to confirm logging out.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((ProfileFragment) target).confirmLogout();
                break;
            default:
                break;
        }
    }
}
