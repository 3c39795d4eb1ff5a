package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.databinding.KycDataItemBinding;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final KycDataAdapter adapter;
    public final KycDataItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public CardItemViewHolder(KycDataAdapter kycDataAdapter, KycDataItemBinding binding) {
        // The root view is binding.root, which must be a MaterialCardView or the cast throws
        // ClassCastException.
        super((MaterialCardView) binding.root);
        this.adapter = kycDataAdapter;
        this.binding = binding;
    }
}
