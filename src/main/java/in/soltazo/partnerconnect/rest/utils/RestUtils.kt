package `in`.soltazo.partnerconnect.rest.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.callback.ResponseCallback
import app.helpers.AppHelper
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.rest.AuthServices
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.auth.AuthActivity

/**
 * Where the REST server is, the key the app sends it, and what a session that the server refuses
 * leads to.
 */
object RestUtils {

    /** The error code the server puts in "error" when the session's token is not accepted. */
    const val UNAUTHORISED = 401

    const val UNAUTHORISED_ACCESS_ACTION = "in.soltazo.partnerconnect.sukisaathi.unauthorised_access"

    /**
     * The server's base URL. The system property partnerconnect.endpoint overrides the app's
     * api_end_point setting.
     */
    val endPoint: String
        get() = System.getProperty("partnerconnect.endpoint")
            ?: MyApplication.instance.getString(R.string.api_end_point)

    /** The remote config key that holds the app's status and upgrade settings as JSON. */
    val firebaseDBPath: String = "pc_app_config"

    val apiKey: String
        get() = MyApplication.instance.getString(R.string.api_key)

    /**
     * False for a reply that refuses the session: the open screen is told (BaseActivity sends the
     * partner to UnauthorisedAccessActivity), and the caller shows nothing itself.
     */
    fun isAuthorized(response: BaseResponse): Boolean {
        if (response.errorStatus && response.errorResponse?.errorCode == UNAUTHORISED) {
            val context = MyApplication.instance
            val intent = Intent(UNAUTHORISED_ACCESS_ACTION)
                .putExtra("is_unauthorised_access", true)
                .putExtra("unauthorised_access_message", response.message)
            // BaseActivity's receiver is registered with the app's context, for the app's own broadcasts.
            context.sendBroadcast(intent.setPackage(context.packageName))
            return false
        }
        return true
    }

    /**
     * Signs the partner out: with callServer the server is told first (its answer does not stop
     * the sign-out), then the local session goes and the sign-in screen opens.
     */
    @JvmOverloads
    fun doLogout(context: Context, callServer: Boolean = false) {
        if (callServer) {
            AuthServices.INSTANCE.logoutPartner(context, ResponseCallback { _, _ -> onLogoutSuccess(context) })
        } else {
            onLogoutSuccess(context)
        }
    }

    /** Clears the session and the cart, and opens the sign-in screen in place of the app's stack. */
    fun onLogoutSuccess(context: Context) {
        AppHelper.getSettingsManager()?.saveSession(null)
        Thread { MyApplication.database?.clearAllTables() }.start()
        val intent = Intent(context, AuthActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
