/*
 * Handles the result of the terms page opened from the dashboard. When the returned Intent carries
 * isChecked as true, it sends the acceptance to the server and, on success, marks it in the stored
 * profile. In every other case it asks the dashboard to check the terms again. resultCode is not
 * read.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import app.callback.ResponseCallback;
import app.helpers.AppHelper;

import in.soltazo.partnerconnect.rest.AuthServices;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.SettingsStore;

/**
 * The terms page (WebViewActivity) is closed: with its box ticked ("isChecked") the acceptance is
 * sent to the server (updateTnCStatus) and kept in the stored profile; otherwise the dashboard asks
 * again.
 */
public final class TermsResultCallback implements Function2<Object, Object, Unit> {
    public final DashboardFragment fragment;

    public TermsResultCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object resultCode, Object data) {
        Context context = fragment.getContext();
        // A null context means the fragment is no longer attached, so the result is dropped.
        if (context == null) {
            return Unit.INSTANCE;
        }
        if (data instanceof Intent && ((Intent) data).getBooleanExtra("isChecked", false)) {
            AuthServices.INSTANCE.updateTnCStatus(context, (ResponseCallback) (pair, response) -> {
                SettingsStore settings = AppHelper.getSettingsManager();
                PartnerProfileData profile = settings != null ? settings.getUserData() : null;
                // A null pair is taken as success. The stored profile is updated only when a
                // settings store and a profile both exist.
                if (pair == null && profile != null) {
                    profile.setHas_accepted_tnc(1);
                    settings.saveUserData(profile);
                }
            });
        } else {
            // Also reached when data is null or not an Intent, as when the page closes without
            // result data.
            fragment.checkTermsAndConditions();
        }
        return Unit.INSTANCE;
    }
}
