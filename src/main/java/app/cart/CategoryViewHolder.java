/*
 * Row holder for ChoiceAdapter's category mode, keeping the adapter and the
 * ItemDefaultCategoryBinding so binding code reaches the row views; the binding root must be a
 * ConstraintLayout.
 */
package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.databinding.ItemDefaultCategoryBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceAdapter adapter;
    public final ItemDefaultCategoryBinding binding;

    public CategoryViewHolder(ChoiceAdapter adapter, ItemDefaultCategoryBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
