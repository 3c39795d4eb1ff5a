/*
 * Holds the result of checking a UPI id: the "vpa" stored as upiId, the "customer_name" linked to
 * it, and a success flag. Both strings start as "" and success starts as false. A reply missing
 * those keys therefore reads as an unsuccessful check with empty text.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class UPIValidationResponse {

    @SerializedName("vpa")
    private String upiId = "";

    @SerializedName("customer_name")
    private String customerName = "";

    @SerializedName("success")
    private boolean success;

    @NotNull
    public final String getUpiId() {
        return this.upiId;
    }

    public final void setUpiId(@NotNull String upiId) {
        this.upiId = upiId;
    }

    @NotNull
    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(@NotNull String customerName) {
        this.customerName = customerName;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
