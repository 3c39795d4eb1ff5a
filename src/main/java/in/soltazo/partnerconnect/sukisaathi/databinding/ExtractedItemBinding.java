/*
 * Wraps the single text view of an extracted row: the layout's root is itself the TextView, so
 * bind needs no child lookup and only checks and casts the root.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of extracted_item: one "key: value" text row.
 */
public final class ExtractedItemBinding {
    public final TextView root;

    public ExtractedItemBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static ExtractedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.extracted_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExtractedItemBinding bind(View view) {
        // A null root is rejected with a NullPointerException named rootView, before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the view passed in is not a TextView.
        return new ExtractedItemBinding((TextView) view);
    }
}
