/*
 * Builds the navigation action to R.id.toBribeNixFragment, carrying a form and its config under
 * the keys "form" and "configData". Each read of arguments creates a new Bundle and picks, for
 * each value's type, whether to store it as Parcelable or Serializable. A type that is neither
 * makes the getter throw UnsupportedOperationException.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

internal data class ToBribeNixFragment(
    private val form: FormCoreData,
    private val configData: FormConfigModel
) : NavDirections {
    override val actionId: Int = R.id.toBribeNixFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The test is on the declared class, not the instance, so every call takes the same
            // branch. Parcelable is chosen first if a type implements both.
            if (Parcelable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                putParcelable("form", form as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                    throw UnsupportedOperationException(
                        FormCoreData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("form", form as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                putParcelable("configData", configData as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                    throw UnsupportedOperationException(
                        FormConfigModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("configData", configData as Serializable)
            }
        }
}
