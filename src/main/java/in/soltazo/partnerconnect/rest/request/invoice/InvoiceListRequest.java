/*
 * Filters an invoice list query: paging from PageNumberRequest plus an id, a limit, and a start
 * and end date held as strings.
 */
package in.soltazo.partnerconnect.rest.request.invoice;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.PageNumberRequest;

public final class InvoiceListRequest extends PageNumberRequest {
    /**
     * Both dates are plain strings, passed through with no parsing or format check, and they stay
     * null until set.
     */
    @SerializedName("end_date")
    private String endDate;
    /**
     * id and limit are primitives that default to 0, so Gson sends them even when never set.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("limit")
    private int limit;
    @SerializedName("start_date")
    private String startDate;

    public final String getEndDate() {
        return this.endDate;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
