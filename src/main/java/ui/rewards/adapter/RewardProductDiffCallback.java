package ui.rewards.adapter;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

import checks.KotlinIntrinsics;

/**
 * Rows match by id. Contents compare with equals, so RewardProductItem's own equals decides
 * whether a changed row is rebound.
 */
public final class RewardProductDiffCallback extends DiffUtil.ItemCallback<RewardProductItem> {
    public static final RewardProductDiffCallback DIFF_CALLBACK = new RewardProductDiffCallback();

    @Override
    public final boolean areItemsTheSame(RewardProductItem oldItem, RewardProductItem newItem) {
        KotlinIntrinsics.checkParameterNotNull(oldItem, "oldItem");
        KotlinIntrinsics.checkParameterNotNull(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(RewardProductItem oldItem, RewardProductItem newItem) {
        KotlinIntrinsics.checkParameterNotNull(oldItem, "oldItem");
        KotlinIntrinsics.checkParameterNotNull(newItem, "newItem");
        return oldItem.equals(newItem);
    }
}
