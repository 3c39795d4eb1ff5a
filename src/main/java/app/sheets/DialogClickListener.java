/*
 * Dismisses a form bottom sheet on click. Case 0 only closes it; any other index also reports
 * onCancelled to the listener held in the sheet class's static field, if one is set.
 */
package app.sheets;

import android.view.View;

import app.callback.IndexListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FlexFormsBottomSheet sheet;

    public DialogClickListener(FlexFormsBottomSheet flexFormsBottomSheet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sheet = flexFormsBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FlexFormsBottomSheet sheet = this.sheet;
                sheet.dismiss();
                return;
            default:
                FlexFormsBottomSheet sheet2 = this.sheet;
                sheet2.dismiss();
                // Being static, the value last assigned on the class receives the cancel,
                // whichever sheet was clicked.
                IndexListener indexListener = FlexFormsBottomSheet.sharedListener;
                if (indexListener != null) {
                    indexListener.onCancelled();
                    return;
                }
                return;
        }
    }
}
