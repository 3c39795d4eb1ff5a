/*
 * Names one order by its id, sent as ord_id, which differs from the Java name orderId.
 */
package in.soltazo.partnerconnect.rest.request.order;

import com.google.gson.annotations.SerializedName;
public final class GetOrderRequest {
    @SerializedName("ord_id")
    private int orderId;

    public final int getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
