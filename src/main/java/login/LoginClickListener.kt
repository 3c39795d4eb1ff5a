/*
 * Handles taps on the login screen, with the action fixed by the integer given at construction: 0
 * sets the view model's login state to 1, 1 hides the keyboard, validates the typed mobile number
 * and requests an OTP, and any other value opens the language dialog, which needs the context to
 * be an AppCompatActivity.
 */
package login

import app.util.AppUtils
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.sheets.LanguageSelectionDialog

import `in`.soltazo.partnerconnect.rest.AuthServices
import `in`.soltazo.partnerconnect.rest.request.GetOTPRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.auth.login.LoginFragment

class LoginClickListener(val fragment: LoginFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                fragment.viewModel.setLoginState(1)
            }
            1 -> {
                val mobileNumberInput = fragment.binding?.mobileNumberEditText
                if (mobileNumberInput != null) {
                    fragment.context?.apply {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(mobileNumberInput.windowToken, 0)
                    }
                    // A number passes only when the field is non-empty and exactly 10 characters
                    // long, so a 9-character entry shows the error instead.
                    if (!AppUtils.isEmpty(mobileNumberInput) && mobileNumberInput.length() == 10) {
                        val getOTPRequest = GetOTPRequest()
                        val mobileNumber = AppUtils.textOf(mobileNumberInput)
                        getOTPRequest.setMobileNumber(mobileNumber)
                        // No request is sent if the fragment has lost its context; the reply goes
                        // to a LoginResponseHandler built with action 2.
                        fragment.context?.let { AuthServices.INSTANCE.getOTP(it, getOTPRequest, LoginResponseHandler(fragment, 2)) }
                    } else {
                        fragment.binding?.mobileNumberLayout?.setError(fragment.context?.getString(R.string.enter_valid_mobile_number))
                    }
                }
            }
            else -> {
                val parent = fragment.context

                if(parent != null) {
                    fragment.activity?.intent

                    LanguageSelectionDialog().also {
                        it.isCancelable = true
                    }.show((parent as AppCompatActivity).supportFragmentManager, "LanguageSelectionDialog")
                }
            }
        }
    }
}
