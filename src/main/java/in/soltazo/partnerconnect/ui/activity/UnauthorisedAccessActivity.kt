package `in`.soltazo.partnerconnect.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.sheets.ClickHandler
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Opened in place of the app's stack when the server refuses the session (BaseActivity's
 * unauthorised-access receiver). It shows the server's "message" extra; its button signs the
 * partner out and opens sign-in.
 */
class UnauthorisedAccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unauthorised_access)
        val message = intent.getStringExtra("message")
        if (!message.isNullOrEmpty()) {
            requireViewById<TextView>(R.id.message_label).text = message
        }
        requireViewById<Button>(R.id.btn_logout).setOnClickListener(ClickHandler(1, this))
    }

    companion object {
        const val initMarker = 0
    }
}
