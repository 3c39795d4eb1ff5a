package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.databinding.AdapterAppliedSchemesLayoutBinding;

/**
 * The binding stays null until assigned after construction.
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public AdapterAppliedSchemesLayoutBinding binding;

    public PlainViewHolder(View view) {
        super(view);
    }

    /**
     * The row view is the binding's root, and the binding is kept.
     */
    public PlainViewHolder(AdapterAppliedSchemesLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
