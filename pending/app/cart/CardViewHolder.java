package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.cart.dao.SkuConfigDao;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TransactionHistoryAdapter adapter;
    public final SkuConfigDao binding;

    public CardViewHolder(TransactionHistoryAdapter adapter, SkuConfigDao binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
