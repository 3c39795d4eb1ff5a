/*
 * Holds a comparator id and the list of raw JSON values a form field may take, as read by Gson.
 * Its Parcelable form carries only the int marker. createFromParcel returns a fresh instance with
 * an empty list and comparator 0, whatever was written.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class BribeNixFieldValueSet implements Parcelable {

    public static final Parcelable.Creator<BribeNixFieldValueSet> CREATOR = new BribeNixFieldValueSet.Creator();

    /**
     * Each entry stays an untyped JsonObject, so callers pick out the keys they need themselves.
     */
    @SerializedName("availableValues")
    private ArrayList<JsonObject> availableValues;

    @SerializedName("comparator")
    private long comparator;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starting with an empty list keeps getAvailableValues non-null unless JSON supplies null or
     * setAvailableValues is given null.
     */
    public BribeNixFieldValueSet() {
        this.availableValues = new ArrayList<>();
    }

    public final ArrayList<JsonObject> getAvailableValues() {
        return this.availableValues;
    }

    public final long getComparator() {
        return this.comparator;
    }

    public final void setAvailableValues(ArrayList<JsonObject> availableValues) {
        this.availableValues = availableValues;
    }

    public final void setComparator(long comparator) {
        this.comparator = comparator;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<BribeNixFieldValueSet> {
        @Override
        public final BribeNixFieldValueSet createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new BribeNixFieldValueSet();
        }

        @Override
        public final BribeNixFieldValueSet[] newArray(int size) {
            return new BribeNixFieldValueSet[size];
        }
    }
}
