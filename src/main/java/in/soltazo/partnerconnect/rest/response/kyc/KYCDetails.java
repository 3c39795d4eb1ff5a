/*
 * Holds the KYC summary block of a reply: a name, an action config, a color, a message and
 * per-status counts as KYCStatusCount entries. Gson fills it from JSON, and parcelling reuses
 * Gson. writeToParcel stores a marker int followed by the whole object as JSON, and Creator reads
 * past the int and parses the JSON back. The nested KYCStatusCount list therefore travels as JSON
 * inside that string, not through its own Parcelable code.
 */
package in.soltazo.partnerconnect.rest.response.kyc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.ColorHexModel;
import in.soltazo.partnerconnect.models.kyc.KYCActionConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KYCDetails implements Parcelable {
    @SerializedName("name")
    private String name = "";

    /**
     * kycActionConfig and colorHex have no starting value and stay null if the reply omits config
     * or color_hex; the list and the strings start empty.
     */
    @SerializedName("config")
    private KYCActionConfig kycActionConfig;

    @SerializedName("color_hex")
    private ColorHexModel colorHex;

    @SerializedName("kyc_message_metadata")
    private List<KYCStatusCount> kycStatusMetaData = new ArrayList<>();

    @SerializedName("kyc_message")
    private String kycMessage = "";

    /**
     * The parcel holds one int followed by the fields as a JSON string. Creator.createFromParcel
     * must read what writeToParcel writes, in
     * the same order.
     */
    public static final android.os.Parcelable.Creator<KYCDetails> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<KYCDetails> {
        @Override
        public final KYCDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read only to move past it; its value is not checked.
            parcel.readInt();
            return new Gson().fromJson(parcel.readString(), KYCDetails.class);
        }

        @Override
        public final KYCDetails[] newArray(int size) {
            return new KYCDetails[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ColorHexModel getColorHex() {
        return colorHex;
    }

    public final KYCActionConfig getKycActionConfig() {
        return kycActionConfig;
    }

    public final String getKycMessage() {
        return kycMessage;
    }

    public final List<KYCStatusCount> getKycStatusMetaData() {
        return kycStatusMetaData;
    }

    public final String getName() {
        return name;
    }

    public final void setColorHex(ColorHexModel colorHexModel) {
        this.colorHex = colorHexModel;
    }

    public final void setKycActionConfig(KYCActionConfig kycActionConfig) {
        this.kycActionConfig = kycActionConfig;
    }

    public final void setKycMessage(String kycMessage) {
        Intrinsics.checkNotNullParameter(kycMessage, "<set-?>");
        this.kycMessage = kycMessage;
    }

    public final void setKycStatusMetaData(List<KYCStatusCount> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        kycStatusMetaData = list;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
        // Gson leaves out the static CREATOR and, by default, any null field. A null
        // kycActionConfig or colorHex is therefore simply absent from the JSON and comes back
        // null.
        parcel.writeString(new Gson().toJson(this));
    }
}
