package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.dao.SkuConfigDao;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceAdapter adapter;
    public final SkuConfigDao binding;

    public CategoryViewHolder(ChoiceAdapter adapter, SkuConfigDao binding) {
        // binding.root must be a ConstraintLayout; ChoiceAdapter builds category rows with one.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
