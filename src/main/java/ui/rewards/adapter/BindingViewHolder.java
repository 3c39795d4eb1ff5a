package ui.rewards.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.MultiTypeAdapter2;

import in.soltazo.partnerconnect.sukisaathi.databinding.AppProfileLayoutBinding;

/**
 * Holds an AppProfileLayoutBinding whose root is the item view, plus the adapter that created it.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final AppProfileLayoutBinding binding;
    public final MultiTypeAdapter2 owner;

    public BindingViewHolder(MultiTypeAdapter2 adapter2, AppProfileLayoutBinding binding2) {
        super(binding2.getRoot());
        this.owner = adapter2;
        this.binding = binding2;
    }
}
