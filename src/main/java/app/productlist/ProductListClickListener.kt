/*
 * Sends each tap on the product list screen to one action chosen by key. Key 0 clears the search
 * field. Key 1 hides the keyboard and navigates up. Key 2 opens the cart. Key 3 opens a sort
 * dialog. Any other key opens the filter sheet. Navigation errors are caught and printed, so a
 * failed navigation does not crash the tap.
 */
package app.productlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.helpers.AppHelper
import app.sheets.DialogActionListener
import app.sheets.FilterBottomSheet
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment
import androidx.navigation.fragment.NavHostFragment
class ProductListClickListener(private val fragment: ProductListFragment, private val key: Int) : View.OnClickListener {
    private val KEY_DISMISS = 0
    private val KEY_BACK = 1
    private val KEY_CART = 2
    private val KEY_SORT = 3
    override fun onClick(v: View) {
        when (key) {
            // Clearing the field only resets its text; no search is run here.
            KEY_DISMISS -> { fragment.binding.inputField.setText("") }
            KEY_BACK -> {
                val context = fragment.context
                if (context != null) {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is closed with the tapped view's window token before the screen
                    // is left.
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }

                try {
                    // findNavController throws if the fragment has no NavController, and the catch
                    // stops that from escaping the click.
                    NavHostFragment.findNavController(fragment).navigateUp()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            KEY_CART -> {
                // An empty bundle is passed, so the cart destination gets no arguments from this
                // screen.
                val bundle = Bundle()


                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.toCartFragment, bundle, null)
                } catch(e: java.lang.Exception) {
                    e.printStackTrace()
                }



            }
            KEY_SORT -> {
                val context = fragment.context
                if (null != context) {
                    // The dialog marks fragment.selectedSortIndex as already chosen, and
                    // DialogActionListener with code 6 receives the user's pick.
                    AppHelper.showChoiceDialogWithSelection(
                        context,
                        fragment.getString(R.string.sort_by),
                        fragment.resources.getStringArray(R.array.sort_array_1),
                        fragment.selectedSortIndex,
                        DialogActionListener(6, fragment)
                    )
                }
            }
            else -> {
                if (null != fragment.context) {
                    // The sheet gets the fragment's loaded products and category id, and a
                    // ProductListHolder that wraps the fragment.
                    var filterDialog= FilterBottomSheet.newInstance(fragment.products, fragment.args.categoryId, ProductListHolder(fragment))
                    // The context is only checked for null, and this cast requires it to be an
                    // AppCompatActivity.
                    filterDialog.show((fragment.context as AppCompatActivity).supportFragmentManager,"FilterDialogFragment");
                }
            }
        }
    }
}
