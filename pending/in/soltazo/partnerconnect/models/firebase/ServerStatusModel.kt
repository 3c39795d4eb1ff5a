package `in`.soltazo.partnerconnect.models.firebase

import i9.g_2

/**
 * Class Represents Json Data which we receive from Firebase.
 * Data like server status and the message shown when access is restricted
 */
open class ServerStatusModel {
    /**
     * Defaults to false, so access counts as unrestricted unless the data sets this.
     */
    @get:g_2("restrict_access")
    @set:g_2("restrict_access")
    var isRestrictAccess: Boolean = false

    @get:g_2("restrict_msg")
    @set:g_2("restrict_msg")
    var message: String? = null

    override fun toString(): String {
        return "ServerStatusModel(isRestrictAccess=$isRestrictAccess, message=$message)"
    }
}
