/*
 * Carries one referral or invoice form between the network layer and the screens. Gson fills it
 * from the server's keys, setters let the app change its ids and flags, and Parcelable lets it
 * pass through a Bundle. A Parcel is read back by position, so writeToParcel and
 * Creator.createFromParcel must handle the seven fields in exactly the same order. Adding a field
 * means adding it to both methods at the same position.
 */
package in.soltazo.partnerconnect.rest.response.partner_referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.rest.request.partner_referral.FormData;

/**
 * The flexible form of one referral or invoice upload, with the ids it belongs to. getReferralConfig
 * and getInvoiceConfig give a blank one for a new entry; getReferralById gives an existing one.
 * It travels in FormConfigModel and as the "referral_item" navigation argument, so it is Parcelable.
 */
public final class PartnerFormDataItem implements Parcelable {
    /**
     * Android looks up the static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<PartnerFormDataItem> CREATOR = new Creator();

    @SerializedName("id")
    private Integer id;
    @SerializedName("referral_id")
    private String referralId;
    @SerializedName("referral_type_id")
    private Integer referralTypeId;
    @SerializedName("ptnr_inv_ref_id")
    private String partnerInvReferenceId;
    /**
     * True when the form edits an entry that already exists.
     */
    @SerializedName("is_edit_form")
    private boolean isEditForm;
    /**
     * True when an existing entry may still be saved as a draft.
     */
    @SerializedName("save_as_draft")
    private boolean saveAsDraft;
    @SerializedName("form_data")
    private FormData formData;

    public final Integer getId() {
        return id;
    }

    public final String getReferralId() {
        return referralId;
    }

    public final Integer getReferralTypeId() {
        return referralTypeId;
    }

    public final String getPartnerInvReferenceId() {
        return partnerInvReferenceId;
    }

    public final boolean isEditForm() {
        return isEditForm;
    }

    public final boolean getSaveAsDraft() {
        return saveAsDraft;
    }

    public final FormData getFormData() {
        return formData;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    public final void setReferralTypeId(Integer referralTypeId) {
        this.referralTypeId = referralTypeId;
    }

    public final void setPartnerInvReferenceId(String partnerInvReferenceId) {
        this.partnerInvReferenceId = partnerInvReferenceId;
    }

    public final void setEditForm(boolean isEditForm) {
        this.isEditForm = isEditForm;
    }

    public final void setSaveAsDraft(boolean saveAsDraft) {
        this.saveAsDraft = saveAsDraft;
    }

    public final void setFormData(FormData formData) {
        this.formData = formData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue is used for the boxed Integer ids because it also records null, which
        // writeInt cannot do.
        parcel.writeValue(id);
        parcel.writeString(referralId);
        parcel.writeValue(referralTypeId);
        parcel.writeString(partnerInvReferenceId);
        // Each boolean is written as the int 1 or 0, and the reader turns it back with a test
        // against 1.
        parcel.writeInt(isEditForm ? 1 : 0);
        parcel.writeInt(saveAsDraft ? 1 : 0);
        // writeParcelable records the class name along with the data, so readParcelable can
        // rebuild FormData; a null formData is written as null and read back as null.
        parcel.writeParcelable(formData, flags);
    }

    public static final class Creator implements Parcelable.Creator<PartnerFormDataItem> {
        @Override
        public PartnerFormDataItem createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel wrote.
            PartnerFormDataItem item = new PartnerFormDataItem();
            ClassLoader loader = PartnerFormDataItem.class.getClassLoader();
            // readValue needs a class loader to rebuild values, and the class loader of this class
            // can also load the form types.
            item.id = (Integer) parcel.readValue(loader);
            item.referralId = parcel.readString();
            item.referralTypeId = (Integer) parcel.readValue(loader);
            item.partnerInvReferenceId = parcel.readString();
            // Any int other than 1 reads back as false.
            item.isEditForm = parcel.readInt() == 1;
            item.saveAsDraft = parcel.readInt() == 1;
            item.formData = parcel.readParcelable(loader);
            return item;
        }

        @Override
        public PartnerFormDataItem[] newArray(int size) {
            // Called by Android when it needs an array of these items; every slot starts as null.
            return new PartnerFormDataItem[size];
        }
    }
}
