/*
 * Shows an order's invoice as a PDF, reading it from an "invoices" folder in the app's external
 * files directory and downloading it there first when no non-empty copy exists. onCreateView
 * builds the binding, resolves the file from the navigation argument's file name and stores it in
 * invoiceFile. It then either renders the file at once through loadPdf or starts a progress loader
 * and launches downloadInvoiceFile in the view's lifecycle scope. documentLauncher is registered
 * while the fragment is constructed, and onViewCreated attaches the screen's menu provider.
 */
package `in`.soltazo.partnerconnect.ui.fragments.dash.pdf

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dashboard.DashboardMenuFragment
import bindings.DisplayInvoiceBinding
import callbacks.PdfCallbacks
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import `in`.soltazo.partnerconnect.utils.ProgressLoader
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.invoice3.DisplayInvoiceFragmentArgs
import app.invoice3.downloadInvoiceFile
import app.invoice3.InvoiceSaver
import java.io.File
import kotlinx.coroutines.launch
import app.bribenix.MenuProviderDispatcher

class DisplayInvoiceFragment : DashboardMenuFragment() {

    val args: DisplayInvoiceFragmentArgs by navArgs()
    private lateinit var binding: DisplayInvoiceBinding
    /**
     * Registering as a property initializer runs during construction, which the Activity Result
     * API requires (before the fragment reaches CREATED); the CreateDocument result goes to
     * InvoiceSaver.
     */
    val documentLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument(),
        InvoiceSaver(this)
    )
    /**
     * Remains null when there is no context or the invoices folder could neither be found nor
     * created; otherwise it is the target path, whether or not the file exists yet.
     */
    @JvmField var invoiceFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        updateDashboardMenu()
        // The binding is created anew each time the view is created
        run {
            val view = inflater.inflate(R.layout.fragment_display_invoice, container, false)
            // A layout without pdfView fails here with the resource name in the message, rather
            // than later on binding.pdfView.
            val pdfView = ViewBindings.findChildViewById(view, R.id.pdfView) as PDFView?
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.pdfView))
            binding = DisplayInvoiceBinding(
                view as LinearLayout,
                pdfView
            )
            val localContext = context
            if (localContext != null) {
                val orderInvoice = args.orderInvoice
                val fileName = orderInvoice.fileName
                val documentDir = localContext.getExternalFilesDir(null)
                val directory = File(documentDir, "invoices")
                // mkdirs is only attempted when the folder is missing; if it fails, iFile is null
                // and nothing is loaded or downloaded.
                val iFile = if (directory.exists() || directory.mkdirs())
                    File(directory, fileName)
                else null
                invoiceFile = iFile
                if (iFile != null) {
                    // A zero-length file counts as missing, so it is downloaded again rather than
                    // handed to the viewer.
                    if (iFile.exists() && iFile.length() > 0) loadPdf(iFile)
                    else {
                        val context = context
                        if (context != null) {
                            ProgressLoader.start(context, getString(R.string.loading___))
                            // Using the view's lifecycle scope cancels the download if the view is
                            // destroyed before it finishes.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // LoadInvoiceAction then shows the file, or an error when none arrived.
                                downloadInvoiceFile(this@DisplayInvoiceFragment, iFile)
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider is tied to the view lifecycle, so its items are present only while the
        // view is resumed and are removed when the view is destroyed.
        activity?.addMenuProvider(MenuProviderDispatcher(this, 4),
            viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun loadPdf(file: File) {
        // Does nothing while detached, since the scroll handle needs a Context; otherwise it opens
        // at the first page with vertical scrolling, double-tap zoom and annotation rendering.
        context?.let {
            binding.pdfView.fromFile(file)
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .onPageChange(PdfCallbacks(22))
                .onError(PdfCallbacks(24))
                .onLoad(PdfCallbacks(23))
                .scrollHandle(DefaultScrollHandle(it))
                .load()
        }
    }

    companion object {
        private const val INDEX : Int = 0
        const val CLASS_INIT: Int = 0
    }
}
