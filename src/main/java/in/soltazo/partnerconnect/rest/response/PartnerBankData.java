/*
 * Holds a partner's payout destinations as two lists of PartnerPaymentDetails, one read from
 * "upi_details" and one from "bank_details", both filled by Gson. Getters hand back the stored
 * lists and setters replace them. A nested Creator and writeToParcel fill Android's Parcelable
 * contract.
 */
package in.soltazo.partnerconnect.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PartnerBankData implements Parcelable {
    /**
     * Both lists start empty, so when the JSON lacks a key the caller gets an empty list to
     * iterate over rather than null.
     */
    @SerializedName("upi_details")
    private ArrayList<PartnerPaymentDetails> upiDetails = new ArrayList<>();

    @SerializedName("bank_details")
    private ArrayList<PartnerPaymentDetails> bankDetails = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this object.
     */
    public final ArrayList<PartnerPaymentDetails> getUpiDetails() {
        return this.upiDetails;
    }

    public final void setUpiDetails(@NotNull ArrayList<PartnerPaymentDetails> upiDetails) {
        this.upiDetails = upiDetails;
    }

    public final ArrayList<PartnerPaymentDetails> getBankDetails() {
        return this.bankDetails;
    }

    public final void setBankDetails(@NotNull ArrayList<PartnerPaymentDetails> bankDetails) {
        this.bankDetails = bankDetails;
    }

    ////////////////////////////////////////////
    /// Parcelable implementation
    //////////////////////////////////////////

    public static final Parcelable.Creator<PartnerBankData> CREATOR = new Creator();

    /**
     * Android finds this creator through the static CREATOR field when it rebuilds an instance
     * from a Parcel.
     */
    public static final class Creator implements Parcelable.Creator<PartnerBankData> {
        @Override
        public final PartnerBankData createFromParcel(@NotNull Parcel parcel) {
            PartnerBankData out = new PartnerBankData();
            parcel.readInt();
            return out;
        }

        @Override
        public final PartnerBankData[] newArray(int size) {
            return new PartnerBankData[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        int cash = 1;
        out.writeInt(cash);
    }
}
