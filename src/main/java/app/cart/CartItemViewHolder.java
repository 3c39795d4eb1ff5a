/*
 * Holds one row of FormListAdapter together with its SubFormItemBinding, whose root view becomes
 * the holder's item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.subform.SubFormItemBinding;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final FormListAdapter adapter;
    public final SubFormItemBinding binding;

    public CartItemViewHolder(FormListAdapter formListAdapter, SubFormItemBinding recordHolder) {
        super(recordHolder.getRoot());
        this.adapter = formListAdapter;
        this.binding = recordHolder;
    }
}
