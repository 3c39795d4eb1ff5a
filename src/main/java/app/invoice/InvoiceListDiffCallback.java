/*
 * Tells DiffUtil how to compare invoice list entries. Entries with equal invoice reference ids
 * count as the same item, and entries equal under equals count as unchanged. A single shared
 * instance is provided, and both methods cast their arguments to InvoiceListItem and reject nulls.
 */
package app.invoice;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceListItem;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceListDiffCallback extends DiffUtil.ItemCallback {

    public static final InvoiceListDiffCallback instance = new InvoiceListDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        InvoiceListItem item = (InvoiceListItem) oldObject;
        InvoiceListItem item1 = (InvoiceListItem) newObject;
        Intrinsics.checkNotNullParameter(item, "oldItem");
        Intrinsics.checkNotNullParameter(item1, "newItem");
        return Intrinsics.areEqual(item, item1);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        InvoiceListItem item = (InvoiceListItem) oldObject;
        InvoiceListItem item1 = (InvoiceListItem) newObject;
        Intrinsics.checkNotNullParameter(item, "oldItem");
        Intrinsics.checkNotNullParameter(item1, "newItem");
        // Intrinsics.areEqual handles null, so two entries whose reference ids are both null count
        // as the same item.
        return Intrinsics.areEqual(item.getInvoiceRefId(), item1.getInvoiceRefId());
    }
}
