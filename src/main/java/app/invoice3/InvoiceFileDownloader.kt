package app.invoice3

import `in`.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment
import java.io.File
import download.FileDownloader

suspend fun downloadInvoiceFile(fragment: DisplayInvoiceFragment, file: File) {
    // Uses the invoice URL of the fragment's arguments.
    fragment.args.orderInvoice.invoiceUrl.let { url ->
        FileDownloader.downloadFile(url, file, InvoiceFragmentHolder(fragment))
    }
}
