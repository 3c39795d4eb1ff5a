/*
 * Builds a cash-withdrawal body from the address fields inherited from AddressData plus an amount
 * and the ids of a bank or UPI detail, each mapped to a snake_case JSON key.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.models.AddressData;

public class WithdrawCashRequest extends AddressData {
    /**
     * The amount is a double, so a value such as 150.5 is sent as given, with no rounding here.
     */
    @SerializedName("amount")
    private double amount;
    /**
     * Both ids are primitive ints that default to 0, so Gson still sends an id that was never set,
     * as 0.
     */
    @SerializedName("bank_detail_id")
    private int bankDetailId;
    @SerializedName("upi_detail_id")
    private int upiDetailId;

    public final double getAmount() {
        return this.amount;
    }

    public final int getBankDetailId() {
        return this.bankDetailId;
    }

    public final int getUpiDetailId() {
        return this.upiDetailId;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setBankDetailId(int bankDetailId) {
        this.bankDetailId = bankDetailId;
    }

    public final void setUpiDetailId(int upiDetailId) {
        this.upiDetailId = upiDetailId;
    }
}
