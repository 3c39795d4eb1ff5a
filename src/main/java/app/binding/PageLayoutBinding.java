/*
 * Inflates the product list screen and binds its sixteen child views. The loop looks up each ID in
 * array order and throws on the first missing one. The array slots are then cast and passed to the
 * constructor in the same order. The cart badge is set after construction because the constructor
 * takes only fifteen child views, so a binding built with the constructor directly leaves it null.
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

public final class PageLayoutBinding {
    public final View dividerView;
    public final View footerDivider;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView captionLabel;
    public final FrameLayout frameContainer;
    public final EditText inputField;
    public final TextView titleLabel;
    public final ImageView leftIcon;
    public final TextView statusLabel;
    public final RelativeLayout headerPanel;
    public final RelativeLayout footerPanel;
    public final LinearLayout bodyPanel;
    public final ImageView rightIcon;
    public final RecyclerView listView;
    public final TextView footerLabel;
    /** The cart badge inside frameContainer; set by inflate. */
    public TextView cartMenuBadgeLabel;

    public PageLayoutBinding(
            ConstraintLayout rootLayout,
            TextView titleLabel,
            View dividerView,
            RelativeLayout headerPanel,
            FrameLayout frameContainer,
            LinearLayout bodyPanel,
            TextView captionLabel,
            RecyclerView listView,
            TextView statusLabel,
            ProgressBar progressBar,
            ImageView leftIcon,
            ImageView rightIconView,
            EditText inputField,
            View footerDivider,
            RelativeLayout footerPanel,
            TextView footerLabel) {

        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.dividerView = dividerView;
        this.headerPanel = headerPanel;
        this.frameContainer = frameContainer;
        this.bodyPanel = bodyPanel;
        this.captionLabel = captionLabel;
        this.listView = listView;
        this.statusLabel = statusLabel;
        this.progressBar = progressBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIconView;
        this.inputField = inputField;
        this.footerDivider = footerDivider;
        this.footerPanel = footerPanel;
        this.footerLabel = footerLabel;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates fragment_product_list: the category's product list with its search bar, cart badge,
     * and filter (headerPanel) and sort (footerPanel) buttons, each with a dot shown while applied.
     */
    public static PageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand when attachToParent is true, so parent
        // must be non-null in that case. When attachToParent is false, parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each index here matches a constructor position: index 0 is the title, 1 the filter dot,
        // and so on through 14, the empty-text label; index 15 is the cart badge. Adding or moving
        // an ID means changing the matching views[i] cast below.
        int[] ids = {R.id.title_label, R.id.filter_applied_dot, R.id.filter_panel, R.id.frame_cart, R.id.sort_filter_panel,
                R.id.category_caption_label, R.id.product_recycler_view, R.id.status_label, R.id.progress_loading,
                R.id.search_back_button, R.id.search_clear_button, R.id.search_input, R.id.sort_applied_dot, R.id.sort_panel,
                R.id.text_empty, R.id.cart_menu_badge_label};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The message names the missing ID; for example, it names R.id.search_input when the
            // lookup at index 11 returns null.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Casts run only after every lookup has succeeded, so a view of the wrong type gives a
        // ClassCastException here.
        PageLayoutBinding binding = new PageLayoutBinding((ConstraintLayout) view, (TextView) views[0], views[1],
                (RelativeLayout) views[2], (FrameLayout) views[3], (LinearLayout) views[4], (TextView) views[5],
                (RecyclerView) views[6], (TextView) views[7], (ProgressBar) views[8], (ImageView) views[9],
                (ImageView) views[10], (EditText) views[11], views[12], (RelativeLayout) views[13], (TextView) views[14]);
        // Set after construction because the constructor has no parameter for it; the field is not
        // final.
        binding.cartMenuBadgeLabel = (TextView) views[15];
        return binding;
    }
}
