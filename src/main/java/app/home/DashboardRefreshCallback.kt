/*
 * Forwards a no-argument callback to the dashboard fragment's refresh method.
 */
package app.home

import `in`.soltazo.partnerconnect.ui.fragments.dash.dashboard.DashboardFragment

internal class DashboardRefreshCallback(private val fragment: DashboardFragment) : Function0<Unit> {
    override operator fun invoke()  {
        fragment.refresh()
    }
}
