/*
 * Handles the sign-up reply. A success with data stores the session and settings, refreshes
 * PagingConfig, opens the next screen, closes the host activity and shows a toast. A success
 * without data shows the server's message or a generic one.
 */
package app.signup

import app.util.AppUtils
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import app.comments.PagingConfig
import app.helpers.AppHelper
import app.callback.ResponseCallback
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.LoginResponse
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment

class SignupResponseCallback(private val fragment: SignupFragment) : ResponseCallback {

    override fun onResponse(message: Pair<*, *>?, data: Any?) {
        with(fragment) {
            val response = data as GenericResponse<LoginResponse?>?
            if (message == null) {
                val loginResponse = response?.t
                if (loginResponse != null) {
                    // Each save goes through a safe call, so a null settings manager skips that
                    // save without error. All saves finish before the next screen opens.
                    AppHelper.getSettingsManager()?.saveSession(loginResponse.profileData)
                    AppHelper.getSettingsManager()
                        ?.saveClientSettings(loginResponse.clientSettings)
                    AppHelper.getSettingsManager()
                        ?.saveClientAppSettings(loginResponse.clientAppSettings)
                    PagingConfig.refresh()
                    // A host that is null or not an AppCompatActivity makes this cast throw.
                    val hostActivity = context as AppCompatActivity
                    // The host's intent extras are passed on to the next screen.
                    AppUtils.openNextScreen(hostActivity, hostActivity, hostActivity.intent.extras)
                    hostActivity.finish()
                    AppUtils.showToast(R.string.sign_up_successful)
                } else {
                    // When the server gave no message, the generic retry text is shown.
                    val msg = response?.message
                        ?: getString(R.string.something_went_wrong_please_try_again)
                    AppUtils.showToast(msg)
                }
            }
        }
    }
}
