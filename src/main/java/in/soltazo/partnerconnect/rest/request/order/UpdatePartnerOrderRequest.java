/*
 * Builds an order update from the order id, an invoice number and a list of invoice image strings
 * sent as invoice_imgs.
 */
package in.soltazo.partnerconnect.rest.request.order;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePartnerOrderRequest {
    @SerializedName("ord_id")
    private int ordId;
    @SerializedName("invoice_no")
    private String invoiceNo = "";
    /**
     * Starts as an empty, mutable ArrayList.
     */
    @SerializedName("invoice_imgs")
    private List<String> invoiceImages = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to the result changes what gets serialized.
     */
    public final List<String> getInvoiceImages() {
        return this.invoiceImages;
    }

    public final String getInvoiceNo() {
        return this.invoiceNo;
    }

    public final int getOrdId() {
        return this.ordId;
    }

    public final void setInvoiceImages(List<String> invoiceImages) {
        // Throws on null, so the list is never null when set this way.
        Intrinsics.checkNotNullParameter(invoiceImages, "<set-?>");
        this.invoiceImages = invoiceImages;
    }

    public final void setInvoiceNo(String invoiceNo) {
        Intrinsics.checkNotNullParameter(invoiceNo, "<set-?>");
        this.invoiceNo = invoiceNo;
    }

    public final void setOrdId(int ordId) {
        this.ordId = ordId;
    }
}
