/*
 * Base for paged request bodies that sends page_no; GenericFilterRequest, GetProductRequest and
 * RedeemHistoryRequest extend it.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public class PageNumberRequest {
    @SerializedName(value="page_no")
    private int pageNumber;

    public PageNumberRequest() {
        // Numbering starts at 1, so a new request sends page_no 1 until setPageNumber changes it.
        this.pageNumber = 1;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
