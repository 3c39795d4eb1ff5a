package textfield;

import android.widget.AutoCompleteTextView;

/** A dropdown text field's end icon, checked while the popup shows (m_2 kind 16). */
public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setEndIconChecked(boolean checked);
}
