package viewbinding;

import android.view.View;

/**
 * A view binding shared by several layouts: the root and the views in the order the layout's
 * views are passed; callers cast them to their types. index 25: bottom_sheet_manage_custom_config
 * (CustomConfigBottomSheet2: secondChild add button, thirdChild label, fourthChild list).
 */
public final class MergedViewBinding {
    public final int index;
    public final View root;
    public final View secondChild;
    public final View thirdChild;
    public final View fourthChild;

    public MergedViewBinding(View root, View secondChild, View thirdChild, View fourthChild, int index) {
        this.index = index;
        this.root = root;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
    }
}
