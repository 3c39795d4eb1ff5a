/*
 * Keeps one DisplayInvoiceFragment reference in a final field set once at construction.
 */
package app.invoice3;

import in.soltazo.partnerconnect.ui.fragments.dash.pdf.DisplayInvoiceFragment;

public final class InvoiceFragmentHolder {
    public final DisplayInvoiceFragment fragment;

    public InvoiceFragmentHolder(DisplayInvoiceFragment displayInvoiceFragment) {
        this.fragment = displayInvoiceFragment;
    }
}
