/*
 * Handles the OTP dialog's button clicks, with kind choosing the action. Kinds 0 and 1 both report
 * a user-cancelled result to the dialog's static handler, then dismiss. Kind 2 validates the typed
 * OTP through BribeNixService. Any other kind requests a new OTP if resending is allowed.
 */
package app.sheets;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.j_2;

import com.google.android.material.textfield.TextInputEditText;

import in.soltazo.partnerconnect.rest.BribeNixService;
import in.soltazo.partnerconnect.rest.request.ValidateOTPRequest;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.obdezo.OtpVerificationHandler;

import app.cart.CallbackHandler;



public final class OtpDialogClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 behave identically.
     */
    public final int kind;
    public final OtpVerificationDialog fragment;

    public OtpDialogClickListener(OtpVerificationDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OtpVerificationDialog fragment = this.fragment;
        switch (kind) {
            case 0:
                OtpVerificationHandler otpVerificationHandler = OtpVerificationDialog.instance;
                // The result carries an empty OTP, the "user cancelled" text and false. The dialog
                // is dismissed even when no handler is registered.
                if (otpVerificationHandler != null) {
                    String string = fragment.getString(R.string.user_cancelled);
                    otpVerificationHandler.applyOtpResult("", string, false);
                }
                fragment.dismiss();
                return;
            case 1:
                OtpVerificationHandler otpVerificationHandler2 = OtpVerificationDialog.instance;
                if (otpVerificationHandler2 != null) {
                    String string2 = fragment.getString(R.string.user_cancelled);
                    otpVerificationHandler2.applyOtpResult("", string2, false);
                }
                fragment.dismiss();
                return;
            case 2:
                j_2 binding = fragment.binding;
                // Only an exact length of 4 is accepted, so "123" and "12345" both show the
                // invalid-OTP toast. The characters themselves are not checked.
                if (AppUtils.textOf(binding != null ? (TextInputEditText) binding.h : null).length() == 4) {
                    // Loading is shown before the call; CallbackHandler kind 0 receives the dialog
                    // and the OTP that was sent.
                    fragment.showLoading();
                    j_2 binding2 = fragment.binding;
                    String otp = AppUtils.textOf(binding2 != null ? (TextInputEditText) binding2.h : null);
                    ValidateOTPRequest validateOTPRequest = new ValidateOTPRequest();
                    validateOTPRequest.setMobileNumber(AppUtils.formatMobileNumber(fragment.mobileNumber));
                    validateOTPRequest.setOtp(otp);
                    Context context = fragment.requireContext();
                    // The endpoint comes from the dialog's validateApi, and the mobile number is
                    // reformatted before sending.
                    BribeNixService.INSTANCE.genericAPICall(context, fragment.validateApi, validateOTPRequest, new CallbackHandler(0, fragment, otp));
                    return;
                }
                AppUtils.showToast(fragment.getString(R.string.enter_valid_otp));
                return;
            default:
                // While canResend is false, the click is ignored.
                if (fragment.canResend) {
                    fragment.requestOtp();
                    return;
                }
                return;
        }
    }
}
