/*
 * Holds a postal address with a geo-location string, filled from JSON through the Gson names, from
 * intent extras through update, or from a Parcel through CREATOR. writeToParcel and
 * Creator.createFromParcel form a pair: a leading int and then the five strings in a fixed order.
 * This lets the object travel between Android components inside an Intent or Bundle. toString
 * lists all five fields for logging.
 */
package in.soltazo.partnerconnect.models;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public class AddressData implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds an AddressData from a Parcel.
     */
    public static final Parcelable.Creator<AddressData> CREATOR = new Creator();
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    /**
     * The JSON key "zip" fills pinCode, and the key "geoloc" fills geoLoc below.
     */
    @SerializedName("zip")
    private String pinCode;
    @SerializedName("geoloc")
    private String geoLoc;

    @Override
    public String toString() {
        String address = this.address;
        String city = this.city;
        String state = this.state;
        String pinCode = this.pinCode;
        String geoLoc = this.geoLoc;
        // Null fields appear as the word null in the returned text.
        return "AddressData(address=" + address + ", city=" + city + ", state=" + state + ", pinCode=" + pinCode + ", geoLoc=" + geoLoc + ")";
    }

    /**
     * Replaces all five fields from the intent's string extras and returns this instance so calls
     * can be chained. A null intent sets every field to null. An absent extra also gives null for
     * its field, so no earlier value survives an update.
     */
    public final AddressData update(Intent addressIntent) {
        this.geoLoc = addressIntent != null ? addressIntent.getStringExtra("address_geo_loc") : null;
        this.address = addressIntent != null ? addressIntent.getStringExtra("address_line") : null;
        this.city = addressIntent != null ? addressIntent.getStringExtra("address_city") : null;
        this.state = addressIntent != null ? addressIntent.getStringExtra("address_state") : null;
        this.pinCode = addressIntent != null ? addressIntent.getStringExtra("address_ZIP") : null;
        this.toString();
        return this;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }


    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final String getGeoLoc() {
        return this.geoLoc;
    }

    public final void setGeoLoc(String geoLoc) {
        this.geoLoc = geoLoc;
    }

    /**
     * Writes an int 1 followed by the five fields, which createFromParcel reads back in the same
     * order; the two methods must stay in step.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
        out.writeString(this.address);
        out.writeString(this.city);
        out.writeString(this.state);
        out.writeString(this.pinCode);
        out.writeString(this.geoLoc);
    }

    public static final class Creator implements Parcelable.Creator<AddressData> {
        @Override
        public final AddressData createFromParcel(Parcel parcel) {
            // Consumes the int from writeToParcel, then reads the five fields in the same order.
            parcel.readInt();
            AddressData data = new AddressData();
            data.address = parcel.readString();
            data.city = parcel.readString();
            data.state = parcel.readString();
            data.pinCode = parcel.readString();
            data.geoLoc = parcel.readString();
            return data;
        }

        @Override
        public final AddressData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new AddressData[size];
        }
    }
}
