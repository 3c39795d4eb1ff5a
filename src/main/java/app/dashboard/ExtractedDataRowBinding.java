/*
 * Holds the label and message views of one extracted-data row and builds that holder from
 * item_extracted_data. Both inflate forms inflate the row without attaching it. The three-argument
 * form then adds the row to parent itself when asked. Both forms go through bind, which throws,
 * naming the first missing child.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * One "label: value" row of item_extracted_data.xml, listing a field extracted from an invoice or
 * a referral form.
 */
public final class ExtractedDataRowBinding {
    private final LinearLayout rootView;
    public final TextView label;
    public final TextView message;

    public ExtractedDataRowBinding(LinearLayout rootView, TextView label, TextView message) {
        this.rootView = rootView;
        this.label = label;
        this.message = message;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Not attached to parent: the callers add the row with addView.
     */
    public static ExtractedDataRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_extracted_data, parent, false));
    }

    public static ExtractedDataRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, then adds the row with addView, so
        // parent must not be null in that case.
        View view = inflater.inflate(R.layout.item_extracted_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExtractedDataRowBinding bind(View view) {
        // id tracks the current lookup: if label is missing the error names label, and if only
        // message is missing it names message.
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(view, id);
            if (message != null) {
                // The cast needs a LinearLayout root; another root type throws ClassCastException.
                return new ExtractedDataRowBinding((LinearLayout) view, label, message);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
