/*
 * Click handler for CartQtyDialog's three controls, chosen by type: 0 steps down, 1 steps up, and
 * any other value confirms. The step paths first read the typed value through qtyValue, so manual
 * edits are the starting point for each step. Confirm sends exactly zero to the removal prompt,
 * and shows a toast when the value is above the maximum or below the minimum. Otherwise it saves
 * the cart in the background through CartUpdateTask, reports the rounded value to the shared
 * callback, and dismisses the sheet.
 */
package app.sheets

import app.util.AppUtils
import android.app.Activity
import android.os.AsyncTask
import android.view.View
import android.view.inputmethod.InputMethodManager
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.util.Locale

class QtyButtonListener(private val dialog: CartQtyDialog, private val data: Cart, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.qty = dialog.qtyValue
                // If the stepped-down value would fall below orderQtyMin, the user is asked about
                // removal instead, and qty keeps the typed value.
                val amount = data.stepQty(dialog.qty, false)
                if (amount < data.orderQtyMin) {
                    dialog.confirmRemove(data)
                } else {
                    dialog.qty = amount
                    dialog.updateQtyDisplay(data.orderQtyPrecision)
                }
            }
            1 -> {
                dialog.qty = dialog.qtyValue
                val amount = data.stepQty(dialog.qty, true)

                // Above the maximum, a toast appears and the field is not refreshed, so it keeps
                // the typed value.
                if (amount > data.orderQtyMax) {
                    AppUtils.showToast(dialog.getString(R.string.maximum_order_limit_is_) + data.orderQtyMaxString)
                } else {
                    dialog.qty = amount
                    dialog.updateQtyDisplay(data.orderQtyPrecision)
                }
            }
            else -> {
                // The checks run in order: exactly zero, then above the maximum, then below the
                // minimum; a negative value therefore reaches the minimum check.
                if (dialog.qtyValue == 0.toDouble()) {
                    dialog.confirmRemove(data)
                } else {
                    if (dialog.qtyValue > data.orderQtyMax) {
                        AppUtils.showToast(dialog.getString(R.string.maximum_order_limit_is_) + data.orderQtyMaxString)
                    } else {
                        if (dialog.qtyValue < data.orderQtyMin) {
                            AppUtils.showToast(dialog.getString(R.string.minimum_order_limit_is_) + data.orderQtyMinString)
                        } else {
                            // AsyncTask.execute runs CartUpdateTask off the main thread, so the
                            // toast and dismissal below do not wait for the database write.
                            AsyncTask.execute(CartUpdateTask(dialog, data))
                            AppUtils.showToast(dialog.getString(R.string.item_added_to_your_cart))
                            (dialog.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(dialog.binding.editField.windowToken, 0)
                            // The value is formatted with Locale.US to orderQtyPrecision places
                            // and parsed back, so the decimal separator is always a dot; for
                            // example, 2.456 with precision 2 becomes 2.46.
                            CartQtyDialog.qtyCallback?.onQuantitySelected(java.lang.Double.valueOf(String.format("%s", String.format(Locale.US, "%." + data.orderQtyPrecision + "f", dialog.qtyValue))!!).toDouble())
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
