package toggles;

import android.widget.CompoundButton;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

/**
 * Check listener of a flexi form switch (kind 2): the field's input follows the switch as "true"
 * or "false".
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BribeNixField formField;

    public SwitchCheckListener(int kind, BribeNixField formField) {
        this.kind = kind;
        this.formField = formField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        formField.setUserInput(String.valueOf(isChecked));
    }
}
