package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import language.LanguageItemBinding;

/**
 * binding is not set by the constructor and starts null.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public LanguageItemBinding binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
