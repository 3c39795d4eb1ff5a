/*
 * Lets the user pick configuration options and an order quantity for a cart item in an expanded
 * bottom sheet. onCreate pulls the option list and the Cart from parcelable arguments, and
 * onCreateView verifies every required view before building the binding. onViewCreated hands the
 * options to the adapter, sets the quantity field's input type and unit label from the cart, and
 * attaches listeners to the minus, plus and add-to-cart buttons and to the quantity text. The
 * quantity property reaches the field through updateQuantityDisplay, while getQuantity reads the
 * field back.
 */
package app.sheets

import app.cart.MultiTypeAdapter2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ExpandableBottomSheetDialog
import app.callback.QuantityListener
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.sukisaathi.R
import sheetbinding.CustomAttribBinding
import app.util.AppUtils
import watchers.QuantityTextWatcher

class CustomConfigBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onAttach and read by onCreateDialog and hideKeyboard; reading it before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Declared with out Parcelable so the bundle's list can be stored whatever its element type;
     * onViewCreated passes it to the adapter as a list of Any.
     */
    var configResponses: ArrayList<out Parcelable>? = null
    @JvmField
    var cart: Cart? = null
    var binding: CustomAttribBinding? = null
    /**
     * Starts at 1.0; updateQuantityDisplay writes it into qtyLabel using the cart's precision.
     */
    @JvmField
    var quantity = 1.0
    @JvmField
    val adapter = MultiTypeAdapter2(0)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ExpandableBottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // A missing key leaves these fields null, and later code reaches the cart only through
            // safe calls.
            configResponses = arguments?.getParcelableArrayList("config_response")
            cart = arguments?.getParcelable("product_response")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_custom_config, container, false)

        // Every required child view must be present; the first missing one is reported
        var id = R.id.divider
        val divider = ViewBindings.findChildViewById<Barrier>(view, id)
        if (divider != null) {
            id = R.id.product_description_add_to_cart_button
            val addToCartButton = ViewBindings.findChildViewById<Button>(view, id)
            if (addToCartButton != null) {
                id = R.id.qty_label
                val qtyLabel = ViewBindings.findChildViewById<EditText>(view, id)
                if (qtyLabel != null) {
                    id = R.id.qty_minus_button
                    val qtyMinusButton = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (qtyMinusButton != null) {
                        id = R.id.qty_plus_button
                        val qtyPlusButton = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (qtyPlusButton != null) {
                            id = R.id.qty_unit
                            val qtyUnit = ViewBindings.findChildViewById<TextView>(view, id)
                            if (qtyUnit != null) {
                                id = R.id.recycler_view
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (recyclerView != null) {
                                    id = R.id.select_qty_label
                                    val selectQtyLabel = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (selectQtyLabel != null) {
                                        val rootView = view as NestedScrollView
                                        binding = CustomAttribBinding(
                                            rootView = rootView,
                                            divider = divider,
                                            addToCartButton = addToCartButton,
                                            qtyLabel = qtyLabel,
                                            qtyMinusButton = qtyMinusButton,
                                            qtyPlusButton = qtyPlusButton,
                                            qtyUnit = qtyUnit,
                                            recyclerView = recyclerView,
                                            selectQtyLabel = selectQtyLabel,
                                        )

                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, so the message names the first absent view, e.g.
        // R.id.qty_unit when only the unit label is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.adapter = adapter
        adapter.setItems(configResponses as ArrayList<Any>?)
        // A positive orderQtyPrecision allows a decimal point; zero, a negative value or a null
        // cart limits input to whole numbers. E.g. precision 2 accepts 1.25, precision 0 accepts
        // only 1.
        if ((cart?.orderQtyPrecision ?: 0) > 0) {
            binding?.qtyLabel?.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            binding?.qtyLabel?.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // orderQtyType 1 always hides the unit. Otherwise the unit shows only if orderingUnit
        // still has text after trimming characters up to space, e.g. " kg " shows, while "  " or
        // null hides. The untrimmed value is what gets shown.
        if (cart?.orderQtyType == 1) {
            binding?.qtyUnit?.visibility = View.GONE
        } else if (!cart?.orderingUnit?.trim { it <= ' ' }.isNullOrEmpty()) {
            binding?.qtyUnit?.visibility = View.VISIBLE
            binding?.qtyUnit?.text = cart?.orderingUnit
        } else {
            binding?.qtyUnit?.visibility = View.GONE
        }

        // The three buttons share one listener class, told apart by the codes 0, 1 and 2.
        binding?.qtyMinusButton?.setOnClickListener(CartOrderClickListener(this, 0))
        binding?.qtyPlusButton?.setOnClickListener(CartOrderClickListener(this, 1))
        binding?.addToCartButton?.setOnClickListener(CartOrderClickListener(this, 2))
        // The field is filled before the watcher is attached, so QuantityTextWatcher never sees
        // this first setText.
        updateQuantityDisplay()
        binding?.qtyLabel?.addTextChangedListener(QuantityTextWatcher(this))
    }

    /**
     * Reads the field's current text rather than the quantity property, so it returns what is
     * typed, which can differ from quantity.
     */
    fun getQuantity() = AppUtils.toDouble(AppUtils.textOf(binding?.qtyLabel))

    /**
     * Does nothing when the binding is null; otherwise closes the soft keyboard for the quantity
     * field's window.
     */
    fun hideKeyboard() {
        binding?.qtyLabel?.let { view ->
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun updateQuantityDisplay() {
        // Precision falls back to 0 when there is no cart.
        binding?.qtyLabel?.setText(AppUtils.formatDecimal(quantity.toString(), 0, cart?.orderQtyPrecision ?: 0))
        hideKeyboard()
    }

    companion object {
        @JvmField
        val TAG: String = CustomConfigBottomSheet::class.java.simpleName
        @JvmField
        var quantityListener: QuantityListener? = null
    }
}
