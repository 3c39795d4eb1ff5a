/*
 * Filter body for listing reward-catalogue orders by status, search text and date range,
 * serialized by Gson under the annotated keys.
 */
package in.soltazo.partnerconnect.rest.request.reward.catalogue;

import com.google.gson.annotations.SerializedName;
public final class GetPartnerOrdersRequest {

    /**
     * A plain int, so 0 is sent when no status is chosen.
     */
    @SerializedName("filter_by_status")
    private int filterByStatus;

    @SerializedName("search_text")
    private String searchText = "";

    /**
     * The date strings are sent exactly as set, with no formatting applied here.
     */
    @SerializedName("start_date")
    private String startDate = "";

    @SerializedName("end_date")
    private String endDate = "";

    public final String getEndDate() {
        return this.endDate;
    }

    public final int getFilterByStatus() {
        return this.filterByStatus;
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

    public final void setFilterByStatus(int filterByStatus) {
        this.filterByStatus = filterByStatus;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
