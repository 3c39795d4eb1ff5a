package layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of two layouts, told apart by kind. Kind 13 is flex_form_field_view (firstView: the
 * attrib_item container that holds the field's input row; the root is also consMain, the view that
 * hides a field); kind 14 is the promotion screen (firstView: the error text, secondView: the pager).
 */
public final class LanguageItemBinding {
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    /**
     * Kind 13 takes (root, attribItem, root); kind 14 takes (root, error text, pager).
     */
    public LanguageItemBinding(ConstraintLayout root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Kind 13: the field view's root, hidden when the field is not shown. */
    public ConstraintLayout getConsMain() {
        return root;
    }

    /** Kind 13: the container of the field's input row. */
    public LinearLayout getAttribItem() {
        return (LinearLayout) firstView;
    }
}
