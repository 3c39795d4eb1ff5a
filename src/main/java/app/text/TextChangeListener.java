package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import in.soltazo.partnerconnect.ui.fragments.dash.product_search.SearchProductFragment;

/**
 * Text watcher that reacts once the text has changed; kind names the screen. Kind 6, the product
 * search: the search is applied to the typed text.
 */
public final class TextChangeListener implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 6:
                ((SearchProductFragment) target).applySearchText();
                break;
            default:
                break;
        }
    }
}
