package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's form sheets (payment account, amount, custom configuration). Each sheet builds
 * its own ExpandableBottomSheetDialog in onCreateDialog and expands it in onStart.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
