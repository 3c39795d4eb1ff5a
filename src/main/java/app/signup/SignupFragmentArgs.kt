/*
 * Holds the sign-up screen's navigation arguments, a mobile number and an array of partner types,
 * and rebuilds them from a Bundle. Every missing or null argument throws IllegalArgumentException.
 */
package app.signup

import android.os.Bundle
import androidx.navigation.NavArgs
import common.StringConcatHelper
import `in`.soltazo.partnerconnect.rest.response.PartnerType

data class SignupFragmentArgs(

    val mobile: String,

    val partnerTypes: Array<PartnerType>
) : NavArgs {

    /** The mobile number, under the name the sign-up request builder reads. */
    val mobileNumber: String
        get() = mobile

    /** The partner types, under the name the partner type list reads. */
    val items: Array<PartnerType>
        get() = partnerTypes

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupFragmentArgs {
            // A false result from StringConcatHelper.containsArgument throws before any value is
            // read.
            val containsArgument =
                StringConcatHelper.containsArgument(bundle, "bundle", SignupFragmentArgs::class.java, "mobile")
            if (!containsArgument) {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null still throws.
                val mobile = bundle.getString("mobile")
                    ?: throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("partnerTypes")) {
                    throw IllegalArgumentException("Required argument \"partnerTypes\" is missing and does not have an android:defaultValue")
                } else {
                    // Each element is cast to PartnerType, and an element of another type throws
                    // ClassCastException. An empty array is accepted.
                    val partnerTypes =
                        bundle.getParcelableArray("partnerTypes")?.map { it as PartnerType }?.toTypedArray()
                            ?: throw IllegalArgumentException("Argument \"partnerTypes\" is marked as non-null but was passed a null value.")
                    return SignupFragmentArgs(mobile, partnerTypes)
                }
            }
        }
    }
}
