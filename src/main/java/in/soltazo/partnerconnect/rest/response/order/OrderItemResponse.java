package in.soltazo.partnerconnect.rest.response.order;

import serialization.JsonField;

import java.util.ArrayList;
import java.util.List;

import runtime.KotlinIntrinsics;

/**
 * One order with its lines. orderItem has no default and stays null until set, while orderSKUses
 * starts as an empty list.
 */
public final class OrderItemResponse {
    @JsonField("order")
    private OrderItem orderItem;

    @JsonField("order_lines")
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
        KotlinIntrinsics.checkNotNullParameter(orderSKUses, "<set-?>");
        this.orderSKUses = orderSKUses;
    }
}
