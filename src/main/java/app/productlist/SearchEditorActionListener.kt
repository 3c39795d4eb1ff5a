/*
 * Starts a search when the keyboard's search action fires, for either the product list (key 0) or
 * the product search screen (any other key). The stored fragment is cast to the type its key
 * expects, so a mismatched pair throws a ClassCastException. The keyboard is hidden before the
 * search runs.
 */
package app.productlist

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.dashboard.DashboardMenuFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment

class SearchEditorActionListener(
    private val fragment: DashboardMenuFragment,
    private val key: Int
) : TextView.OnEditorActionListener {
    private val KEY_PRODUCT = 0
    /**
     * Returns true only for IME_ACTION_SEARCH, which marks the event as handled. Any other action
     * falls through to false and leaves the default handling in place.
     */
    override fun onEditorAction(textView: TextView, id: Int, keyEvent: KeyEvent?): Boolean {
        when (key) {
            KEY_PRODUCT -> {
                // The cast runs before the action check, so a wrong fragment type fails on any
                // editor action, not only on search.
                val productListFragment = fragment as ProductListFragment
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // With no context, hiding the keyboard is skipped, but the search still runs.
                    productListFragment.context?.let {
                        val imm =
                            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(textView.windowToken, 0)
                    }
                    productListFragment.applySearch()
                    return true
                }
            }
            else -> {
                // Casting to SearchProductFragment here works the same way as in the key 0 branch.
                val searchProductFragment = fragment as SearchProductFragment
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    searchProductFragment.context?.let {
                        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(textView.windowToken, 0)
                    }
                    searchProductFragment.applySearchText()
                    return true
                }
            }
        }
        return false
    }
}
