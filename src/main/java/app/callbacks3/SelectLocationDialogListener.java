/*
 * Dialog button handler for the location picker, chosen by index. 0 asks for location access
 * again, 2 opens the app's system settings page with a callback bound to the activity, and 4
 * starts MultiRoleAdapter.fetchLocation with a callback bound to the activity. 1, 3 and every
 * other index go back through the back dispatcher.
 */
package app.callbacks3;

import android.content.DialogInterface;

import androidx.recyclerview.widget.k1_2;

import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;

import app.helpers.MultiRoleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLocationDialogListener implements  android.content.DialogInterface.OnClickListener {
    public final int index;
    public final in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity;

    public SelectLocationDialogListener(in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        in.soltazo.partnerconnect.ui.activity.SelectLocationActivity activity = this.activity;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int i4 = SelectLocationActivity.INIT_MARKER;
                activity.requestLocationAccess();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher rather than finish() lets any registered back
                // callbacks intercept the press.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The callback object is created with mode 8 and this activity, and it is handed
                // over before the settings screen opens.
                activity.openAppSettings(new androidx.lifecycle.i_2(8, activity));
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int i = SelectLocationActivity.INIT_MARKER;
                // The callback is created with mode 0 and this activity, and it receives the
                // outcome of the location fetch.
                MultiRoleAdapter.fetchLocation(activity, new k1_2(0, activity));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
