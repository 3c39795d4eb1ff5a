package app.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.extract.ExtractedDataRowBinding;

/**
 * The binding stays null until assigned after construction.
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public ExtractedDataRowBinding binding;

    public PlainViewHolder(View view) {
        super(view);
    }
}
