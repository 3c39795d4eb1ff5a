/*
 * Handles a dialog button for the profile update screen, choosing the action from the kind given
 * at construction. Kind 0 asks the fragment to request location permission. Any other kind opens
 * app settings through the hosting activity, passing an i_2 built from 15 and the fragment.
 */
package app.profile.update;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.i_2;

import app.callbacks3.BaseActivity;

import in.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment;


public final class ProfileUpdateClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 is special; every other value takes the settings path in onClick.
     */
    public final int kind;
    public final UpdateProfileFragment fragment;

    public ProfileUpdateClickListener(UpdateProfileFragment updateProfileFragment, int i) {
        this.kind = i;
        this.fragment = updateProfileFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            default:
                UpdateProfileFragment updateProfileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(updateProfileFragment, "this$0");
                FragmentActivity activity = updateProfileFragment.getActivity();
                BaseActivity baseActivity = null;
                // If the activity is null or not a BaseActivity, the click does nothing.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.openAppSettings(new i_2(15, updateProfileFragment));
                    return;
                }
                return;
            case 0:
                UpdateProfileFragment updateProfileFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(updateProfileFragment2, "this$0");
                int flag = UpdateProfileFragment.DEFAULT_FLAG;
                // The DEFAULT_FLAG read above is never used; only the permission request matters.
                updateProfileFragment2.requestLocationPermission();
                return;
        }
    }
}
