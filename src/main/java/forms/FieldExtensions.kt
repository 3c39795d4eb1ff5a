package forms

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/** The layout's error goes as soon as the field's text changes. */
fun EditText.attachLayout(layout: TextInputLayout) {
    doAfterTextChanged { layout.error = null }
}
