/*
 * Navigation directions that carry one OrderInvoice to the toDisplayInvoiceFragment action. Each
 * read of arguments builds a new bundle. The invoice goes under "order_invoice" as a Parcelable
 * when its class implements that, and as a Serializable otherwise.
 */
package app.order

import android.os.Bundle
import android.os.Parcelable

import `in`.soltazo.partnerconnect.rest.response.order.OrderInvoice
import `in`.soltazo.partnerconnect.sukisaathi.R

import androidx.navigation.NavDirections
import java.io.Serializable

data class ToDisplayInvoiceFragmentDirections(val orderInvoice: OrderInvoice) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is made on the declared class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(OrderInvoice::class.java)) {
            bundle.putParcelable("order_invoice", orderInvoice as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(OrderInvoice::class.java)) {
                // A class that implements neither interface cannot be stored, so reading arguments
                // throws.
                throw UnsupportedOperationException(OrderInvoice::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("order_invoice", orderInvoice as Serializable)
        }
        return bundle
    }

    override val actionId: Int = R.id.toDisplayInvoiceFragment

    override fun toString(): String = "ToDisplayInvoiceFragment(orderInvoice=$orderInvoice)"
}
