/*
 * Holds one custom attribute row: inflate creates item_custom_attr and passes it to bind, which
 * finds the inner attrib_item_layout container before the attrib_label text and builds the binding
 * only when both are present. Callers then reach the label and the container through the public
 * fields.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of item_custom_attr: one attribute of a custom SKU, its name and the input fields or
 * choices added under it.
 */
public final class ItemCustomAttrBinding {
    public final LinearLayout root;
    public final LinearLayout attribItemLayout;
    public final TextView attribLabel;

    public ItemCustomAttrBinding(LinearLayout root, LinearLayout attribItemLayout, TextView attribLabel) {
        this.root = root;
        this.attribItemLayout = attribItemLayout;
        this.attribLabel = attribLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemCustomAttrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added by hand when attachToParent is true, so parent must
        // not be null in that case.
        View view = inflater.inflate(R.layout.item_custom_attr, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemCustomAttrBinding bind(View view) {
        // If attrib_item_layout is missing, the error names it and attrib_label is never looked
        // up.
        int missingId = R.id.attrib_item_layout;
        LinearLayout attribItemLayout = ViewBindings.findChildViewById(view, missingId);
        if (attribItemLayout != null) {
            missingId = R.id.attrib_label;
            TextView attribLabel = ViewBindings.findChildViewById(view, missingId);
            if (attribLabel != null) {
                // The root is cast to LinearLayout, so a layout with another root class fails with
                // ClassCastException.
                return new ItemCustomAttrBinding((LinearLayout) view, attribItemLayout, attribLabel);
            }
        }
        // missingId holds the id whose lookup returned null, and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
