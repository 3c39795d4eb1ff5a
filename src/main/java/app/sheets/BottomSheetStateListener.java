/*
 * Keeps a bottom sheet expanded by setting it back to expanded as soon as a drag begins, so it
 * cannot be swiped down by hand. All four case branches do the same thing, so the case index does
 * not change behaviour.
 */
package app.sheets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final int caseIndex;
    /**
     * The behavior whose state is reset; a drag reported to this callback always sends this
     * behavior back to expanded.
     */
    public final BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int caseIndex) {
        this.caseIndex = caseIndex;
        this.behavior = bottomSheetBehavior;
    }

    /**
     * Slide progress is ignored; only state changes matter.
     */
    @Override
    public final void onSlide(View sheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View sheet, int state) {
        switch (this.caseIndex) {
            case 0:
                // A drag (state 1) snaps the sheet back to expanded; every other state is ignored.
                if (state == 1) {
                    this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            case 1:
                if (state == 1) {
                    this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            case 2:
                if (state == 1) {
                    this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            default:
                if (state == 1) {
                    this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
        }
    }
}
