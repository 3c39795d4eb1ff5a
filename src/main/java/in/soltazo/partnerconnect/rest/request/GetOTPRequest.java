/*
 * Base body that holds the mobile number under mobile; LoginRequest and CreatePartnerRequest
 * extend it, so their bodies carry this key as well.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public class GetOTPRequest {
    @SerializedName(value="mobile")
    private String mobileNumber;

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
