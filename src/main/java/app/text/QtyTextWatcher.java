package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.sheets.CartQtyDialog;

/**
 * Quantity field watcher; kind picks the screen that target is. 2: CartQtyDialog. The typed value
 * is read again on every button click, so the watcher only keeps the cursor at the end while the
 * user types.
 */
public final class QtyTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public QtyTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            default: {
                EditText field = ((CartQtyDialog) target).binding.editField;
                if (field.hasFocus()) {
                    field.setSelection(field.getText().length());
                }
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
