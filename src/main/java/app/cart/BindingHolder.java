/*
 * Holds a cart row binding for the payment details list, and keeps the adapter so row handlers can
 * reach it; the binding's root becomes the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CartRowBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final PaymentDetailsAdapter adapter;
    public final CartRowBinding binding;
    // binding, under the name the payment click handler uses.
    public final CartRowBinding typedBinding;

    public BindingHolder(PaymentDetailsAdapter adapter, CartRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.typedBinding = binding;
    }
}
