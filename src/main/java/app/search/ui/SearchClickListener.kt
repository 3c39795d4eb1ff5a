/*
 * Handles taps on the product search screen, with clickAction choosing the effect: 0 clears the
 * search field, 1 hides the keyboard and navigates up, and any other value opens the cart.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment

class SearchClickListener(
    val fragment: SearchProductFragment,
    val clickAction: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.clickAction) {
            0 -> {
                (fragment.binding.searchField as EditText).setText("")
            }
            1 -> {
                // The keyboard is hidden only while the fragment has a context; navigation is
                // attempted either way.
                fragment.context?.let { context ->
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // Navigation errors, such as no NavController being found, are printed and
                // swallowed, so a failed navigation does not propagate out of the click.
                try {
                    NavHostFragment.findNavController(fragment).navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    val navController = NavHostFragment.findNavController(fragment)
                    // Opens the cart destination with an empty Bundle and no NavOptions.
                    navController.navigate(R.id.toCartFragment, Bundle(), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
