package app.callbacks3

import app.helpers.AppHelper
import app.maps.MapDefaults
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.models.firebae_rc.FirebaseConfig
import `in`.soltazo.partnerconnect.ui.activity.BrandingActivity
import l2.u_2
import r8.q0_2

/**
 * Fetches the remote config while timing it with a performance [Trace],
 * then shows the dialog that the config's status asks for or lets
 * [activity] continue.
 */
class RemoteConfigFetchCoroutine(
    @JvmField val activity: BrandingActivity
) : suspend (kf.w_2) -> Unit {

    /**
     * The trace is stopped on both outcomes, so a fetch that yields null is still timed.
     */
    override suspend fun invoke(scope: kf.w_2) {
        c8.g_2.c().b(o9.b_2::class.java) as o9.b_2
        val trace = Trace("remote_config_fetch_time", z9.f_2.L, u_2(29), p9.b_2.a(), GaugeManager.getInstance())
        trace.start()
        val remoteConfig = q0_2.T(10000L, RemoteConfigBlock(2, null)) as FirebaseConfig?
        if (remoteConfig != null) {
            trace.stop()
            val appUpgradeModel = remoteConfig.appUpgradeModel
            // Without an upgrade model, MapDefaults.timeoutMillis keeps its previous value.
            if (appUpgradeModel != null) {
                MapDefaults.timeoutMillis = appUpgradeModel.reqLoginVersion
            }
            remoteConfig.toString()
            val (status, message) = remoteConfig.validateStatus()
            // status must be a Number. 1 shows the message, 2 offers only Upgrade, 3 adds
            // Continue, and 100 offers Upgrade or EXIT; any other status continues the launch.
            when ((status as Number).toInt()) {
                1 -> {
                    activity.showMessageDialog(null, message as String?, "Okay", ItemClickListener(3), null, null)
                }
                2 -> {
                    val application = MyApplication.instance
                    val settingsStore = AppHelper.getSettingsStore()
                    if (settingsStore != null) {
                        // force_update is written before the dialog appears, and apply() commits
                        // it asynchronously. Without a settings store only the dialog appears.
                        val editor = settingsStore.prefs.edit()
                        editor.putBoolean("force_update", true)
                        editor.apply()
                    }
                    activity.showMessageDialog("Upgrade!!", message as String?, "Upgrade", CartItemActionListener(activity, 2), null, null)
                }
                3 -> {
                    activity.showMessageDialog("Upgrade!!", message as String?, "Upgrade", CartItemActionListener(activity, 3), "Continue", CartItemActionListener(activity, 4))
                }
                100 -> {
                    activity.showMessageDialog(null, message as String?, "Upgrade", CartItemActionListener(activity, 1), "EXIT", ItemClickListener(2))
                }
                else -> {
                    activity.continueLaunch(false)
                }
            }
        } else {
            trace.stop()
            // A null config is handled like an unrecognised status: the launch continues.
            activity.continueLaunch(false)
        }
    }
}
