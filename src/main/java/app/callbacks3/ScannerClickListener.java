/*
 * Click handler for the scanner screen's buttons, chosen by index. 0 goes back through the back
 * dispatcher, 1 opens a manual coupon entry dialog, and any other index returns a cancelled result
 * and finishes. The dialog's Continue and Cancel buttons share one CouponHandler, which either
 * returns the code to the calling screen or restarts scanning.
 */
package app.callbacks3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.ScannerActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.cart.MultiClickListener;
import app.obdezo.BribeNixClickListener;

import app.attrib.CustomAttribBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerClickListener implements View.OnClickListener {
    public final int index;
    public final in.soltazo.partnerconnect.ui.activity.ScannerActivity activity;

    public ScannerClickListener(in.soltazo.partnerconnect.ui.activity.ScannerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        in.soltazo.partnerconnect.ui.activity.ScannerActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = ScannerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                int i2 = ScannerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomAttribBinding binding = activity.binding;
                if (binding != null) {
                    ((ZXingScannerView) binding.scannerView).stopCamera();
                    CouponHandler couponHandler = new CouponHandler(activity);
                    final Dialog dialog = new Dialog(activity, R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered);
                    // 1 is Window.FEATURE_NO_TITLE, and window features have to be requested
                    // before setContentView.
                    dialog.requestWindowFeature(1);
                    // Not cancelable, so back or an outside tap cannot close it; it closes only
                    // through its buttons, whose listeners hold the CouponHandler.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.enter_coupon_dialog);
                    EditText etCoupon = dialog.findViewById(R.id.couponET);
                    Button btnCancel = dialog.findViewById(R.id.cancel_button);
                    Button btnContinue = dialog.findViewById(R.id.continue_button);
                    btnContinue.setOnClickListener(new BribeNixClickListener(btnCancel, activity, etCoupon, couponHandler, dialog));
                    btnCancel.setOnClickListener(new MultiClickListener(btnCancel, activity, couponHandler, dialog, 3));
                    dialog.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int i3 = ScannerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 0 is RESULT_CANCELED, and the empty Intent carries no coupon extra.
                activity.setResult(0, new Intent());
                activity.finish();
                break;
            }
        }
    }
}
