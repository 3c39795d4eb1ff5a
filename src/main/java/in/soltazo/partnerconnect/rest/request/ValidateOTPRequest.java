/*
 * Carries an OTP check request as JSON: the fields inherited from GetOTPRequest plus a form id and
 * the entered code, each sent under its own key.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateOTPRequest  extends GetOTPRequest {
    @SerializedName("formId")
    private int formId;
    @SerializedName("otp")
    private String otp = "";

    public final int getFormId() {
        return this.formId;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final void setFormId(int formId) {
        this.formId = formId;
    }

    public final void setOtp(String otp) {
        // Throws on null instead of storing it, so otp stays non-null when set this way; it starts
        // as an empty string.
        Intrinsics.checkNotNullParameter(otp, "<set-?>");
        this.otp = otp;
    }
}
