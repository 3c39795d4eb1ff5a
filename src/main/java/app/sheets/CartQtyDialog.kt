/*
 * Bottom sheet for editing the quantity of one Cart row, which is passed in under the "cart_data"
 * argument. onCreateView inflates the layout and wraps its required children in an
 * InputRowBinding. onViewCreated takes a starting qty from the cart, picks decimal or whole-number
 * input from orderQtyPrecision, and sets up the unit caption. It then wires the minus, plus and
 * confirm controls to QtyButtonListener with types 0, 1 and 2. Those listeners read qtyValue,
 * write qty back, and call updateQtyDisplay or confirmRemove. Outcomes are reported through the
 * static qtyCallback.
 */
package app.sheets

import app.util.AppUtils
import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
import app.cart.DialogClickListener
import app.helpers.AppHelper
import app.cart.CartChangeListener
import app.text.QtyTextWatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.sukisaathi.R

class CartQtyDialog : BottomSheetDialogFragment() {
    lateinit var binding: InputRowBinding
    /**
     * Set in onAttach, which runs before onCreateDialog and the view callbacks that read it.
     */
    internal lateinit var context: Context
    /**
     * Working quantity shown in the field; it stays 1 until onViewCreated reads the cart, and
     * afterwards changes only when a listener assigns it.
     */
    var qty: Double = 1.toDouble()
    var data: Cart? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            data = arguments?.getParcelable("cart_data")
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = layoutInflater.inflate(R.layout.bottom_sheet_select_qty, viewGroup, false)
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
                            // select_qty_label is only checked for presence; it is not passed into
                            // the binding.
                            if (ViewBindings.findChildViewById(root, id) as TextView? != null) {
                                val layout = root as ConstraintLayout
                                binding = InputRowBinding(layout, button, editText, minusButton, plusButton, unitLabel, 0)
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
        // dismiss() does not return early; the block below has its own null check, so nothing else
        // runs when there is no cart.
        if (data == null) {
            dismiss()
        }
        if (data != null) {
            // A stored qty of zero or less falls back to orderInitialQty; for example, qty 0 with
            // orderInitialQty 2 starts the field at 2.
            qty = if (data!!.qty <= 0) {
                data!!.orderInitialQty
            } else {
                data!!.qty
            }
            // A precision above zero allows a decimal point on the keyboard; a precision of 0
            // limits input to whole numbers.
            if (data!!.orderQtyPrecision > 0) {
                binding.editField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                binding.editField.inputType = InputType.TYPE_CLASS_NUMBER
            }

            // orderQtyType 1 always hides the caption; for other types it is shown only when
            // orderingUnit is not blank after trimming spaces and control characters.
            if (data!!.orderQtyType == 1) {
                binding.captionLabel.visibility = View.GONE
            } else {
                if (data!!.orderingUnit.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.captionLabel.visibility = View.GONE
                } else {
                    binding.captionLabel.visibility = View.VISIBLE
                    binding.captionLabel.text = data!!.orderingUnit
                }
            }

            updateQtyDisplay(data!!.orderQtyPrecision)

            val textWatcher = QtyTextWatcher(2, this)
            binding.editField.addTextChangedListener(textWatcher)

            // All three listeners share this dialog and cart; the last argument selects minus (0),
            // plus (1) or confirm (any other value).
            binding.leadingIcon.setOnClickListener(QtyButtonListener(this, data!!, 0))
            binding.trailingIcon.setOnClickListener(QtyButtonListener(this, data!!, 1))
            binding.actionButton.setOnClickListener(QtyButtonListener(this, data!!, 2))
        }
    }

    /**
     * Parsed again from the edit field on every read, so it reflects text the user typed even when
     * qty has not been updated.
     */
    val qtyValue: Double
        get() = AppUtils.toDouble(AppUtils.textOf(binding.editField))

    /**
     * Shows a yes/no alert; the yes button is handled by DialogClickListener with this dialog and
     * cart, and the no button has no handler.
     */
    fun confirmRemove(data: Cart) {
        val message = context.getString(R.string.are_you_sure_you_want_to_remove)
        AppHelper.showAlertDialog(context, message, getString(R.string.yes), getString(R.string.no), DialogClickListener(2, this, data), null)
    }

    /**
     * Every call site in these files passes the cart's orderQtyPrecision as s; each refresh also
     * hides the soft keyboard.
     */
    fun updateQtyDisplay(s: Int) {
        binding.editField.setText(AppUtils.formatDecimal(qty.toString(), 0, s))
        (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.editField.windowToken, 0)
    }

    companion object {
        @JvmField
        val TAG: String = CartQtyDialog::class.java.simpleName
        /**
         * Static, so a single listener is shared by every instance; QtyButtonListener calls
         * onQuantitySelected on it and CartUpdateTask calls onRemove.
         */
        var qtyCallback: CartChangeListener? = null
    }
}
