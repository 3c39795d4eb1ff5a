package in.soltazo.partnerconnect.models.flex_form;

import android.os.Parcel;
import android.os.Parcelable;

import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;

/**
 * Options for a flex form screen. By default identifier is -1, the create and update dates are
 * empty rather than null, every flag is false and both data items are null.
 */
public final class FormConfigModel implements Parcelable {

    /**
     * Parcelable needs this static field named CREATOR. Android looks it up by that name when
     * unparcelling.
     */
    public static final Parcelable.Creator<FormConfigModel> CREATOR = new FormConfigModel.Creator();

    private String createDate = "";
    private int fieldId;
    private int formId;
    private long identifier = -1;
    private boolean isHistory;
    private boolean isKYC;
    private KYCDataItem kycDataItem;
    private PartnerFormDataItem partnerFormDataItem;
    private String updateDate = "";
    private boolean isViewOnly;
    private boolean isUploadInvoiceForm;
    private boolean isSubForm;
    private boolean isNestedDropDown;
    private boolean isSiteReferralForm;

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getFieldId() {
        return this.fieldId;
    }

    public final int getFormId() {
        return this.formId;
    }

    public final long getIdentifier() {
        return this.identifier;
    }

    public final KYCDataItem getKycDataItem() {
        return this.kycDataItem;
    }

    public final PartnerFormDataItem getPartnerFormDataItem() {
        return this.partnerFormDataItem;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final boolean isHistory() {
        return this.isHistory;
    }

    public final boolean isKYC() {
        return this.isKYC;
    }

    public final boolean isNestedDropDown() {
        return this.isNestedDropDown;
    }

    public final boolean isSiteReferralForm() {
        return this.isSiteReferralForm;
    }

    public final boolean isSubForm() {
        return this.isSubForm;
    }

    public final boolean isUploadInvoiceForm() {
        return this.isUploadInvoiceForm;
    }

    public final boolean isViewOnly() {
        return this.isViewOnly;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public final void setFormId(int formId) {
        this.formId = formId;
    }

    public final void setHistory(boolean history) {
        this.isHistory = history;
    }

    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public final void setKYC(boolean kyc) {
        this.isKYC = kyc;
    }

    public final void setKycDataItem(KYCDataItem kycDataItem) {
        this.kycDataItem = kycDataItem;
    }

    public final void setNestedDropDown(boolean nestedDropDown) {
        this.isNestedDropDown = nestedDropDown;
    }

    public final void setPartnerFormDataItem(PartnerFormDataItem partnerFormDataItem) {
        this.partnerFormDataItem = partnerFormDataItem;
    }

    public final void setSiteReferralForm(boolean siteReferralForm) {
        this.isSiteReferralForm = siteReferralForm;
    }

    public final void setSubForm(boolean subForm) {
        this.isSubForm = subForm;
    }

    public final void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public final void setUploadInvoiceForm(boolean uploadInvoiceForm) {
        this.isUploadInvoiceForm = uploadInvoiceForm;
    }

    public final void setViewOnly(boolean viewOnly) {
        this.isViewOnly = viewOnly;
    }

    /**
     * Only a single int is written, and no fields. createFromParcel reads back exactly that one
     * int, so both sides must change together to keep the parcel position in step.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<FormConfigModel> {
        @Override
        public final FormConfigModel createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new FormConfigModel();
        }

        @Override
        public final FormConfigModel[] newArray(int size) {
            // Array slots start out null.
            return new FormConfigModel[size];
        }
    }
}
