package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.sheets.CustomConfigBottomSheet;

/**
 * Watches the quantity field of CustomConfigBottomSheet: a typed value becomes the sheet's
 * quantity (the one add-to-cart saves), and the cursor stays at the end while the user types.
 */
public final class QuantityTextWatcher implements TextWatcher {
    public final CustomConfigBottomSheet sheet;

    public QuantityTextWatcher(CustomConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        sheet.quantity = sheet.getQuantity();
        EditText field = sheet.getBinding() != null ? sheet.getBinding().getQtyLabel() : null;
        if (field != null && field.hasFocus()) {
            field.setSelection(field.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
