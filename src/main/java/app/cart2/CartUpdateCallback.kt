/*
 * Applies asynchronous results to a cart fragment's views. Index 0 takes the cart item list and
 * switches between the filled layout and the empty layout. Any other index takes a numeric total
 * and shows it as a whole number.
 */
package app.cart2

import android.view.View
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.cart.CartFragment
import kotlin.math.floor

class CartUpdateCallback(val fragment: CartFragment, val invokerClass: Int): Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        when(invokerClass) {
            0 -> {
                // A null response is treated as an empty cart, so the empty message is shown
                // instead of the code failing.
                val items = (response as MutableList<Cart>?) ?: mutableListOf()
                fragment.items = items
                val binding = fragment.binding
                // The checkout button and total are visible only when the cart has items, and the
                // adapter receives the list only in that case.
                if (items.isNotEmpty()) {
                    binding?.checkoutButton?.visibility = View.VISIBLE
                    binding?.cartTotalLabel?.visibility = View.VISIBLE
                    binding?.cartTotal?.visibility = View.VISIBLE
                    fragment.adapter?.submitList(items)
                    CartFragment.updateEmptyState(fragment, false, "")
                } else {
                    binding?.checkoutButton?.visibility = View.GONE
                    binding?.cartTotalLabel?.visibility = View.GONE
                    binding?.cartTotal?.visibility = View.GONE
                    CartFragment.updateEmptyState(fragment, true, fragment.getString(R.string.no_items_in_your_cart))
                }
                // The loading texts are hidden in both cases once the list arrives.
                fragment.binding?.loadingText?.visibility = View.GONE
                fragment.binding?.loadingSubtext?.visibility = View.GONE
            }
            else -> {
                // The total is floored before display, so 249.99 shows as "249" and a null total
                // shows "0".
                val count = response as Double?
                fragment.binding?.cartTotal?.text = "${floor(count ?: 0.0).toInt()}"
            }
        }
    }
}
