/*
 * Gson target for a reward order history reply, pairing the total_orders count with the orders
 * list of RewardOrderHistoryItem entries. The list is declared as a concrete ArrayList, so Gson
 * builds an ArrayList.
 */
package in.soltazo.partnerconnect.rest.response.reward.history;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class RewardOrderHistoryResponse {

    @SerializedName("total_orders")
    private int totalOrders;
    @SerializedName("orders")
    private ArrayList<RewardOrderHistoryItem> partnerOrders;

    /**
     * A reply without an orders key keeps this empty list, so callers get an empty list rather
     * than null. An explicit JSON null would still overwrite it.
     */
    public RewardOrderHistoryResponse() {
        partnerOrders = new ArrayList<>();
    }

    public ArrayList<RewardOrderHistoryItem> getPartnerOrders() {
        return partnerOrders;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setPartnerOrders(ArrayList<RewardOrderHistoryItem> partnerOrders) {
        this.partnerOrders = partnerOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }
}
