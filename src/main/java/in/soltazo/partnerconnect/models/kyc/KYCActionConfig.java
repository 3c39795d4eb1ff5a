/*
 * Parcelable settings for an action button, holding its label and a kycBasedAction flag. Gson
 * fills them from the actionBtnText and kycBasedAction keys, and they are passed between Android
 * components through a Parcel and rebuilt by the nested Creator.
 */
package in.soltazo.partnerconnect.models.kyc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class KYCActionConfig implements Parcelable {

    public static final Parcelable.Creator<KYCActionConfig> CREATOR = new KYCActionConfig.Creator();

    /**
     * Defaults to an empty string, but it becomes null if the JSON gives an explicit null or if
     * null was written to the parcel before reading.
     */
    @SerializedName(value = "actionBtnText")
    private String actionButtonText = "";

    @SerializedName(value = "kycBasedAction")
    private boolean kycBasedAction;

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getActionButtonText() {
        return this.actionButtonText;
    }

    public final boolean getKycBasedAction() {
        return this.kycBasedAction;
    }

    public final void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public final void setKycBasedAction(boolean kycBasedAction) {
        this.kycBasedAction = kycBasedAction;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A marker int goes into the parcel first, followed by the button text and the action
        // flag, which createFromParcel reads back in the same order.
        out.writeInt(1);
        out.writeString(this.actionButtonText);
        out.writeInt(this.kycBasedAction ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<KYCActionConfig> {
        @Override
        public final KYCActionConfig createFromParcel(Parcel parcel) {
            // Discards the leading marker int. Without this read, the button text would be read
            // from the wrong position.
            parcel.readInt();
            KYCActionConfig config = new KYCActionConfig();
            config.actionButtonText = parcel.readString();
            // Any non-zero int reads as true, matching the 1 or 0 that the writer stores.
            config.kycBasedAction = parcel.readInt() != 0;
            return config;
        }

        @Override
        public final KYCActionConfig[] newArray(int size) {
            return new KYCActionConfig[size];
        }
    }
}
