/*
 * Wraps a row view for a RecyclerView; the constructor only passes the view up and leaves the
 * public RecordHolder binding null.
 */
package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.dao.RecordHolder;

public final class CartViewHolder3 extends RecyclerView.ViewHolder {
    public RecordHolder binding;

    public CartViewHolder3(View view) {
        super(view);
    }
}
