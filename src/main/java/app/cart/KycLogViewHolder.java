package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.databinding.AppProfileLayoutBinding;

public final class KycLogViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; it must be assigned before any listener reads it.
     */
    public AppProfileLayoutBinding binding;

    public KycLogViewHolder(View view) {
        super(view);
    }

    /**
     * The row view is the binding's root, and the binding is kept.
     */
    public KycLogViewHolder(AppProfileLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
