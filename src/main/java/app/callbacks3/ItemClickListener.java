package app.callbacks3;

import android.content.DialogInterface;

/**
 * Dialog button listener for buttons that only close their dialog, such as the cancel button of
 * the permission rationale dialogs (kinds 4, 5, 6, 8 and 9, see PermissionResultHandler). The kind
 * tells which dialog the button belongs to.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                dialog.dismiss();
                break;
        }
    }
}
