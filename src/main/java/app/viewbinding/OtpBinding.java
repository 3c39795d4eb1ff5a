package app.viewbinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of bottom_sheet_filters.xml (FilterBottomSheet): the apply and reset buttons, the message
 * shown instead of the list, and the filter list.
 */
public final class OtpBinding {
    public final RelativeLayout root;
    public final TextView applyFilterButton;
    public final TextView filterLabel;
    public final TextView resetFilterButton;
    public final TextView filterErrorText;
    public final RecyclerView filterRecyclerView;

    public OtpBinding(RelativeLayout root, TextView applyFilterButton, TextView filterLabel,
            TextView resetFilterButton, TextView filterErrorText, RecyclerView filterRecyclerView,
            int index) {
        this.root = root;
        this.applyFilterButton = applyFilterButton;
        this.filterLabel = filterLabel;
        this.resetFilterButton = resetFilterButton;
        this.filterErrorText = filterErrorText;
        this.filterRecyclerView = filterRecyclerView;
    }
}
