/*
 * Reacts to cart changes for one product row. Removal and quantity choices start background
 * runnables through AsyncTask.execute, and a server response can open a SKU configuration dialog.
 * The product, the row's cart state and the list adapter are fixed at construction and handed to
 * each runnable or dialog callback, so one instance serves a single row.
 */
package app.cart

import android.content.Context
import android.os.AsyncTask
import android.util.Pair
import app.callback.ResponseCallback
import app.helpers.AppHelper
import app.util.AppUtils
import `in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.product.ProductResponse

class CartUpdateTask2(

    val context: Context,
    val cartState: CartViewHolder2,
    val resultCallback: ProductListAdapter,
    val product: ProductResponse)

    : CartChangeListener, ResponseCallback {

    override fun onRemove() {

        val ctx: Context = context
        val state = cartState
        val callback = resultCallback

        AsyncTask.execute(CartItemNotifyTask (ctx, state, callback))
    }


    /**
     * With no cart yet, the product is added with the chosen value. Otherwise the value becomes
     * the cart's qty and the field shows qtyString before the update runnable starts.
     */
    override fun onQuantitySelected(price: Double) {
        if (cartState.cart == null) {

            AsyncTask.execute(ProductCartUpdateTask (
                product, price, cartState
            ))

        } else {

            //setting order quantity
            cartState.cart?.qty = price
            cartState.binding.quantityField.setText(cartState.cart?.qtyString)

            AsyncTask.execute(CartQuantityUpdater(cartState, 3))
        }
    }


    override fun onResponse(error: Pair<*, *>?, result: Any?) {

        // A non-null t that is not a List makes the casts below throw ClassCastException, so the
        // dialog only opens for list payloads.
        val response = result as GenericResponse<*>?

        if (error == null && response != null && (response.t as List<*>?) != null) {

            // show dialog

            AppHelper.showCartConfigDialog(
                context,
                product.cartData,
                AppUtils.toSkuConfigList(response.t as List<*>?) as ArrayList<SkuConfigAttrib>,
                CallbackHandler (1, resultCallback, cartState)
            )
        }

    }



}
