package kyclog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the KYC log screen: the KYC (kyc_id), the KYC data entry (kyc_data_id, 0 when the
 * form has none) and whether the form is only viewed (viewOnly).
 */
data class KycLogData(
    val kycId: Int,
    val kycDataId: Int,
    val viewOnly: Boolean
) : NavArgs {
    /** The KYC data entry, under the name the add-log action uses. */
    val dataId: Int
        get() = kycDataId

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycLogData {
            bundle.classLoader = KycLogData::class.java.classLoader
            if (!bundle.containsKey("kyc_id")) {
                throw IllegalArgumentException("Required argument \"kyc_id\" is missing and does not have an android:defaultValue")
            }
            return KycLogData(
                bundle.getInt("kyc_id"),
                bundle.getInt("kyc_data_id", 0),
                bundle.getBoolean("viewOnly", false)
            )
        }
    }
}
