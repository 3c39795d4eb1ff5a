/*
 * Carries one referral type as Gson reads it from "referral_type_id" and "referral_type_name"; the
 * getters and setters only pass the two values through.
 */
package in.soltazo.partnerconnect.rest.response.partner_referral;

import com.google.gson.annotations.SerializedName;

/**
 * One kind of referral the partner can file, as offered by getReferralType.
 */
public final class ReferralTypeResponse {
    /**
     * Stays 0 when the reply has no id.
     */
    @SerializedName("referral_type_id")
    private int referralTypeId;
    /**
     * Starts as an empty string, so a reply without a name leaves it non-null; an explicit JSON
     * null still sets it to null.
     */
    @SerializedName("referral_type_name")
    private String referralTypeName = "";

    public final int getReferralTypeId() {
        return referralTypeId;
    }

    public final String getReferralTypeName() {
        return referralTypeName;
    }

    public final void setReferralTypeId(int referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public final void setReferralTypeName(String referralTypeName) {
        this.referralTypeName = referralTypeName;
    }
}
