/*
 * Diffs order items for a list adapter. Rows count as the same order when their ids match, and as
 * unchanged when equals holds, which lets DiffUtil skip the rebind. Both items are checked for
 * null first, and a null throws.
 */
package app.cart;

import in.soltazo.partnerconnect.rest.response.order.OrderItem;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDiffCallback extends DiffUtil.ItemCallback {
    public static final OrderDiffCallback INSTANCE = new OrderDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        Intrinsics.checkNotNullParameter(orderItem, "oldItem");
        Intrinsics.checkNotNullParameter(orderItem2, "newItem");
        return orderItem.equals(orderItem2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        Intrinsics.checkNotNullParameter(orderItem, "oldItem");
        Intrinsics.checkNotNullParameter(orderItem2, "newItem");
        // Only ids decide identity, so an order whose contents change keeps its row and is
        // rebound.
        return orderItem.getId() == orderItem2.getId();
    }
}
