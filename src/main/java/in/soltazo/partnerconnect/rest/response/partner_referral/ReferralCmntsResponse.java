/*
 * Holds the "data" array of comments that Gson fills; the list starts empty, so a response with no
 * "data" key gives an empty list instead of null.
 */
package in.soltazo.partnerconnect.rest.response.partner_referral;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the comments on a referral.
 */
public final class ReferralCmntsResponse {
    @SerializedName("data")
    private List<ReferralCommentsItem> referralList = new ArrayList<>();

    public final List<ReferralCommentsItem> getReferralList() {
        return referralList;
    }

    public final void setReferralList(List<ReferralCommentsItem> referralList) {
        this.referralList = referralList;
    }
}
