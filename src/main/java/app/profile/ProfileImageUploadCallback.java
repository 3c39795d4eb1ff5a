/*
 * Handles the reply to a profile image upload. When the reply has any payload, it puts the image
 * URL given at construction into the view model's profile, saves that profile to the settings
 * store, and rebinds the screen. An empty reply gives a no-data toast.
 */
package app.profile;

import android.util.Pair;

import app.callback.ResponseCallback;

import app.util.AppUtils;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import util.SettingsStore;

public final class ProfileImageUploadCallback implements ResponseCallback {
    public final ProfileFragment fragment;
    /**
     * The URL was set when the upload began and is written into the profile only after the server
     * replies.
     */
    public final String imageUrl;

    public ProfileImageUploadCallback(ProfileFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        GenericResponse genericResponse = (GenericResponse) obj;
        // When the pair is not null the reply is an error, and this callback shows nothing.
        if (pair == null) {
            ProfileFragment profileFragment = this.fragment;
            boolean handled = false;
            // The payload itself is not read; any non-null value counts as success.
            if (!(genericResponse == null || genericResponse.getT() == null)) {
                ProfileViewModel profileViewModel = profileFragment.viewModel;
                PartnerProfileData profileData = profileViewModel.profileData;
                if (profileData != null) {
                    profileData.setProfileImage(this.imageUrl);
                }
                ProfileViewModel updatedViewModel = profileFragment.viewModel;
                PartnerProfileData partnerProfileData = updatedViewModel.profileData;
                // The profile is saved only when one exists, so a null profile is never written to
                // the store.
                if (partnerProfileData != null) {
                    MyApplication app = MyApplication.instance;
                    SettingsStore settingsManager = AppHelper.getSettingsManager();
                    if (settingsManager != null) {
                        settingsManager.saveUserData(partnerProfileData);
                    }
                }
                ProfileFragment.bindProfileData(profileFragment);
                handled = true;
            }
            if (!handled) {
                // getString throws when the fragment is no longer attached, so the toast is
                // guarded and its failure is only printed.
                try {
                    AppUtils.showToast(profileFragment.getString(R.string.no_data_found_camelcase));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
