/*
 * Inflates the promotion detail layout and looks up its four child views by id, returning them
 * with the ScrollView root. If any of them is absent, inflate throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package app.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binds fragment_promotion_detail.xml: the promotion's image, title, dates and description.
 */
public final class PromotionDetailBinding {
    /**
     * inflate casts the layout's top view to ScrollView, so a layout with any other root type
     * fails with ClassCastException.
     */
    public final ScrollView root;
    public final ImageView imagePromotion;
    public final TextView promotionDetailTitleLabel;
    public final TextView promotionDetailDateLabel;
    public final TextView promotionDetailDescriptionLabel;

    public PromotionDetailBinding(ScrollView root, ImageView imagePromotion, TextView promotionDetailTitleLabel,
            TextView promotionDetailDateLabel, TextView promotionDetailDescriptionLabel) {
        this.root = root;
        this.imagePromotion = imagePromotion;
        this.promotionDetailTitleLabel = promotionDetailTitleLabel;
        this.promotionDetailDateLabel = promotionDetailDateLabel;
        this.promotionDetailDescriptionLabel = promotionDetailDescriptionLabel;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static PromotionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps view as the layout's own root; inflating
        // with true would return parent instead.
        View view = inflater.inflate(R.layout.fragment_promotion_detail, parent, false);
        // parent must be non-null here or addView throws; the view is attached before the lookups,
        // so a missing child still leaves it added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.image_promotion;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.promotion_detail_title_label;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.promotion_detail_date_label;
                TextView date = ViewBindings.findChildViewById(view, id);
                if (date != null) {
                    id = R.id.promotion_detail_description_label;
                    TextView description = ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        return new PromotionDetailBinding((ScrollView) view, image, title, date, description);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the remembered id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
