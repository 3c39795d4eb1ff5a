/*
 * Holds one coupon row view; CouponAdapter assigns the binding right after construction, before
 * any bind reads it.
 */
package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public InvoiceCouponItemBinding binding;

    public CouponViewHolder(View view) {
        super(view);
    }
}
