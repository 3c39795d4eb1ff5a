/*
 * Shows a bottom sheet that collects payout details as either a bank account or a UPI ID, and
 * checks them before submission. onCreate reads from the fragment arguments which forms are
 * offered and which UPI handles to suggest. onCreateView inflates the layout and gathers its views
 * into a ContentBinding, failing at once if a required view is absent. onViewCreated shows the
 * right form and wires the radio buttons, the account-type spinner, the handle dropdown and the
 * action button. Those listeners write paymentType and accountType, and validateInputs reads both
 * to choose which fields to check, stopping with a toast at the first bad one.
 */
package app.sheets

import app.util.AppUtils
import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.powerspinner.PowerSpinnerView
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ExpandableBottomSheetDialog
import app.binding.ContentBinding
import app.callback.PaymentListener
import app.cart.FilterableStringAdapter
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.util.regex.Pattern

class AddPaymentSheet : BaseBottomSheetFragment() {
    @JvmField
    var binding: ContentBinding? = null

    // 0 = bank account and UPI, 1 = bank account only, 2 = UPI only
    private var dataToAdd: Int = 0

    // 1 = bank account, 2 = UPI
    @JvmField
    var paymentType: Int = 1

    /**
     * Holds the spinner text of the chosen account type. A caller may set it before the view is
     * created to preselect "Savings" or "Current". An empty value fails bank validation.
     */
    var accountType: String = ""

    /**
     * Suggestions for the UPI handle dropdown; it stays empty when the arguments carry no list.
     */
    private var upiHandles: ArrayList<String> = ArrayList()

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog and onViewCreated
     * read it; reading it earlier throws because it is lateinit.
     */
    private lateinit var contextz: Context

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Builds the dialog on the context captured in onAttach, with the same theme that getTheme
     * returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ExpandableBottomSheetDialog(contextz, R.style.BottomSheetDialogTheme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextz = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both defaults stay: an empty handle list, and dataToAdd 0, which
        // offers both forms.
        arguments?.run {
            upiHandles = getStringArrayList("upi_handle_list") ?: ArrayList()
            dataToAdd = getInt("data_to_add", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.partner_payment_bottom_sheet, container, false)

        // Looks up every required view; the first one that is missing is reported below.
        var missingId = R.id.bank_acc
        // If every lookup succeeds, return root leaves the whole function, so the throw after this
        // block is reached only through a return@run.
        run {
            val bankAcc: TextInputEditText = ViewBindings.findChildViewById(view, R.id.bank_acc) ?: return@run
            missingId = R.id.bank_acc_type
            val bankAccType: PowerSpinnerView = ViewBindings.findChildViewById(view, R.id.bank_acc_type) ?: return@run
            missingId = R.id.bank_branch
            val bankBranch: TextInputEditText = ViewBindings.findChildViewById(view, R.id.bank_branch) ?: return@run
            missingId = R.id.bank_ifsc
            val bankIfsc: TextInputEditText = ViewBindings.findChildViewById(view, R.id.bank_ifsc) ?: return@run
            missingId = R.id.bank_lin
            val bankLin: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.bank_lin) ?: return@run
            missingId = R.id.bank_name
            val bankName: TextInputEditText = ViewBindings.findChildViewById(view, R.id.bank_name) ?: return@run
            missingId = R.id.beneficiary_name
            val beneficiaryName: TextInputEditText = ViewBindings.findChildViewById(view, R.id.beneficiary_name) ?: return@run
            missingId = R.id.continue_button
            val continueButton: Button = ViewBindings.findChildViewById(view, R.id.continue_button) ?: return@run
            missingId = R.id.divider
            // The divider, til_beneficiary_name and til_name lookups keep no reference; they only
            // make the sheet fail when those views are absent.
            ViewBindings.findChildViewById<Barrier>(view, R.id.divider) ?: return@run
            missingId = R.id.payment_type_radio_group
            val paymentTypeRadioGroup: RadioGroup = ViewBindings.findChildViewById(view, R.id.payment_type_radio_group) ?: return@run
            missingId = R.id.radio_bank
            val radioBank: RadioButton = ViewBindings.findChildViewById(view, R.id.radio_bank) ?: return@run
            missingId = R.id.radio_upi
            val radioUpi: RadioButton = ViewBindings.findChildViewById(view, R.id.radio_upi) ?: return@run
            missingId = R.id.til_bank_acc
            val tilBankAcc: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_bank_acc) ?: return@run
            missingId = R.id.til_bank_acc_type
            val tilBankAccType: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_bank_acc_type) ?: return@run
            missingId = R.id.til_bank_branch
            val tilBankBranch: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_bank_branch) ?: return@run
            missingId = R.id.til_bank_ifsc
            val tilBankIfsc: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_bank_ifsc) ?: return@run
            missingId = R.id.til_bank_name
            val tilBankName: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_bank_name) ?: return@run
            missingId = R.id.til_beneficiary_name
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_beneficiary_name) ?: return@run
            missingId = R.id.til_name
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_name) ?: return@run
            missingId = R.id.til_upi_id
            val tilUpiId: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_upi_id) ?: return@run
            missingId = R.id.til_upi_provider
            val tilUpiProvider: TextInputLayout = ViewBindings.findChildViewById(view, R.id.til_upi_provider) ?: return@run
            missingId = R.id.title_label
            val titleLabel: TextView = ViewBindings.findChildViewById(view, R.id.title_label) ?: return@run
            missingId = R.id.upi_beneficiary_name
            val upiBeneficiaryName: TextInputEditText = ViewBindings.findChildViewById(view, R.id.upi_beneficiary_name) ?: return@run
            missingId = R.id.upi_id
            val upiId: TextInputEditText = ViewBindings.findChildViewById(view, R.id.upi_id) ?: return@run
            missingId = R.id.upi_lin
            val upiLin: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.upi_lin) ?: return@run
            missingId = R.id.upi_provider
            val upiProvider: AutoCompleteTextView = ViewBindings.findChildViewById(view, R.id.upi_provider) ?: return@run
            // These two lookups have no return@run, so a layout without validate_button or
            // validation_message still builds the binding, with null in those slots.
            val validateButton: Button? = ViewBindings.findChildViewById(view, R.id.validate_button)
            val validationMessage: TextView? = ViewBindings.findChildViewById(view, R.id.validation_message)

            // The layout root must be a NestedScrollView; any other root type throws
            // ClassCastException here.
            val root = view as NestedScrollView
            binding = ContentBinding(
                root, bankAcc, bankAccType, bankBranch, bankIfsc,
                bankLin, bankName, beneficiaryName, continueButton, paymentTypeRadioGroup,
                radioBank, radioUpi, tilBankAcc, tilBankAccType,
                tilBankBranch, tilBankIfsc, tilBankName, tilUpiId,
                tilUpiProvider, titleLabel, upiBeneficiaryName, upiId, upiLin,
                upiProvider, validateButton, validationMessage
            )
            return root
        }
        // For example, if bank_ifsc is absent, missingId still holds R.id.bank_ifsc, and its
        // resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the fragment's view. Forcing STATE_EXPANDED on its
        // BottomSheetBehavior opens the sheet at full height rather than at a partial height.
        // BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (dataToAdd) {
            0 -> {
                // When both forms are offered, the two listeners are attached before seventhLabel
                // is checked, so that call fires the second listener at once, leaving paymentType
                // 2 and spacerThree shown. In the reverse order, paymentType would stay at its
                // default 1.
                binding?.dividerOne?.visibility = View.VISIBLE

                (binding?.sixthLabel as RadioButton?)?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) paymentType = 1
                    // A listener sets paymentType only when its button becomes checked; unchecking
                    // only hides its own spacer, so paymentType keeps the value of the last button
                    // checked.
                    binding?.spacerOne?.visibility = if (isChecked) View.VISIBLE else View.GONE
                }

                (binding?.seventhLabel as RadioButton?)?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) paymentType = 2
                    binding?.spacerThree?.visibility = if (isChecked) View.VISIBLE else View.GONE
                }

                (binding?.seventhLabel as RadioButton?)?.isChecked = true
            }
            // With a single form, this method attaches no radio listeners, so paymentType is fixed
            // by the branch and the spacers' visibility is set directly rather than through a
            // listener.
            1 -> {
                binding?.dividerOne?.visibility = View.GONE
                (binding?.sixthLabel as RadioButton?)?.isChecked = true

                paymentType = 1

                binding?.spacerOne?.visibility = View.VISIBLE
                binding?.spacerThree?.visibility = View.GONE
            }
            2 -> {
                binding?.dividerOne?.visibility = View.GONE
                (binding?.seventhLabel as RadioButton?)?.isChecked = true

                paymentType = 2

                binding?.spacerThree?.visibility = View.VISIBLE
                binding?.spacerOne?.visibility = View.GONE
            }
            else -> {
                // Any other dataToAdd value hides dividerOne and falls back to paymentType 1,
                // leaving spacerOne and spacerThree as the layout defines them.
                binding?.dividerOne?.visibility = View.GONE

                paymentType = 1
            }
        }

        binding?.firstInput?.apply {
            setOnClickListener(HideKeyboardClickListener(this@AddPaymentSheet))
        }

        // The preselection runs before the spinner listener is attached, so it relies on
        // accountType already holding the text; any other value leaves the spinner as it is. After
        // this, each user choice overwrites accountType with the item's text.
        when (accountType) {
            "Savings" -> (binding?.firstInput as PowerSpinnerView?)?.selectItemByIndex(0)
            "Current" -> (binding?.firstInput as PowerSpinnerView?)?.selectItemByIndex(1)
        }

        (binding?.firstInput as PowerSpinnerView?)?.setOnSpinnerItemSelectedListener<String> { _, _, _, text ->
            accountType = text
        }

        // The dropdown's entries come from the handle list read in onCreate.
        val upiHandleAdapter = FilterableStringAdapter(contextz, upiHandles)

        (binding?.dropdownField as AutoCompleteTextView?)?.setAdapter(upiHandleAdapter)
        // Showing the list on focus lets the user pick a handle without typing a character first.
        binding?.dropdownField?.onFocusChangeListener = View.OnFocusChangeListener { v: View, gainFocus: Boolean ->
            if (gainFocus) {
                (v as AutoCompleteTextView).showDropDown()
            }
        }

        binding?.actionButton?.setOnClickListener(ClickHandler(0, this))
    }

    fun getUpiId(): String {
        if (!AppUtils.textOf(binding?.dropdownField).contains("@")) {
            return String.format("%s@%s", AppUtils.textOf(binding?.spacerTwo), AppUtils.textOf(binding?.dropdownField))
        }

        return String.format("%s%s", AppUtils.textOf(binding?.spacerTwo), AppUtils.textOf(binding?.dropdownField))
    }

    /**
     * Checks only the fields of the form that paymentType selects, in a fixed order, and shows a
     * toast for the first failure before returning false. Any other paymentType passes with no
     * checks.
     */
    fun validateInputs(): Boolean {
        when (paymentType) {
            1 -> {
                if (AppUtils.textOf(binding?.fifthLabel).isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_enter_beneficiary_name_camelcase))
                    return false
                }

                if (AppUtils.isEmpty(binding?.fourthLabel)) {
                    AppUtils.showToast(getString(R.string.please_enter_bank_name_camelcase))
                    return false
                }

                if (AppUtils.isEmpty(binding?.subtitleLabel)) {
                    AppUtils.showToast(getString(R.string.please_enter_account_number))
                    return false
                }

                val accountNumber = AppUtils.textOf(binding?.subtitleLabel)

                // Account numbers must be 9 to 18 characters long and all digits. "12345678" fails
                // on length, and "12345678A" passes the length test but fails in the digit loop.
                if (accountNumber.length !in IntRange(9, 18)) {
                    AppUtils.showToast(getString(R.string.please_enter_valid_account_number))
                    return false
                } else {
                    accountNumber.forEach {
                        if (!it.isDigit()) {
                            AppUtils.showToast(getString(R.string.please_enter_valid_account_number))
                            return false
                        }
                    }
                }

                // accountType comes from the spinner listener or from a caller rather than from a
                // text field, so this is the only check that a type was chosen.
                if (AppUtils.isNullOrEmpty(accountType)) {
                    AppUtils.showToast(getString(R.string.please_enter_account_type))
                    return false
                }

                if (AppUtils.isEmpty(binding?.secondInput)) {
                    AppUtils.showToast(getString(R.string.please_enter_branch_name))
                    return false
                }

                if (AppUtils.isEmpty(binding?.thirdInput)) {
                    AppUtils.showToast(getString(R.string.please_enter_ifsc_code))
                    return false
                }

                val ifsc = AppUtils.textOf(binding?.thirdInput)

                // An IFSC code must be exactly 11 characters: four uppercase letters, a literal 0,
                // then six uppercase letters or digits, as in "ABCD0123456". Lowercase input fails
                // because the pattern has no case-insensitive flag.
                val pattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$")

                return if (pattern.matcher(AppUtils.safeString(ifsc)).matches()) {
                    true
                } else {
                    AppUtils.showToast(getString(R.string.please_enter_valid_ifsc_code))
                    false
                }
            }
            2 -> {
                if (AppUtils.textOf(binding?.formPanel).isEmpty()) {
                    AppUtils.showToast(getString(R.string.please_enter_beneficiary_name_camelcase))
                    return false
                }

                if (AppUtils.isEmpty(binding?.spacerTwo)) {
                    AppUtils.showToast(getString(R.string.please_enter_upi_id))
                    return false
                }

                if (AppUtils.isEmpty(binding?.dropdownField)) {
                    AppUtils.showToast(getString(R.string.please_enter_upi_handle_name))
                    return false
                }

                // The pattern is tested on the joined ID, not on the two fields separately.
                val upiId = getUpiId()

                // matches() requires the whole string to fit: 2 to 256 letters, digits, dots,
                // hyphens or underscores, then one "@", then 2 to 64 letters only. "ab@bank"
                // passes, "a@bank" fails on the short prefix, and "ab@bank1" fails because the
                // handle contains a digit.
                val pattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")

                return if (pattern.matcher(AppUtils.safeString(upiId)).matches()) {
                    true
                } else {
                    AppUtils.showToast(getString(R.string.please_enter_valid_upi_id))
                    false
                }
            }
            else -> return true
        }
    }

    companion object {
        /**
         * One value shared by every instance and reachable from Java as a static field, so it
         * outlives any single sheet.
         */
        @JvmField
        var callback: PaymentListener? = null
    }
}
