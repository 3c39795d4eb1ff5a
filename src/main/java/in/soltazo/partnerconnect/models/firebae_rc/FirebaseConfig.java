/*
 * Combines the server_status and app_upgrade blocks of the remote configuration into one status
 * for the app. validateStatus runs three checks in a fixed order: install source, then access
 * restriction, then upgrade. It returns the first one that applies as a Pair of an int code and a
 * user-facing message: 100 for a disallowed install, 1 for restricted access, 2 or 3 for an
 * upgrade, and otherwise 0 with an empty message. Either block may be null, and a null block makes
 * its check pass.
 */
package in.soltazo.partnerconnect.models.firebae_rc;

import app.helpers.AppHelper;

import com.google.gson.annotations.SerializedName;

import in.soltazo.partnerconnect.app.MyApplication;

import kotlin.Pair;

import app.util.AppUtils;

/**
 * Remote status and upgrade settings. validateStatus turns them into a single Pair
 * code for the app.
 */
public class FirebaseConfig {

    @SerializedName(value = "server_status")
    private FirebaseServerStatus serverStatusModel;

    @SerializedName(value = "app_upgrade")
    private FirebaseAppUpgrade appUpgradeModel;

    // 2 = force upgrade, 3 = recommended upgrade, 0 = no upgrade needed
    private final int checkAppUpgrade() {
        FirebaseAppUpgrade appUpgrade = this.appUpgradeModel;
        if (appUpgrade != null) {
            // compared against the version code of this build
            if (appUpgrade.getProdAppVersion() > 210020306) {
                // Force is tested before recommended, so a config with both flags set yields 2.
                // For example, app_version 210020307 with force_upgrade false and
                // recommended_upgrade true gives 3.
                if (appUpgrade.isForceUpgrade()) {
                    return 2;
                }

                if (appUpgrade.isRecommendedUpgrade()) {
                    return 3;
                }
            }
        }

        return 0;
    }

    private final boolean checkIsRestrictAccess() {
        FirebaseServerStatus serverStatus = this.serverStatusModel;
        // A missing server_status block counts as unrestricted.
        return serverStatus != null ? serverStatus.isRestrictAccess() : false;
    }

    public final String toJson() {
        String json = AppUtils.getGSon().toJson(this);
        return json;
    }

    @Override
    public String toString() {
        return this.toJson();
    }

    public final Pair validateStatus() {
        if (this.checkIsValidInstallation()) {
            if (this.checkIsRestrictAccess()) {
                FirebaseServerStatus serverStatus = this.serverStatusModel;
                String message = serverStatus != null ? serverStatus.getMessage() : null;
                // A missing server_status block or a null restrict_msg falls back to the built-in
                // maintenance text.
                if (message == null) {
                    message = "This APP is undergoing maintenance. It will be available shortly, please try in sometime!";
                }
                return new Pair(1, message);
            } else {
                int upgradeStatus = this.checkAppUpgrade();
                // Code 0 means no upgrade applies, so the app gets 0 with an empty message. Codes
                // 2 and 3 share the default upgrade text below, which upgrade_message replaces
                // when it is present.
                if (upgradeStatus != 2 && upgradeStatus != 3) {
                    return new Pair(0, "");
                }

                String message = "This APP has a new update. You are requested to get the latest APP from Play-store.";
                FirebaseAppUpgrade appUpgrade = this.appUpgradeModel;
                if (appUpgrade != null) {
                    String upgradeMessage = appUpgrade.getMessage();
                    if (upgradeMessage != null) {
                        message = upgradeMessage;
                    }
                }
                return new Pair(upgradeStatus, message);
            }
        } else {
            return new Pair(100, "We found malicious activity on your device. You are not Authorised to use this app. Please reinstall the app from Play store.");
        }
    }

    private final boolean checkIsValidInstallation() {
        FirebaseAppUpgrade appUpgrade = this.appUpgradeModel;
        if (appUpgrade != null) {
            if (appUpgrade.isRequiredPlayStore()) {
                MyApplication application = MyApplication.instance;
                String installerPackageName = AppHelper.getAppInstance().getPackageManager()
                        .getInstallerPackageName(AppHelper.getAppInstance().getPackageName());
                // A null installer name is replaced by a placeholder so that equals is never
                // called on null. The placeholder never matches, so an install with no recorded
                // installer counts as invalid.
                boolean isFromPlayStore = (installerPackageName == null ? "UNKNOWN" : installerPackageName)
                        .equals("com.android.vending");
                String.valueOf(isFromPlayStore);
                return isFromPlayStore;
            }
        }

        return true;
    }

    public final FirebaseServerStatus getServerStatusModel() {
        return this.serverStatusModel;
    }

    public final void setServerStatusModel(FirebaseServerStatus serverStatusModel) {
        this.serverStatusModel = serverStatusModel;
    }

    public final FirebaseAppUpgrade getAppUpgradeModel() {
        return this.appUpgradeModel;
    }

    public final void setAppUpgradeModel(FirebaseAppUpgrade appUpgradeModel) {
        this.appUpgradeModel = appUpgradeModel;
    }
}
