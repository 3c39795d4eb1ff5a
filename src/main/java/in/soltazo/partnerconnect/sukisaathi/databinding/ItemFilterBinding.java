/*
 * Holds one filter group row: inflate creates item_filter and passes it to bind, which finds the
 * group's label and then the RecyclerView for its choices, and builds the binding only when both
 * exist. The caller sets the label text and gives the RecyclerView its adapter through the public
 * fields.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of item_filter: one filter group of the product filter, its name and its choices.
 */
public final class ItemFilterBinding {
    public final LinearLayout root;
    public final TextView filterItemLabel;
    public final RecyclerView itemFilterRecyclerView;

    public ItemFilterBinding(LinearLayout root, TextView filterItemLabel, RecyclerView itemFilterRecyclerView) {
        this.root = root;
        this.filterItemLabel = filterItemLabel;
        this.itemFilterRecyclerView = itemFilterRecyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, then added to parent by hand when attachToParent is true, so
        // parent must not be null in that case.
        View view = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemFilterBinding bind(View view) {
        // filter_item_label is looked up first, so when both children are missing the error names
        // filter_item_label.
        int missingId = R.id.filter_item_label;
        TextView filterItemLabel = ViewBindings.findChildViewById(view, missingId);
        if (filterItemLabel != null) {
            missingId = R.id.item_filter_recycler_view;
            RecyclerView itemFilterRecyclerView = ViewBindings.findChildViewById(view, missingId);
            if (itemFilterRecyclerView != null) {
                // The root is cast to LinearLayout only after both children are found; another
                // root class fails with ClassCastException.
                return new ItemFilterBinding((LinearLayout) view, filterItemLabel, itemFilterRecyclerView);
            }
        }
        // missingId holds the last id searched, which is the one that was not found, and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
