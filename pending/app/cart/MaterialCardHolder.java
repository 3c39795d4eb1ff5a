package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.MaterialCardBinding;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final PaymentDetailsAdapter adapter;
    public final MaterialCardBinding binding;

    public MaterialCardHolder(PaymentDetailsAdapter adapter,
            MaterialCardBinding binding) {
        // The binding root is cast to MaterialCardView, so the bound layout's root must be a card.
        super((MaterialCardView) binding.root);

        this.adapter = adapter;
        this.binding = binding;
    }
}
