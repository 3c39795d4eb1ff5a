/*
 * Holds one invoice comment row; its binding is assigned after construction and is read by
 * InvoiceCommentClickListener to reach the row's views.
 */
package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.CustomAttribBinding;

public final class InvoiceCommentViewHolder extends RecyclerView.ViewHolder {

    public CustomAttribBinding binding;

    public InvoiceCommentViewHolder(View view) {
        super(view);
    }
}
