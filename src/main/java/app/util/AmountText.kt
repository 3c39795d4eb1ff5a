package app.util

import android.widget.TextView

/**
 * Shows an amount in this view: type 2 is cash ("₹" and the amount with [decimals] places), any
 * other type points. [iconRes], when set, is drawn before the text.
 */
fun TextView.formatAmount(amount: Number, decimals: Int, type: Int, iconRes: Int = 0) {
    text = if (type == 2) "₹" + AppUtils.formatNumber(amount.toDouble(), decimals) else AppUtils.formatPoints(amount)
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
}
