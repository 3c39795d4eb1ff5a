/*
 * Tells DiffUtil how to compare reward order rows. Rows are the same item when their ids match.
 * Their contents match only when the id, order id, last-updated value and status all agree, so a
 * change in any other field does not trigger a rebind.
 */
package ui.rewards.adapter;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderDiffCallback extends DiffUtil.ItemCallback<RewardOrderHistoryItem> {
    public static final RewardOrderDiffCallback DIFF_CALLBACK = new RewardOrderDiffCallback();

    @Override
    public final boolean areItemsTheSame(RewardOrderHistoryItem oldItem, RewardOrderHistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(RewardOrderHistoryItem oldItem, RewardOrderHistoryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual treats two nulls as equal, so a missing order id or timestamp on both sides
        // counts as unchanged.
        return oldItem.getId() == newItem.getId() && Intrinsics.areEqual(oldItem.getOrderId(), newItem.getOrderId()) && Intrinsics.areEqual(oldItem.getLastUpdated(), newItem.getLastUpdated()) && oldItem.getStatus() == newItem.getStatus();
    }
}
