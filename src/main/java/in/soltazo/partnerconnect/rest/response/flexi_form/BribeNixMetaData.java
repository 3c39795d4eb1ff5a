/*
 * Carries the header of a dynamic form: its id, title, subtitle, type, required flag and creation
 * date, as Gson reads them from the meta object. The string fields start empty, so absent keys
 * read as empty strings rather than null. The parcel form holds only the int marker, and
 * createFromParcel returns a new instance with id 0, empty strings and required false.
 * FormCoreData parcels its meta inside its own JSON string instead, so the values survive on that
 * path.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class BribeNixMetaData implements Parcelable {

    public static final Parcelable.Creator<BribeNixMetaData> CREATOR = new BribeNixMetaData.Creator();

    @SerializedName("formId")
    private int formId;

    @SerializedName("formTitle")
    private String formTitle;

    @SerializedName("formSubtitle")
    private String formSubtitle;

    @SerializedName("formType")
    private String formType;

    @SerializedName("isRequired")
    private boolean isRequired;

    /**
     * The date is kept as the raw string from JSON, and no parsing happens here.
     */
    @SerializedName("create_date")
    private String createDate;

    @Override
    public int describeContents() {
        return 0;
    }

    public BribeNixMetaData() {
        this.formTitle = "";
        this.formSubtitle = "";
        this.formType = "";
        this.createDate = "";
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getFormId() {
        return this.formId;
    }

    public final String getFormSubtitle() {
        return this.formSubtitle;
    }

    public final String getFormTitle() {
        return this.formTitle;
    }

    public final String getFormType() {
        return this.formType;
    }

    public final boolean isRequired() {
        return this.isRequired;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setFormId(int formId) {
        this.formId = formId;
    }

    public final void setFormSubtitle(String formSubtitle) {
        this.formSubtitle = formSubtitle;
    }

    public final void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public final void setFormType(String formType) {
        this.formType = formType;
    }

    public final void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the marker is written, so none of the fields reach the receiver through this path.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BribeNixMetaData> {
        @Override
        public final BribeNixMetaData createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new BribeNixMetaData();
        }

        @Override
        public final BribeNixMetaData[] newArray(int size) {
            return new BribeNixMetaData[size];
        }
    }
}
