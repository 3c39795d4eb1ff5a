package bottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The dialog of a BaseBottomSheetFragment. Its sheet is expanded by the fragment once shown, so
 * tall forms are not cut at the peek height.
 */
public class ExpandableBottomSheetDialog extends BottomSheetDialog {
    public ExpandableBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
