/*
 * Shows a running total in one of two views, picked by kind. 0 writes totalAmount with total_rs_s,
 * and any other value writes totalPoints with total_s. A null total hides the view. Zero or
 * negative totals also hide it, but the text is still set.
 */
package app.redeem

import android.view.View
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment
import java.text.DecimalFormat

class TotalsObserver(private val fragment: RedeemMultiCouponFragment, private val kind: Int) : (Double?) -> Unit {

    private fun showTotal(value: Double?) {
        when (kind) {
            0 -> {
                val total = value ?: return fragment.binding.totalAmount.run { visibility = View.GONE }
                fragment.binding.totalAmount.visibility = if (total > 0) View.VISIBLE else View.GONE
                // DecimalFormat groups by the last interval in the pattern, so 1234567.891 formats
                // as "1,234,567.89", keeping at most two decimals.
                val label = fragment.getString(R.string.total_rs_s, String.format("%s", DecimalFormat("#,##,##0.##").format(total)))
                fragment.binding.totalAmount.text = label
            }
            else -> {
                val total = value ?: return fragment.binding.totalPoints.run { visibility = View.GONE }
                fragment.binding.totalPoints.visibility = if (total > 0) View.VISIBLE else View.GONE
                val label = fragment.getString(R.string.total_s, String.format("%s", DecimalFormat("#,##,##0.##").format(total)))
                fragment.binding.totalPoints.text = label
            }
        }
    }

    override fun invoke(total: Double?) {
        showTotal(total)
    }
}
