/*
 * Holds the views of the item_flex_form layout. inflate builds the row view and passes it to bind,
 * which looks up the check image, subtitle and title by id and wraps them with the root card.
 */
package app.bribenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of item_flex_form: one form of a form list (title, subtitle, completed check).
 */
public final class BribeNixItemBinding {
    public final MaterialCardView root;
    public final ImageView checkImage;
    public final TextView subTitle;
    public final TextView title;

    public BribeNixItemBinding(MaterialCardView root, ImageView checkImage, TextView subTitle, TextView title) {
        this.root = root;
        this.checkImage = checkImage;
        this.subTitle = subTitle;
        this.title = title;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflating with attach set to false returns the row itself rather than the parent, so bind
     * always gets the card; the row is then added by hand when asked.
     */
    public static BribeNixItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_flex_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BribeNixItemBinding bind(View view) {
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.flex_form_check;
        ImageView checkImage = ViewBindings.findChildViewById(view, missingId);
        if (checkImage != null) {
            missingId = R.id.flex_form_subtitle;
            TextView subTitle = ViewBindings.findChildViewById(view, missingId);
            if (subTitle != null) {
                missingId = R.id.flex_form_title;
                TextView title = ViewBindings.findChildViewById(view, missingId);
                if (title != null) {
                    // The root is cast, so a layout whose root is not a MaterialCardView fails
                    // here.
                    return new BribeNixItemBinding((MaterialCardView) view, checkImage, subTitle, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
