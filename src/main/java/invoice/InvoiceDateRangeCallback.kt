package invoice

import app.comments.DateFormatter
import app.invoice2.InvoiceListViewModel
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment
import ui.yearpicker.SmoothDateRangePickerFragment
import java.util.Calendar

/**
 * Receives the range picked from the invoice list's calendar: the list then shows the invoices
 * between the start's day and the end's day, both whole days.
 */
class InvoiceDateRangeCallback(
    private val viewModel: InvoiceListViewModel,
    private val fragment: InvoiceListFragment
) : SmoothDateRangePickerFragment.OnDateRangeSelected {

    override fun onDateRangeSelected(start: Calendar?, end: Calendar?) {
        if (start == null || end == null) return
        val from = start.clone() as Calendar
        from.set(Calendar.HOUR_OF_DAY, 0)
        from.set(Calendar.MINUTE, 0)
        from.set(Calendar.SECOND, 0)
        val to = end.clone() as Calendar
        to.set(Calendar.HOUR_OF_DAY, 23)
        to.set(Calendar.MINUTE, 59)
        to.set(Calendar.SECOND, 59)
        viewModel.request.startDate = DateFormatter.format(from.timeInMillis, DateFormatter.SERVER_PATTERN)
        viewModel.request.endDate = DateFormatter.format(to.timeInMillis, DateFormatter.SERVER_PATTERN)
        fragment.updateDateRange()
        // The paging source reads the same request, so a refresh loads the new range.
        fragment.adapter?.refresh()
    }
}
