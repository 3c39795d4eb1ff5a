package invoicedetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the invoice details screen: the id of the invoice to show, under "invoice_id".
 */
public final class InvoiceDetailArgs implements NavArgs {
    public final int invoiceId;

    public InvoiceDetailArgs(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * A bundle without invoice_id is rejected, as the argument has no default value.
     */
    public static InvoiceDetailArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(InvoiceDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("invoice_id")) {
            throw new IllegalArgumentException("Required argument \"invoice_id\" is missing and does not have an android:defaultValue");
        }
        return new InvoiceDetailArgs(bundle.getInt("invoice_id"));
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof InvoiceDetailArgs && invoiceId == ((InvoiceDetailArgs) o).invoiceId);
    }

    @Override
    public int hashCode() {
        return invoiceId;
    }

    @Override
    public String toString() {
        return "InvoiceDetailsFragmentArgs(invoiceId=" + invoiceId + ")";
    }
}
