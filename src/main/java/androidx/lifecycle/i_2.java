package androidx.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback BaseActivity.openAppSettings keeps in permissionCallback: it runs when the user is
 * back from the app's settings page, and asks the permission again (t picks the job and the type
 * of the target u). Each case belongs to its caller's job.
 *
 * Kinds: 8 SelectLocationActivity, 9 DashboardActivity (camera for the scanner), 10 BribeNixFragment
 * (camera), 11 OrderDetailFragment, 12 OrderSummaryFragment, 14 ProfileFragment, 15
 * UpdateProfileFragment, 18 RedeemCouponFragment, 19 RedeemMultiCouponFragment; 20 gives back u
 * itself (the seed of sequences.ArrayExtensions.generateSequence).
 */
public final class i_2 implements Function0<Object> {
    public final int t;
    public final Object u;

    public i_2(int t, Object u) {
        this.t = t;
        this.u = u;
    }

    @Override
    public final Object invoke() {
        switch (t) {
            case 8:
                ((in.soltazo.partnerconnect.ui.activity.SelectLocationActivity) u).requestLocationAccess();
                break;
            case 9: {
                in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity activity = (in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity) u;
                // As the scan menu item does: the scanner opens once the camera is allowed.
                activity.progressDialog = new androidx.recyclerview.widget.k1_2(1, activity);
                activity.notificationLauncher.launch(util.LocaleHelper.CAMERA_PERMISSIONS);
                break;
            }
            case 10:
                ((in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment) u).requestStoragePermission();
                break;
            case 11:
                in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment.attachActivityCallbacks((in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment) u);
                break;
            case 12:
                in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment.attachToActivity((in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment) u);
                break;
            case 14:
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment) u).showImagePicker();
                break;
            case 15:
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment) u).requestLocationPermission();
                break;
            case 18:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment) u).attachActivityListener();
                break;
            case 19:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment) u).setupActivityCallback();
                break;
            case 20:
                return u;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
