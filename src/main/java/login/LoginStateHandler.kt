/*
 * Reacts to values pushed into it as a one-argument function, with their meaning set by the
 * integer given at construction. With 0 the value is a login state number, and each known state
 * shows or hides the mobile number, OTP, PIN and confirm-PIN sections, sets the title, subtitle
 * and button text, then calls onLoginStateUpdated on the fragment. With any other integer the
 * value is an OTP string, handled by the second branch.
 */
package login

import app.util.AppUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.auth.AuthActivity
import `in`.soltazo.partnerconnect.ui.fragments.auth.login.LoginFragment

class LoginStateHandler(val fragment: LoginFragment, val actionType: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (actionType) {
            0 -> {
                // A null state or a number outside 1 to 4 matches no branch and leaves the screen
                // as it is; a value that is not an Int makes the cast throw.
                when (state as Int?) {
                    1 -> {
                        fragment.binding?.mobileNumberLayout?.visibility = View.VISIBLE
                        fragment.binding?.otpLayout?.visibility = View.GONE
                        fragment.binding?.pinLayout?.visibility = View.GONE
                        fragment.binding?.confirmPinLayout?.visibility = View.GONE
                        fragment.binding?.forgotPinView?.visibility = View.GONE
                        fragment.binding?.changeNumberView?.visibility = View.GONE
                        fragment.binding?.actionButton?.text = fragment.getString(R.string._continue)
                        fragment.binding?.titleText?.text = fragment.getString(R.string.welcome)
                        fragment.binding?.subtitleText?.text = fragment.getString(R.string.enter_mobile_number)
                        // Clearing the stored OTP here stops states 3 and 4, which copy it into
                        // the OTP field, from reusing an old code.
                        fragment.viewModel.otp.value = ""
                        fragment.onLoginStateUpdated()
                    }
                    2 -> {
                        fragment.binding?.mobileNumberLayout?.visibility = View.GONE
                        fragment.binding?.otpLayout?.visibility = View.GONE
                        fragment.binding?.pinLayout?.visibility = View.VISIBLE
                        fragment.binding?.confirmPinLayout?.visibility = View.GONE
                        fragment.binding?.forgotPinView?.visibility = View.VISIBLE
                        fragment.binding?.changeNumberView?.visibility = View.VISIBLE
                        fragment.binding?.titleText?.text = fragment.getString(R.string.welcome_name, fragment.viewModel.userName)
                        fragment.binding?.subtitleText?.text = fragment.getString(R.string.enter_your_pin)
                        fragment.binding?.actionButton?.text = fragment.getString(R.string.login)
                        // PIN is the last field in this state, so its keyboard action is Done.
                        fragment.binding?.pinEditText?.setImeOptions(EditorInfo.IME_ACTION_DONE)
                        fragment.onLoginStateUpdated()
                    }
                    3, 4 -> {
                        fragment.binding?.mobileNumberLayout?.visibility = View.GONE
                        fragment.binding?.otpLayout?.visibility = View.VISIBLE
                        fragment.binding?.pinLayout?.visibility = View.VISIBLE
                        fragment.binding?.confirmPinLayout?.visibility = View.VISIBLE
                        fragment.binding?.forgotPinView?.visibility = View.GONE
                        fragment.binding?.changeNumberView?.visibility = View.VISIBLE
                        fragment.binding?.titleText?.text = fragment.getString(R.string.welcome_name, fragment.viewModel.userName)
                        fragment.binding?.subtitleText?.text = fragment.getString(R.string.set_new_pin)
                        // State 3 labels the button reset and state 4 set_pin; both share the same
                        // layout.
                        fragment.binding?.actionButton?.text = fragment.getString(if (state != 3) R.string.set_pin else R.string.reset)
                        // Next moves focus from PIN to confirm PIN, whose Done ends entry.
                        fragment.binding?.pinEditText?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                        fragment.binding?.confirmPinEditText?.setImeOptions(EditorInfo.IME_ACTION_DONE)
                        fragment.onLoginStateUpdated()
                        val pinData = fragment.viewModel.otp.value
                        // A stored OTP is copied in only when it is exactly 4 characters, so a
                        // 6-character value leaves the field untouched.
                        if (pinData != null && AppUtils.safeString(pinData).length == 4) {
                            fragment.binding?.otpEditText?.setText(pinData)
                        }
                    }
                }
            }
            else -> {
                // A null or non-String value makes this cast throw.
                val otp = state as String
                // A value that is not 4 characters long ends the OTP session instead
                // of filling the field.
                if (AppUtils.safeString(otp).length == 4) {
                    fragment.binding?.otpEditText?.setText(otp)
                } else {
                    cancelOtpSession()
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached; otherwise its activity is cast to AuthActivity,
     * which throws if another activity hosts it.
     */
    private fun cancelOtpSession() {
        if (fragment.activity != null) {
            (fragment.activity as AuthActivity).onInvalidOtp()
        }
    }
}
