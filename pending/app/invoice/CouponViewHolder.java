package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.dao.RecordHolder;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor does not set this; CouponAdapter assigns it right after creating the holder.
     */
    public RecordHolder binding;

    public CouponViewHolder(View view) {
        super(view);
    }
}
