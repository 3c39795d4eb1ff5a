/*
 * Holds a two-view row under a ConstraintLayout. Java picks among three constructors by the left
 * and right view types. Each constructor sets variant: 2 for image and image, 1 for text and text,
 * 0 for image and text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitRowBinding {
    // tells which constructor built this binding
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View rightView;
    public final View leftView;

    public SplitRowBinding(ConstraintLayout rootLayout, ImageView leftView, ImageView rightView) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * Takes rightView before leftView, so new SplitRowBinding(root, a, b) stores a as rightView
     * and b as leftView, with variant 1.
     */
    public SplitRowBinding(ConstraintLayout rootLayout, TextView rightView, TextView leftView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.rightView = rightView;
        this.leftView = leftView;
    }

    public SplitRowBinding(ConstraintLayout rootLayout, ImageView leftView, TextView rightView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.leftView = leftView;
        this.rightView = rightView;
    }
}
