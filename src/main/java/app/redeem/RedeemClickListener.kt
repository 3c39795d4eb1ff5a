/*
 * Click handler for two actions on the multi-coupon redeem screen, chosen by kind: 0 starts the
 * dashboard's scanner, and any other value opens a UPI handle picker.
 */
package app.redeem

import android.view.View
import app.callbacks2.PaymentDetailsCallback
import app.helpers.UpiHandleSelector
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment

class RedeemClickListener(private val fragment: RedeemMultiCouponFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment.activity as DashboardActivity).startScanner(false)
            else -> {
                // A fragment with no context ignores the click. The picker gets each handle's
                // string in list order, the current selection, and a PaymentDetailsCallback with
                // code 1.
                val context = fragment.context ?: return
                val upiIds = ArrayList<String?>()
                for (upi in fragment.viewModel.upiHandles) {
                    upiIds.add(upi.upiHandle)
                }
                UpiHandleSelector.show(context, upiIds, PaymentDetailsCallback(fragment, 1), fragment.viewModel.selectedUpiId)
            }
        }
    }
}
