package app.common;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of product_item: one product of the product list with its add-to-cart button and the
 * quantity stepper that replaces it once the product is in the cart. ProductListAdapter looks the
 * views up itself.
 */
public final class CartRowBinding {
    public final MaterialCardView root;
    public final Button addButton;
    public final ConstraintLayout addCartView;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final EditText qtyLabel;
    public final TextView descriptionLabel;
    public final ImageView imageView;
    public final TextView nameLabel;
    public final TextView qtyUnit;
    public final TextView rewardLabel;
    public final int kind;
    // The quantity field under the names the cart tasks use for it.
    public final EditText quantityInput;
    public final EditText qtyInput;
    public final EditText quantityField;
    // The stepper's container, under the names the cart tasks use for it.
    public final ConstraintLayout quantityLayout;
    public final ConstraintLayout container;

    public CartRowBinding(MaterialCardView root, Button addButton, ConstraintLayout addCartView, ImageView minusButton,
            ImageView plusButton, EditText qtyLabel, TextView descriptionLabel, ImageView imageView, TextView nameLabel,
            TextView qtyUnit, TextView rewardLabel, int kind) {
        this.root = root;
        this.addButton = addButton;
        this.addCartView = addCartView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.qtyLabel = qtyLabel;
        this.descriptionLabel = descriptionLabel;
        this.imageView = imageView;
        this.nameLabel = nameLabel;
        this.qtyUnit = qtyUnit;
        this.rewardLabel = rewardLabel;
        this.kind = kind;
        this.quantityInput = qtyLabel;
        this.qtyInput = qtyLabel;
        this.quantityField = qtyLabel;
        this.quantityLayout = addCartView;
        this.container = addCartView;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
