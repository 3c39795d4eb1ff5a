package scanner;

import android.app.Activity;
import android.content.Intent;

import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result of ScannerActivity (RESULT_OK with the scanned code in the "coupon" extra); kind
 * picks who gets the code. 2 DashboardActivity: the code is checked with the server.
 */
public final class ScannerCallback implements Function2<Object, Object, Unit> {
    public final int kind;
    public final Object target;

    public ScannerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object resultCode, Object data) {
        // A cancelled scan, or one without a code, changes nothing.
        if (!(data instanceof Intent) || !Integer.valueOf(Activity.RESULT_OK).equals(resultCode)) {
            return Unit.INSTANCE;
        }
        String code = ((Intent) data).getStringExtra("coupon");
        if (code == null || code.trim().isEmpty()) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2:
                ((DashboardActivity) target).handleCouponCode(code.trim());
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
