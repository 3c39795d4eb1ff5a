/*
 * Handles the reply to a profile request for the profile screen. On success it puts the returned
 * profile into the fragment's view model, writes the profile, client settings and client app
 * settings to the settings store, and rebinds the screen. An empty reply shows a no-data dialog,
 * and an error shows its message in a dialog.
 */
package app.profile;

import android.util.Pair;

import app.callback.ResponseCallback;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import util.SettingsStore;

public final class LoginProfileCallback implements ResponseCallback {
    public final ProfileFragment fragment;

    public LoginProfileCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair pair, Object obj) {
        // The cast is unchecked, so the caller must pass a GenericResponse, or null, whose inner
        // value is a LoginResponse.
        GenericResponse genericResponse = (GenericResponse) obj;
        ProfileFragment profileFragment = this.fragment;
        // A null pair means the request succeeded; a non-null pair carries the error text in its
        // second element.
        if (pair == null) {
            LoginResponse loginResponse = null;
            if (genericResponse != null) {
                loginResponse = (LoginResponse) genericResponse.getT();
            }
            boolean handled = false;
            if (loginResponse != null) {
                ProfileViewModel profileViewModel = profileFragment.viewModel;
                // The view model gets the new profile before the screen is rebound below.
                profileViewModel.profileData = loginResponse.getProfileData();
                MyApplication app = MyApplication.instance;
                // The store is fetched again for each of the three writes, and each write is
                // skipped when it is null, so a missing store still leaves the screen updated but
                // saves nothing.
                SettingsStore settingsManager = AppHelper.getSettingsManager();
                if (settingsManager != null) {
                    settingsManager.saveUserData(loginResponse.getProfileData());
                }
                SettingsStore clientSettingsStore = AppHelper.getSettingsManager();
                if (clientSettingsStore != null) {
                    clientSettingsStore.saveClientSettings(loginResponse.getClientSettings());
                }
                SettingsStore appSettingsStore = AppHelper.getSettingsManager();
                if (appSettingsStore != null) {
                    appSettingsStore.saveClientAppSettings(loginResponse.getClientAppSettings());
                }
                ProfileFragment.bindProfileData(profileFragment);
                handled = true;
            }
            if (!handled) {
                String string = profileFragment.getString(R.string.no_data_found_camelcase);
                ProfileFragment.showMessageDialog(profileFragment, string);
                return;
            }
            return;
        }
        // The second element is cast to String, so it must be a String or null.
        Object errorMessage = pair.second;
        ProfileFragment.showMessageDialog(profileFragment, (String) errorMessage);
    }
}
