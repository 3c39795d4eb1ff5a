package `in`.soltazo.partnerconnect.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import app.callbacks3.BaseActivity
import app.callbacks3.CustomWebViewClient
import app.callbacks3.WebViewClickListener
import app.listeners.ClickListener
import app.web.OtpBinding
import `in`.soltazo.partnerconnect.rest.utils.RestUtils

/**
 * Shows a web page, the terms and conditions by default. Opened with "terms_conditions" true it
 * also shows the accept box (checked when "isChecked" is), and hands the box's state back as the
 * "isChecked" extra of its result.
 */
class WebViewActivity : BaseActivity() {

    @JvmField
    var binding: OtpBinding? = null

    private var termsAccepted = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = OtpBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val toolbar = binding.toolbar as Toolbar
        toolbar.title = intent.getStringExtra("title")
        toolbar.setNavigationOnClickListener(WebViewClickListener(this, 0))

        val checkBox = binding.checkBox as CheckBox
        if (intent.getBooleanExtra("terms_conditions", false)) {
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = intent.getBooleanExtra("isChecked", false)
            termsAccepted = checkBox.isChecked
            checkBox.setOnClickListener(ClickListener(26, checkBox, this))
        } else {
            checkBox.visibility = View.GONE
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("isChecked", termsAccepted))

        val webView = binding.webView as WebView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = CustomWebViewClient(this)
        webView.loadUrl(intent.getStringExtra("url") ?: RestUtils.endPoint + TERMS_PATH)
    }

    /** The accept box changed: its label says so, and the result carries the new state. */
    fun setTermsAccepted(message: String, accepted: Boolean) {
        termsAccepted = accepted
        (binding?.checkBox as CheckBox?)?.text = message
        setResult(Activity.RESULT_OK, Intent().putExtra("isChecked", accepted))
    }

    companion object {
        const val INIT_MARKER = 0
        const val STABLE = 0

        /** Where the server serves the terms and conditions page. */
        const val TERMS_PATH = "terms_and_conditions"
    }
}
