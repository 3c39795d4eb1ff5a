package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.SheetCallback;

/**
 * All four cases behave the same, so caseIndex does not change the outcome.
 */
public final class BottomSheetStateListener extends SheetCallback {
    public final int caseIndex;
    public final BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int caseIndex) {
        this.caseIndex = caseIndex;
        this.behavior = bottomSheetBehavior;
    }

    @Override // sheet.SheetCallback
    public final void onSheetAttached(View sheet) {
    }

    @Override // sheet.SheetCallback
    public final void onStateChanged(View sheet, int state) {
        switch (this.caseIndex) {
            case 0:
                // Only state 1 triggers D(3); every other state is ignored.
                if (state == 1) {
                    this.behavior.D(3);
                    return;
                }
                return;
            case 1:
                if (state == 1) {
                    this.behavior.D(3);
                    return;
                }
                return;
            case 2:
                if (state == 1) {
                    this.behavior.D(3);
                    return;
                }
                return;
            default:
                if (state == 1) {
                    this.behavior.D(3);
                    return;
                }
                return;
        }
    }
}
