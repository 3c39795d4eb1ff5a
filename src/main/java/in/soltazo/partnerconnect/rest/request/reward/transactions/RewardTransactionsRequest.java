/*
 * Date-range filter for a paged list of reward transactions. The two strings default to empty and
 * are serialized next to the fields inherited from PageNumberRequest.
 */
package in.soltazo.partnerconnect.rest.request.reward.transactions;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;

public final class RewardTransactionsRequest extends PageNumberRequest {

    @SerializedName("start_date")
    private String startDate = "";

    @SerializedName("end_date")
    private String endDate = "";

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
