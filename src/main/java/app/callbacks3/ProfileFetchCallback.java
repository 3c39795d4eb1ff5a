/*
 * Handles the profile request started from the branding screen. A non-null pair is an error whose
 * second element is the message. Otherwise the LoginResponse inside the GenericResponse has its
 * profile data, client settings and client app settings saved to the settings store. A present
 * LoginResponse counts as success: the next screen opens with this activity's extras and the
 * branding screen finishes. Anything else hides the loading indicator and shows a Retry/Exit
 * dialog with the message.
 */
package app.callbacks3;

import android.util.Pair;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.LoginResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;

import app.callback.ResponseCallback;
import app.helpers.AppHelper;

import app.util.AppUtils;

import kotlin.Unit;

import util.SettingsStore;

public final class ProfileFetchCallback implements ResponseCallback {
    public final in.soltazo.partnerconnect.ui.activity.BrandingActivity activity;

    public ProfileFetchCallback(in.soltazo.partnerconnect.ui.activity.BrandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Pair pair, Object data) {
        in.soltazo.partnerconnect.rest.base.GenericResponse response = (in.soltazo.partnerconnect.rest.base.GenericResponse) data;
        in.soltazo.partnerconnect.ui.activity.BrandingActivity activity = this.activity;
        // success becomes true only when the response carries a LoginResponse, and message is read
        // only when success stays false.
        boolean success = false;
        Object message = null;
        if (pair == null) {
            Unit unit = null;
            if (response != null) {
                in.soltazo.partnerconnect.rest.response.LoginResponse loginResponse = (in.soltazo.partnerconnect.rest.response.LoginResponse) response.getT();
                if (loginResponse != null) {
                    MyApplication myApplication = MyApplication.instance;
                    SettingsStore settingsManager = AppHelper.getSettingsManager();
                    // Each save is skipped when the settings store is null, yet success is still
                    // set, so navigation does not depend on the saves.
                    if (settingsManager != null) settingsManager.saveUserData(loginResponse.getProfileData());
                    
                    SettingsStore settingsManager2 = AppHelper.getSettingsManager();
                    if (settingsManager2 != null) settingsManager2.saveClientSettings(loginResponse.getClientSettings());
                    
                    SettingsStore settingsManager3 = AppHelper.getSettingsManager();
                    if (settingsManager3 != null) {
                        settingsManager3.saveClientAppSettings(loginResponse.getClientAppSettings());
                        unit = Unit.INSTANCE;
                    }
                    
                    success = true;
                }
            }
            // When nothing was saved, the message is the server's own, or the localized no-data
            // text if there is no message or no response.
            if (unit == null) {
                if (response != null) {
                    message = response.getMessage();
                    if (message == null) {
                        message = activity.getString(R.string.no_data_found_camelcase);
                    }
                } else {
                    message = activity.getString(R.string.no_data_found_camelcase);
                }
            } else {
                message = "Can not fetch user data. Please try again.";
            }
        } else {
            // This value must be a String, because it is cast at the dialog step.
            message = pair.second;
        }
        if (success) {
            AppUtils.navigateNext(activity, activity, activity.getIntent().getExtras());
            activity.finish();
        } else {
            String errorMessage = (String) message;
            int i = BrandingActivity.INIT_MARKER;
            activity.showLoading("", false);
            in.soltazo.partnerconnect.ui.activity.BrandingActivity activity2 = this.activity;
            // Retry (index 5) raises the loader again and issues a new fetch with a new callback.
            // Exit (index 6) falls to the default case and finishes the activity.
            activity2.showMessageDialog(null, errorMessage, "Retry", new BrandingDialogListener(activity2, 5), "Exit", new BrandingDialogListener(activity2, 6));
        }
    }
}
