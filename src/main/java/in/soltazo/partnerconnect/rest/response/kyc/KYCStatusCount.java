/*
 * Pairs a KYC status string with a count, as listed under kyc_message_metadata in KYCDetails. It
 * parcels itself field by field: writeToParcel writes status then count, and Creator reads them
 * back in that order into a new instance.
 */
package in.soltazo.partnerconnect.rest.response.kyc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class KYCStatusCount implements Parcelable {
    @SerializedName("status")
    private String status = "";

    /**
     * count stays 0 and status stays empty when the JSON omits them.
     */
    @SerializedName("count")
    private int count;

    /**
     * createFromParcel reads the status and count that writeToParcel writes. Keep the two in step.
     */
    public static final android.os.Parcelable.Creator<KYCStatusCount> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<KYCStatusCount> {
        @Override
        public final KYCStatusCount createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            KYCStatusCount result = new KYCStatusCount();
            // Order matters: the string comes first and then the int, matching writeToParcel.
            // Swapping one side alone would misread both fields.
            result.status = parcel.readString();
            result.count = parcel.readInt();
            return result;
        }

        @Override
        public final KYCStatusCount[] newArray(int size) {
            return new KYCStatusCount[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getCount() {
        return count;
    }

    public final String getStatus() {
        return status;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Must stay in the same order as the reads in Creator.createFromParcel.
        parcel.writeString(status);
        parcel.writeInt(count);
    }
}
