package app.search.ui

import `in`.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment
import androidx.paging.PagingData

/**
 * kind 0 expects PagingData for the adapter. Any other kind expects a nullable list whose size
 * sets the cart badge.
 */
class SearchResultsObserver(
    val fragment: SearchProductFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as PagingData<Any>
                fragment.adapter?.submitData(fragment.lifecycle, items)
            }
            else -> {
                // A null or empty list gives a badge count of 0.
                val cartItems = value as List<*>?
                val cartCount = if (cartItems.isNullOrEmpty()) 0 else cartItems.size
                SearchProductFragment.updateCartBadge(fragment, cartCount)
            }
        }
    }
}
