/*
 * Reads the kyc_id and kyc_data_id ints from a reply; either is 0 if its key is missing.
 */
package in.soltazo.partnerconnect.rest.response.kyc;

import com.google.gson.annotations.SerializedName;
public final class SubmitKYCResponse {
    @SerializedName("kyc_data_id")
    private int kycDataId;

    @SerializedName("kyc_id")
    private int kycId;

    public final int getKycDataId() {
        return kycDataId;
    }

    public final int getKycId() {
        return kycId;
    }
}
