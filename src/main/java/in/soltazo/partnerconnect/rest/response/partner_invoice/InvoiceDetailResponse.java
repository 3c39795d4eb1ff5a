/*
 * Gson maps an invoice's detail JSON onto this class: invoice identity and dates, partner details,
 * status strings, reward and coupon data, free-form extracted data and form data. Strings default
 * to empty and extractedData to an empty JsonObject, while couponCodeList, formData and colorHex
 * have no default and stay null when their keys are absent. Three Integer flags start at 0 in the
 * constructor, and showEditIcon and isDraftTrue turn two of them into booleans that are true only
 * for the value 1.
 */
package in.soltazo.partnerconnect.rest.response.partner_invoice;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.ColorHexModel;
import in.soltazo.partnerconnect.rest.request.partner_referral.FormData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceDetailResponse {
    /**
     * No initializer, so this is null, not an empty list, when "coupon_code" is missing; callers
     * must check before iterating.
     */
    @SerializedName("coupon_code")
    private List<CouponCode> couponCodeList;
    @SerializedName("create_date")
    private String createDate = "";
    @SerializedName("disbursement_status")
    private String disbursementStatus = "";
    /**
     * Kept as a raw Gson JsonObject, so whatever keys the server puts under "extracted_data" pass
     * through without a fixed schema.
     */
    @SerializedName("extracted_data")
    private JsonObject extractedData = new JsonObject();
    @SerializedName("form_data")
    private FormData formData;
    @SerializedName("invoice_date")
    private String invoiceDate = "";
    @SerializedName("invoice_no")
    private String invoiceNo = "";
    @SerializedName("invoice_ref_id")
    private String invoiceRefId = "";
    /**
     * The only primitive number in this class; an absent "ptnr_id" leaves 0.
     */
    @SerializedName("ptnr_id")
    private int partnerId;
    @SerializedName("ptnr_mobile")
    private String partnerMobile = "";
    @SerializedName("ptnr_name")
    private String partnerName = "";
    @SerializedName("ptnr_type")
    private String partnerType = "";
    @SerializedName("color_hex")
    private ColorHexModel colorHex;
    /**
     * Boxed Integer, so unlike an int it can hold null if set that way; the constructor gives it 0
     * as a starting value.
     */
    @SerializedName("reward_disbursed")
    private Integer rewardDisbursed;
    @SerializedName("status")
    private String status = "";
    @SerializedName("update_date")
    private String updateDate = "";
    @SerializedName("is_editable_flexiform")
    private Integer isEditableFlexiform;
    @SerializedName("is_draft")
    private Integer isDraft;

    /**
     * Gson runs this no-argument constructor before filling fields, so the three Integers read 0
     * unless the JSON supplies them. All three share one boxed 0, which is harmless because
     * Integer is immutable.
     */
    public InvoiceDetailResponse() {
        Integer rewardDisbursed = 0;
        this.rewardDisbursed = rewardDisbursed;
        this.isEditableFlexiform = rewardDisbursed;
        this.isDraft = rewardDisbursed;
    }

    /**
     * Returns the raw Integer, which may be null or any number; use isDraftTrue when a yes or no
     * answer is needed.
     */
    public final Integer isDraft() {
        return this.isDraft;
    }

    /**
     * True only when isEditableFlexiform equals 1: 1 gives true, while 0, 2 or null give false.
     * The null test comes first so a null value does not throw on unboxing.
     */
    public final boolean showEditIcon() {
        Integer num = this.isEditableFlexiform;
        return num != null && num.intValue() == 1;
    }

    /**
     * Same rule as showEditIcon applied to isDraft: 1 gives true, while the constructor's 0, any
     * other number or null gives false.
     */
    public final boolean isDraftTrue() {
        Integer num = this.isDraft;
        return num != null && num.intValue() == 1;
    }

    public final ColorHexModel getColorHex() {
        return this.colorHex;
    }

    public final List<CouponCode> getCouponCodeList() {
        return this.couponCodeList;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDisbursementStatus() {
        return this.disbursementStatus;
    }

    public final JsonObject getExtractedData() {
        return this.extractedData;
    }

    public final FormData getFormData() {
        return this.formData;
    }

    public final String getInvoiceDate() {
        return this.invoiceDate;
    }

    public final String getInvoiceNo() {
        return this.invoiceNo;
    }

    public final String getInvoiceRefId() {
        return this.invoiceRefId;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final String getPartnerMobile() {
        return this.partnerMobile;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final String getPartnerType() {
        return this.partnerType;
    }

    public final Integer getRewardDisbursed() {
        return this.rewardDisbursed;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final Integer isEditableFlexiform() {
        return this.isEditableFlexiform;
    }

    public final void setColorHex(ColorHexModel colorHex) {
        this.colorHex = colorHex;
    }

    public final void setCouponCodeList(List<CouponCode> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setDisbursementStatus(String disbursementStatus) {
        Intrinsics.checkNotNullParameter(disbursementStatus, "<set-?>");
        this.disbursementStatus = disbursementStatus;
    }

    /**
     * Null is allowed here; isDraftTrue then reports false instead of failing.
     */
    public final void setDraft(Integer isDraft) {
        this.isDraft = isDraft;
    }

    public final void setEditableFlexiform(Integer isEditableFlexiform) {
        this.isEditableFlexiform = isEditableFlexiform;
    }

    /**
     * Rejects null by throwing; Gson writes the field directly and does not go through this check.
     */
    public final void setExtractedData(JsonObject extractedData) {
        Intrinsics.checkNotNullParameter(extractedData, "<set-?>");
        this.extractedData = extractedData;
    }

    public final void setFormData(FormData formData) {
        this.formData = formData;
    }

    public final void setInvoiceDate(String invoiceDate) {
        Intrinsics.checkNotNullParameter(invoiceDate, "<set-?>");
        this.invoiceDate = invoiceDate;
    }

    public final void setInvoiceNo(String invoiceNo) {
        Intrinsics.checkNotNullParameter(invoiceNo, "<set-?>");
        this.invoiceNo = invoiceNo;
    }

    public final void setInvoiceRefId(String invoiceRefId) {
        Intrinsics.checkNotNullParameter(invoiceRefId, "<set-?>");
        this.invoiceRefId = invoiceRefId;
    }

    public final void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPartnerMobile(String partnerMobile) {
        Intrinsics.checkNotNullParameter(partnerMobile, "<set-?>");
        this.partnerMobile = partnerMobile;
    }

    public final void setPartnerName(String partnerName) {
        Intrinsics.checkNotNullParameter(partnerName, "<set-?>");
        this.partnerName = partnerName;
    }

    public final void setPartnerType(String partnerType) {
        Intrinsics.checkNotNullParameter(partnerType, "<set-?>");
        this.partnerType = partnerType;
    }

    public final void setRewardDisbursed(Integer rewardDisbursed) {
        this.rewardDisbursed = rewardDisbursed;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setUpdateDate(String updateDate) {
        Intrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }

    /**
     * One coupon entry from the "coupon_code" array. As a non-static inner class, each instance
     * holds a reference to an enclosing InvoiceDetailResponse, so code outside must create it as
     * outer.new CouponCode().
     */
    public final class CouponCode {
        /**
         * Points assigned to this coupon as a plain int, 0 when the key is absent.
         */
        @SerializedName("assigned_points")
        private int assignedPoints;

        /**
         * The captured metric value and unit are both strings, so a numeric value must be parsed
         * by the caller; both default to empty when absent.
         */
        @SerializedName("captured_metric_value")
        private String capturedMetricValue = "";

        @SerializedName("captured_metric_unit")
        private String capturedMetricUnit = "";
        @SerializedName("coupon_code")
        private String couponCode = "";

        public final int getAssignedPoints() {
            return this.assignedPoints;
        }

        public final String getCapturedMetricUnit() {
            return this.capturedMetricUnit;
        }

        public final String getCapturedMetricValue() {
            return this.capturedMetricValue;
        }

        public final String getCouponCode() {
            return this.couponCode;
        }

        public final void setAssignedPoints(int assignedPoints) {
            this.assignedPoints = assignedPoints;
        }

        public final void setCapturedMetricUnit(String capturedMetricUnit) {
            Intrinsics.checkNotNullParameter(capturedMetricUnit, "<set-?>");
            this.capturedMetricUnit = capturedMetricUnit;
        }

        public final void setCapturedMetricValue(String capturedMetricValue) {
            Intrinsics.checkNotNullParameter(capturedMetricValue, "<set-?>");
            this.capturedMetricValue = capturedMetricValue;
        }

        public final void setCouponCode(String couponCode) {
            Intrinsics.checkNotNullParameter(couponCode, "<set-?>");
            this.couponCode = couponCode;
        }
    }
}
