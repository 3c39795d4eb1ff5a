package listsupport

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.nav.args.ToZoomImageFragmentArgs
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment

/**
 * Item clicks reported by a list adapter as (id, link); kind picks the screen that target is.
 * Kind 5 is the invoice list: a link opens that image zoomed, an empty link opens the details of
 * invoice id.
 */
class AdapterCallback(private val kind: Int, private val target: Any) : (Int?, String) -> Unit {

    override fun invoke(id: Int?, link: String) {
        when (kind) {
            5 -> {
                val fragment = target as InvoiceListFragment
                // A failed lookup or navigation is printed and the click ignored.
                try {
                    if (link.isNotEmpty()) {
                        fragment.findNavController().navigate(ToZoomImageFragmentArgs(link, false))
                    } else {
                        val args = Bundle()
                        args.putInt("invoice_id", id ?: 0)
                        fragment.findNavController().navigate(R.id.invoiceDetailsFragment, args)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> throw IllegalArgumentException("No item callback of kind $kind")
        }
    }
}
