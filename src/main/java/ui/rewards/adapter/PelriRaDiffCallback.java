package ui.rewards.adapter;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.reward.transaction.PelriRa;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows match by id. Contents compare with equals, so PelriRa's own equals decides
 * whether a row with the same id is rebound.
 */
public final class PelriRaDiffCallback extends DiffUtil.ItemCallback<PelriRa> {
    public static final PelriRaDiffCallback DIFF_CALLBACK = new PelriRaDiffCallback();

    @Override
    public final boolean areItemsTheSame(PelriRa oldItem, PelriRa newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(PelriRa oldItem, PelriRa newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.equals(newItem);
    }
}
