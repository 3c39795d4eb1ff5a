/*
 * Tells a RecyclerView diff which Cart rows are the same item and whether a row must be rebound:
 * identity comes from the item id and content from Cart equality.
 */
package app.cart;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import in.soltazo.partnerconnect.db.modals.Cart;

public final class CartDiffCallback extends DiffUtil.ItemCallback {
    public static final CartDiffCallback INSTANCE = new CartDiffCallback();

    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {
        final Cart oldItem = (Cart) o;
        final Cart newItem = (Cart) o2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual delegates to Cart.equals, so what counts as changed content is decided there.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {
        final Cart oldItem = (Cart) o;
        final Cart newItem = (Cart) o2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two carts with the same item id are one row even if their quantities differ;
        // areContentsTheSame then decides whether it is redrawn.
        return oldItem.getItemId() == newItem.getItemId();
    }
}
