/*
 * Click listener that dismisses the dialog it was built with. Both switch branches do the same
 * thing, so the value of caseIndex has no effect on behavior.
 */
package util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Any int is accepted; 0 and every other value both end in dismiss().
     */
    public final int caseIndex;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Dialog dialog = this.dialog;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
