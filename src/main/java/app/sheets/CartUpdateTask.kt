package app.sheets

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import app.helpers.AppHelper
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.db.modals.Cart
import java.util.Locale

/**
 * The constructor argument order picks the mode: (dialog, data) saves the quantity, and (data,
 * dialog) deletes the item.
 */
class CartUpdateTask : Runnable {
    private val type: Int
    private val data: Cart
    private val dialog: CartQtyDialog

    constructor(dialog: CartQtyDialog, data: Cart) {
        type = 0
        this.data = data
        this.dialog = dialog
    }

    constructor(data: Cart, dialog: CartQtyDialog) {
        type = 1
        this.data = data
        this.dialog = dialog
    }

    override fun run() {
        val application = MyApplication.instance
        when (type) {
            0 -> {
                val cartDao = AppHelper.database.cartDao()
                var qty = (dialog.qty)
                // Uses the same rounding as the callback in QtyButtonListener, so the stored and
                // reported quantities match.
                qty = java.lang.Double.valueOf(String.format("%s", String.format(Locale.US, "%." + data.orderQtyPrecision + "f", qty)))!!.toDouble()
                val cart = cartDao.findCartBySkuId(data.skuId)
                // If a row already exists for this skuId, it is updated using the stored row's id.
                // Otherwise data is inserted, and the generated id is written back into it.
                if (cart != null) {
                    data.id = (cart.id)
                    data.qty = (qty)
                    cartDao.updateCart(data)
                } else {
                    data.qty = (qty)
                    data.id = (cartDao.insertCart(data))
                }
            }
            else -> {
                // The cart's SKU configurations are deleted by cart id before the cart row itself.
                AppHelper.database.skuConfigDao().deleteByCartId(data.id)
                AppHelper.database.cartDao().deleteCart(data)
                (dialog.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(dialog.binding.editField.windowToken, 0)
                if (CartQtyDialog.qtyCallback != null) {
                    CartQtyDialog.qtyCallback?.onRemove()
                }
                dialog.dismiss()
            }
        }

    }
}
