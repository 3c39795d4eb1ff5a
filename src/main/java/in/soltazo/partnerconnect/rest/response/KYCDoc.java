/*
 * Holds one KYC document entry read from JSON by Gson: an id, a name, a hint, an integer length
 * and whether it is required, each bound to its JSON key through @SerializedName. Plain getters
 * and setters expose the fields, and toString prints all five. A nested Creator and writeToParcel
 * fill Android's Parcelable contract.
 */
package in.soltazo.partnerconnect.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public class KYCDoc implements Parcelable {

    /**
     * Gson fills these fields from the matching JSON keys. A key missing from the JSON leaves its
     * field at the initializer, so name and hint stay "" and the numbers stay 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name="";
    @SerializedName("hint")
    private String hint="";
    @SerializedName("length")
    private int length;
    /**
     * The JSON key is "is_req" while the field is isRequired, so the accessor is isRequired()
     * rather than getIsRequired().
     */
    @SerializedName("is_req")
    private boolean isRequired;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getHint() {
        return hint;
    }

    public final int getLength() {
        return length;
    }

    public final boolean isRequired() {
        return isRequired;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setHint(@NotNull String hint) {
        this.hint = hint;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setRequired(boolean required) {
        isRequired = required;
    }

    @Override
    public String toString() {
        return "KYCDoc(id=" + id + ", name='" + name + "', hint='" + hint + "', length=" + length + ", isRequired=" + isRequired + ")";
    }

    ////////////////////////////////////////////
    /// Parcelable implementation
    //////////////////////////////////////////
    public static final Parcelable.Creator<KYCDoc> CREATOR = new Creator();

    /**
     * Android finds this creator through the public static CREATOR field when it rebuilds
     * instances from a Parcel. newArray only allocates a typed array of the requested size.
     */
    public static final class Creator implements Parcelable.Creator<KYCDoc> {
        @Override
        public final KYCDoc createFromParcel(@NotNull Parcel parcel) {
            KYCDoc out = new KYCDoc();
            parcel.readInt();
            return out;
        }

        @Override
        public final KYCDoc[] newArray(int size) {
            return new KYCDoc[size];
        }
    }

    /**
     * Zero tells Android that the parceled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        int dummy = 1;
        out.writeInt(dummy);
    }
}
