/*
 * Completes a coupon entry on the scanner screen: an accepted code is returned to the calling
 * screen, otherwise scanning resumes.
 */
package app.callbacks3;

import android.content.Intent;

import in.soltazo.partnerconnect.ui.activity.ScannerActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.attrib.CustomAttribBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CouponHandler {
    public final ScannerActivity activity;

    public CouponHandler(ScannerActivity scannerActivity) {
        this.activity = scannerActivity;
    }

    public final void submitCoupon(String couponCode, boolean accepted) {
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        ScannerActivity scannerActivity = this.activity;
        if (accepted) {
            Intent intent = new Intent();
            intent.putExtra("coupon", couponCode);
            // -1 is RESULT_OK, and the code travels in the "coupon" extra.
            scannerActivity.setResult(-1, intent);
            scannerActivity.finish();
            return;
        }
        CustomAttribBinding binding = scannerActivity.binding;
        // The camera was stopped when the manual entry dialog opened, so the activity is set again
        // as the result handler and the camera is restarted. A null binding ends in an
        // UninitializedPropertyAccessException.
        if (binding != null) {
            ((ZXingScannerView) binding.scannerView).setResultHandler(scannerActivity);
            CustomAttribBinding binding2 = scannerActivity.binding;
            if (binding2 != null) {
                ((ZXingScannerView) binding2.scannerView).startCamera();
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
