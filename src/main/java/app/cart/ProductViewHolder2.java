package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.databinding.ItemFilterBinding;

/**
 * The binding stays null until assigned after construction.
 */
public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public ItemFilterBinding binding;

    public ProductViewHolder2(View view) {
        super(view);
    }

    /**
     * The row view is the binding's root, and the binding is kept.
     */
    public ProductViewHolder2(ItemFilterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
