package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

/**
 * Text watcher of a flexi form drop-down (kind 1): the text of the picked value becomes the
 * field's input.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    public final BribeNixField formField;

    public FieldTextWatcher(int kind, BribeNixField formField) {
        this.kind = kind;
        this.formField = formField;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        formField.setUserInput(editable.toString());
    }
}
