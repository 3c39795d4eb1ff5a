/*
 * Holds a form definition and an editable flag, which Gson writes under the keys "form" and
 * "isEditable" and which can also be passed between Android components as a Parcel. writeToParcel
 * and Creator.createFromParcel must agree field by field: first a marker int, then the form
 * through writeValue, then the flag as 0 or 1.
 */
package in.soltazo.partnerconnect.rest.request.partner_referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

public final class FormData implements Parcelable {

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<FormData> CREATOR = new FormData.Creator();

    @SerializedName("form")
    private FormCoreData bribeNix;

    @SerializedName("isEditable")
    private boolean isEditable = true;

    public final FormCoreData getBribeNix() {
        return this.bribeNix;
    }

    public final boolean isEditable() {
        return this.isEditable;
    }

    public final void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public final void setBribeNix(FormCoreData formCoreData) {
        this.bribeNix = formCoreData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A marker int is written, followed by the form and the editable flag.
        parcel.writeInt(1);
        parcel.writeValue(this.bribeNix);
        parcel.writeInt(this.isEditable ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<FormData> {
        @Override
        public final FormData createFromParcel(Parcel parcel) {
            // Must read exactly the values written by writeToParcel, in the same order.
            parcel.readInt();
            FormData formData = new FormData();
            // readValue is given FormCoreData's class loader so the nested value's class can be
            // found while unparcelling.
            formData.bribeNix = (FormCoreData) parcel.readValue(FormCoreData.class.getClassLoader());
            // Any nonzero int reads back as true; writeToParcel only ever writes 1 or 0.
            formData.isEditable = parcel.readInt() != 0;
            return formData;
        }

        @Override
        public final FormData[] newArray(int i) {
            return new FormData[i];
        }
    }
}
