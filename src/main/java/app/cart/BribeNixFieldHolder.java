/*
 * Holds one form field row: its binding, whose root is the item view, and the adapter whose
 * viewOnly flag and listener are read on each bind.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LanguageItemBinding;

public final class BribeNixFieldHolder extends RecyclerView.ViewHolder {
    public final BribeNixFieldAdapter adapter;
    public final LanguageItemBinding binding;

    public BribeNixFieldHolder(BribeNixFieldAdapter adapter,
                               LanguageItemBinding binding) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;
    }
}
