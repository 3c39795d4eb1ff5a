package `in`.soltazo.partnerconnect.models.firebase

import i9.g_2

import sc.a_2

/**
 * Class Represents Json Data which we receive from Firebase.
 * Data like server status , whether force upgrade is required or not etc
 */
open class FireBaseConfigModel {


    /**
     * Null when server_status is absent, so callers must handle a missing status.
     */
    @get:g_2("server_status")
    @set:g_2("server_status")
    var serverStatusModel: ServerStatusModel? = null

    @get:g_2("app_upgrade")
    @set:g_2("app_upgrade")
    var appUpgradeModel: AppUpgradeModel? = null
    /**
     * Falls back to a_2.a only when app_upgrade is absent. If app_upgrade is present without
     * req_login_version, this returns the field default of 0, not the fallback.
     */
    open fun getReqLoginVersion(): Long {
        return appUpgradeModel?.reqLoginVersion ?: a_2.a
    }

    override fun toString(): String {
        return "FireBaseConfigModel(serverStatusModel=$serverStatusModel, appUpgradeModel=$appUpgradeModel)"
    }
}
