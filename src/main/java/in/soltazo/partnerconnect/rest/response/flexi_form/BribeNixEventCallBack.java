/*
 * Describes an endpoint to call and how many retries it permits, filled by Gson from JSON and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must agree on order: an int marker first, then api, then allowedRetries.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class BribeNixEventCallBack implements Parcelable {

    public static final Parcelable.Creator<BribeNixEventCallBack> CREATOR = new BribeNixEventCallBack.Creator();

    @SerializedName("api")
    private String api;

    @SerializedName("allowedRetries")
    private int allowedRetries;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A missing api key leaves an empty string rather than null.
     */
    public BribeNixEventCallBack() {
        this.api = "";
    }

    public final int getAllowedRetries() {
        return this.allowedRetries;
    }

    public final String getApi() {
        return this.api;
    }

    public final void setAllowedRetries(int allowedRetries) {
        this.allowedRetries = allowedRetries;
    }

    public final void setApi(String api) {
        this.api = api;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker's value is never checked on read, but it must still be written so the reads
        // that follow stay aligned.
        parcel.writeInt(1);
        parcel.writeString(this.api);
        parcel.writeInt(this.allowedRetries);
    }

    public static final class Creator implements Parcelable.Creator<BribeNixEventCallBack> {
        @Override
        public final BribeNixEventCallBack createFromParcel(Parcel parcel) {
            // This read consumes the marker so the next read gets api. Swapping the order of these
            // reads relative to writeToParcel would put the retry count into the wrong field.
            parcel.readInt();
            BribeNixEventCallBack callBack = new BribeNixEventCallBack();
            callBack.setApi(parcel.readString());
            callBack.setAllowedRetries(parcel.readInt());
            return callBack;
        }

        @Override
        public final BribeNixEventCallBack[] newArray(int size) {
            return new BribeNixEventCallBack[size];
        }
    }
}
