/*
 * Holds the root and the two image views of one media tile, together with a kind number chosen by
 * whoever constructs it; no view inflation or lookup is done here.
 */
package app.shared;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of media_item: one product media tile with its delete icon.
 */
public final class LanguageItemBinding {
    public final ConstraintLayout root;
    public final ImageView mediaDelete;
    public final ImageView mediaImage;
    public final int kind;

    public LanguageItemBinding(ConstraintLayout root, ImageView mediaDelete, ImageView mediaImage, int kind) {
        this.root = root;
        this.mediaDelete = mediaDelete;
        this.mediaImage = mediaImage;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
