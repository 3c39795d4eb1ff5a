package `in`.soltazo.partnerconnect.models.firebase

import i9.g_2

/**
 * Class Represents Json Data which we receive from Firebase.
 * Data like app version , whether force upgrade is required or not etc
 */
open class AppUpgradeModel {

    /**
     * The string on the getter and on the setter is the key in the Firebase data, so a property
     * can be renamed without changing the key. Both must keep the same string.
     */
    @get:g_2("app_version")
    @set:g_2("app_version")
    var prodAppVersion: Int = 0

    /**
     * This is a Long, unlike prodAppVersion, which is an Int.
     */
    @get:g_2("req_login_version")
    @set:g_2("req_login_version")
    var reqLoginVersion: Long = 0

    @get:g_2("force_upgrade")
    @set:g_2("force_upgrade")
    var isForceUpgrade: Boolean = false

    @get:g_2("recommended_upgrade")
    @set:g_2("recommended_upgrade")
    var isRecommendedUpgrade: Boolean = false

    @get:g_2("upgrade_message")
    @set:g_2("upgrade_message")
    var message: String? = null

    /**
     * Lists every field. A missing message prints as "null".
     */
    override fun toString(): String {
        return "AppUpgradeModel(prodAppVersion=$prodAppVersion, reqLoginVersion=$reqLoginVersion, isForceUpgrade=$isForceUpgrade, isRecommendedUpgrade=$isRecommendedUpgrade, message=$message)"
    }

}
