package app.language;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding of view_pager_adapter: one product media page (the image and, for videos, a play icon).
 */
public final class LanguageItemBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final ImageView playIcon;
    public final int kind;

    public LanguageItemBinding(FrameLayout root, ImageView imageView, ImageView playIcon, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.playIcon = playIcon;
        this.kind = kind;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
