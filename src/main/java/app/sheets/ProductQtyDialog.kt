/*
 * Bottom sheet for choosing a quantity for a product described by a VolumeBasedQtyModel, which is
 * passed in under the "cart" argument. It builds the same InputRowBinding as CartQtyDialog.
 * onViewCreated copies the maximum and current quantity from the model, sets the input type and
 * unit caption, wires QuantityClickListener with types 0, 1 and 2, and then shows the quantity.
 * Here the binding is nullable and every view access is null-safe. Without a model, the defaults
 * of max 999 and quantity 1 stay in place. Cancelling the sheet shows a loader and posts a
 * follow-up task.
 */
package app.sheets

import app.util.AppUtils
import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InputRowBinding
import app.cart.TaskRunnable
import app.comments.PagingConfig
import app.cart.CartChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.soltazo.partnerconnect.models.category.VolumeBasedQtyModel
import `in`.soltazo.partnerconnect.sukisaathi.R

class ProductQtyDialog : BottomSheetDialogFragment() {
    var binding: InputRowBinding? = null
    internal lateinit var context: Context
    @JvmField
    var qtyModel: VolumeBasedQtyModel? = null
    /**
     * Default used only when no model is supplied; onViewCreated replaces it with orderQtyMax.
     */
    @JvmField
    var maxQuantity: Double = 999.toDouble()
    @JvmField
    var quantity: Double = 1.toDouble()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }


    /**
     * Called when the sheet is cancelled, for example by the back key or a tap outside, but not
     * when dismiss() is called directly.
     */
    override fun onCancel(dialog: DialogInterface) {
        try {
            // The loader shows until the delayed task has refreshed the cart.
            PagingConfig.showLoader(context, "")
            // A Handler built without a looper uses the calling thread's looper, here the main
            // thread; TaskRunnable type 3 runs 100 ms later with this fragment and the cancelled
            // dialog.
            Handler().postDelayed(TaskRunnable(3, this, dialog), 100)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (arguments != null) {
            qtyModel = arguments?.getParcelable("cart")
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val root: View = layoutInflater.inflate(R.layout.qty_selection_dialog, viewGroup, false)
        // Each required child is looked up in turn; the first missing one is reported by its id.
        var id = R.id.product_description_add_to_cart_button
        val button = ViewBindings.findChildViewById(root, id) as Button?
        if (button != null) {
            id = R.id.qty_label
            val editText = ViewBindings.findChildViewById(root, id) as EditText?
            if (editText != null) {
                id = R.id.qty_minus_button
                val minusButton = ViewBindings.findChildViewById(root, id) as ImageView?
                if (minusButton != null) {
                    id = R.id.qty_plus_button
                    val plusButton = ViewBindings.findChildViewById(root, id) as ImageView?
                    if (plusButton != null) {
                        id = R.id.qty_unit
                        val unitLabel = ViewBindings.findChildViewById(root, id) as TextView?
                        if (unitLabel != null) {
                            id = R.id.select_qty_label
                            if (ViewBindings.findChildViewById(root, id) as TextView? != null) {
                                val layout = root as ConstraintLayout
                                binding = InputRowBinding(layout, button, editText, minusButton, plusButton, unitLabel, 1)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only when a model exists; qty is copied as it is, with no fallback for zero as
        // CartQtyDialog has.
        qtyModel?.let {
            maxQuantity = it.orderQtyMax
            quantity = it.qty
            if (qtyModel!!.orderQtyPrecision > 0) {
                binding?.editField?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                binding?.editField?.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // orderQtyType 1 hides the caption. Otherwise a null model or a blank orderingUnit also
        // hides it, because isNullOrEmpty is true for null.
        if (qtyModel != null && qtyModel!!.orderQtyType == 1) {
            binding?.captionLabel?.visibility = View.GONE
        } else {
            if (qtyModel?.orderingUnit?.trim { it <= ' ' }.isNullOrEmpty()) {
                binding?.captionLabel?.visibility = View.GONE
            } else {
                binding?.captionLabel?.visibility = View.VISIBLE
                binding?.captionLabel?.text = qtyModel?.orderingUnit ?: ""
            }
        }

        binding?.leadingIcon?.setOnClickListener(QuantityClickListener(this, 0))
        binding?.trailingIcon?.setOnClickListener(QuantityClickListener(this, 1))
        binding?.actionButton?.setOnClickListener(QuantityClickListener(this, 2))

        // The field is filled last, after the input type has been set and the listeners attached.
        updateQuantityView()
    }

    /**
     * Reads the current field text on every call; if the binding is null, null is passed to
     * textOf.
     */
    fun getEnteredQuantity(): Double = AppUtils.toDouble(AppUtils.textOf(binding?.editField))

    fun hideKeyboard() {
        binding?.editField?.let {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun updateQuantityView() {
        // Precision falls back to 0 decimal places when there is no model.
        binding?.editField?.setText(AppUtils.formatDecimal(quantity.toString(), 0, qtyModel?.orderQtyPrecision ?: 0))
        hideKeyboard()
    }

    companion object {
        @JvmField
        val TAG: String = ProductQtyDialog::class.java.simpleName
        /**
         * Static, so one listener is shared by every instance of this sheet.
         */
        @JvmField
        var qtyCallback: CartChangeListener? = null
    }

}
