/*
 * Keeps the dashboard's toolbar, cart item and navigation in step with the current destination. On
 * each destination change it cancels any showing toast. It then sets the cart menu item's
 * visibility and calls the activity's setNavigationVisibility with a pair of flags chosen by
 * destination id. The dashboard destination also gets its toolbar logo cleared and its title set
 * from the stored client name. Destinations without a label stop after the toast is cancelled.
 */
package app.coupon;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import app.helpers.AppHelper;
import app.util.AppUtils;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.databinding.LanguageItemBinding;
import util.SettingsStore;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDestinationListener implements OnDestinationChangedListener {
    public final DashboardActivity activity;

    public DashboardDestinationListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // app.backstack.DestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int i = DashboardActivity.INITIAL_VALUE;
        DashboardActivity dashboardActivity = this.activity;
        Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Cancels a toast left from the previous screen so it does not stay over the new one.
        Toast toast = AppUtils.lastToast;
        if (toast != null) {
            toast.cancel();
        }
        CharSequence charSequence = navDestination.getLabel();
        // An unlabelled destination stops here, so the menu item and navigation visibility keep
        // whatever state they had.
        if (charSequence != null) {
            Objects.toString(charSequence);
            // The menu item is null until the activity has captured it; in that case only the
            // visibility switch below runs.
            MenuItem menuItem = dashboardActivity.cartMenuItem;
            if (menuItem != null) {
                MyApplication application = MyApplication.instance;
                boolean z = false;
                // Visible only when product invoicing is enabled and the destination is the
                // dashboard. For example, with invoicing on, moving to cartFragment hides the
                // item.
                if (AppHelper.isProductInvoiceEnabled() && navDestination.getId() == R.id.dashboardFragment) {
                    z = true;
                }
                menuItem.setVisible(z);
            }
            // The default label sits before the last group in the source, but Java matches cases
            // by value, so this order does not change the result.
            switch (navDestination.getId()) {
                // Each destination in this group gets the flags (true, false).
                case R.id.cartFragment:
                case R.id.catalogueFragment:
                case R.id.elvoVanFragment:
                case R.id.contactUsFragment:
                case R.id.couponTransactionDetailFragment:
                case R.id.displayInvoiceFragment:
                case R.id.bribeNixFragment:
                case R.id.invoiceDetailsFragment:
                case R.id.invoiceListFragment:
                case R.id.kycListFragment:
                case R.id.kycLogFragment:
                case R.id.orderCompleteFragment:
                case R.id.orderDetailFragment:
                case R.id.orderHistoryFragment:
                case R.id.orderSummaryFragment:
                case R.id.partnerCommentsFragment:
                case R.id.partnerReferralCommentsFragment:
                case R.id.partnerReferralFragment:
                case R.id.productDescriptionFragment:
                case R.id.promotionDetailsFragment:
                case R.id.redeemCouponFragment:
                case R.id.redeemMultiCouponFragment:
                case R.id.redemptionHistoryFragment:
                case R.id.rewardCatalogueFragment:
                case R.id.rewardOrderDetailFragment:
                case R.id.rewardOrderHistoryFragment:
                case R.id.rewardProductItemFragment:
                case R.id.pelriRaFragment:
                case R.id.settingsFragment:
                case R.id.updateProfileFragment:
                    dashboardActivity.setNavigationVisibility(true, false);
                    return;
                // The dashboard is the only destination that also rewrites the toolbar.
                case R.id.dashboardFragment:
                    LanguageItemBinding languageItemBinding = dashboardActivity.binding;
                    if (languageItemBinding != null) {
                        ((Toolbar) languageItemBinding.mainToolbar).setLogo(null);
                        LanguageItemBinding languageItemBinding2 = dashboardActivity.binding;
                        if (languageItemBinding2 != null) {
                            Toolbar toolbar = (Toolbar) languageItemBinding2.mainToolbar;
                            MyApplication application = MyApplication.instance;
                            SettingsStore settingsManager = AppHelper.getSettingsManager();
                            PartnerProfileData userData;
                            // Yields null whenever the settings store, its user data or the client
                            // name is missing.
                            String nullableClientName = (settingsManager == null || (userData = settingsManager.getUserData()) == null) ? null : userData.getNullableClientName();
                            if (nullableClientName == null) {
                                // Example: with no stored user data, the title becomes the
                                // dashboard string resource.
                                nullableClientName = dashboardActivity.getString(R.string.dashboard);
                            }
                            toolbar.setTitle(nullableClientName);
                            dashboardActivity.setNavigationVisibility(true, true);
                            return;
                        }
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                default:
                    // Any destination not listed gets (true, true), the same flags as the
                    // dashboard.
                    dashboardActivity.setNavigationVisibility(true, true);
                    return;
                // The product list, search and zoom screens get (false, false); this is the only
                // group where the first flag is false.
                case R.id.productListFragment:
                case R.id.searchProductFragment:
                case R.id.zoomImageFragment:
                    dashboardActivity.setNavigationVisibility(false, false);
                    return;
            }
        }
    }
}
