/*
 * Stores a fixed option value as the form field's input when its button becomes checked;
 * unchecking leaves the input untouched, so the last checked option stays.
 */
package app.obdezo;

import android.widget.CompoundButton;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedValueListener implements CompoundButton.OnCheckedChangeListener {

    public final BribeNixField formField;
    public final String value;

    public CheckedValueListener(BribeNixField formField, String value) {
        this.formField = formField;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BribeNixField formField = this.formField;
        // Both captured values are checked for null on every event, before the checked state is
        // looked at, and a null one throws.
        Intrinsics.checkNotNullParameter(formField, "$formField");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        if (isChecked) {
            formField.setUserInput(value);
        }
    }
}
