/*
 * Application class that installs multidex before startup and, on creation, fills companion fields
 * that other code reads: a Room database, a fresh cache map and a device identifier. It turns on
 * Firebase crash, performance and analytics collection. On API 26 and above it registers a
 * configured notification channel. The companion fields hold their startup values only after
 * onCreate has run; otp, phoneNumber and cachedState are not set here.
 */
package `in`.soltazo.partnerconnect.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.room.Room

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance

import compat.ChannelHelper

import app.helpers.AppHelper

import `in`.soltazo.partnerconnect.db.PCDatabase
import `in`.soltazo.partnerconnect.sukisaathi.R

import util.SettingsStore

class MyApplication : MultiDexApplication() {


    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication

        @JvmField
        var database: PCDatabase? = null

        @JvmField
        var otp: String? = null

        @JvmField
        var phoneNumber: String? = null

        @JvmField
        var cachedState: SettingsStore? = null

        @JvmField
        var cache: HashMap<Any, Any> = HashMap()

        /**
         * Empty until onCreate fills it from AppHelper.buildDeviceDetails as its final step.
         */
        @JvmField
        var deviceId: String = ""

        /**
         * True when the device has a Wi-Fi or cellular network. Otherwise, with showMessage, the
         * partner is told to turn on data or Wi-Fi.
         */
        fun isConnected(context: Context, showMessage: Boolean): Boolean {
            if (AppHelper.isNetworkConnected()) {
                return true
            }
            if (showMessage) {
                Toast.makeText(context, R.string.please_enable_data_or_wifi_connection, Toast.LENGTH_SHORT).show()
            }
            return false
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install loads secondary dex files on platforms without native multidex support,
        // before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val context: Context = AppHelper.appInstance
        // Room's build returns without opening the file; the database is opened on first access.
        database = Room.databaseBuilder(context, PCDatabase::class.java, "sukisaathi.db").build()
        // Replaces any existing map, so entries added before onCreate are discarded.
        cache = HashMap()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            ChannelHelper.prepareChannel()
            val notificationChannel: NotificationChannel = ChannelHelper.createChannel(
                applicationContext.resources.getString(R.string.notification_channel_name)
            )
            notificationChannel.setDescription(applicationContext.resources.getString(R.string.notification_channel_description))
            ChannelHelper.enableLights(notificationChannel)
            ChannelHelper.enableVibration(notificationChannel)
            ChannelHelper.configureChannel(notificationChannel)
            // Android reads the pattern as alternating off and on durations in milliseconds,
            // starting with a 100 ms wait before the first vibration.
            notificationChannel.vibrationPattern =
                longArrayOf(
                    100, 200, 300, 400, 500, 400, 300, 200, 400
                )
            // Every setting is applied before this call, because changes to a channel's behaviour
            // after it is created do not take effect.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        MyApplication.deviceId = AppHelper.buildDeviceDetails()
    }
}
