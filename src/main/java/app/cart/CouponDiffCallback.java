/*
 * Tells a ListAdapter how to diff coupons. Two entries are the same coupon when their ids match,
 * and they are unchanged when the whole objects are equal. INSTANCE is a shared instance that
 * holds no state.
 */
package app.cart;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDiffCallback extends DiffUtil.ItemCallback {
    public static final CouponDiffCallback INSTANCE = new CouponDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        CouponDetails couponDetails = (CouponDetails) obj;
        CouponDetails couponDetails2 = (CouponDetails) obj2;
        Intrinsics.checkNotNullParameter(couponDetails, "oldItem");
        Intrinsics.checkNotNullParameter(couponDetails2, "newItem");
        // Null-safe equals; true lets DiffUtil skip rebinding the row.
        return Intrinsics.areEqual(couponDetails, couponDetails2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        CouponDetails couponDetails = (CouponDetails) obj;
        CouponDetails couponDetails2 = (CouponDetails) obj2;
        Intrinsics.checkNotNullParameter(couponDetails, "oldItem");
        Intrinsics.checkNotNullParameter(couponDetails2, "newItem");
        // Only the id decides identity, so an edited coupon keeps its row and is rebound rather
        // than replaced.
        return couponDetails.getId() == couponDetails2.getId();
    }
}
