package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListHeaderBinding;

/**
 * The binding stays null until assigned after construction.
 */
public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public ListHeaderBinding binding;

    public ProductViewHolder2(View view) {
        super(view);
    }
}
