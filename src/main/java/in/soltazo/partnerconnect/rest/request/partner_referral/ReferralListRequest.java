/*
 * Filter body for listing referrals by date range, search text and referral type, serialized by
 * Gson together with the paging fields it inherits from PageNumberRequest.
 */
package in.soltazo.partnerconnect.rest.request.partner_referral;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;

public final class ReferralListRequest extends PageNumberRequest {

    /**
     * Empty strings are sent when no filter is set, rather than the keys being left out.
     */
    @SerializedName("start_date")
    private String startDate = "";

    @SerializedName("end_date")
    private String endDate = "";

    @SerializedName("search_text")
    private String searchText = "";

    /**
     * Boxed so it can hold null, in which case Gson omits the key by default; the initial 0 is
     * always sent.
     */
    @SerializedName("referral_type_id")
    private Integer referralTypeId = 0;

    public final String getEndDate() {
        return this.endDate;
    }

    public final Integer getReferralTypeId() {
        return this.referralTypeId;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setReferralTypeId(Integer referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
