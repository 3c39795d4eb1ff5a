/*
 * Bottom sheet for adding a comment to a referral. It reads referral_id and referral_type_id from
 * the arguments, binds the comment form by hand in onCreateView, and hands the submit button to
 * ClickHandler kind 9 with this sheet. The request's answer comes back through onCommentAdded,
 * which closes the sheet and notifies the static dismissListener so that whoever set it can
 * refresh. The sheet is forced fully expanded on each start.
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

class ReferralLogBottomSheet : BottomSheetDialogFragment() {

    var referralTypeId = 0
    var referralId = 0
    var binding: ScrollFormBinding? = null
    /**
     * Set in onAttach before onCreateDialog needs it; reading it any earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextz: android.content.Context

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

        arguments?.let {

            // Absent keys read as 0 through Bundle.getInt.
            referralId = it.getInt("referral_id")
            referralTypeId = it.getInt("referral_type_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_referral_log_bottom_sheet, parent, false)

        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.comment_et
        val commentInput = ViewBindings.findChildViewById(view, R.id.comment_et) as TextInputEditText?
        if (commentInput != null) {
            missingId = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById(view, R.id.continue_button) as Button?
            if (continueButton != null) {
                missingId = R.id.divider
                // Only the comment input and the continue button are kept in the binding; the
                // other three views just have to exist.
                if ((ViewBindings.findChildViewById(view, R.id.divider) as Barrier?) != null) {
                    missingId = R.id.til_comment
                    if ((ViewBindings.findChildViewById(view, R.id.til_comment) as TextInputLayout?) != null) {
                        missingId = R.id.title_label
                        if ((ViewBindings.findChildViewById(view, R.id.title_label) as TextView?) != null) {
                            // Throws ClassCastException if the layout root is not a
                            // NestedScrollView.
                            val rootLayout = view as NestedScrollView
                            this.binding = ScrollFormBinding(rootLayout, commentInput, continueButton, 1)
                            return rootLayout
                        }
                    }
                }
            }
        }
        // Only reached when a lookup came back null; getResourceName turns the last recorded id
        // into a readable name for the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container is the parent of this fragment's view, and its behavior is forced
        // to expanded on every start.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.submitButton?.setOnClickListener(ClickHandler(9, this))
    }

    /**
     * The answer to the continue button (createComment, ClickHandler kind 9 through k1_2 kind 3):
     * the server's message is shown, the sheet closes and the comments list reloads through
     * dismissListener. An error was already shown by the REST handler; the sheet stays open.
     */
    fun onCommentAdded(error: android.util.Pair<*, *>?, result: Any?) {
        if (error != null) {
            // On error nothing more happens, so the user can edit the comment and send it again.
            return
        }
        // A null result, or a response whose t is null, falls back to the generic retry message; a
        // t that is not a String would throw ClassCastException.
        val message = (result as `in`.soltazo.partnerconnect.rest.base.GenericResponse<*>?)?.t as String?
        app.util.AppUtils.showToast(message ?: getString(R.string.something_went_wrong_please_try_again))
        // Allowing state loss keeps the dismissal from throwing if the response arrives after the
        // host's state was saved.
        dismissAllowingStateLoss()
        // Called directly because nothing in this class attaches dismissListener to the dialog.
        dismissListener?.onDismiss(dialog)
    }
}
