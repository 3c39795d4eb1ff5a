/*
 * Gson maps one comment entry on a partner invoice onto these fields, including who submitted it,
 * its type, an image string and timestamps. Strings start empty and ints at 0, so absent keys give
 * those values. Gson sets fields directly by the annotated keys, so accessor names such as
 * isSystem() and setSystem() do not affect the JSON mapping.
 */
package in.soltazo.partnerconnect.rest.response.partner_invoice;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceCommentItem {
    @SerializedName("active")
    private int active;
    @SerializedName("id")
    private int id;
    /**
     * Held as an int, not a boolean; isSystem() returns this raw number, so callers must compare
     * it to a value themselves rather than test it as a flag.
     */
    @SerializedName("is_system")
    private int isSystem;
    /**
     * Links the comment to its invoice by number only; nothing here checks it against an invoice
     * object.
     */
    @SerializedName("ptnr_invoice_id")
    private int partnerInvoiceId;
    /**
     * submittedById is the numeric id, while submittedBy and submittedByName are separate strings
     * from their own keys; none is derived from another.
     */
    @SerializedName("submitted_by_id")
    private int submittedById;
    /**
     * Numeric comment type stored as sent, with no mapping to names in this class.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("comments")
    private String comments = "";
    @SerializedName("create_date")
    private String createDate = "";
    @SerializedName("update_date")
    private String updateDate = "";

    @SerializedName("submitted_by")
    private String submittedBy = "";
    @SerializedName("submitted_by_name")
    private String submittedByName = "";
    /**
     * A single string that is empty when the key is absent, so callers should check for empty
     * before using it as an image.
     */
    @SerializedName("image")
    private String image = "";

    public final int getActive() {
        return this.active;
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getPartnerInvoiceId() {
        return this.partnerInvoiceId;
    }

    public final String getSubmittedBy() {
        return this.submittedBy;
    }

    public final int getSubmittedById() {
        return this.submittedById;
    }

    public final String getSubmittedByName() {
        return this.submittedByName;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final int isSystem() {
        return this.isSystem;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setComments(String comments) {
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setPartnerInvoiceId(int partnerInvoiceId) {
        this.partnerInvoiceId = partnerInvoiceId;
    }

    public final void setSubmittedBy(String submittedBy) {
        Intrinsics.checkNotNullParameter(submittedBy, "<set-?>");
        this.submittedBy = submittedBy;
    }

    public final void setSubmittedById(int submittedById) {
        this.submittedById = submittedById;
    }

    public final void setSubmittedByName(String submittedByName) {
        Intrinsics.checkNotNullParameter(submittedByName, "<set-?>");
        this.submittedByName = submittedByName;
    }

    public final void setSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateDate(String updateDate) {
        Intrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

}
