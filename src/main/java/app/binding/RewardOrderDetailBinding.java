package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_reward_order_detail.xml. RewardOrderDetailFragment looks the views up itself and
 * passes them in the layout's order; only the value views and the cash and points rows are kept by
 * name.
 */
public final class RewardOrderDetailBinding {
    public final RelativeLayout root;
    /** cash_label */
    public final TextView cashLabel;
    /** cash_value */
    public final TextView cashValue;
    /** rewards_label */
    public final TextView pointsLabel;
    /** rewards_value */
    public final TextView pointsView;
    /** single_order_id */
    public final TextView orderNumber;
    /** single_order_items_recycler_view */
    public final RecyclerView itemList;
    /** single_order_placed */
    public final TextView dateView;
    /** single_order_status */
    public final TextView statusView;
    /** single_order_submitted_by */
    public final TextView nameView;
    /** single_order_total_items */
    public final TextView itemCount;
    /** update_date */
    public final TextView lastUpdatedView;

    public RewardOrderDetailBinding(RelativeLayout root, TextView cashLabel, TextView cashValue,
            TextView pointsLabel, TextView pointsView, TextView orderNumber, TextView orderNumberLabel,
            TextView itemsLabel, RecyclerView itemList, TextView dateView, TextView dateLabel,
            TextView statusView, TextView statusLabel, TextView nameView, TextView nameLabel,
            TextView itemCount, TextView itemCountLabel, TextView lastUpdatedView, TextView lastUpdatedLabel) {
        this.root = root;
        this.cashLabel = cashLabel;
        this.cashValue = cashValue;
        this.pointsLabel = pointsLabel;
        this.pointsView = pointsView;
        this.orderNumber = orderNumber;
        this.itemList = itemList;
        this.dateView = dateView;
        this.statusView = statusView;
        this.nameView = nameView;
        this.itemCount = itemCount;
        this.lastUpdatedView = lastUpdatedView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
