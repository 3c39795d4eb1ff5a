/*
 * Observer for the order summary. Kind 0 takes a cart list, with null becoming an empty list,
 * stores it on the fragment and submits it to the items adapter. Any other kind converts a Double
 * total to Int, which truncates 12.9 to 12, and shows it in the reward-points label.
 */
package app.ordersummary

import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment
import java.util.ArrayList
import java.util.Locale

class OrderSummaryObserver(private val fragment: OrderSummaryFragment, private val kind: Int): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = (p1 as List<Cart>?) ?: ArrayList()
                fragment.items = list
                fragment.itemsAdapter?.submitList(list)
            }
            else -> {
                val value = ((p1 as Double?) ?: 0.0).toInt()
                fragment.binding?.seventhLabel?.text = String.format(
                    Locale.getDefault(),
                    fragment.getString(R.string.total_reward_points_d),
                    value)
            }
        }
    }
}
