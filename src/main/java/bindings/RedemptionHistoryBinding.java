package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_redeemption_history.xml: the date range label, the redemption list and the
 * error text shown in its place. RedemptionHistoryFragment looks the views up and builds it.
 */
public final class RedemptionHistoryBinding {
    public final ConstraintLayout root;
    public final TextView errorMsg;
    public final TextView rangeLabel;
    public final RecyclerView recyclerHistory;

    public RedemptionHistoryBinding(ConstraintLayout root, TextView errorMsg, TextView rangeLabel, RecyclerView recyclerHistory, int index) {
        this.root = root;
        this.errorMsg = errorMsg;
        this.rangeLabel = rangeLabel;
        this.recyclerHistory = recyclerHistory;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
