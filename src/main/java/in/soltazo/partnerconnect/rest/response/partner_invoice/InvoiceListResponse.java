/*
 * Holds the "data" array of invoice rows that Gson fills; the list starts empty, so a response
 * with no "data" key gives an empty list instead of null.
 */
package in.soltazo.partnerconnect.rest.response.partner_invoice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the partner's invoices.
 */
public final class InvoiceListResponse {
    @SerializedName("data")
    private List<InvoiceListItem> invoiceList = new ArrayList<>();

    public final List<InvoiceListItem> getInvoiceList() {
        return invoiceList;
    }

    public final void setInvoiceList(List<InvoiceListItem> invoiceList) {
        this.invoiceList = invoiceList;
    }
}
