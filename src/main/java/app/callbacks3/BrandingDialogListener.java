/*
 * Dialog button handler for the branding screen, where the constructor index picks the action. 0
 * continues, 1 to 3 open the same PagingConfig screen for the activity, 4 re-runs
 * initialize(true), 5 retries the profile fetch and any other index finishes the activity.
 * ProfileFetchCallback builds its Retry and Exit buttons with indices 5 and 6, so a failed fetch
 * can loop through case 5 until it succeeds or the user exits.
 */
package app.callbacks3;

import android.content.DialogInterface;

import in.soltazo.partnerconnect.rest.ProfileService;
import in.soltazo.partnerconnect.ui.activity.BrandingActivity;

import app.comments.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

public final class BrandingDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final in.soltazo.partnerconnect.ui.activity.BrandingActivity activity;

    public BrandingDialogListener(in.soltazo.partnerconnect.ui.activity.BrandingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        in.soltazo.partnerconnect.ui.activity.BrandingActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = BrandingActivity.INIT_MARKER;
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onContinue();
                break;
            }
            case 1: {
                int i2 = BrandingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagingConfig.openFor(activity);
                break;
            }
            case 2: {
                int i3 = BrandingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagingConfig.openFor(activity);
                break;
            }
            case 3: {
                int i4 = BrandingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagingConfig.openFor(activity);
                break;
            }
            case 4: {
                int i5 = BrandingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.initialize(true);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int i6 = BrandingActivity.INIT_MARKER;
                // The loading indicator goes up before the request so the screen shows it is busy;
                // ProfileFetchCallback takes it down on failure.
                activity.showLoading("Loading Data...", true);
                // Each retry gets a fresh callback, whose result decides between moving on and
                // showing the Retry/Exit dialog again.
                ProfileService.INSTANCE.fetchPartnerProfile(activity, new ProfileFetchCallback(activity));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
        }
    }
}
