/*
 * Holds an input row's action button, edit field, leading and trailing icons, and caption so
 * callers use fields instead of view lookups. The constructor copies its arguments, storing
 * leadingIconView as leadingIcon.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputRowBinding {
    public final Button actionButton;
    public final EditText editField;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final TextView captionLabel;

    public InputRowBinding(ConstraintLayout layout, Button actionButton, EditText editField, ImageView leadingIconView, ImageView trailingIcon, TextView captionLabel, int index) {
        this.actionButton = actionButton;
        this.editField = editField;
        this.leadingIcon = leadingIconView;
        this.trailingIcon = trailingIcon;
        this.captionLabel = captionLabel;
    }
}
