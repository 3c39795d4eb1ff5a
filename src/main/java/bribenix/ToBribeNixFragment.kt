package bribenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Navigation target for R.id.toBribeNixFragment. The keys "form" and "configData" must match what
 * the receiving screen reads.
 */
data class ToBribeNixFragment(
    val form: FormCoreData,
    val configData: FormConfigModel
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                // The check runs on the declared class, so it picks the same branch for every
                // instance. Parcelable wins when a type implements both interfaces.
                Parcelable::class.java.isAssignableFrom(FormCoreData::class.java) -> {
                    putParcelable("form", form as Parcelable)
                }
                java.io.Serializable::class.java.isAssignableFrom(FormCoreData::class.java) -> {
                    putSerializable("form", form as java.io.Serializable)
                }
                else -> {
                    // Thrown from getArguments, so no bundle is returned.
                    throw UnsupportedOperationException("${FormCoreData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            when {
                Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java) -> {
                    putParcelable("configData", configData as Parcelable)
                }
                java.io.Serializable::class.java.isAssignableFrom(FormConfigModel::class.java) -> {
                    putSerializable("configData", configData as java.io.Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${FormConfigModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    /**
     * This must be an action id in the navigation graph for the navigation call to succeed.
     */
    override val actionId: Int = R.id.toBribeNixFragment
}
