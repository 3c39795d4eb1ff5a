/*
 * Body carrying a partner's bank and UPI payment details, each as a PartnerPaymentDetails object
 * under bank_details and upi_details. Both fields start null until their setters are called.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;

public class CreatePaymentRequest {
    @SerializedName(value="bank_details")
    private PartnerPaymentDetails bankDetails;

    @SerializedName(value="upi_details")
    private PartnerPaymentDetails upiDetails;

    public final PartnerPaymentDetails getBankDetails() {
        return this.bankDetails;
    }
    public final PartnerPaymentDetails getUpiDetails() {
        return this.upiDetails;
    }
    public final void setBankDetails(PartnerPaymentDetails bankDetails) {
        this.bankDetails = bankDetails;
    }
    public final void setUpiDetails(PartnerPaymentDetails upiDetails) {
        this.upiDetails = upiDetails;
    }
}
