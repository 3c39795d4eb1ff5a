package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.dao.RecordHolder;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final FormListAdapter adapter;
    public final RecordHolder binding;

    /**
     * The row's root view is the card from recordHolder, and the holder keeps both.
     */
    public CartItemViewHolder(FormListAdapter formListAdapter, RecordHolder recordHolder) {
        super(recordHolder.getCard());
        this.adapter = formListAdapter;
        this.binding = recordHolder;
    }
}
