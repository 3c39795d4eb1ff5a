/*
 * Observes the coupon list. A null list only shows a "no coupons" toast and leaves the adapter and
 * button untouched. Otherwise the list is submitted, and the scan-more button shows only while the
 * count is below scanMoreThreshold: with a threshold of 10, 9 coupons show it and 10 hide it.
 */
package app.redeem

import app.util.AppUtils
import android.view.View
import `in`.soltazo.partnerconnect.db.modals.CouponDetails
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment

class CouponListObserver(private val fragment: RedeemMultiCouponFragment, private val scanMoreThreshold: Int) : (List<CouponDetails>?) -> Unit {

    override fun invoke(coupons: List<CouponDetails>?) {
        val couponList = coupons ?: return AppUtils.showToast(fragment.getString(R.string.no_coupons_found))
        fragment.couponAdapter.submitList(couponList)
        fragment.binding.scanMoreButton.visibility = if (couponList.size < scanMoreThreshold) View.VISIBLE else View.GONE
    }
}
