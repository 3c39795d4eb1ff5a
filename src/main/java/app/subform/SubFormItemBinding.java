/*
 * Builds the binding for one sub form card: inflate optionally adds the card to parent and then
 * delegates to bind. bind finds the rows container, the remove icon and the title by id, and
 * throws a NullPointerException naming the first one absent.
 */
package app.subform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of item_sub_form: one filled sub form (preview title, its label/value rows and a remove
 * button).
 */
public final class SubFormItemBinding {
    public final MaterialCardView root;
    public final LinearLayout extractedList;
    public final ImageView removeItem;
    public final TextView title;

    public SubFormItemBinding(MaterialCardView root, LinearLayout extractedList, ImageView removeItem, TextView title) {
        this.root = root;
        this.extractedList = extractedList;
        this.removeItem = removeItem;
        this.title = title;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public static SubFormItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand afterwards, so bind receives the card itself
        // rather than parent.
        View view = inflater.inflate(R.layout.item_sub_form, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubFormItemBinding bind(View view) {
        // The field is extractedList but its id is sub_form_rows; missingId tracks each lookup, so
        // a layout lacking only sub_form_title reports that id.
        int missingId = R.id.sub_form_rows;
        LinearLayout extractedList = ViewBindings.findChildViewById(view, missingId);
        if (extractedList != null) {
            missingId = R.id.sub_form_remove;
            ImageView removeItem = ViewBindings.findChildViewById(view, missingId);
            if (removeItem != null) {
                missingId = R.id.sub_form_title;
                TextView title = ViewBindings.findChildViewById(view, missingId);
                if (title != null) {
                    // The layout's top view must be a MaterialCardView, or this cast throws
                    // ClassCastException.
                    return new SubFormItemBinding((MaterialCardView) view, extractedList, removeItem, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
