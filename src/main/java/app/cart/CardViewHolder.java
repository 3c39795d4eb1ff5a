/*
 * Holds one row for TransactionHistoryAdapter, keeping the adapter and the row binding together
 * and passing the binding root to RecyclerView.ViewHolder; that root must be a MaterialCardView or
 * the cast throws.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.databinding.AdapterRedemptionHistoryItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TransactionHistoryAdapter adapter;
    public final AdapterRedemptionHistoryItemBinding binding;

    public CardViewHolder(TransactionHistoryAdapter adapter, AdapterRedemptionHistoryItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
