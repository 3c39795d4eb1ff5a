/*
 * Gives typed access to the cart screen's views. inflate builds the layout and hands it to bind,
 * which finds each required child by id and throws at once if any is absent, so a binding built
 * that way never holds a null view. Besides the plain fields, a handful of getters give the cart
 * observer's names for the same views. Nothing is cached beyond the fields set once in the
 * constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_cart: the cart list, its empty message, the reward points total and the
 * add-more / submit-order buttons.
 */
public final class CartBinding {
    public final ConstraintLayout root;
    public final LinearLayout cardBottomLayout;
    public final Button addMoreButton;
    public final TextView amountLabel;
    public final TextView emptyLabel;
    public final TextView itemsLabel;
    public final RecyclerView recyclerView;
    public final TextView rewardPoints;
    public final TextView rewardPointsLabel;
    public final Button submitOrderButton;
    public final TextView totalAmountLabel;
    public final TextView totalVolumeLabel;
    /**
     * type is whatever the caller passes; bind always passes 2.
     */
    public final int type;

    /**
     * The constructor does no checks; only bind guarantees that none of the views is null.
     */
    public CartBinding(ConstraintLayout root, LinearLayout cardBottomLayout, Button addMoreButton, TextView amountLabel,
            TextView emptyLabel, TextView itemsLabel, RecyclerView recyclerView, TextView rewardPoints,
            TextView rewardPointsLabel, Button submitOrderButton, TextView totalAmountLabel, TextView totalVolumeLabel,
            int type) {
        this.root = root;
        this.cardBottomLayout = cardBottomLayout;
        this.addMoreButton = addMoreButton;
        this.amountLabel = amountLabel;
        this.emptyLabel = emptyLabel;
        this.itemsLabel = itemsLabel;
        this.recyclerView = recyclerView;
        this.rewardPoints = rewardPoints;
        this.rewardPointsLabel = rewardPointsLabel;
        this.submitOrderButton = submitOrderButton;
        this.totalAmountLabel = totalAmountLabel;
        this.totalVolumeLabel = totalVolumeLabel;
        this.type = type;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    // The names the cart's item and total observer (app.cart2.CartUpdateCallback) uses.

    /** The submit-order button, shown only while the cart has items. */
    public Button getCheckoutButton() {
        return submitOrderButton;
    }

    /** The reward points total. */
    public TextView getCartTotal() {
        return rewardPoints;
    }

    /**
     * The label that goes with the reward points total returned by getCartTotal.
     */
    public TextView getCartTotalLabel() {
        return rewardPointsLabel;
    }

    /** The item count label, hidden once the cart has loaded. */
    public TextView getLoadingText() {
        return itemsLabel;
    }

    /** The total volume label, hidden once the cart has loaded. */
    public TextView getLoadingSubtext() {
        return totalVolumeLabel;
    }

    /**
     * Passing true to inflate would return parent instead of the cart's own root, so the layout is
     * inflated unattached and added by hand, and bind always receives the ConstraintLayout. With
     * attachToParent true, parent must not be null, or addView fails.
     */
    public static CartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up in a fixed order. missingId is updated before each lookup, so when one
     * comes back null the thrown message names that id and not an earlier one. Only the first
     * missing view is reported, even if several are absent.
     */
    public static CartBinding bind(View view) {
        int missingId = R.id.card_bottom_layout;
        LinearLayout cardBottomLayout = ViewBindings.findChildViewById(view, missingId);
        if (cardBottomLayout != null) {
            missingId = R.id.cart_add_more_button;
            Button addMoreButton = ViewBindings.findChildViewById(view, missingId);
            if (addMoreButton != null) {
                missingId = R.id.cart_amount_label;
                TextView amountLabel = ViewBindings.findChildViewById(view, missingId);
                if (amountLabel != null) {
                    missingId = R.id.cart_empty_label;
                    TextView emptyLabel = ViewBindings.findChildViewById(view, missingId);
                    if (emptyLabel != null) {
                        missingId = R.id.cart_items_label;
                        TextView itemsLabel = ViewBindings.findChildViewById(view, missingId);
                        if (itemsLabel != null) {
                            missingId = R.id.cart_recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
                            if (recyclerView != null) {
                                missingId = R.id.cart_reward_points;
                                TextView rewardPoints = ViewBindings.findChildViewById(view, missingId);
                                if (rewardPoints != null) {
                                    missingId = R.id.cart_reward_points_label;
                                    TextView rewardPointsLabel = ViewBindings.findChildViewById(view, missingId);
                                    if (rewardPointsLabel != null) {
                                        missingId = R.id.cart_submit_order_button;
                                        Button submitOrderButton = ViewBindings.findChildViewById(view, missingId);
                                        if (submitOrderButton != null) {
                                            missingId = R.id.cart_total_amount_label;
                                            TextView totalAmountLabel = ViewBindings.findChildViewById(view, missingId);
                                            if (totalAmountLabel != null) {
                                                missingId = R.id.cart_total_volume_label;
                                                TextView totalVolumeLabel = ViewBindings.findChildViewById(view, missingId);
                                                if (totalVolumeLabel != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root is cast to ConstraintLayout, so calling
                                                    // bind on a view of another class throws
                                                    // ClassCastException.
                                                    return new CartBinding((ConstraintLayout) view, cardBottomLayout, addMoreButton,
                                                            amountLabel, emptyLabel, itemsLabel, recyclerView, rewardPoints,
                                                            rewardPointsLabel, submitOrderButton, totalAmountLabel, totalVolumeLabel, 2);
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
        // getResourceName turns the numeric id into its full resource name, for example ending in
        // ":id/cart_empty_label" when that view is the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
