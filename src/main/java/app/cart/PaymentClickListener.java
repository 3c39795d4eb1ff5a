/*
 * Click handler for payment detail rows, with kind choosing the action. Kinds 0 and 2 pass the
 * row's details to the adapter's listener as the selected payment. Kind 1 calls setSelection with
 * 1 and the details' id, and any other kind calls it with 2. The adapter and details are fixed
 * when the listener is built.
 */
package app.cart;

import android.view.View;

import app.callback.PaymentListener;
import kotlin.jvm.internal.Intrinsics;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;

public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentDetailsAdapter owner;
    public final PartnerPaymentDetails response;

    /**
     * The arguments come as adapter, details, then kind, unlike the field order.
     */
    public PaymentClickListener(PaymentDetailsAdapter paymentDetailsAdapter, PartnerPaymentDetails partnerPaymentDetails, int i) {
        this.kind = i;
        this.owner = paymentDetailsAdapter;
        this.response = partnerPaymentDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PartnerPaymentDetails partnerPaymentDetails = this.response;
        PaymentDetailsAdapter paymentDetailsAdapter = this.owner;
        switch (this.kind) {
            case 0:
                // The Kotlin checks throw at click time if adapter or details are null; a missing
                // listener is skipped without error.
                Intrinsics.checkParameterIsNotNull(paymentDetailsAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(partnerPaymentDetails, "$response");
                PaymentListener paymentListener = paymentDetailsAdapter.listener;
                if (paymentListener != null) {
                    paymentListener.onPaymentSelected(partnerPaymentDetails);
                }
                break;
            case 1:
                Intrinsics.checkParameterIsNotNull(paymentDetailsAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(partnerPaymentDetails, "$response");
                // Selection is keyed by the details' id, with 1 as the first argument here and 2
                // in the default branch.
                paymentDetailsAdapter.setSelection(1, partnerPaymentDetails.getId());
                break;
            case 2:
                int viewType = BindingHolder.VIEW_TYPE;
                Intrinsics.checkParameterIsNotNull(paymentDetailsAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(partnerPaymentDetails, "$response");
                PaymentListener paymentListener2 = paymentDetailsAdapter.listener;
                if (paymentListener2 != null) {
                    paymentListener2.onPaymentSelected(partnerPaymentDetails);
                }
                break;
            default:
                int viewType2 = BindingHolder.VIEW_TYPE;
                Intrinsics.checkParameterIsNotNull(paymentDetailsAdapter, "this$0");
                Intrinsics.checkParameterIsNotNull(partnerPaymentDetails, "$response");
                paymentDetailsAdapter.setSelection(2, partnerPaymentDetails.getId());
                break;
        }
    }
}
