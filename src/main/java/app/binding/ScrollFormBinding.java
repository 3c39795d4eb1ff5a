/*
 * Holds the text input and the submit button of a scrolling form; the constructor stores
 * submitButtonView as submitButton.
 */
package app.binding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

public final class ScrollFormBinding {
    public final TextInputEditText input;
    public final Button submitButton;

    public ScrollFormBinding(NestedScrollView view, TextInputEditText input, Button submitButtonView, int index) {
        this.input = input;
        this.submitButton = submitButtonView;
    }
}
