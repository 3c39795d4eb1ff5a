package androidx.recyclerview.widget;

import android.location.Location;
import android.util.Pair;

import app.callback.PendingCallback;
import app.callback.ResponseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.LocationRequestHandler;

/**
 * The app's shared callback: t picks the job and the type of the target u. It is a REST
 * ResponseCallback, an action pending on the location permission (d() runs it), a receiver of the
 * device's location, and a receiver of a picked file's Uri. Each case belongs to its caller's job.
 *
 * onResponse kinds: 0 custom attributes for the configuration sheet (ClickHandler), 1 OTP submit and
 * 2 OTP validation (OtpVerificationDialog), 3 referral comment added (ClickHandler), 4 coupon
 * verified (DashboardActivity), 6 categories (CatalogueFragment), 9 form of an invoice
 * (ClickHandler), 10 product details (ProductDescriptionFragment).
 * Pending-location kinds (d, onLocationReady): 0 SelectLocationActivity, 1 DashboardActivity,
 * 2 DashboardFragment, 3 BribeNixFragment, 4 OrderDetailFragment, 5 OrderSummaryFragment,
 * 6 ProfileFragment, 7 UpdateProfileFragment, 8 RedeemCouponFragment, 9 RedeemMultiCouponFragment.
 * Picked-Uri kind (invoke): 6 ProfileFragment.
 */
public final class k1_2 implements ResponseCallback, PendingCallback, LocationRequestHandler, Function1<Object, Unit> {
    public final int t;
    public final Object u;

    public k1_2(int t, Object u) {
        this.t = t;
        this.u = u;
    }

    /**
     * The permission and the location settings that the pending action waited for are in place:
     * the action goes on.
     */
    public final void d() {
        switch (t) {
            case 3:
                // The camera permission was granted: the camera opens, without the front camera extras.
                ((in.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment) u).openCamera(false);
                break;
            case 1:
                ((in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity) u).startScanner(true);
                break;
            case 2:
                ((in.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment) u).refresh();
                break;
            case 4:
                ((in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment) u).openCamera();
                break;
            case 0:
                ((in.soltazo.partnerconnect.ui.activity.SelectLocationActivity) u).fetchCurrentLocation();
                break;
            case 6:
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment) u).showImageSourceDialog();
                break;
            case 7:
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile_update.UpdateProfileFragment) u).openLocationPicker();
                break;
            case 5:
                ((in.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment) u).captureImage();
                break;
            case 8:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment) u).fetchLocation();
                break;
            case 9:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment) u).fetchLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onLocationReady(Location location) {
        switch (t) {
            case 0:
                ((in.soltazo.partnerconnect.ui.activity.SelectLocationActivity) u).onCurrentLocation(location);
                break;
            case 8:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_coupon.RedeemCouponFragment) u).onLocationReady(location);
                break;
            case 9:
                ((in.soltazo.partnerconnect.ui.fragments.dash.redeem_multi_coupon.RedeemMultiCouponFragment) u).onLocationReady(location);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(Pair pair, Object response) {
        switch (t) {
            case 4:
                ((in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity) u).onCouponVerified(pair, response);
                break;
            case 1:
                ((app.sheets.OtpVerificationDialog) u).onOtpSent(pair, response);
                break;
            case 2:
                ((app.sheets.OtpVerificationDialog) u).onOtpValidated(pair, response);
                break;
            case 6:
                ((in.soltazo.partnerconnect.ui.fragments.dash.catalogue.CatalogueFragment) u).onCategoriesLoaded(pair, response);
                break;
            case 10:
                ((in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment) u).onProductDetails(pair, response);
                break;
            case 9:
                ((in.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.InvoiceListFragment) u).onInvoiceConfig(pair, response);
                break;
            case 3:
                ((app.invoice.callback.ReferralLogBottomSheet) u).onCommentAdded(pair, response);
                break;
            case 0:
                ((app.sheets.CustomConfigBottomSheet2) u).onCustomAttributes(pair, response);
                break;
            default:
                break;
        }
    }

    @Override
    public final Unit invoke(Object value) {
        switch (t) {
            case 6:
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment) u).onImagePicked((android.net.Uri) value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
