package viewbinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_manage_custom_attr: one SKU configuration of a custom cart item, with its
 * quantity stepper, delete button and total quantity. CustomAttribAdapter looks the views up
 * itself.
 */
public final class CustomAttribBinding {
    public final MaterialCardView root;
    public final TextView attribLabel;
    public final ImageView btnDelete;
    public final Group qtyGroup;
    public final EditText qtyLabel;
    public final ImageView qtyMinusButton;
    public final ImageView qtyPlusButton;
    public final TextView qtyUnit;
    public final TextView totalQty;
    public final int kind;
    // The same views under the names the row tasks use for them.
    public final EditText qtyInput;
    public final EditText quantityInput;
    public final TextView attribsText;
    public final ImageView deleteIcon;

    public CustomAttribBinding(MaterialCardView root, TextView attribLabel, ImageView btnDelete, Group qtyGroup,
            EditText qtyLabel, ImageView qtyMinusButton, ImageView qtyPlusButton, TextView qtyUnit, TextView totalQty,
            int kind) {
        this.root = root;
        this.attribLabel = attribLabel;
        this.btnDelete = btnDelete;
        this.qtyGroup = qtyGroup;
        this.qtyLabel = qtyLabel;
        this.qtyMinusButton = qtyMinusButton;
        this.qtyPlusButton = qtyPlusButton;
        this.qtyUnit = qtyUnit;
        this.totalQty = totalQty;
        this.kind = kind;
        this.qtyInput = qtyLabel;
        this.quantityInput = qtyLabel;
        this.attribsText = attribLabel;
        this.deleteIcon = btnDelete;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
