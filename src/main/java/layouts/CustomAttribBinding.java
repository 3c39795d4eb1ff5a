package layouts;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of adapter_reward_order_item.xml, a reward order history card. HistoryAdapter looks the
 * views up itself; the last argument is the layout kind it passes.
 */
public final class CustomAttribBinding {
    public final MaterialCardView root;
    /** cash_badge */
    public final View cashBadge;
    /** rel_layout */
    public final View relLayout;
    /** reward_amount */
    public final View rewardAmount;
    /** reward_history_date */
    public final View dateText;
    /** reward_history_id */
    public final View orderIdText;
    /** reward_history_points */
    public final View pointsText;
    /** reward_history_title */
    public final View nameText;
    /** reward_status */
    public final View statusText;

    public CustomAttribBinding(MaterialCardView root, View cashBadge, View relLayout, View rewardAmount,
            View dateText, View orderIdText, View pointsText, View nameText, View statusText, int kind) {
        this.root = root;
        this.cashBadge = cashBadge;
        this.relLayout = relLayout;
        this.rewardAmount = rewardAmount;
        this.dateText = dateText;
        this.orderIdText = orderIdText;
        this.pointsText = pointsText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public MaterialCardView getLayoutRoot() {
        return root;
    }
}
