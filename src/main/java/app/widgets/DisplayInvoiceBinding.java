/*
 * Pairs a filter chip's container with its text label; both are set once in the constructor from
 * views the caller has already looked up.
 */
package app.widgets;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of item_filter_attr: one selectable filter chip.
 */
public final class DisplayInvoiceBinding {
    public final ConstraintLayout root;
    public final TextView label;

    public DisplayInvoiceBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
