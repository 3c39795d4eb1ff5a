package in.soltazo.partnerconnect.rest.response.partner_invoice;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.models.ColorHexModel;

import java.util.Objects;

/**
 * One row of the partner's uploaded invoices. isExpanded is screen state, not sent by the server:
 * it tells whether the row shows its extracted data.
 */
public final class InvoiceListItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("invoice_ref_id")
    private String invoiceRefId = "";
    @SerializedName("ptnr_name")
    private String partnerName = "";
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("color_hex")
    private ColorHexModel closureColor;
    @SerializedName("create_date")
    private String createDate = "";
    @SerializedName("update_date")
    private String updateDate = "";
    /**
     * 1 for an invoice saved as a draft, as in InvoiceDetailResponse.
     */
    @SerializedName("is_draft")
    private Integer draft = 0;
    @SerializedName("extracted_data")
    private JsonObject extractedData = new JsonObject();

    private transient boolean isExpanded;

    public final Integer getId() {
        return id;
    }

    public final String getInvoiceRefId() {
        return invoiceRefId;
    }

    public final String getPartnerName() {
        return partnerName;
    }

    public final String getStatusName() {
        return statusName;
    }

    public final ColorHexModel getClosureColor() {
        return closureColor;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getUpdateDate() {
        return updateDate;
    }

    /**
     * Only 1 counts as a draft; null or any other value does not.
     */
    public final boolean isDraft() {
        return draft != null && draft == 1;
    }

    /**
     * Never null: a missing "extracted_data" reads as an empty object.
     */
    public final JsonObject getExtractedData() {
        return extractedData != null ? extractedData : new JsonObject();
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Compares what the server sent; the expanded flag is left out so toggling a row does not
     * count as new content.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceListItem)) {
            return false;
        }
        InvoiceListItem item = (InvoiceListItem) other;
        return Objects.equals(id, item.id) && Objects.equals(invoiceRefId, item.invoiceRefId)
                && Objects.equals(partnerName, item.partnerName) && Objects.equals(statusName, item.statusName)
                && Objects.equals(createDate, item.createDate) && Objects.equals(updateDate, item.updateDate)
                && Objects.equals(draft, item.draft) && Objects.equals(extractedData, item.extractedData)
                && Objects.equals(closureColor, item.closureColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, invoiceRefId, partnerName, statusName, createDate, updateDate, draft, extractedData);
    }
}
