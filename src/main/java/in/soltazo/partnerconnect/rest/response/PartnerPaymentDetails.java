/*
 * Describes one payout destination as it appears in the JSON lists held by PartnerBankData, with
 * fields for both UPI and bank details. Gson binds each field to its snake_case key. Every string
 * starts as "" and is marked @NotNull, and the two ints start at 0, so absent keys leave usable
 * defaults. Plain getters and setters expose the fields, and toString prints all nine.
 */
package in.soltazo.partnerconnect.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class PartnerPaymentDetails implements Parcelable {

    @SerializedName("id")
    private int id;

    /**
     * The JSON key is "type" while the field and its accessors use paymentType. This class only
     * stores the number and never interprets it.
     */
    @SerializedName("type")
    private int paymentType;

    /**
     * The value of "account_name" lands in a field called name, so getName() returns that JSON
     * value.
     */
    @SerializedName("account_name")
    @NotNull
    private String name = "";

    @SerializedName("upi_id")
    @NotNull
    private String upi = "";

    @SerializedName("bank_name")
    @NotNull
    private String bankName = "";

    @SerializedName("account_number")
    @NotNull
    private String accNumber = "";

    @SerializedName("account_type")
    @NotNull
    private String accType = "";

    /**
     * The value of "branch_details" is stored unchanged in branchName, whatever text the server
     * sends.
     */
    @SerializedName("branch_details")
    @NotNull
    private String branchName = "";

    @SerializedName("ifsc_code")
    @NotNull
    private String ifsc = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getUpi() {
        return this.upi;
    }

    public final void setUpi(@NotNull String upi) {
        this.upi = upi;
    }

    @NotNull
    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(@NotNull String bankName) {
        this.bankName = bankName;
    }

    @NotNull
    public final String getAccNumber() {
        return this.accNumber;
    }

    public final void setAccNumber(@NotNull String accNumber) {
        this.accNumber = accNumber;
    }

    @NotNull
    public final String getAccType() {
        return this.accType;
    }

    public final void setAccType(@NotNull String accType) {
        this.accType = accType;
    }

    @NotNull
    public final String getBranchName() {
        return this.branchName;
    }

    public final void setBranchName(@NotNull String branchName) {
        this.branchName = branchName;
    }

    @NotNull
    public final String getIfsc() {
        return this.ifsc;
    }

    public final void setIfsc(@NotNull String ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * Lists all nine fields and wraps the strings in single quotes. For example, an entry with id
     * 3 and name "A" starts "PartnerPaymentDetails(id=3, paymentType=0, name='A', ".
     */
    @NotNull
    @Override
    public String toString() {
        return "PartnerPaymentDetails(id=" + this.id + ", paymentType=" + this.paymentType + ", name='" + this.name + "', upi='" + this.upi + "', bankName='" + this.bankName + "', accNumber='" + this.accNumber + "', accType='" + this.accType + "', branchName='" + this.branchName + "', ifsc='" + this.ifsc + "')";
    }

    ////////////////////////////////////////////
    /// Parcelable implementation
    //////////////////////////////////////////

    public static final Parcelable.Creator<PartnerPaymentDetails> CREATOR = new Creator();

    /**
     * Android finds this creator through the public static CREATOR field when it turns a Parcel
     * back into an instance. newArray only allocates a typed array of the requested size.
     */
    public static final class Creator implements Parcelable.Creator<PartnerPaymentDetails> {
        @Override
        public final PartnerPaymentDetails createFromParcel(@NotNull Parcel parcel) {
            PartnerPaymentDetails out = new PartnerPaymentDetails();
            parcel.readInt();
            return out;
        }

        @Override
        public final PartnerPaymentDetails[] newArray(int size) {
            return new PartnerPaymentDetails[size];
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
        int cash = 1;
        out.writeInt(cash);
    }
}
