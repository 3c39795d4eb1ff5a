package in.soltazo.partnerconnect.rest.request.invoice;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.request.partner_referral.FormData;

import kotlin.jvm.internal.Intrinsics;

public final class UploadInvoiceRequest {
    /**
     * Sends an invoice upload: the form data, an int draft flag and an invoice reference id.
     */
    @SerializedName("form_data")
    private FormData formData;
    /**
     * The draft flag is an int, not a boolean. Its accessors are named isDraft and setDraft, but
     * the JSON key comes from the field.
     */
    @SerializedName("isDraft")
    private int isDraft;
    @SerializedName("invoice_ref_id")
    private String invoiceRefId = "";

    public final FormData getFormData() {
        return this.formData;
    }

    public final String getInvoiceRefId() {
        return this.invoiceRefId;
    }

    public final int isDraft() {
        return this.isDraft;
    }

    public final void setDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public final void setFormData(FormData formData) {
        this.formData = formData;
    }

    public final void setInvoiceRefId(String invoiceRefId) {
        // Throws on null, so the reference id is always a string and starts empty.
        Intrinsics.checkNotNullParameter(invoiceRefId, "<set-?>");
        this.invoiceRefId = invoiceRefId;
    }
}
