package language;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_language: one language card of the language picker (initial avatar and name).
 */
public final class LanguageItemBinding {
    public final MaterialCardView root;
    public final ImageView ivLanguage;
    public final TextView tvLanguage;
    public final int kind;

    public LanguageItemBinding(MaterialCardView root, ImageView ivLanguage, TextView tvLanguage, int kind) {
        this.root = root;
        this.ivLanguage = ivLanguage;
        this.tvLanguage = tvLanguage;
        this.kind = kind;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
