package in.soltazo.partnerconnect.rest.request.partner_referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

/**
 * Form payload sent under "form", paired with an editable flag that starts as true.
 */
public final class FormData implements Parcelable {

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
        // Only a marker int is written. No field is written, so an instance read back from a
        // parcel holds only the defaults: a null form and editable.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<FormData> {
        @Override
        public final FormData createFromParcel(Parcel parcel) {
            // Must read exactly the one int written by writeToParcel.
            parcel.readInt();
            return new FormData();
        }

        @Override
        public final FormData[] newArray(int i) {
            return new FormData[i];
        }
    }
}
