/*
 * Handles taps on BribeNixFragment's submit and draft buttons, choosing the path by caseIndex.
 * Both paths first hide the soft keyboard using the tapped button's window token. They then work
 * on the view model's formCore and set its completed flag from field validation. A valid submit
 * either opens a confirmation dialog with a message chosen by the form's flags, or posts formCore
 * as JSON in a fragment result and navigates up. A draft is offered only for invoice upload forms
 * that have at least one field with input.
 */
package app.bribenix

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.helpers.showAlertDialog
import app.helpers.showToast
import app.util.AppUtils
import com.google.gson.Gson
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment

/**
 * caseIndex value that selects the submit path; any other value selects the draft path.
 */
const val CASE_FRAGMENT: Int = 0
/**
 * The fragment's binding, viewModel and getArgs() are read on each click, so the listener must
 * only fire while the fragment's view exists.
 */
class BribeNixButtonListener(private val fragment: BribeNixFragment, private val caseIndex: Int) : app.callback.DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        when(caseIndex) {
            CASE_FRAGMENT -> {
                // The button is used only for its window token, so the keyboard can be hidden
                // before any dialog or navigation.
                fragment.binding.submitButton.also { view ->
                    fragment.context?.also { ctx ->
                        (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                    // If formCore is null, nothing happens after the keyboard is hidden.
                    fragment.viewModel.formCore?.apply {
                        // completed is set before validation so the fields see it during isValid,
                        // and it is reset to false below if the check fails.
                        completed = true
                        // all stops at the first invalid field, so fields after it are not checked
                        // on this click.
                        formFields.all { it.isValid(true) }.also { isValid ->
                            if (isValid) {
                                // Stays empty when no flag below matches, which selects the
                                // direct-result path further down.
                                var msg = ""
                                when {
                                    // The first matching flag wins. A form that is both KYC and an
                                    // invoice upload gets the KYC message.
                                    fragment.getArgs().formData.isKYC -> {
                                        msg =
                                            fragment.getString(R.string.are_you_sure_you_want_to_submit_this_kyc_question)

                                    }
                                    fragment.getArgs().formData.isSiteReferralForm -> {
                                        msg =
                                            fragment.getString(R.string.referral_from_submit_confirm)

                                    }
                                    fragment.getArgs().formData.isUploadInvoiceForm -> {
                                        msg =
                                            fragment.getString(R.string.invoice_from_submit_confirm)

                                    }
                                    // Sub forms and nested drop-downs share one generic
                                    // confirmation message.
                                    fragment.getArgs().formData.isSubForm ||

                                            fragment.getArgs().formData.isNestedDropDown -> {
                                        msg =
                                            fragment.getString(R.string.are_you_sure_you_want_to_submit_question)

                                    }
                                }

                                // In this branch nothing is sent from here. The dialog's answer is
                                // handled by BribeNixDialogClickListener with code 1.
                                if (msg.isNotEmpty()) {
                                    // With a null context no dialog is shown and nothing is
                                    // submitted.
                                    fragment.context?.showAlertDialog(
                                        msg,
                                        fragment.getString(R.string.yes),
                                        fragment.getString(R.string.no),BribeNixDialogClickListener(fragment,1),
                                        null
                                    )
                                } else {
                                    // Inside apply, this is formCore, so the whole form core is
                                    // serialized with Gson under the COUPON_REDEEM action for the
                                    // listener registered on the parent fragment manager.
                                    fragment.parentFragmentManager.setFragmentResult(
                                        "fill_flex_form_listener",
                                        bundleOf(
                                            "flex_form_listener_action" to "COUPON_REDEEM",
                                            "flex_form_listener_value" to Gson().toJson(this)
                                        )
                                    )

                                    // The result is already posted, so a navigation failure is
                                    // only printed.
                                    try {
                                        fragment.findNavController().navigateUp()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                // A failed check leaves completed false, so the form is not marked
                                // done.
                                completed = false
                            }
                        }
                    }
                }
            }
            else -> {
                // Draft path, used for any caseIndex other than CASE_FRAGMENT.
                fragment.binding.draftButton.also { view ->
                    fragment.context?.also { ctx ->
                        (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                    // Drafts exist only for invoice upload forms; every other form gets a generic
                    // error toast.
                    if (fragment.getArgs().formData.isUploadInvoiceForm) {

                        // With no context, no dialog or toast is shown.
                        fragment.context?.let { ctx ->
                            fragment.viewModel.formCore?.apply {
                                // Starts as true and is cleared if any field fails the draft-mode
                                // check below.
                                completed = true
                                // Saving a draft is offered only once at least one field has input
                                run loop@ {
                                    // The loop finds the first field whose userInput passes
                                    // AppUtils.hasValue or whose userInputForms is non-empty.
                                    formFields.forEach {
                                        if (AppUtils.hasValue(it.userInput) ||

                                            it.userInputForms?.isNotEmpty() == true
                                        ) {
                                            // Every field is checked here without stopping early,
                                            // unlike the all call on the submit path.
                                            for (field in formFields) {
                                                if (!field.isValid(true, true)) {
                                                    completed = false
                                                }
                                            }

                                            // The dialog opens even when completed was cleared, so
                                            // a partly valid draft can still be saved.
                                            val msg: String =
                                                fragment.getString(R.string.invoice_from_draft_confirm)
                                            // Code 0 tells BribeNixDialogClickListener this is the
                                            // draft confirmation.
                                            ctx.showAlertDialog(
                                                msg,
                                                fragment.getString(R.string.save_as_draft),
                                                fragment.getString(R.string.cancel),BribeNixDialogClickListener(fragment,0),
                                                null
                                            )
                                            // Returns from the labelled run block, which ends the
                                            // forEach and skips the toast below.
                                            return@loop
                                        }
                                    }
                                    // Reached only when no field had any input.
                                    R.string.fill_one_field_to_continue.showToast()
                                }
                            }

                        }
                    } else {
                        // Shown when the draft button is used on a form that is not an invoice
                        // upload.
                        R.string.something_went_wrong_please_try_again_later.showToast()
                    }
                }
            }
        }
    }



}
