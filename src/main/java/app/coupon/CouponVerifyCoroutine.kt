/*
 * Records a coupon the server has verified in local storage off the main thread, then hands
 * control back to the main thread through a follow-up coroutine. verifyCoupon looks the coupon up
 * by code through the dashboard activity's view model. It updates the stored row if one exists and
 * adds the coupon otherwise. launchCouponVerify runs it in the activity's lifecycle scope.
 */
package app.coupon

import app.comments.DateFormatter
import `in`.soltazo.partnerconnect.rest.response.VerifyCouponResponse
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope

suspend fun verifyCoupon(response: VerifyCouponResponse, dashboardActivity: DashboardActivity) =
    withContext(Dispatchers.IO) {

        response.couponDetails.run {
            val coupon = this

            // The time is stamped before the lookup so that the add branch stores the coupon with
            // the current time.
            coupon.addedInCart = DateFormatter.getCurrentDateTime()

            val couponDetails = dashboardActivity.viewModel.getCoupon(coupon.couponCode)

            if (couponDetails != null) {

                // Minutes since the stored coupon was added to the cart
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // Stays 0 when the stored timestamp cannot be parsed, so timeDiff is then 0.
                var elapsedMillis = 0L
                try {
                    val date = format.parse(couponDetails.addedInCart)
                    elapsedMillis = System.currentTimeMillis() - (date?.time ?: 0L)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Truncates to whole minutes: stored 10:00:00 and now 10:07:30 give 450000 ms,
                // which becomes 7.
                val timeDiff = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)

                // Carries the stored row's uid into the coupon that updateCoupon receives.
                coupon.uid = couponDetails.uid
                coupon.addedInCart = DateFormatter.getCurrentDateTime()
                dashboardActivity.viewModel.updateCoupon(coupon)
                withContext(Dispatchers.Main, CouponUpdatedCoroutine(timeDiff, dashboardActivity, null) as suspend CoroutineScope.() -> Unit)

            } else {
                dashboardActivity.viewModel.addCoupon(coupon)
                withContext(Dispatchers.Main, CouponAddedCoroutine(dashboardActivity, null) as suspend CoroutineScope.() -> Unit)

            }

        }
    }

/**
 * Starts verifyCoupon for a coupon the server has just checked, tied to the activity's lifecycle.
 */
fun launchCouponVerify(response: VerifyCouponResponse, dashboardActivity: DashboardActivity) {
    dashboardActivity.lifecycleScope.launch { verifyCoupon(response, dashboardActivity) }
}
