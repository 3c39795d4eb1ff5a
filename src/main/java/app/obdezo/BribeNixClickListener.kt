/*
 * Serves as one click handler for three unrelated screens, chosen by which constructor built it.
 * Each constructor stores its arguments in the untyped slots primary to quaternary and sets kind,
 * and onClick casts the slots back according to kind. Kind 0 checks a mobile number's length
 * before opening an OTP dialog. Kind 1 enforces an item-count limit, and kind 2 submits a coupon
 * code from a dialog. Because the slots are Any, each constructor's slot-to-type mapping must
 * match the casts in its onClick branch, or the click throws ClassCastException.
 */
package app.obdezo

import app.util.AppUtils
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import app.callbacks3.CouponHandler
import androidx.appcompat.app.AppCompatActivity
import app.sheets.OtpVerificationDialog
import bindings.OtpBinding
import `in`.soltazo.partnerconnect.custom.BribeNixFieldView
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValidation
import `in`.soltazo.partnerconnect.rest.response.flexi_form.OTPBasedValidation
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.ScannerActivity
import utils.isValid

class BribeNixClickListener : View.OnClickListener {
    /**
     * Holds the form field for kinds 0 and 1 and the CouponHandler for kind 2; the other three
     * slots are likewise reused per kind.
     */
    val tertiary: Any
    val context: Context
    val primary: Any
    val secondary: Any
    val quaternary: Any
    /**
     * Set only to 0, 1 or 2 by the constructors; it picks the onClick branch, where 2 falls into
     * the else branch.
     */
    val kind: Int

    /**
     * Kind 0 slots: validation rules, OTP binding, form field, OTP API config.
     */
    constructor(listener: BribeNixFieldValidation, binding: OtpBinding, context: Context, formField: BribeNixField, otpBasedValidation: OTPBasedValidation) {
        kind = 0
        primary = listener
        secondary = binding
        this.context = context
        tertiary = formField
        quaternary = otpBasedValidation
    }

    /**
     * The view goes into quaternary and the form field into tertiary, the reverse of their
     * parameter order, matching the casts in branch 1.
     */
    constructor(listener: BribeNixFieldValidation, files: ArrayList<*>, context: Context, view: BribeNixFieldView, formField: BribeNixField) {
        kind = 1
        primary = listener
        secondary = files
        this.context = context
        quaternary = view
        tertiary = formField
    }

    /**
     * The activity becomes the context used for strings and the input method service.
     */
    constructor(closeButton: Button, activity: ScannerActivity, editText: EditText, listener: CouponHandler, dialog: Dialog) {
        kind = 2
        this.primary = closeButton
        this.context = activity
        this.secondary = editText
        this.tertiary = listener
        this.quaternary = dialog
    }

    override fun onClick(v: View?) {
        val kind = kind
        val context = context
        val quaternary = quaternary
        val tertiary = tertiary
        val secondary = secondary
        val primary = primary
        when (kind) {
            0 -> {
                val validation = primary as BribeNixFieldValidation
                val binding = secondary as OtpBinding
                val formField = tertiary as BribeNixField
                val otpBasedValidation = quaternary as OTPBasedValidation

                // A non-positive maxLength falls back to 10. For example, maxLength 0 requires 10
                // digits, and maxLength 8 requires exactly 8.
                val maxLength = if (validation.maxLength > 0) {
                    validation.maxLength
                }else{
                    10
                }

                // The empty check runs first so blank input gets the "please enter" message rather
                // than the digit-count message.
                if (AppUtils.textOf(binding.mobileInput).length == 0) {
                    AppUtils.showToast(context.getString(R.string.please_enter_s, formField.placeHolderOrLabel))
                } else if (AppUtils.textOf(binding.mobileInput).length != maxLength) {
                    AppUtils.showToast(context.getString(R.string.please_enter_valid_d_digit_s, maxLength, formField.placeHolderOrLabel))
                } else {

                    // A missing onSubmit or onValidate, or a null api, becomes an empty string.
                    // Both must pass isValid or the click silently does nothing.
                    val onSubmitApi = otpBasedValidation.onSubmit?.api?:""
                    val onValidateApi = otpBasedValidation.onValidate?.api?:""

                    if(onSubmitApi.isValid && onValidateApi.isValid){

                        // The cast throws ClassCastException unless the context is a
                        // AppCompatActivity.
                        OtpVerificationDialog.show(
                            context as AppCompatActivity,
                            AppUtils.textOf(binding.mobileInput),
                            onSubmitApi,
                            onValidateApi,
                            OtpVerificationHandler(
                                formField,
                                binding,
                                context
                            )
                        )
                    }
                }
            }
            1 -> {
                val validation = primary as BribeNixFieldValidation
                val newUserInputValues = secondary as ArrayList<*>
                val view = quaternary as BribeNixFieldView
                val formField = tertiary as BribeNixField

                // With maxLength 3 and 3 entries, the toast is shown. A maxLength of 0 disables
                // the limit, so onFieldRemoved is always attempted.
                if (validation.maxLength > 0 && newUserInputValues.size >= validation.maxLength) {
                    AppUtils.showToast(context.getString(R.string.can_not_upload_more_than_d_images, validation.maxLength))
                } else {
                    // Nothing happens if the view has no formEventListener.
                    view.formEventListener?.onFieldRemoved(formField)
                }
            }
            else -> {
                val closeButton = primary as Button
                val editText = secondary as EditText
                val listener = tertiary as CouponHandler
                val dialog = quaternary as Dialog
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before validation, so it closes even when the empty-code
                // toast is shown.
                imm.hideSoftInputFromWindow(closeButton.windowToken, 0)

                // On empty input the dialog stays open. Otherwise the code is submitted with the
                // flag true, and the dialog is dismissed only after submitCoupon returns.
                if (AppUtils.textOf(editText).length == 0) AppUtils.showToast(context.getString(R.string.enter_coupon_code)) else {
                    listener.submitCoupon(AppUtils.textOf(editText), true)
                    dialog.dismiss()
                }
            }
        }

    }
}
