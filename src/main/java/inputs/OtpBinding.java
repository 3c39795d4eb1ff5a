package inputs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of flex_form_button_field: the choice inputs of a flexi form field (radio buttons, check
 * boxes, a switch or a slider) under a title; each field type shows one of them. inflateInput gives
 * the text field row instead, whose binding is bindings.OtpBinding.
 */
public final class OtpBinding {
    public final LinearLayout root;
    public final TextView title;
    public final RadioGroup radioGroup;
    public final LinearLayout linCheckboxes;
    public final SwitchMaterial switchWidget;
    public final Slider seekbar;

    public OtpBinding(LinearLayout root, TextView title, RadioGroup radioGroup, LinearLayout linCheckboxes, SwitchMaterial switchWidget, Slider seekbar) {
        this.root = root;
        this.title = title;
        this.radioGroup = radioGroup;
        this.linCheckboxes = linCheckboxes;
        this.switchWidget = switchWidget;
        this.seekbar = seekbar;
    }

    /**
     * Inflates the row without attaching it, so the caller adds getRoot() to parent.
     */
    public static OtpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.flex_form_button_field, parent, false);
        int id = R.id.lin_checkboxes;
        LinearLayout linCheckboxes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linCheckboxes != null) {
            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup != null) {
                id = R.id.seekbar;
                Slider seekbar = (Slider) ViewBindings.findChildViewById(rootView, id);
                if (seekbar != null) {
                    id = R.id.switch_widget;
                    SwitchMaterial switchWidget = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                    if (switchWidget != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new OtpBinding((LinearLayout) rootView, title, radioGroup, linCheckboxes, switchWidget, seekbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The text field row (flex_form_text_field), not attached to parent.
     */
    public static bindings.OtpBinding inflateInput(LayoutInflater inflater, ViewGroup parent) {
        return bindings.OtpBinding.inflate(inflater, parent);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
