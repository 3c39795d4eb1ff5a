package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding of two small rows, told apart by kind. Kind 12 is flex_form_field_item (content: the
 * BribeNixFieldView filling the row); kind 18 is product_description_attribute_item (content: the
 * attribute text, label: its label).
 */
public final class LanguageItemBinding {
    public final ViewGroup root;
    public final View content;
    public final View label;
    public final int kind;

    /**
     * Kind 12 takes (root, root, field view); kind 18 takes (root, attribute text, label).
     */
    public LanguageItemBinding(ViewGroup root, View first, View second, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 12) {
            this.content = second;
            this.label = null;
        } else {
            this.content = first;
            this.label = second;
        }
    }

    public ViewGroup getRoot() {
        return root;
    }

    public LinearLayout getLinearRoot() {
        return (LinearLayout) root;
    }
}
