/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and turns data messages
 * into a notification that opens DashboardActivity. onMessageReceived forwards a non-empty data
 * payload to showNotification. showNotification copies every data entry as a string extra onto the
 * dashboard intent and hands the title, body, intent and optional "imgs" value to
 * NotificationHelper. onNewToken asks FirebaseMessaging for the current token and leaves the
 * result to an ActivityRunnable listener. Exceptions in the message path are caught, so a bad
 * payload does not escape the service callback.
 */
package in.soltazo.partnerconnect.fcm;

import android.content.Intent;


import callbacks.ActivityRunnable;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationHelper;

import util.SettingsStore;

import com.google.android.gms.tasks.Task;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int NO_FLAGS = 0;

    // Handles an incoming push message
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            Objects.toString(remoteMessage.getNotification());
            remoteMessage.getNotification();
            remoteMessage.getNotification();
        }

        Map data = remoteMessage.getData();
        // Only data payloads lead to a notification; a message carrying just a notification block
        // does nothing here beyond the checks above.
        if (!data.isEmpty()) {
            data = remoteMessage.getData();
            data.toString();
            // Anything showNotification lets through is caught here, so the service callback
            // returns normally.
            try {
                data = remoteMessage.getData();
                this.showNotification(data);
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    // Called with a new token
    @Override
    public final void onNewToken(String token) {
        // The token argument is not used; the token is fetched again asynchronously and its
        // completion is delivered to the listener attached below.
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        Task<String> future = firebaseMessaging.getToken();
        ActivityRunnable taskRunnable = new ActivityRunnable(3, this);
        future.addOnCompleteListener(taskRunnable);
    }

    public final void showNotification(Map data) {
        try {
            MyApplication application = MyApplication.instance;
            SettingsStore settingsStore = AppHelper.getSettingsManager();
            // No notification is built when there is no settings store or no stored user data.
            if (settingsStore == null || settingsStore.getUserData() == null) {
                return;
            }

            // Missing keys fall back to empty text, so NotificationHelper never receives a null
            // title or body from this method.
            String title = data.get("title") != null ? (String) data.get("title") : "";
            String message = (String) (data.get("body") != null ? (String) data.get("body") : "");
            Intent intent = new Intent(this.getApplicationContext(), DashboardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            Iterable keys = data.keySet();

            Iterator iterator = keys.iterator();

            // Every entry is copied, including title and body, so DashboardActivity receives the
            // whole payload as extras.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                String key = (String) element;
                intent.putExtra(key, (String) data.get(key));
            }

            NotificationHelper notificationHelper = new NotificationHelper(this);
            // An "imgs" entry is passed on as the fourth argument; without one, null is passed.
            if (intent.hasExtra("imgs")) {
                notificationHelper.show(title, message, intent, intent.getStringExtra("imgs"));
            } else {
                notificationHelper.show(title, message, intent, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
