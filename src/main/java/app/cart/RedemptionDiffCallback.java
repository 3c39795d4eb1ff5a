/*
 * Tells DiffUtil how to compare RedemptionItem entries: two entries are the same item when their
 * ids match, and unchanged when RedemptionItem.equals says so, which decides whether a row is
 * moved, updated or left alone.
 */
package app.cart;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.request.RedemptionItem;

import java.util.Objects;

public final class RedemptionDiffCallback extends DiffUtil.ItemCallback {
    /**
     * The callback has no fields, so one shared instance serves every adapter.
     */
    public static final RedemptionDiffCallback INSTANCE = new RedemptionDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        RedemptionItem oldItem = (RedemptionItem) oldObject;
        RedemptionItem newItem = (RedemptionItem) newObject;
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        RedemptionItem oldItem = (RedemptionItem) oldObject;
        RedemptionItem newItem = (RedemptionItem) newObject;
        return Objects.equals(oldItem, newItem);
    }
}
