/*
 * Wraps a SharedPreferences instance as a key-value store. Settings objects and the user profile
 * are kept as Gson JSON strings under fixed keys and parsed again on every read. Each write uses
 * its own editor and apply(), so writes are queued asynchronously rather than batched. saveSession
 * stores the session and keeps notification topic subscriptions in step with it.
 */
package util;

import android.content.SharedPreferences;

import app.helpers.MultiRoleAdapter;

import com.google.gson.Gson;

import in.soltazo.partnerconnect.rest.response.ClientAppSettingsData;
import in.soltazo.partnerconnect.rest.response.ClientSettingsData;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;

import java.util.Arrays;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {

    public final SharedPreferences sharedPreferences;

    public SettingsStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final ClientAppSettingsData getClientAppSettings() {
        // A new Gson is made on each call. A missing key yields the empty string, for which Gson
        // returns null, so callers get null rather than an exception when nothing was saved; the
        // same holds for the other JSON getters.
        return (ClientAppSettingsData) new Gson().fromJson(getString("client_app_settings"), ClientAppSettingsData.class);
    }

    public final ClientSettingsData getClientSettings() {
        return (ClientSettingsData) new Gson().fromJson(getString("client_settings"), ClientSettingsData.class);
    }

    public final String getString(String str) {
        // Missing keys read as the empty string instead of null.
        return this.sharedPreferences.getString(str, "");
    }

    public final PartnerProfileData getUserData() {
        return (PartnerProfileData) new Gson().fromJson(getString("user_data"), PartnerProfileData.class);
    }

    public final void saveClientAppSettings(ClientAppSettingsData clientAppSettingsData) {
        putString("client_app_settings", new Gson().toJson(clientAppSettingsData));
    }

    public final void saveClientSettings(ClientSettingsData clientSettingsData) {
        putString("client_settings", new Gson().toJson(clientSettingsData));
    }

    public final void putString(String str, String str2) {
        // A fresh editor is made per call; apply() updates memory at once and writes to disk in
        // the background without reporting failure.
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "mSharedPreferences.edit()");
        edit.putString(str, str2);
        edit.apply();
    }

    // Subscribes to the new profile's topics, or unsubscribes from the stored profile's topics when logging out
    public final void saveSession(PartnerProfileData partnerProfileData) {
        // With a non-null profile and a non-empty client UUID, this subscribes to a
        // client-plus-partner-type topic and a client topic. For example, UUID abc and type 3 give
        // abc_3_notifications and abc_notifications. The shared pc_noti_updates topic is
        // subscribed whether or not the UUID is set.
        if (partnerProfileData != null) {
            if (AppUtils.isNotEmpty(partnerProfileData.getClientUUID())) {
                String partnerTypeTopic = String.format("%s_%s_notifications", Arrays.copyOf(new Object[]{partnerProfileData.getClientUUID(), partnerProfileData.getPartnerTypeID()}, 2));
                Intrinsics.checkNotNullExpressionValue(partnerTypeTopic, "format(format, *args)");
                MultiRoleAdapter.subscribeTopic(partnerTypeTopic);
                String clientTopic = String.format("%s_notifications", Arrays.copyOf(new Object[]{partnerProfileData.getClientUUID()}, 1));
                Intrinsics.checkNotNullExpressionValue(clientTopic, "format(format, *args)");
                MultiRoleAdapter.subscribeTopic(clientTopic);
            }
            MultiRoleAdapter.subscribeTopic("pc_noti_updates");
        } else {
            // A null profile signals logout. The previously stored profile is read here, before
            // user_data is overwritten below, so its topics can be unsubscribed; if no profile was
            // stored, nothing is unsubscribed.
            PartnerProfileData userData = getUserData();
            if (userData != null) {
                if (AppUtils.isNotEmpty(userData.getClientUUID())) {
                    String partnerTypeTopic = String.format("%s_%s_notifications", Arrays.copyOf(new Object[]{userData.getClientUUID(), userData.getPartnerTypeID()}, 2));
                    Intrinsics.checkNotNullExpressionValue(partnerTypeTopic, "format(format, *args)");
                    MultiRoleAdapter.unsubscribeTopic(partnerTypeTopic);
                    String clientTopic = String.format("%s_notifications", Arrays.copyOf(new Object[]{userData.getClientUUID()}, 1));
                    Intrinsics.checkNotNullExpressionValue(clientTopic, "format(format, *args)");
                    MultiRoleAdapter.unsubscribeTopic(clientTopic);
                }
                MultiRoleAdapter.unsubscribeTopic("pc_noti_updates");
            }
        }
        // Gson writes a null profile as the text null, which getUserData parses back to null, so
        // after logout the store reads as having no user.
        String json = new Gson().toJson(partnerProfileData);
        String accessToken = partnerProfileData != null ? partnerProfileData.getAccessToken() : null;
        // A null profile or a null token clears auth_token to the empty string.
        putString("auth_token", accessToken != null ? accessToken : "");
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "mSharedPreferences.edit()");
        // Written under last_login_version on every call, for login and logout alike.
        edit.putInt("last_login_version", 210020306);
        edit.apply();
        putString("user_data", json);
    }

    public final void saveUserData(PartnerProfileData partnerProfileData) {
        // Unlike saveSession, this rejects null and changes neither topic subscriptions nor
        // auth_token.
        Intrinsics.checkNotNullParameter(partnerProfileData, "partnerProfileData");
        putString("user_data", new Gson().toJson(partnerProfileData));
    }

    /** Whether the server has been sent this device's current messaging token. */
    public final void setFcmUpdated(boolean updated) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean("fcm_updated", updated);
        edit.apply();
    }
}
