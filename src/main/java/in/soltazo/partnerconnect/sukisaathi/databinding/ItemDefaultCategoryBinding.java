package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_default_category: a catalogue category card (image, name, item count, expand
 * arrow) with the list of its child categories below. ChoiceAdapter looks the views up itself.
 */
public final class ItemDefaultCategoryBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardParent;
    public final RecyclerView childRecycler;
    public final ImageView arrowImage;
    public final ImageView itemImage;
    public final TextView itemsCountLabel;
    public final TextView nameLabel;

    public ItemDefaultCategoryBinding(ConstraintLayout root, MaterialCardView cardParent, RecyclerView childRecycler,
            ImageView arrowImage, ImageView itemImage, TextView itemsCountLabel, TextView nameLabel) {
        this.root = root;
        this.cardParent = cardParent;
        this.childRecycler = childRecycler;
        this.arrowImage = arrowImage;
        this.itemImage = itemImage;
        this.itemsCountLabel = itemsCountLabel;
        this.nameLabel = nameLabel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
