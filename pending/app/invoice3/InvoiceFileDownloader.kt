package app.invoice3

import `in`.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment
import java.io.File
import util.FileDownloader

suspend fun downloadInvoiceFile(fragment: DisplayInvoiceFragment, file: File) {
    // Uses the invoice URL held by the view model at call time.
    fragment.viewModel.value.orderInvoice.invoiceUrl.let { url ->
        FileDownloader.downloadFile(url, file, InvoiceFragmentHolder(fragment))
    }
}
