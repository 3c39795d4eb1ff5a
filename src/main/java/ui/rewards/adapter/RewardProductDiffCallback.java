/*
 * Tells DiffUtil how to compare reward catalogue rows. Rows are matched by id, and their contents
 * are compared with RewardProductItem's own equals.
 */
package ui.rewards.adapter;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

import kotlin.jvm.internal.Intrinsics;

public final class RewardProductDiffCallback extends DiffUtil.ItemCallback<RewardProductItem> {
    public static final RewardProductDiffCallback DIFF_CALLBACK = new RewardProductDiffCallback();

    @Override
    public final boolean areItemsTheSame(RewardProductItem oldItem, RewardProductItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(RewardProductItem oldItem, RewardProductItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Whether an edited field causes the row to be rebound depends entirely on what
        // RewardProductItem.equals compares.
        return oldItem.equals(newItem);
    }
}
