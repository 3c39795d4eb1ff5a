package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of flex_form_text_field: a text field of a flexi form (label, input layout, edit field)
 * with the button that starts the OTP check of a mobile number. The OTP code names the edit field
 * mobileInput and otpInput and its layout otpLayout, the text watcher names it input: these are
 * the same views as et and inputLayout.
 */
public final class OtpBinding {
    public final LinearLayout root;
    public final TextView label;
    public final TextInputLayout inputLayout;
    public final TextInputEditText et;
    public final MaterialButton validateButton;
    public final TextInputEditText mobileInput;
    public final TextInputEditText otpInput;
    public final TextInputEditText input;
    public final TextInputLayout otpLayout;

    public OtpBinding(LinearLayout root, TextView label, TextInputLayout inputLayout, TextInputEditText et, MaterialButton validateButton) {
        this.root = root;
        this.label = label;
        this.inputLayout = inputLayout;
        this.et = et;
        this.validateButton = validateButton;
        this.mobileInput = et;
        this.otpInput = et;
        this.input = et;
        this.otpLayout = inputLayout;
    }

    /**
     * Inflates the row without attaching it, so the caller adds getRoot() to parent.
     */
    public static OtpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.flex_form_text_field, parent, false);
        int id = R.id.et;
        TextInputEditText et = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (et != null) {
            id = R.id.input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = R.id.label;
                TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = R.id.validate_button;
                    MaterialButton validateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (validateButton != null) {
                        return new OtpBinding((LinearLayout) rootView, label, inputLayout, et, validateButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
