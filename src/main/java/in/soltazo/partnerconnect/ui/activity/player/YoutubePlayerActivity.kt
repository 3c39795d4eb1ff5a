/*
 * Shows a YouTube embed page in a web view with JavaScript on and autoplay requested. The video ID
 * comes from the companion field, so the caller must set videoId before starting. The web view is
 * paused, resumed and destroyed along with the activity.
 */
package `in`.soltazo.partnerconnect.ui.activity.player

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ui.clicks.ClickHandler
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Plays a YouTube video in a web view on its embed page. The caller sets [videoId] when it starts
 * the activity.
 */
class YoutubePlayerActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        webView = requireViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps pages the embed navigates to inside this web view instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        // A null videoId loads the embed page with an empty ID.
        webView.loadUrl("https://www.youtube.com/embed/" + (videoId ?: "") + "?autoplay=1")
        requireViewById<ImageView>(R.id.close).setOnClickListener(ClickHandler(11, this))
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var videoId: String? = null
    }
}
