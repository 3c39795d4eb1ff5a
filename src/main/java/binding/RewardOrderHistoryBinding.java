package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_reward_order_history.xml. RewardOrderHistoryFragment looks the views up itself;
 * the last argument is the layout kind it passes.
 */
public final class RewardOrderHistoryBinding {
    public final ConstraintLayout root;
    /** error_msg */
    public final TextView errorText;
    /** range_label */
    public final TextView labelText;
    /** recycler_history */
    public final RecyclerView recyclerView;

    public RewardOrderHistoryBinding(ConstraintLayout root, TextView errorText, TextView labelText,
            RecyclerView recyclerView, int kind) {
        this.root = root;
        this.errorText = errorText;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
