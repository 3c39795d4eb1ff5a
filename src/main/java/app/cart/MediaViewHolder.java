/*
 * Holds a HomeListAdapter row, keeping the owning adapter and the row's LanguageItemBinding; the
 * binding root must be a MaterialCardView, because it is cast before becoming the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import language.LanguageItemBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final HomeListAdapter owner;
    public final LanguageItemBinding binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public MediaViewHolder(HomeListAdapter owner, LanguageItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
