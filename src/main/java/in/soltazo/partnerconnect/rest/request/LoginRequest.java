/*
 * Login body made of the inherited mobile number plus an OTP, a secret sent under the key pin, and
 * the app version under app_version; all three start null.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest extends GetOTPRequest {
    @SerializedName(value="otp")
    private String otp;

    /**
     * The Java name is password, but the key is pin, the same key CreatePartnerRequest uses for
     * its own pin field.
     */
    @SerializedName(value="pin")
    private String password;

    @SerializedName(value="app_version")
    private String version;

    public final String getOtp() {
        return this.otp;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
