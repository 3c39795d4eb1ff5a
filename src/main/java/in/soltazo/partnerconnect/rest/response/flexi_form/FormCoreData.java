/*
 * Holds a whole dynamic form, with its BribeNixMetaData header, its BribeNixField list and a local
 * isCompleted flag. Unlike the other form classes, it crosses a Parcel by serializing itself to
 * JSON with Gson and rebuilding itself from that JSON, so the nested meta and fields keep their
 * values. isCompleted has no serialized name, so it travels in the JSON under its field name.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class FormCoreData implements Parcelable {

    public static final Parcelable.Creator<FormCoreData> CREATOR = new FormCoreData.Creator();

    /**
     * The field initializers give a fresh instance, or one built from JSON with no meta or
     * formData key, a default header and an empty field list instead of null.
     */
    @SerializedName("meta")
    private BribeNixMetaData meta = new BribeNixMetaData();

    @SerializedName("formData")
    private ArrayList<BribeNixField> formFields = new ArrayList<>();

    private boolean isCompleted;

    @Override
    public int describeContents() {
        return 0;
    }

    public final ArrayList<BribeNixField> getFormFields() {
        return this.formFields;
    }

    public final BribeNixMetaData getMeta() {
        return this.meta;
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    public final void setCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    /**
     * Same as isCompleted(); Kotlin callers read and write it as completed.
     */
    public final boolean getCompleted() {
        return this.isCompleted;
    }

    public final void setFormFields(ArrayList<BribeNixField> formFields) {
        this.formFields = formFields;
    }

    public final void setMeta(BribeNixMetaData meta) {
        this.meta = meta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The int is followed by the whole form (meta, fields and their answers) as a JSON string.
        parcel.writeInt(1);
        parcel.writeString(new Gson().toJson(this));
    }

    public static final class Creator implements Parcelable.Creator<FormCoreData> {
        @Override
        public final FormCoreData createFromParcel(Parcel parcel) {
            parcel.readInt();
            // The marker is consumed first so readString returns the JSON. Any key absent from
            // that JSON keeps the default set by the field initializers.
            return new Gson().fromJson(parcel.readString(), FormCoreData.class);
        }

        @Override
        public final FormCoreData[] newArray(int size) {
            return new FormCoreData[size];
        }
    }
}
