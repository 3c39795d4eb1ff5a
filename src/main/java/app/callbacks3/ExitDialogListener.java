/*
 * Dialog button handler that ends the whole app process for indices 0 to 3; any other index does
 * nothing. The four branches are identical, so the index only decides whether the process ends.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.os.Process;

import in.soltazo.partnerconnect.ui.activity.BrandingActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int index;

    public ExitDialogListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: {
                int i = BrandingActivity.INIT_MARKER;
                // Kills this process by its own pid. System.exit(0) follows to end the VM if the
                // kill has not yet taken effect.
                Process.killProcess(Process.myPid());
                System.exit(0);
                break;
            }
            case 1: {
                int i2 = BrandingActivity.INIT_MARKER;
                Process.killProcess(Process.myPid());
                System.exit(0);
                break;
            }
            case 2: {
                int i3 = BrandingActivity.INIT_MARKER;
                Process.killProcess(Process.myPid());
                System.exit(0);
                break;
            }
            case 3: {
                int i4 = BrandingActivity.INIT_MARKER;
                Process.killProcess(Process.myPid());
                System.exit(0);
                break;
            }
        }
    }
}
