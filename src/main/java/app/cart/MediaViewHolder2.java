/*
 * Row holder for MediaAdapter that keeps the adapter and the LanguageItemBinding, so binding code
 * and click listeners reach both the views and the adapter's flags.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.LanguageItemBinding;

public final class MediaViewHolder2 extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final LanguageItemBinding binding;
    public static final int VIEW_TYPE = 0;

    public MediaViewHolder2(MediaAdapter adapter,LanguageItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
