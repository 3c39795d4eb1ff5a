/*
 * Row holder that uses the binding's ConstraintLayout root as its item view and keeps the owning
 * ChoiceAdapter and the binding. VIEW_TYPE is set to 0 when the class loads.
 */
package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.widgets.DisplayInvoiceBinding;

public final class SkuViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ChoiceAdapter adapter;
    public final DisplayInvoiceBinding binding;

    public SkuViewHolder(ChoiceAdapter choiceAdapter, DisplayInvoiceBinding displayInvoiceBinding) {
        super((ConstraintLayout) displayInvoiceBinding.root);
        this.adapter = choiceAdapter;
        this.binding = displayInvoiceBinding;
    }

    static {
        int i = 0;
        VIEW_TYPE = i;
    }
}
