/*
 * Carries a KYC submission: the filled form as FormCoreData under form_data, the KYC id, and an
 * optional KYC data id.
 */
package in.soltazo.partnerconnect.rest.request.kyc;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

public final class SubmitKYCRequest {
    @SerializedName("form_data")
    private FormCoreData formCoreData;
    /**
     * A boxed Integer that stays null until set, while kycId is a primitive that is 0 when unset
     * and is always sent.
     */
    @SerializedName("kyc_data_id")
    private Integer kycDataId;
    @SerializedName("kyc_id")
    private int kycId;

    public final FormCoreData getFormCoreData() {
        return this.formCoreData;
    }

    public final Integer getKycDataId() {
        return this.kycDataId;
    }

    public final int getKycId() {
        return this.kycId;
    }

    public final void setFormCoreData(FormCoreData formCoreData) {
        this.formCoreData = formCoreData;
    }

    public final void setKycDataId(Integer kycDataId) {
        this.kycDataId = kycDataId;
    }

    public final void setKycId(int kycId) {
        this.kycId = kycId;
    }
}
