/*
 * Gson fills this from a JSON object whose "order" key holds the order header as an OrderItem and
 * whose "order_lines" array holds one OrderSKU per line.
 */
package in.soltazo.partnerconnect.rest.response.order;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemResponse {
    /**
     * Has no default, so it is null when "order" is absent.
     */
    @SerializedName("order")
    private OrderItem orderItem;

    @SerializedName("order_lines")
    private List<OrderSKU> orderSKUses = new ArrayList<>();

    public final OrderItem getOrderItem() {
        return orderItem;
    }

    public final void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public final List<OrderSKU> getOrderSKUses() {
        return orderSKUses;
    }

    public final void setOrderSKUses(List<OrderSKU> orderSKUses) {
        Intrinsics.checkNotNullParameter(orderSKUses, "<set-?>");
        this.orderSKUses = orderSKUses;
    }
}
