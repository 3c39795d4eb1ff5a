/*
 * Body for submitting a referral: the filled form, wrapped as FormData and nested under
 * "form_data", plus the referral's id and type id.
 */
package in.soltazo.partnerconnect.rest.request.partner_referral;

import com.google.gson.annotations.SerializedName;
public final class ReferralRequest {

    /**
     * Stays null until setFormData is called, and while null Gson leaves "form_data" out by
     * default.
     */
    @SerializedName("form_data")
    private FormData formData;

    @SerializedName("referral_id")
    private String referralId = "";

    @SerializedName("referral_type_id")
    private int referralTypeId;

    public final FormData getFormData() {
        return this.formData;
    }

    public final String getReferralId() {
        return this.referralId;
    }

    public final int getReferralTypeId() {
        return this.referralTypeId;
    }

    public final void setFormData(FormData formData) {
        this.formData = formData;
    }

    public final void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public final void setReferralTypeId(int referralTypeId) {
        this.referralTypeId = referralTypeId;
    }
}
