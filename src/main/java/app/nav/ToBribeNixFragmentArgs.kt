/*
 * Describes the navigation action to the toBribeNixFragment destination, carrying a form and its
 * configuration. The argument bundle is rebuilt on every read. Each value is stored under its
 * property name as a Parcelable when its class allows, otherwise as a Serializable. Reading the
 * bundle fails with UnsupportedOperationException when neither applies.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

data class ToBribeNixFragmentArgs(
    val form: FormCoreData,
    val configData: FormConfigModel
) : NavDirections {
    override val actionId: Int = R.id.toBribeNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the runtime object, so every instance takes
            // the same branch; Parcelable wins when a class is both.
            if (Parcelable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormCoreData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putParcelable("configData", this.configData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putSerializable("configData", this.configData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FormConfigModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Prints the destination name and both values, but not the action id.
     */
    override fun toString(): String = "ToBribeNixFragment(form=$form, configData=$configData)"
}
