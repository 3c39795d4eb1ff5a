/*
 * Switches AddPaymentSheet between two payment types from a pair of toggles. Kind 0 sets
 * paymentType 1, shows spacerOne and hides spacerThree; any other kind sets type 2 and does the
 * reverse. Only the checked event acts, so the button being unchecked changes nothing.
 */
package app.sheets;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ContentBinding;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kind 0 maps to paymentType 1 and every other kind to paymentType 2.
     */
    public final int kind;
    public final AddPaymentSheet owner;

    public ToggleCheckedListener(AddPaymentSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        AddPaymentSheet addPaymentSheet = this.owner;
        switch (kind) {
            case 0:
                // Unchecking is ignored; the state is set by whichever toggle became checked.
                if (isChecked) {
                    addPaymentSheet.paymentType = 1;
                    ContentBinding binding = addPaymentSheet.binding;
                    ConstraintLayout constraintLayout = null;
                    if (binding != null) {
                        constraintLayout = (ConstraintLayout) binding.spacerOne;
                    }
                    if (constraintLayout != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE, so only the section for the chosen
                        // type stays visible.
                        constraintLayout.setVisibility(0);
                    }
                    ContentBinding binding2 = addPaymentSheet.binding;
                    if (binding2 != null) {
                        constraintLayout = (ConstraintLayout) binding2.spacerThree;
                    }
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (isChecked) {
                    // Mirror of kind 0: spacerThree is shown and spacerOne is hidden.
                    addPaymentSheet.paymentType = 2;
                    ContentBinding binding3 = addPaymentSheet.binding;
                    ConstraintLayout constraintLayout2 = null;
                    if (binding3 != null) {
                        constraintLayout2 = (ConstraintLayout) binding3.spacerThree;
                    }
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(0);
                    }
                    ContentBinding binding4 = addPaymentSheet.binding;
                    if (binding4 != null) {
                        constraintLayout2 = (ConstraintLayout) binding4.spacerOne;
                    }
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
