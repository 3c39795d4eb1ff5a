/*
 * Builds the navigation directions for the screen bound to R.id.toBribeNixFragment, packing a form
 * and its config into a new Bundle each time arguments is read. Each value is stored according to
 * the interface its declared class implements, with Parcelable checked before Serializable.
 */
package bribenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

/**
 * Navigation target for R.id.toBribeNixFragment. The keys "form" and "configData" must match what
 * the receiving screen reads.
 */
data class ToBribeNixFragment(
    val form: FormCoreData,
    val configData: FormConfigModel
) : NavDirections {
    override val actionId: Int = R.id.toBribeNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, not the runtime object, so the same branch is
            // taken on every call. A class with neither interface makes reading arguments throw,
            // not building the object.
            if (Parcelable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putParcelable("form", form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putSerializable("form", form as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormCoreData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // If FormCoreData has already failed, this check is never reached.
            if (Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putParcelable("configData", configData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putSerializable("configData", configData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormConfigModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Both keys are always set when this returns, since either failure throws first.
            return result
        }
}
