/*
 * Click handler for the add-payment sheet: it drops focus from the scroll root, hides the soft
 * keyboard for the clicked view's window, then toggles the dropdown of the first input.
 */
package app.sheets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import com.skydoves.powerspinner.PowerSpinnerView

class HideKeyboardClickListener(private val fragment: AddPaymentSheet) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.binding?.scrollRoot as NestedScrollView?)?.clearFocus()
        // Skipped when the fragment has no context.
        fragment.context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
        (fragment.binding?.firstInput as PowerSpinnerView?)?.run {
            showOrDismiss()
        }
    }
}
