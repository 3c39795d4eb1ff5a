package app.ui.clicks

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A password field with a show/hide button (ClickHandler kind 2): toggling refreshes the button. */
class PasswordToggleHolder(private val layout: TextInputLayout) {

    val passwordInput: EditText?
        get() = layout.editText

    fun semanticNotify() {
        layout.refreshEndIconDrawableState()
    }
}
