/*
 * Paged body for redemption history with search text and a date range; page_no comes from
 * PageNumberRequest. It has the same three string fields and empty defaults as
 * GenericFilterRequest, without the status filter. toString lists the page number and the three
 * strings.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public class RedeemHistoryRequest extends PageNumberRequest {
    @SerializedName(value="end_date")
    private String endDate;

    @SerializedName(value="search_text")
    private String searchText;

    @SerializedName(value="start_date")
    private String startDate;

    /**
     * The strings start empty so an unset field is sent as "" rather than null.
     */
    public RedeemHistoryRequest() {
        this.startDate = "";
        this.endDate = "";
        this.searchText = "";
    }

    public final String getEndDate() {
        return this.endDate;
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
    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }
    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    @Override
    public String toString() {
        // Reads the page number through getPageNumber because the field is private in
        // PageNumberRequest.
        return ("RedeemHistoryRequest(pageNumber='" + this.getPageNumber() + "', startDate='" + this.startDate + "', endDate='" + this.endDate + "', searchText='" + this.searchText + "')");
    }
}
