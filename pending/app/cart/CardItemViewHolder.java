package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final KycDataAdapter adapter;
    public final com.bumptech.glide.j_2 binding;

    static {
        VIEW_TYPE = 0;
    }

    public CardItemViewHolder(KycDataAdapter kycDataAdapter, com.bumptech.glide.j_2 binding) {
        // The root view is binding.b, which must be a MaterialCardView or the cast throws
        // ClassCastException.
        super((MaterialCardView) binding.b);
        this.adapter = kycDataAdapter;
        this.binding = binding;
    }
}
