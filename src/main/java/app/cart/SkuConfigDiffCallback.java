/*
 * Tells the RecyclerView diff engine how to compare SkuConfig rows. Identity is the id alone,
 * while content also covers sku id, cart id, quantity and select hash. A changed row gets a Bundle
 * holding only its new quantity or select hash for a partial rebind. The callback holds no state,
 * so the single INSTANCE is shared.
 */
package app.cart;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

public final class SkuConfigDiffCallback extends DiffUtil.ItemCallback<SkuConfig> {
    public static final SkuConfigDiffCallback INSTANCE = new SkuConfigDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(SkuConfig oldItem, SkuConfig newItem) {
        SkuConfig oldItem2 = oldItem;
        SkuConfig newItem2 = newItem;
        Intrinsics.checkParameterIsNotNull(oldItem2, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem2, "newItem");
        Bundle bundle = new Bundle();
        if (oldItem2.getQty() != newItem2.getQty()) {
            bundle.putDouble("qty", newItem2.getQty());
        }
        // StringsKt.equals with false compares case-sensitively and treats two nulls as equal.
        if (!StringsKt.equals(oldItem2.getSelectHash(), newItem2.getSelectHash(), false)) {
            bundle.putString("select_hash", newItem2.getSelectHash());
        }
        // If only the sku id or cart id changed, no payload is returned and the row is rebound in
        // full.
        if (bundle.size() == 0) {
            return null;
        }
        return bundle;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(SkuConfig oldItem, SkuConfig newItem) {
        SkuConfig oldItem2 = oldItem;
        SkuConfig newItem2 = newItem;
        Intrinsics.checkParameterIsNotNull(oldItem2, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem2, "newItem");
        return oldItem2.getId() == newItem2.getId() && StringsKt.equals(oldItem2.getSkuId(), newItem2.getSkuId(), false) && oldItem2.getCartId() == newItem2.getCartId() && oldItem2.getQty() == newItem2.getQty() && StringsKt.equals(oldItem2.getSelectHash(), newItem2.getSelectHash(), false);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(SkuConfig oldItem, SkuConfig newItem) {
        SkuConfig oldItem2 = oldItem;
        SkuConfig newItem2 = newItem;
        Intrinsics.checkParameterIsNotNull(oldItem2, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem2, "newItem");
        // Only the id decides whether two entries are the same row.
        return oldItem2.getId() == newItem2.getId();
    }
}
