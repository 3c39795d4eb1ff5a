/*
 * Feeds observed values into the product list screen: key 0 treats the value as paging data for
 * the adapter, and any other key treats it as the cart list and shows its size on the badge.
 */
package app.productlist

import androidx.paging.PagingData
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment

class ProductListObserver(private val fragment: ProductListFragment, private val key: Int) : Function1<Any?, Unit> {
    private val KEY_OBSERVER = 0
    override fun invoke(param: Any?) {
        when (key) {
            KEY_OBSERVER -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter?.submitData(fragment.lifecycle, param as PagingData<Any>)
            }
            else -> {
                val s = param as List<*>?
                if (null == s || s.isNullOrEmpty()) {
                    // A null or empty list shows 0 on the badge, and a list of three items shows
                    // 3.
                    fragment.updateCartBadge(0)
                }
                else {
                    fragment.updateCartBadge(s.size)
                }


            }
        }
    }
}
