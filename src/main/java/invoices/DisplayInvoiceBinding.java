package invoices;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of the one-view layouts of a flexi form's choices: a chip (flex_form_chip), a radio
 * button (flex_form_radio_button) or a check box (flex_form_check_box). The button is the root.
 */
public final class DisplayInvoiceBinding {
    public final CompoundButton button;

    public DisplayInvoiceBinding(CompoundButton button) {
        this.button = button;
    }

    /**
     * Each inflate leaves the view unattached, so the caller adds button to parent.
     */
    public static DisplayInvoiceBinding inflateChip(LayoutInflater inflater, ViewGroup parent) {
        return new DisplayInvoiceBinding((CompoundButton) inflater.inflate(R.layout.flex_form_chip, parent, false));
    }

    public static DisplayInvoiceBinding inflateRadio(LayoutInflater inflater, ViewGroup parent) {
        return new DisplayInvoiceBinding((CompoundButton) inflater.inflate(R.layout.flex_form_radio_button, parent, false));
    }

    public static DisplayInvoiceBinding inflateCheckbox(LayoutInflater inflater, ViewGroup parent) {
        return new DisplayInvoiceBinding((CompoundButton) inflater.inflate(R.layout.flex_form_check_box, parent, false));
    }

    public CompoundButton getRoot() {
        return button;
    }
}
