/*
 * Dialog button handler for the scanner screen: index 0 resumes scanning and any other index
 * finishes the activity.
 */
package app.callbacks3;

import android.content.DialogInterface;

import in.soltazo.partnerconnect.ui.activity.ScannerActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.attrib.CustomAttribBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final in.soltazo.partnerconnect.ui.activity.ScannerActivity activity;

    public ScannerDialogListener(in.soltazo.partnerconnect.ui.activity.ScannerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        in.soltazo.partnerconnect.ui.activity.ScannerActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = ScannerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomAttribBinding binding = activity.binding;
                if (binding != null) {
                    ((ZXingScannerView) binding.scannerView).resumeCameraPreview(activity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int i2 = ScannerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishes without setting a result, so the calling screen receives the last
                // result set, which by default is cancelled.
                activity.finish();
                break;
            }
        }
    }
}
