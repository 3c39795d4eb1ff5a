/*
 * Removes a coupon through the view model on the caller's dispatcher, then switches to the main
 * thread to run the toast continuation, so the UI step runs only after removal returns.
 */
package app.redeem

import `in`.soltazo.partnerconnect.db.modals.CouponDetails
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RedeemCouponCoroutine(fragment: RedeemMultiCouponFragment, couponDetails: CouponDetails) {
    fragment.viewModel.removeCoupon(couponDetails.id)
    withContext(Dispatchers.Main) {
        RemoveCouponToastContinuation(fragment, null).invokeSuspend(Unit)
    }
}
