/*
 * Gson maps an "orders" array into a list of OrderItem and "total_orders" into an int; absent keys
 * leave an empty list and 0.
 */
package in.soltazo.partnerconnect.rest.response.order;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailResponse {
    @SerializedName("orders")
    private ArrayList<OrderItem> partnerOrders = new ArrayList<>();
    /**
     * Read on its own from the JSON and never derived from the list, so it can differ from
     * partnerOrders.size().
     */
    @SerializedName("total_orders")
    private int total_orders;

    public final ArrayList<OrderItem> getPartnerOrders() {
        return this.partnerOrders;
    }

    public final int getTotal_orders() {
        return this.total_orders;
    }

    public final void setPartnerOrders(ArrayList<OrderItem> partnerOrders) {
        Intrinsics.checkNotNullParameter(partnerOrders, "<set-?>");
        this.partnerOrders = partnerOrders;
    }

    public final void setTotal_orders(int total_orders) {
        this.total_orders = total_orders;
    }
}
