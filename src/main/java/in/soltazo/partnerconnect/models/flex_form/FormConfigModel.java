/*
 * Carries the settings for opening a form screen so they can travel between Android components
 * inside a Parcel. These include form and field ids, a KYC or partner-referral data item, and mode
 * flags for history, view-only, invoice upload, sub-form, nested drop-down and site-referral.
 * Callers fill the object through setters, writeToParcel flattens it, and the nested Creator
 * reached through CREATOR rebuilds it by reading the values in the exact order they were written.
 * Neither side validates any value.
 */
package in.soltazo.partnerconnect.models.flex_form;

import android.os.Parcel;
import android.os.Parcelable;

import in.soltazo.partnerconnect.rest.response.kyc.KYCDataItem;
import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;

public final class FormConfigModel implements Parcelable {

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<FormConfigModel> CREATOR = new FormConfigModel.Creator();

    /**
     * Dates start as empty strings rather than null, but a round trip through the parcel still
     * returns null if null was set before writing.
     */
    private String createDate = "";
    private int fieldId;
    private int formId;
    /**
     * Starts at -1 rather than 0, and that default passes through the parcel unchanged when no
     * identifier is set. It is written and read as a long, so the full long range survives.
     */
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

    /**
     * Returns 0, declaring no special contents such as file descriptors for this parcel.
     */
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
     * A leading int is written, followed by every field. createFromParcel reads them back in the
     * same order, so both sides must change together to keep the parcel position in step.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
        out.writeString(this.createDate);
        out.writeInt(this.fieldId);
        out.writeInt(this.formId);
        out.writeLong(this.identifier);
        // Each boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(this.isHistory ? 1 : 0);
        out.writeInt(this.isKYC ? 1 : 0);
        // writeValue records a type tag before the data and accepts null, so either data item may
        // be absent. The reader must use readValue with a class loader that can find these types.
        out.writeValue(this.kycDataItem);
        out.writeValue(this.partnerFormDataItem);
        out.writeString(this.updateDate);
        out.writeInt(this.isViewOnly ? 1 : 0);
        out.writeInt(this.isUploadInvoiceForm ? 1 : 0);
        out.writeInt(this.isSubForm ? 1 : 0);
        out.writeInt(this.isNestedDropDown ? 1 : 0);
        out.writeInt(this.isSiteReferralForm ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<FormConfigModel> {
        @Override
        public final FormConfigModel createFromParcel(Parcel parcel) {
            // Reads and discards the leading int from writeToParcel. Without this read, every
            // later field would be read one slot early.
            parcel.readInt();
            FormConfigModel model = new FormConfigModel();
            // This class's own loader is passed to readValue so that the app's KYCDataItem and
            // PartnerFormDataItem classes can be found when they are rebuilt.
            ClassLoader loader = FormConfigModel.class.getClassLoader();
            model.createDate = parcel.readString();
            model.fieldId = parcel.readInt();
            model.formId = parcel.readInt();
            model.identifier = parcel.readLong();
            model.isHistory = parcel.readInt() != 0;
            model.isKYC = parcel.readInt() != 0;
            // These casts depend on the writer storing exactly these two types in this order. A
            // null written on the other side comes back as null.
            model.kycDataItem = (KYCDataItem) parcel.readValue(loader);
            model.partnerFormDataItem = (PartnerFormDataItem) parcel.readValue(loader);
            model.updateDate = parcel.readString();
            model.isViewOnly = parcel.readInt() != 0;
            model.isUploadInvoiceForm = parcel.readInt() != 0;
            model.isSubForm = parcel.readInt() != 0;
            model.isNestedDropDown = parcel.readInt() != 0;
            model.isSiteReferralForm = parcel.readInt() != 0;
            return model;
        }

        @Override
        public final FormConfigModel[] newArray(int size) {
            return new FormConfigModel[size];
        }
    }
}
