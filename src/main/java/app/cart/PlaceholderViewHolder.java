package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.databinding.ItemCustomAttrBinding;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null when the View constructor is used, so code reading it must handle that case.
     */
    public ItemCustomAttrBinding binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row view is the binding's root, and the binding is kept.
     */
    public PlaceholderViewHolder(ItemCustomAttrBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
