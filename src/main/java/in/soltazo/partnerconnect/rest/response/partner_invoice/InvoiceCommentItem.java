package in.soltazo.partnerconnect.rest.response.partner_invoice;

import serialization.JsonField;

import runtime.KotlinIntrinsics;

/**
 * One comment on a partner invoice. Strings start as "" and numbers as 0.
 */
public final class InvoiceCommentItem {
    @JsonField("active")
    private int active;
    @JsonField("id")
    private int id;
    /**
     * isSystem is an int, not a boolean. Its getter is isSystem() returning int and its setter is
     * setSystem, so look for those names rather than getIsSystem.
     */
    @JsonField("is_system")
    private int isSystem;
    /**
     * Key "ptnr_invoice_id" fills partnerInvoiceId.
     */
    @JsonField("ptnr_invoice_id")
    private int partnerInvoiceId;
    /**
     * submittedById is numeric, while submittedBy and submittedByName below are separate strings.
     * Nothing here keeps them consistent.
     */
    @JsonField("submitted_by_id")
    private int submittedById;
    /**
     * type is a raw int with no mapping here.
     */
    @JsonField("type")
    private int type;
    @JsonField("comments")
    private String comments = "";
    @JsonField("create_date")
    private String createDate = "";
    @JsonField("update_date")
    private String updateDate = "";

    @JsonField("submitted_by")
    private String submittedBy = "";
    @JsonField("submitted_by_name")
    private String submittedByName = "";
    /**
     * image stays the string as received and is "" until set. Its setter refuses null like the
     * other String setters.
     */
    @JsonField("image")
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
        KotlinIntrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setCreateDate(String createDate) {
        KotlinIntrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        KotlinIntrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setPartnerInvoiceId(int partnerInvoiceId) {
        this.partnerInvoiceId = partnerInvoiceId;
    }

    public final void setSubmittedBy(String submittedBy) {
        KotlinIntrinsics.checkNotNullParameter(submittedBy, "<set-?>");
        this.submittedBy = submittedBy;
    }

    public final void setSubmittedById(int submittedById) {
        this.submittedById = submittedById;
    }

    public final void setSubmittedByName(String submittedByName) {
        KotlinIntrinsics.checkNotNullParameter(submittedByName, "<set-?>");
        this.submittedByName = submittedByName;
    }

    public final void setSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdateDate(String updateDate) {
        KotlinIntrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

}
