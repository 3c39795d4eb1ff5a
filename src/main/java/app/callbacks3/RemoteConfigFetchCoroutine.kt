/*
 * Runs as a coroutine body that fetches the remote config under a ten-second limit, timing the
 * fetch with a Firebase Performance trace named remote_config_fetch_time. The status returned by
 * validateStatus then picks the launch outcome: a message dialog, a forced or optional upgrade
 * prompt, an upgrade-or-exit prompt, or continueLaunch(false) on the activity. A timeout, a null
 * config and any status not listed all continue the launch.
 */
package app.callbacks3

import app.helpers.AppHelper
import app.maps.MapDefaults
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.models.firebae_rc.FirebaseConfig
import `in`.soltazo.partnerconnect.ui.activity.BrandingActivity
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the remote config while timing it with a performance [Trace],
 * then shows the dialog that the config's status asks for or lets
 * [activity] continue.
 */
class RemoteConfigFetchCoroutine(
    @JvmField val activity: BrandingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val performance = FirebasePerformance.getInstance()
        val trace: Trace = performance.newTrace("remote_config_fetch_time")
        trace.start()
        // withTimeoutOrNull returns null after 10000 ms, which sends control to the else branch
        // just as a null config would.
        val remoteConfig = withTimeoutOrNull(10000L) { RemoteConfigFetcher().fetch(this) } as FirebaseConfig?
        if (remoteConfig != null) {
            // The trace is stopped on both branches before any dialog appears, so it covers only
            // the fetch.
            trace.stop()
            val appUpgradeModel = remoteConfig.appUpgradeModel
            if (appUpgradeModel != null) {
                // reqLoginVersion is copied into MapDefaults.timeoutMillis only when the config
                // carries an upgrade model. Otherwise the previous value stays.
                MapDefaults.timeoutMillis = appUpgradeModel.reqLoginVersion
            }
            remoteConfig.toString()
            val (status, message) = remoteConfig.validateStatus()
            // Status 1 shows the message with a single Okay button. Status 3 pairs Upgrade with
            // Continue, and status 100 pairs Upgrade with EXIT.
            when ((status as Number).toInt()) {
                1 -> {
                    activity.showMessageDialog(null, message as String?, "Okay", ExitDialogListener(3), null, null)
                }
                2 -> {
                    val application = MyApplication.instance
                    val settingsStore = AppHelper.getSettingsManager()
                    // Status 2 stores force_update as true before its upgrade dialog, which has
                    // only one button. With no settings store the flag is not written, but the
                    // dialog still appears.
                    if (settingsStore != null) {
                        val editor = settingsStore.sharedPreferences.edit()
                        editor.putBoolean("force_update", true)
                        editor.apply()
                    }
                    activity.showMessageDialog("Upgrade!!", message as String?, "Upgrade", BrandingDialogListener(activity, 2), null, null)
                }
                3 -> {
                    activity.showMessageDialog("Upgrade!!", message as String?, "Upgrade", BrandingDialogListener(activity, 3), "Continue", BrandingDialogListener(activity, 4))
                }
                100 -> {
                    activity.showMessageDialog(null, message as String?, "Upgrade", BrandingDialogListener(activity, 1), "EXIT", ExitDialogListener(2))
                }
                else -> {
                    activity.continueLaunch(false)
                }
            }
        } else {
            trace.stop()
            activity.continueLaunch(false)
        }
    }
}
