package ui.rewards.adapter;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryItem;

import checks.KotlinIntrinsics;

/**
 * Rows match by id. Contents count as equal only when id, order id, last-updated and status all
 * match, so a change in any other field does not rebind the row.
 */
public final class RewardOrderDiffCallback extends DiffUtil.ItemCallback<RewardOrderHistoryItem> {
    public static final RewardOrderDiffCallback DIFF_CALLBACK = new RewardOrderDiffCallback();

    @Override
    public final boolean areItemsTheSame(RewardOrderHistoryItem oldItem, RewardOrderHistoryItem newItem) {
        KotlinIntrinsics.checkParameterNotNull(oldItem, "oldItem");
        KotlinIntrinsics.checkParameterNotNull(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(RewardOrderHistoryItem oldItem, RewardOrderHistoryItem newItem) {
        KotlinIntrinsics.checkParameterNotNull(oldItem, "oldItem");
        KotlinIntrinsics.checkParameterNotNull(newItem, "newItem");
        return oldItem.getId() == newItem.getId() && KotlinIntrinsics.areEqual(oldItem.getOrderId(), newItem.getOrderId()) && KotlinIntrinsics.areEqual(oldItem.getLastUpdated(), newItem.getLastUpdated()) && oldItem.getStatus() == newItem.getStatus();
    }
}
