/*
 * Holds one invoice row together with the ItemListAdapter that owns it and the InvoiceItemBinding
 * whose root becomes the item view.
 */
package app.invoice;

import androidx.recyclerview.widget.RecyclerView;

import app.core.InvoiceItemBinding;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;
    public final ItemListAdapter adapter;
    public final InvoiceItemBinding itemBinding;

    static {
        viewType = 0;
    }

    public InvoiceViewHolder(ItemListAdapter adapter, InvoiceItemBinding itemBinding) {
        // getRoot() is called before any field is set, so the binding must be non-null when passed
        // in.
        super(itemBinding.getRoot());
        this.adapter = adapter;
        this.itemBinding = itemBinding;
    }
}
