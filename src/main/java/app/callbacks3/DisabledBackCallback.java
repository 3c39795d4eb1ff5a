/*
 * Swallows back presses: while enabled, its empty handler stops the back action entirely.
 */
package app.callbacks3;

import androidx.activity.OnBackPressedCallback;

public final class DisabledBackCallback extends OnBackPressedCallback {
    public DisabledBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
