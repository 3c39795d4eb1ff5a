/*
 * Paged filter body shared by several list endpoints: it adds search text, a start date, an end
 * date and a status filter to the page_no inherited from PageNumberRequest. The constructor sets
 * the three strings to empty so they are sent as empty strings rather than null. filterByStatus
 * defaults to 0 and the page number to 1.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class GenericFilterRequest extends PageNumberRequest {
    @SerializedName(value="end_date")
    private String endDate;

    @SerializedName(value="filter_by_status")
    private int filterByStatus;

    @SerializedName(value="search_text")
    private String searchText;

    /**
     * Dates are kept as plain strings; nothing here checks their format.
     */
    @SerializedName(value="start_date")
    private String startDate;

    public GenericFilterRequest() {
        this.searchText = "";
        this.startDate = "";
        this.endDate = "";
    }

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
