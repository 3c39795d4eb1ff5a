/*
 * Response payload for redemption history: the coupons as RedemptionItem entries plus a
 * total_records count. It is the type fetchRedeemHistory in PaginatedService returns.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedemptionHistoryResponse {
    @SerializedName(value = "coupons")
    private ArrayList<RedemptionItem> redemptionItems;

    @SerializedName(value = "total_records")
    private int totalItems;

    public RedemptionHistoryResponse() {
        // When the JSON has no coupons key, this empty list stays in place, because Gson builds
        // the object through this no-argument constructor.
        this.redemptionItems = new ArrayList<>();
    }

    public final ArrayList<RedemptionItem> getRedemptionItems() {
        return this.redemptionItems;
    }
    public final int getTotalItems() {
        return this.totalItems;
    }
    public final void setRedemptionItems(ArrayList<RedemptionItem> redemptionItems) {
        this.redemptionItems = redemptionItems;
    }
    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}
