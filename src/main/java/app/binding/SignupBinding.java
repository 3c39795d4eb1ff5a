/*
 * Binds the sign-up layout's nineteen required child views with a table-driven loop instead of
 * nested checks. inflate inflates detached, optionally adds the root to the parent, then calls
 * bind. bind fills an array in id order, throws on the first missing id, and casts each slot to
 * the type the constructor expects. The constructor then fills the alias fields from the same
 * parameters, so both names of a view always refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.powerspinner.PowerSpinnerView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binds fragment_signup.xml. The sign-up request builder (app.sheets.ClickHandler) and the terms
 * result handler know some views by other names: nameField/nameLayout, pinField/pinLayout,
 * otpField/otpLayout, tncCheckBox and checkBox, femaleCheckBox are the same views as
 * nameET/tilName, passwordET/tilPassword, otpET/tilOtp, tacCheckBox, radioFemale.
 */
public final class SignupBinding {
    /**
     * Cast from the view handed to bind; a layout root that is not a ScrollView fails with a
     * ClassCastException.
     */
    public final ScrollView root;
    public final TextView mobileTxt;
    public final PowerSpinnerView spinnerType;
    public final TextInputLayout tilName;
    public final TextInputEditText nameET;
    public final TextInputLayout tilPassword;
    public final TextInputEditText passwordET;
    public final TextInputLayout tilOtp;
    public final TextInputEditText otpET;
    public final TextView resendOTP;
    public final TextInputLayout tilAddress;
    public final TextInputEditText addressET;
    public final RadioButton radioFemale;
    public final LinearLayout tacLt;
    public final CheckBox tacCheckBox;
    public final Button signUpButton;
    public final TextView login;
    public final ImageView soltazoTextLogo;
    public final TextView poweredByTxt;
    public final TextView versionLabel;

    /**
     * Not looked up separately; each is assigned from a constructor parameter, so it can never
     * hold a different view than its original.
     */
    public final TextInputEditText nameField;
    public final TextInputLayout nameLayout;
    public final TextInputEditText pinField;
    public final TextInputLayout pinLayout;
    public final TextInputEditText otpField;
    public final TextInputLayout otpLayout;
    public final CheckBox tncCheckBox;
    public final CheckBox checkBox;
    public final RadioButton femaleCheckBox;

    /**
     * After root, the parameter order matches the ids array in bind one for one, so inserting a
     * view means changing both in step.
     */
    public SignupBinding(ScrollView root, TextView mobileTxt, PowerSpinnerView spinnerType,
            TextInputLayout tilName, TextInputEditText nameET, TextInputLayout tilPassword,
            TextInputEditText passwordET, TextInputLayout tilOtp, TextInputEditText otpET,
            TextView resendOTP, TextInputLayout tilAddress, TextInputEditText addressET,
            RadioButton radioFemale, LinearLayout tacLt, CheckBox tacCheckBox, Button signUpButton,
            TextView login, ImageView soltazoTextLogo, TextView poweredByTxt, TextView versionLabel) {
        this.root = root;
        this.mobileTxt = mobileTxt;
        this.spinnerType = spinnerType;
        this.tilName = tilName;
        this.nameET = nameET;
        this.tilPassword = tilPassword;
        this.passwordET = passwordET;
        this.tilOtp = tilOtp;
        this.otpET = otpET;
        this.resendOTP = resendOTP;
        this.tilAddress = tilAddress;
        this.addressET = addressET;
        this.radioFemale = radioFemale;
        this.tacLt = tacLt;
        this.tacCheckBox = tacCheckBox;
        this.signUpButton = signUpButton;
        this.login = login;
        this.soltazoTextLogo = soltazoTextLogo;
        this.poweredByTxt = poweredByTxt;
        this.versionLabel = versionLabel;
        this.nameField = nameET;
        this.nameLayout = tilName;
        this.pinField = passwordET;
        this.pinLayout = tilPassword;
        this.otpField = otpET;
        this.otpLayout = tilOtp;
        // tacCheckBox gets two aliases, so three fields name one CheckBox, and a check made
        // through any of them is seen through the others.
        this.tncCheckBox = tacCheckBox;
        this.checkBox = tacCheckBox;
        this.femaleCheckBox = radioFemale;
    }

    public ScrollView getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent because addView is called on it. Attachment
     * happens before bind, so a missing view throws after the root was already added.
     */
    public static SignupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up children of the given view, which may come from inflate or from a caller that
     * inflated the layout itself.
     */
    public static SignupBinding bind(View view) {
        // Order matters: the id at index i becomes views[i], which the constructor call casts by
        // position. Example: R.id.spinner_type is index 1, so views[1] is cast to PowerSpinnerView
        // for spinnerType; swapping two ids of different types throws a ClassCastException.
        int[] ids = {R.id.mobile_txt, R.id.spinner_type, R.id.til_name, R.id.nameET, R.id.til_password,
                R.id.passwordET, R.id.til_otp, R.id.otpET, R.id.resend_otp, R.id.til_address, R.id.addressET,
                R.id.radio_female, R.id.tac_lt, R.id.tac_check_box, R.id.sign_up_button, R.id.login,
                R.id.soltazo_text_logo, R.id.powered_by_txt, R.id.version_label};
        // Sized from ids, so there is exactly one slot per id, nineteen here.
        View[] views = new View[ids.length];
        // The first view that is missing is named in the exception.
        for (int i = 0; i < ids.length; i++) {
            // Each slot is checked right after its own lookup, so no unchecked slot reaches the
            // constructor.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Throwing inside the loop means the ids after a miss are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Every slot is non-null here because the loop throws otherwise. The casts cannot be
        // checked at compile time and rely on the layout giving each id the listed type.
        return new SignupBinding((ScrollView) view, (TextView) views[0], (PowerSpinnerView) views[1],
                (TextInputLayout) views[2], (TextInputEditText) views[3], (TextInputLayout) views[4],
                (TextInputEditText) views[5], (TextInputLayout) views[6], (TextInputEditText) views[7],
                (TextView) views[8], (TextInputLayout) views[9], (TextInputEditText) views[10],
                (RadioButton) views[11], (LinearLayout) views[12], (CheckBox) views[13], (Button) views[14],
                (TextView) views[15], (ImageView) views[16], (TextView) views[17], (TextView) views[18]);
    }
}
