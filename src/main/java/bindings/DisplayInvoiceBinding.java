package bindings;

import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * layout married with fragment_display_invoice.xml: the PDF viewer filling the screen.
 */
public final class DisplayInvoiceBinding {
    private final LinearLayout rootView;
    public final PDFView pdfView;

    public DisplayInvoiceBinding(LinearLayout rootView, PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
