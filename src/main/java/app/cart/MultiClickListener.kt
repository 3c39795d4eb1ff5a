/*
 * Sends a view click to one of four behaviours chosen by an integer index, and casts the four
 * untyped constructor arguments to what that behaviour needs. Indexes 0 and 1 toggle a category
 * row's expansion and notify its adapter, or report a row without children to the adapter's
 * listener. Index 2 registers a result callback on the hosting activity and then opens the
 * location picker. Any other index hides the keyboard, submits an empty coupon and closes a
 * dialog. The arguments must match the index, because a wrong type throws ClassCastException when
 * the view is clicked.
 */
package app.cart

import app.util.AppUtils
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import app.callbacks3.BaseActivity
import app.callbacks3.CouponHandler
import app.scope2.ActionCallback
import `in`.soltazo.partnerconnect.custom.BribeNixFieldView
import `in`.soltazo.partnerconnect.models.category.CategoryModel
import `in`.soltazo.partnerconnect.rest.response.category.CategoryResponse
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValidation
import `in`.soltazo.partnerconnect.ui.activity.SelectLocationActivity

/**
 * The arguments are stored uncast, and their meaning depends only on invokerClass, so callers must
 * pass them in the order that the matching branch reads them.
 */
class MultiClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val invokerClass: Int):
    View.OnClickListener {

    override fun onClick(clicked: View?) {
        // The index selects which owner's click handling runs
        when(invokerClass) {
            0 -> {
                val model = this.first as CategoryModel
                val adapter = this.second as ChoiceAdapter
                val holder = this.third as CategoryViewHolder
                val childCategoryList = this.fourth as List<*>
                // An expanded row collapses along with its children, and a collapsed row that has
                // children expands. A row with no children is treated as a leaf and reported by
                // its adapter position.
                if (model.isExpanded) {
                    model.isExpanded = false
                    model.collapseAllChild()
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                } else if (childCategoryList.isNotEmpty()) {
                    model.isExpanded = true
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                } else {
                    adapter.listener?.onQuantityChanged(holder.bindingAdapterPosition)
                }
            }
            1 -> {
                val categoryResponse = this.first as CategoryResponse
                val adapter = this.second as CategoryAdapter
                val holder = this.third as CategoryChildViewHolder
                val subCategoryList = this.fourth as List<*>
                // Uses the same three-way rule as index 0, but applies it to the child-level
                // adapter and its childListener.
                if (categoryResponse.isExpanded) {
                    categoryResponse.isExpanded = false
                    categoryResponse.collapseAllChild()
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                } else if (subCategoryList.isNotEmpty()) {
                    categoryResponse.isExpanded = true
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                } else {
                    adapter.childListener?.onQuantityChanged(holder.bindingAdapterPosition)
                }
            }
            2 -> {
                val context = this.first as Context
                val formFieldValidation = this.second as BribeNixFieldValidation
                val formField = this.third as BribeNixField
                val rootFormView = this.fourth as BribeNixFieldView
                val intentLauncher = Intent(
                    context,
                    SelectLocationActivity::class.java
                )
                // The current address goes to the picker only when the field does not demand the
                // current location, and missing address data is sent as empty strings.
                if (!formFieldValidation.useCurrentLocationOnly()) {
                    intentLauncher.putExtra("has_loc_data", true)
                    intentLauncher.putExtra("address_geo_loc", formField.getAddressData()?.getGeoLoc() ?: "")
                    intentLauncher.putExtra("address_line", formField.getAddressData()?.address ?: "")
                    intentLauncher.putExtra("address_city", formField.getAddressData()?.city ?: "")
                    intentLauncher.putExtra("address_state", formField.getAddressData()?.state ?: "")
                    intentLauncher.putExtra("address_ZIP", formField.getAddressData()?.pinCode ?: "")
                }
                // The launcher and callback belong to BaseActivity, so a context of any other kind
                // only shows a toast and nothing is launched.
                val activity = context as? BaseActivity
                if (activity != null) {
                    // The callback is set before the launch so that the activity can send the
                    // picked location back to this form field and its view.
                    activity.locationCallback = ActionCallback(
                        1,
                        formField,
                        rootFormView
                    )
                    activity.intentLauncher.launch(intentLauncher)
                } else {
                    AppUtils.showToast("Activity reference not found...")
                }
            }
            else -> {
                val view = this.first as Button
                val context = this.second as Context
                val listener = this.third as CouponHandler
                val dialog = this.fourth as Dialog
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the button's window token to hide the keyboard before the dialog is
                // dismissed.
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                listener.submitCoupon("", false)
                dialog.dismiss()
            }
        }
    }
}
