/*
 * Row holder whose StatusCardBinding is not set by the constructor and must be assigned after
 * creation.
 */
package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatusCardBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public StatusCardBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
