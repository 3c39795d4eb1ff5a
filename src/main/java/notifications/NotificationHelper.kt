/*
 * Posts a high-priority notification on the "app_updates" channel that opens the caller's intent
 * when tapped. showNotification wraps the intent in a PendingIntent and picks a style. When an
 * image URL is given, it downloads the image over HTTPS on the calling thread and shows it in a
 * big-picture style. With no URL, or if the download yields no bitmap, it passes the same builder,
 * pending intent and sound to showSimpleNotification, which uses a big-text style. Both paths
 * notify with id 1, so each new notification replaces the previous one.
 */
package notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import `in`.soltazo.partnerconnect.sukisaathi.R

import java.net.URL

import javax.net.ssl.HttpsURLConnection

class NotificationHelper(val mContext: Context) {
    /** The same as showNotification (the messaging service's name for it). */
    fun show(title: String?, text: String?, intent: Intent?, imageUrl: String?) =
        showNotification(title, text, intent, imageUrl)

    /**
     * Returns before doing anything when text is null or empty, so no notification is posted in
     * that case. Every other path that completes ends in a notify call.
     */
    fun showNotification(title: String?, text: String?, intent: Intent?, imageUrl: String?) {
        if (TextUtils.isEmpty(text))
            return
        // A null intent throws here. CLEAR_TOP together with SINGLE_TOP brings an already running
        // target activity forward and delivers the intent to it, instead of stacking a new copy.
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingFlags: Int
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT
        // alone.
        pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Because every call uses request code 0, a later call with an equivalent intent updates
        // the extras of the same PendingIntent.
        val resultPendingIntent = PendingIntent.getActivity(
                mContext,
                0,  /* Request code */
                intent,
                pendingFlags
        )
        // This builder is shared by both branches below, and whichever branch runs configures it
        // fully.
        val mBuilder = NotificationCompat.Builder(mContext, "app_updates")
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (!TextUtils.isEmpty(imageUrl)) {
            var bm: Bitmap? = null
            // A malformed URL, an http URL (whose connection fails the HttpsURLConnection cast),
            // or an I/O error is printed and leaves bm null, which falls back to the simple
            // notification.
            try {
                val aURL = URL(imageUrl)
                val conn = aURL.openConnection() as HttpsURLConnection
                try {
                    conn.doInput = true
                    conn.connect()
                    val `is` = conn.inputStream
                    // use closes the stream. decodeStream returns null for data it cannot decode,
                    // which also leads to the simple path.
                    bm = `is`.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Runs whether or not decoding succeeds, releasing the connection in both
                    // cases.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (bm != null) {
                val style1 = NotificationCompat.BigPictureStyle()
                style1.setBigContentTitle(title)
                style1.bigPicture(bm)
                // text!! cannot fail here because empty text returned earlier. The summary strips
                // HTML markup, while setContentText below keeps the raw string.
                style1.setSummaryText(Html.fromHtml(text!!).toString())

                mBuilder.apply {
                    setTicker(title)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setDefaults(Notification.DEFAULT_ALL)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    setAutoCancel(true)
                    setContentTitle(title)
                    setContentIntent(resultPendingIntent)
                    setSound(alarmSound)
                    setColor(mContext.resources.getColor(R.color.primaryColor))
                    setStyle(style1)
                    setWhen(System.currentTimeMillis())
                    setSmallIcon(R.drawable.ic_supervisor_account)
                    setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                    setContentText(text)
                    val notification = mBuilder.build()
                    val notificationManager =
                        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(1, notification)
                }
            } else {
                showSimpleNotification(
                    mBuilder,
                    title,
                    text,
                    resultPendingIntent,
                    alarmSound
                )
            }
        } else {
            showSimpleNotification(
                mBuilder,
                title,
                text,
                resultPendingIntent,
                alarmSound
            )
        }
    }

    /**
     * Besides the fallback calls from showNotification, this can be called directly with any
     * builder, which it configures and posts under id 1.
     */
    fun showSimpleNotification(
        mBuilder: NotificationCompat.Builder,
        title: String?,
        text: String?,
        resultPendingIntent: PendingIntent,
        alarmSound: Uri
    ) {
        // BigTextStyle lets long text expand past the single line shown when collapsed.
        val style1 = NotificationCompat.BigTextStyle()
        style1.bigText(text)
        mBuilder.apply {
            setSmallIcon(R.drawable.ic_supervisor_account)
            setTicker(title)
            setContentTitle(title)
            setContentText(text)
            priority = NotificationCompat.PRIORITY_HIGH
            setDefaults(Notification.DEFAULT_ALL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
            setContentIntent(resultPendingIntent)
            setSound(alarmSound)
            color = mContext.resources.getColor(R.color.primaryColor)
            setWhen(System.currentTimeMillis())
            setStyle(style1)
            setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
            val notification = mBuilder.build()
            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1, notification)
        }
    }
}
