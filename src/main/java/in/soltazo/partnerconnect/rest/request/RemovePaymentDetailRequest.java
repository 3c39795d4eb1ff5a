/*
 * Body naming one saved payment detail to remove through payment_mode and payment_mode_id. Both
 * are primitive ints defaulting to 0, so an unset field is still sent as 0.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class RemovePaymentDetailRequest {
    @SerializedName(value="payment_mode")
    private int paymentMode;

    @SerializedName(value="payment_mode_id")
    private int paymentModeId;

    public final int getPaymentMode() {
        return this.paymentMode;
    }

    public final int getPaymentModeId() {
        return this.paymentModeId;
    }

    public final void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setPaymentModeId(int paymentModeId) {
        this.paymentModeId = paymentModeId;
    }
}
