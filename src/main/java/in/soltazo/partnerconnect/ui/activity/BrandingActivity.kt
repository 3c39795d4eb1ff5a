package `in`.soltazo.partnerconnect.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import app.callbacks3.BaseActivity
import app.callbacks3.RemoteConfigFetchCoroutine
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.soltazo.partnerconnect.sukisaathi.R
import kotlinx.coroutines.launch

/**
 * The launcher. It checks the remote app status (maintenance, upgrade), then the stored session:
 * a signed-in partner's profile is fetched and stored before the dashboard opens, anyone else goes
 * to sign-in. A failed fetch offers Retry or Exit.
 */
class BrandingActivity : BaseActivity() {

    companion object {
        const val INIT_MARKER = 0

        /** How long the splash stays when a step asks for it. */
        const val SPLASH_MILLIS = 1000L
    }

    private lateinit var loadingText: TextView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branding)
        loadingText = findViewById<TextView>(R.id.loading_text)
        progress = findViewById<ProgressBar>(R.id.progress)
        initialize(false)
    }

    /**
     * Starts the launch checks. With skipStatusCheck the remote status has been seen already (the
     * partner chose to continue past a recommended upgrade), so only the session is checked.
     */
    fun initialize(skipStatusCheck: Boolean) {
        if (skipStatusCheck) {
            continueLaunch(false)
            return
        }
        showLoading("", true)
        lifecycleScope.launch { RemoteConfigFetchCoroutine(this@BrandingActivity).invoke(this) }
    }

    /** Goes on from a message dialog's Continue. */
    fun onContinue() {
        continueLaunch(false)
    }

    /** Checks the stored session, after the splash when showSplash is set. */
    fun continueLaunch(showSplash: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed(m_2(23, this), if (showSplash) SPLASH_MILLIS else 0L)
    }

    fun showLoading(message: String, show: Boolean) {
        loadingText.text = message
        val visibility = if (show) View.VISIBLE else View.INVISIBLE
        loadingText.visibility = visibility
        progress.visibility = visibility
    }

    /** A dialog that only its buttons close. A null label leaves that button out. */
    fun showMessageDialog(
        title: String?,
        message: String?,
        positiveLabel: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeLabel: String?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        if (isFinishing) {
            return
        }
        MaterialAlertDialogBuilder(this, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel, positiveListener)
            .setNegativeButton(negativeLabel, negativeListener)
            .setCancelable(false)
            .show()
    }
}
