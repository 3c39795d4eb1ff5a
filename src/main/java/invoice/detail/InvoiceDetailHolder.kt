package invoice.detail

import androidx.lifecycle.ViewModel
import `in`.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceDetailResponse

/**
 * Keeps the last invoice detail the screen received, for its menu (comments, edit).
 */
class InvoiceDetailHolder : ViewModel() {
    var detail: InvoiceDetailResponse? = null
}
