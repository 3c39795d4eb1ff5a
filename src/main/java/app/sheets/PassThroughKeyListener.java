/*
 * Returns false for every key, so each key event, back included, goes on to the dialog's default
 * handling as if no listener were set.
 */
package app.sheets;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PassThroughKeyListener implements DialogInterface.OnKeyListener {
    // Never consumes the key event.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return false;
    }
}
