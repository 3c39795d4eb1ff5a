/*
 * Filters a partner order list: paging from PageNumberRequest plus a status filter, search text
 * and a date range held as strings.
 */
package in.soltazo.partnerconnect.rest.request.order;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerOrdersRequest extends PageNumberRequest {
    /**
     * A primitive that defaults to 0, so it is always sent even when no filter was chosen.
     */
    @SerializedName("filter_by_status")
    private int filterByStatus;
    /**
     * The search text and both dates start empty, and their setters throw on null, so they stay
     * non-null when set through them.
     */
    @SerializedName("search_text")
    private String searchText = "";
    /**
     * The dates are plain strings with no parsing or format check here.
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
        Intrinsics.checkNotNullParameter(endDate, "<set-?>");
        this.endDate = endDate;
    }

    public final void setFilterByStatus(int filterByStatus) {
        this.filterByStatus = filterByStatus;
    }

    public final void setSearchText(String searchText) {
        Intrinsics.checkNotNullParameter(searchText, "<set-?>");
        this.searchText = searchText;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkNotNullParameter(startDate, "<set-?>");
        this.startDate = startDate;
    }
}
