/*
 * Applies the result of an OTP check to a form field and its OTP row. Success stores the OTP,
 * marks the field validated, hides the validate button, locks the OTP box and shows a check icon;
 * failure clears the stored OTP and the validated flag only.
 */
package app.obdezo;

import android.content.Context;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.sukisaathi.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import bindings.OtpBinding;

public final class OtpVerificationHandler {

    public final BribeNixField formField;
    public final OtpBinding binding;
    public final Context context;

    public OtpVerificationHandler(BribeNixField formField, OtpBinding binding, Context context) {
        this.formField = formField;
        this.binding = binding;
        this.context = context;
    }

    public final void applyOtpResult(String otp, String message, boolean success) {
        // otp must be non-null even on failure, where its value is not used.
        Intrinsics.checkNotNullParameter(otp, "otp");
        BribeNixField form = this.formField;
        if (success) {
            form.setUserInputOTP(otp);
            form.setUserInputValidated(true);
            OtpBinding tilBinding = this.binding;
            MaterialButton materialButton = (MaterialButton) tilBinding.validateButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "tilBinding.validateButton");
            // 8 is View.GONE, so the button also gives up its layout space.
            materialButton.setVisibility(8);
            ((TextInputEditText) tilBinding.otpInput).setEnabled(false);
            TextInputLayout textInputLayout = (TextInputLayout) tilBinding.otpLayout;
            textInputLayout.setStartIconDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_check_circle_24dp));
            return;
        }
        // The button, box and icon are not touched on failure, so whatever state they were left in
        // remains.
        form.setUserInputOTP(null);
        form.setUserInputValidated(false);
    }
}
