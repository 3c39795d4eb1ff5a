/*
 * Holds the app_upgrade block of the remote configuration. Gson fills it from the snake_case keys
 * on each field, and FirebaseConfig reads it to choose between a forced, recommended or no upgrade
 * and to decide whether a Play Store install is required. Keys missing from the JSON leave the
 * Java defaults of false, 0 or null.
 */
package in.soltazo.partnerconnect.models.firebae_rc;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class FirebaseAppUpgrade {

    @SerializedName(value = "force_upgrade")
    private boolean isForceUpgrade;

    @SerializedName(value = "upgrade_message")
    private String message;

    @SerializedName(value = "recommended_upgrade")
    private boolean isRecommendedUpgrade;

    /**
     * FirebaseConfig.checkAppUpgrade offers an upgrade only when this value is strictly greater
     * than the build number it is compared with, so an equal value or a missing one (0) means no
     * upgrade.
     */
    @SerializedName(value = "app_version")
    private int prodAppVersion;
    
    /**
     * When true, FirebaseConfig checks the installer package and returns code 100 unless the app
     * was installed from the Play Store.
     */
    @SerializedName(value = "req_play_store")
    private boolean isRequiredPlayStore;
    
    @SerializedName(value = "req_login_version")
    private long reqLoginVersion;

    /**
     * Serializes with the shared Gson instance from AppUtils, so the output uses the same
     * snake_case keys as the incoming config.
     */
    public final String toJson() {
        String json = AppUtils.getGSon().toJson(this);
        return json;
    }

    public final String getMessage() {
        return message;
    }

    public final int getProdAppVersion() {
        return prodAppVersion;
    }

    public final long getReqLoginVersion() {
        return reqLoginVersion;
    }

    public final boolean isForceUpgrade() {
        return isForceUpgrade;
    }

    public final boolean isRecommendedUpgrade() {
        return isRecommendedUpgrade;
    }

    public final boolean isRequiredPlayStore() {
        return isRequiredPlayStore;
    }

    public final void setForceUpgrade(boolean forceUpgrade) {
        isForceUpgrade = forceUpgrade;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setProdAppVersion(int prodAppVersion) {
        this.prodAppVersion = prodAppVersion;
    }

    public final void setRecommendedUpgrade(boolean recommendedUpgrade) {
        isRecommendedUpgrade = recommendedUpgrade;
    }

    public final void setReqLoginVersion(long reqLoginVersion) {
        this.reqLoginVersion = reqLoginVersion;
    }

    public final void setRequiredPlayStore(boolean requiredPlayStore) {
        isRequiredPlayStore = requiredPlayStore;
    }
}
