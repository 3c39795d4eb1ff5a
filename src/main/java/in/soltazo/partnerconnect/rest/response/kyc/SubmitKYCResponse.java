package in.soltazo.partnerconnect.rest.response.kyc;

import json.JsonKey;

/**
 * Result of a KYC submission. It has no setters, so both ids come only from the payload.
 */
public final class SubmitKYCResponse {
    @JsonKey("kyc_data_id")
    private int kycDataId;

    @JsonKey("kyc_id")
    private int kycId;

    public final int getKycDataId() {
        return kycDataId;
    }

    public final int getKycId() {
        return kycId;
    }
}
