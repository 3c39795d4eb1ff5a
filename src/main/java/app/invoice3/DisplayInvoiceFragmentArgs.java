/*
 * Navigation arguments for the invoice display screen, carrying one required OrderInvoice.
 * fromBundle rebuilds them from a Bundle under the key "order_invoice" and rejects a missing or
 * null value. equals, hashCode and toString all derive from that single invoice.
 */
package app.invoice3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.soltazo.partnerconnect.rest.response.order.OrderInvoice;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayInvoiceFragmentArgs implements NavArgs {
    public final OrderInvoice orderInvoice;

    public DisplayInvoiceFragmentArgs(OrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public static final DisplayInvoiceFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unmarshal the OrderInvoice class when it
        // reads the value.
        bundle.setClassLoader(DisplayInvoiceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("order_invoice")) {
            OrderInvoice orderInvoice = null;
            // The value is read only when OrderInvoice is Parcelable or Serializable; otherwise
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(OrderInvoice.class) || Serializable.class.isAssignableFrom(OrderInvoice.class)) {
                orderInvoice = (OrderInvoice) bundle.get("order_invoice");
                if (orderInvoice == null) {
                    throw new IllegalArgumentException("Argument \"order_invoice\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OrderInvoice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            return new DisplayInvoiceFragmentArgs(orderInvoice);
        }
        // A missing key is rejected because the argument has no default value to fall back on.
        throw new IllegalArgumentException("Required argument \"order_invoice\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayInvoiceFragmentArgs) || !Intrinsics.areEqual(this.orderInvoice, ((DisplayInvoiceFragmentArgs) obj).orderInvoice)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Relies on the invoice being non-null, which fromBundle guarantees.
        return this.orderInvoice.hashCode();
    }

    public final String toString() {
        return "DisplayInvoiceFragmentArgs(orderInvoice=" + this.orderInvoice + ")";
    }
}
