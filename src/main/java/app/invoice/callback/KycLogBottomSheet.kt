/*
 * Bottom sheet with a single comment field for adding a log entry to a KYC record. onCreate reads
 * kyc_id and kyc_data_id from the arguments, onCreateView inflates the layout and builds a
 * ScrollFormBinding by hand, and onViewCreated hands the submit button to ClickHandler kind 8 with
 * this sheet. onStart forces the sheet fully expanded, and close dismisses it once the save
 * reports back.
 */
package app.invoice.callback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.widget.NestedScrollView
import app.binding.ScrollFormBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.ui.clicks.ClickHandler

class KycLogBottomSheet : BottomSheetDialogFragment() {

    var kycDataId = 0
    var kycId = 0
    /**
     * Captured in onAttach so that onCreateDialog, which runs later, can build the dialog with it.
     */
    private lateinit var contextz: android.content.Context
    var binding: ScrollFormBinding? = null

    companion object {

        @JvmField
        var dismissListener: DialogInterface.OnDismissListener? = null
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return BottomSheetDialog(contextz, R.style.BottomSheetDialogTheme)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        this.contextz = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Bundle.getInt returns 0 for an absent key, so both ids stay 0 when the caller leaves
            // them out.
            kycId = getInt("kyc_id")
            kycDataId = getInt("kyc_data_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.add_kyc_log_bottom_sheet, parent, false)

        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.comment_et
        val commentInput = ViewBindings.findChildViewById(view, R.id.comment_et) as TextInputEditText?
        if (commentInput != null) {
            missingId = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById(view, R.id.continue_button) as Button?
            if (continueButton != null) {
                missingId = R.id.divider
                // The barrier, the comment layout and the title are only checked for presence; the
                // binding keeps just the root, the comment input and the button.
                if ((ViewBindings.findChildViewById(view, R.id.divider) as Barrier?) != null) {
                    missingId = R.id.til_comment
                    if ((ViewBindings.findChildViewById(view, R.id.til_comment) as TextInputLayout?) != null) {
                        missingId = R.id.title_label
                        if ((ViewBindings.findChildViewById(view, R.id.title_label) as TextView?) != null) {
                            // The layout's root must be a NestedScrollView, otherwise this cast
                            // throws ClassCastException.
                            val rootLayout = view as NestedScrollView
                            this.binding = ScrollFormBinding(rootLayout, commentInput, continueButton, 0)
                            return rootLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the id recorded last names the missing view in the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet's container, so its parent is the view whose
        // BottomSheetBehavior controls expansion. Setting the state on every start reopens the
        // sheet fully instead of leaving it partly open.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Closes the sheet once the log is saved (UploadResultCallback).
     */
    fun close() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.submitButton?.setOnClickListener(ClickHandler(8, this))
    }
}
