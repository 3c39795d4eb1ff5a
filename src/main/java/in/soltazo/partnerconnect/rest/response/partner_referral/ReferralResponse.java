/*
 * Holds one page of referrals as Gson reads it: the JSON "data" array fills referralList, which
 * starts as an empty list, so a reply without that key reads as an empty page.
 */
package in.soltazo.partnerconnect.rest.response.partner_referral;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the partner's referrals.
 */
public final class ReferralResponse {
    @SerializedName("data")
    private List<ReferralDataItem> referralList = new ArrayList<>();

    public final List<ReferralDataItem> getReferralList() {
        return referralList;
    }

    public final void setReferralList(List<ReferralDataItem> referralList) {
        this.referralList = referralList;
    }
}
