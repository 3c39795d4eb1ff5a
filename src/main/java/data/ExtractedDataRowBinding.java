package data;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_forgot_password.xml: the user name field and the submit button. index is the
 * layout's number in the shared binding code and is not kept.
 */
public final class ExtractedDataRowBinding {
    public final ConstraintLayout rootView;
    public final Button submitButton;
    public final TextInputLayout userNameLayout;
    public final TextInputEditText userNameInput;

    public ExtractedDataRowBinding(ConstraintLayout rootView, Button submitButton, TextInputLayout userNameLayout, TextInputEditText userNameInput, int index) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.userNameLayout = userNameLayout;
        this.userNameInput = userNameInput;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
