/*
 * Request body for creating an order from an invoice: amount, invoice date and number, an image
 * URL, a list of images, and line items as OrderDetail entries. The no-argument constructor sets
 * the strings to empty and the lists to new empty lists, so an untouched request carries empty
 * values there rather than null. invoiceAmount stays 0.0 until it is set.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreateOrderRequest {
    @SerializedName(value="invoice_amount")
    private double invoiceAmount;

    @SerializedName(value="order_details")
    private List<OrderDetail> orderDetails;

    @SerializedName(value="invoice_date")
    private String invoiceDate;

    @SerializedName(value="invoice_imgs")
    private List<String> invoiceImages;

    /**
     * The Java name is image, but the value is sent under invoice_url.
     */
    @SerializedName(value="invoice_url")
    private String image;

    @SerializedName(value="invoice_no")
    private String invoiceNo;

    public CreateOrderRequest() {
        this.invoiceNo = "";
        this.invoiceDate = "";
        this.image = "";
        // The getters return these same list objects, so callers can add images or line items in
        // place without calling a setter.
        this.invoiceImages = new ArrayList();
        this.orderDetails = new ArrayList();
    }
    public final String getImage() {
        return this.image;
    }
    public final double getInvoiceAmount() {
        return this.invoiceAmount;
    }
    public final String getInvoiceDate() {
        return this.invoiceDate;
    }
    public final List<String> getInvoiceImages() {
        return this.invoiceImages;
    }
    public final String getInvoiceNo() {
        return this.invoiceNo;
    }
    public final List<OrderDetail> getOrderDetails() {
        return this.orderDetails;
    }
    public final void setImage(String image) {
        this.image = image;
    }
    public final void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
    public final void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }
    public final void setInvoiceImages(List<String> invoiceImages) {
        this.invoiceImages = invoiceImages;
    }
    public final void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
    public final void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
