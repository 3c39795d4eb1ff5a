/*
 * Describes a UPI handle suffix with its bank and provider, read from JSON through the Gson names.
 * The no-argument constructor sets all three fields to empty strings. Parceling writes only a
 * leading int. createFromParcel reads that int and returns a new instance from the constructor, so
 * the three strings are not carried through a Parcel.
 */
package in.soltazo.partnerconnect.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class UpiHandle implements Parcelable {
    @SerializedName("bank")
    private final String bank;
    public static final Parcelable.Creator<UpiHandle> CREATOR = new Creator();
    @SerializedName("provider")
    private final String provider;
    /**
     * The JSON key "upi_suffix" fills upiHandle.
     */
    @SerializedName("upi_suffix")
    private final String upiHandle;

    public UpiHandle() {
        String empty = "";
        this.upiHandle = empty;
        this.bank = empty;
        this.provider = empty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBank() {
        return bank;
    }

    public final String getProvider() {
        return provider;
    }

    public final String getUpiHandle() {
        return upiHandle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<UpiHandle> {
        @Override
        public final UpiHandle createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new UpiHandle();
        }

        @Override
        public final UpiHandle[] newArray(int size) {
            return new UpiHandle[size];
        }
    }
}
