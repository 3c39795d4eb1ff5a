/*
 * Holds the views of one applied-scheme row: inflate builds the row from
 * adapter_applied_schemes_layout and hands it to bind, which finds the sub_title text view, so
 * callers reach the row through root and its text through subTitle.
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
 * Binding of adapter_applied_schemes_layout: one scheme applied to an order.
 */
public final class AdapterAppliedSchemesLayoutBinding {
    public final LinearLayout root;
    public final TextView subTitle;

    public AdapterAppliedSchemesLayoutBinding(LinearLayout root, TextView subTitle) {
        this.root = root;
        this.subTitle = subTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AdapterAppliedSchemesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand afterwards, so both cases share
        // one path; when attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.adapter_applied_schemes_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AdapterAppliedSchemesLayoutBinding bind(View view) {
        int missingId = R.id.sub_title;
        TextView subTitle = ViewBindings.findChildViewById(view, missingId);
        if (subTitle != null) {
            // The root is cast to LinearLayout, so a layout with another root class fails with
            // ClassCastException.
            return new AdapterAppliedSchemesLayoutBinding((LinearLayout) view, subTitle);
        }
        // Reached only when sub_title is absent; the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
