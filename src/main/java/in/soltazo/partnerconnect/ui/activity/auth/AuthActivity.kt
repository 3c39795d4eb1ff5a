package `in`.soltazo.partnerconnect.ui.activity.auth

import android.os.Bundle
import app.callbacks3.BaseActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Hosts the sign-in flow (auth_nav_graph: sign-in, sign-up, forgot password) and keeps an SMS
 * retriever session open, so an OTP SMS reaches MySMSBroadcastReceiver and from there the OTP
 * field of the screen.
 */
class AuthActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_auth)
        startOtpSession()
    }

    /** A retriever session ends with the first SMS it delivers, or after five minutes. */
    private fun startOtpSession() {
        // Without Play services there is no retriever: the partner types the OTP.
        try {
            SmsRetriever.getClient(this).startSmsRetriever()
                .addOnFailureListener { it.printStackTrace() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The SMS carried no usable OTP: a new session waits for the next one. */
    fun onInvalidOtp() {
        startOtpSession()
    }

    companion object {
        const val requestCode = 0
    }
}
