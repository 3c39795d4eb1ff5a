/*
 * Callback for a selected or failed partner payment; it extends Serializable, so instances can
 * themselves be serialized.
 */
package app.callback;

import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;

import java.io.Serializable;

public interface PaymentListener extends Serializable {
    void onPaymentSelected(PartnerPaymentDetails details);

    void onPaymentFailed(PartnerPaymentDetails details);
}
