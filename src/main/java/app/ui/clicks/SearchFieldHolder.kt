package app.ui.clicks

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A text field with a clear button (ClickHandler kind 0): clearing it refreshes the button. */
class SearchFieldHolder(private val layout: TextInputLayout) {

    val editText: EditText?
        get() = layout.editText

    fun semanticNotify() {
        layout.refreshEndIconDrawableState()
    }
}
