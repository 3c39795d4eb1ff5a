package `in`.soltazo.partnerconnect.ui.fragments.auth.signup

import app.sheets.ClickHandler

/**
 * Sends the sign-up once the screen's details are in: the checks (partner type, name, PIN, OTP,
 * address, terms) and the request are those of the sign-up button handler, ClickHandler kind 3.
 */
class BribeNixReceiver {

    fun submitFromSignUpFragment(fragment: SignupFragment) {
        val view = fragment.view ?: return
        ClickHandler(3, fragment).onClick(view)
    }
}
