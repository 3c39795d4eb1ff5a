/*
 * Routes taps on dashboard menu entries to screens, and reloads the dashboard when a string
 * callback fires. The click handler looks up the tapped id among the view model's modules, then
 * maps it to a navigation destination. For scanning, it instead asks the hosting activity for
 * camera permissions. The reload callback ignores its message.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.k1_2
import `in`.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import `in`.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment
import menu.MenuItem2 as MenuItem
import util.LocaleHelper.CAMERA_PERMISSIONS

internal class DashboardMenuClickHandler(
    private val fragment: DashboardFragment
) : (Int) -> Unit {

    override fun invoke(itemId: Int) {
        // The tap is ignored if the view model or its modules are null or no module has this id.
        // An id that matches no branch below also does nothing.
        val clickedMenuItem = fragment.viewModel?.modules?.find { it.id == itemId } ?: return
        when (clickedMenuItem.id) {
            MenuItem.REWARDS.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toRewardCatalogueFragment), false)
            MenuItem.SCAN.id -> {
                // Only a DashboardActivity host handles scanning; under any other host the tap
                // does nothing. The dialog is assigned before the permission launch.
                val activity = fragment.activity
                if (activity is DashboardActivity) {
                    activity.progressDialog = k1_2(1, activity)
                    activity.notificationLauncher.launch(CAMERA_PERMISSIONS)
                }
            }
            MenuItem.WALLET_SUMMARY.id -> {
                // If stats or their summary are missing, a default-constructed HomeStatsSummary is
                // sent so the wallet screen still opens.
                val item = fragment.viewModel?.stats?.summary ?: HomeStatsSummary()
                fragment.navigateTo(ToPelriRaFragment(item), false)
            }
            MenuItem.REDEMPTION_HISTORY.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toRedemptionHistoryFragment), false)
            MenuItem.ORDER_HISTORY.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toOrderHistoryFragment), false)
            // The second navigateTo argument is true only for the catalogue, referral and invoice
            // destinations.
            MenuItem.CATALOGUE.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toCatalogueFragment), true)
            MenuItem.REFERRAL.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toPartnerReferralFragment), true)
            MenuItem.INVOICE_UPLOAD.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toInvoiceListFragment), true)
            MenuItem.PROFILE.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toProFileFragment), false)
            MenuItem.PROMOTION.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toPromotionFragment), false)
            MenuItem.CONTACT_US.id -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toContactUsFragment), false)
        }
    }
}

internal class DashboardReloadCallback(
    private val fragment: DashboardFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.reloadDashboard()
    }
}
