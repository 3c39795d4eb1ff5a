package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.views.CustomAttribBinding;

public final class KycLogViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; it must be assigned before any listener reads it.
     */
    public CustomAttribBinding binding;

    public KycLogViewHolder(View view) {
        super(view);
    }
}
