/*
 * Holds the views of the product search screen and builds that holder from
 * fragment_search_product. inflate creates the layout unattached, adds it to parent only when
 * attachToParent is true, and then binds it. bind looks up eleven required children in a fixed
 * order and throws a NullPointerException naming the first one absent. A successful bind stores
 * each view in a public final field along with the type value 3. The search field is reachable
 * both as searchInput and through getSearchField, which return the same EditText.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_search_product: the search toolbar (back, search field, clear), the cart
 * badge, and the result list with its empty text and progress.
 */
public final class CartBinding {
    public final ConstraintLayout root;
    public final TextView cartMenuBadgeLabel;
    public final ImageView cartMenuImageView;
    public final ImageView errorImage;
    public final FrameLayout frameCart;
    public final RecyclerView productRecyclerView;
    public final Toolbar productToolbar;
    public final ProgressBar progressLoading;
    public final ImageView searchBackButton;
    /**
     * Typed as View although bind finds it as an ImageView, so callers see only View methods
     * through this field.
     */
    public final View searchClearButton;
    public final EditText searchInput;
    public final TextView textEmpty;
    /**
     * bind always passes the constant 3; the constructor stores whatever value it is given.
     */
    public final int type;

    public CartBinding(ConstraintLayout root, TextView cartMenuBadgeLabel, ImageView cartMenuImageView, ImageView errorImage,
            FrameLayout frameCart, RecyclerView productRecyclerView, Toolbar productToolbar, ProgressBar progressLoading,
            ImageView searchBackButton, View searchClearButton, EditText searchInput, TextView textEmpty, int type) {
        this.root = root;
        this.cartMenuBadgeLabel = cartMenuBadgeLabel;
        this.cartMenuImageView = cartMenuImageView;
        this.errorImage = errorImage;
        this.frameCart = frameCart;
        this.productRecyclerView = productRecyclerView;
        this.productToolbar = productToolbar;
        this.progressLoading = progressLoading;
        this.searchBackButton = searchBackButton;
        this.searchClearButton = searchClearButton;
        this.searchInput = searchInput;
        this.textEmpty = textEmpty;
        this.type = type;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The search field, under the name the search screen's click listener uses. */
    public EditText getSearchField() {
        return searchInput;
    }

    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with true would return parent rather than the layout root, which bind needs.
        // So the root is inflated unattached and added afterwards, and parent must not be null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_search_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CartBinding bind(View view) {
        // missingId is updated before each lookup, so a throw from bind names the view that
        // failed. A layout with everything but text_empty passes ten lookups and reports
        // text_empty.
        int missingId = R.id.cart_menu_badge_label;
        TextView cartMenuBadgeLabel = ViewBindings.findChildViewById(view, missingId);
        if (cartMenuBadgeLabel != null) {
            missingId = R.id.cart_menu_image_view;
            ImageView cartMenuImageView = ViewBindings.findChildViewById(view, missingId);
            if (cartMenuImageView != null) {
                missingId = R.id.error_image;
                ImageView errorImage = ViewBindings.findChildViewById(view, missingId);
                if (errorImage != null) {
                    missingId = R.id.frame_cart;
                    FrameLayout frameCart = ViewBindings.findChildViewById(view, missingId);
                    if (frameCart != null) {
                        missingId = R.id.product_recycler_view;
                        RecyclerView productRecyclerView = ViewBindings.findChildViewById(view, missingId);
                        if (productRecyclerView != null) {
                            missingId = R.id.product_toolbar;
                            Toolbar productToolbar = ViewBindings.findChildViewById(view, missingId);
                            if (productToolbar != null) {
                                missingId = R.id.progress_loading;
                                ProgressBar progressLoading = ViewBindings.findChildViewById(view, missingId);
                                if (progressLoading != null) {
                                    missingId = R.id.search_back_button;
                                    ImageView searchBackButton = ViewBindings.findChildViewById(view, missingId);
                                    if (searchBackButton != null) {
                                        missingId = R.id.search_clear_button;
                                        // Found as an ImageView but stored in the View field
                                        // searchClearButton.
                                        ImageView searchClearButton = ViewBindings.findChildViewById(view, missingId);
                                        if (searchClearButton != null) {
                                            missingId = R.id.search_input;
                                            EditText searchInput = ViewBindings.findChildViewById(view, missingId);
                                            if (searchInput != null) {
                                                missingId = R.id.text_empty;
                                                TextView textEmpty = ViewBindings.findChildViewById(view, missingId);
                                                if (textEmpty != null) {
                                                    // The cast needs a ConstraintLayout root, else
                                                    // ClassCastException; the trailing 3 becomes the
                                                    // type field.
                                                    return new CartBinding((ConstraintLayout) view, cartMenuBadgeLabel, cartMenuImageView,
                                                            errorImage, frameCart, productRecyclerView, productToolbar, progressLoading,
                                                            searchBackButton, searchClearButton, searchInput, textEmpty, 3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
