/*
 * Tells DiffUtil how to compare invoice comments when a list updates. Two entries count as the
 * same item when their ids match, and as unchanged when they are equal under equals. A single
 * shared instance is provided, and each method casts both arguments to InvoiceCommentItem and
 * rejects nulls.
 */
package app.invoice;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceCommentItem;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceCommentDiffCallback extends DiffUtil.ItemCallback {

    public static final InvoiceCommentDiffCallback instance = new InvoiceCommentDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        InvoiceCommentItem item = (InvoiceCommentItem) oldObject;
        InvoiceCommentItem item1 = (InvoiceCommentItem) newObject;
        Intrinsics.checkNotNullParameter(item, "oldItem");
        Intrinsics.checkNotNullParameter(item1, "newItem");
        // Intrinsics.areEqual defers to equals, so this result depends on how InvoiceCommentItem
        // defines equality.
        return Intrinsics.areEqual(item, item1);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        InvoiceCommentItem item = (InvoiceCommentItem) oldObject;
        InvoiceCommentItem item1 = (InvoiceCommentItem) newObject;
        Intrinsics.checkNotNullParameter(item, "oldItem");
        Intrinsics.checkNotNullParameter(item1, "newItem");
        // Identity rests on the id alone, so an edited comment that keeps its id is treated as the
        // same row and then checked by areContentsTheSame.
        return item.getId() == item1.getId();
    }
}
