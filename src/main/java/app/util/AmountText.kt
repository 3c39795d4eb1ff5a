@file:JvmName("AmountText")

package app.util

import android.widget.TextView

/**
 * Shows an amount in this view, after [label] when one is given: type 2 is cash ("₹" and the
 * amount, grouped, with at most [decimals] places), any other type points. [iconRes], when set, is
 * drawn before the text.
 */
@JvmOverloads
fun TextView.formatAmount(amount: Number?, decimals: Int, type: Int, iconRes: Int = 0, label: String? = null) {
    val number = if (type == 2) "₹" + AppUtils.formatAmount(amount, decimals) else AppUtils.formatPoints(amount)
    text = (label ?: "") + number
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
}
