/*
 * Shows an amount-entry form as a bottom sheet that opens fully expanded. onAttach keeps the host
 * context so onCreateDialog can build the dialog, and onCreate reads the listener and wallet
 * config from serializable arguments. onCreateView checks the layout for each required child
 * before wrapping it in a binding. onViewCreated then wires that binding's submit button to a
 * click handler that is given this fragment.
 */
package app.sheets

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding.ScrollFormBinding
import app.ui.clicks.ClickHandler
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ExpandableBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.soltazo.partnerconnect.rest.response.WalletConfig
import `in`.soltazo.partnerconnect.sukisaathi.R
import pelrira.AmountSelectedListener

class AmountSelectionBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onAttach and read by onCreateDialog; the fragment lifecycle runs onAttach first.
     */
    lateinit var contextz: Context
    var listener: AmountSelectedListener? = null
    var binding: ScrollFormBinding? = null
    var walletConfig: WalletConfig? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ExpandableBottomSheetDialog(contextz, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.contextz = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases use the
            // untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listener = it.getSerializable("listener", AmountSelectedListener::class.java)
                walletConfig = it.getSerializable("wallet_config", WalletConfig::class.java)
            } else {
                listener = it.getSerializable("listener") as AmountSelectedListener
                walletConfig = it.getSerializable("wallet_config") as WalletConfig
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.amount_selection_bottom_sheet, container, false)

        // Every required child view must be present; the first missing one is reported
        var id = R.id.amount_input
        val amountInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
        if (amountInput != null) {
            id = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById<Button>(view, id)
            if (continueButton != null) {
                id = R.id.divider
                // The divider, the input layout and the title are only checked for presence and
                // are not kept in the binding.
                if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                    id = R.id.til_amount_input
                    if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
                        id = R.id.title_label
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            // The layout root must be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            val rootView = view as NestedScrollView
                            binding = ScrollFormBinding(
                                rootView,
                                amountInput,
                                continueButton, 2
                            )

                            return rootView
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, so the message names the first absent view; e.g. a
        // missing button leaves id at R.id.continue_button.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()

        // BottomSheetBehavior is attached to the container that holds this fragment's view, so the
        // parent is looked up rather than the view itself.
        val view = requireView().parent as View
        val behavior = BottomSheetBehavior.from(view)
        // Done in onStart, once the dialog's views exist, so the sheet opens fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.submitButton?.setOnClickListener(ClickHandler(6, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** DEFAULT_VALUE under the name RewardSummaryClickListener reads. */
        const val DEFAULT_STYLE = DEFAULT_VALUE
    }
}
