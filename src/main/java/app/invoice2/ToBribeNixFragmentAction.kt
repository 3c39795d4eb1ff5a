/*
 * Navigation directions that carry a form and its configuration to one fixed destination. The
 * bundle is rebuilt each time arguments is read. Each value is stored as Parcelable when its
 * declared class allows it, and as Serializable otherwise.
 */
package app.invoice2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import java.io.Serializable

/**
 * Directions to toBribeNixFragment. The destination must read the keys "form" and "configData"
 * under these exact names.
 */
data class ToBribeNixFragmentAction(
val form: FormCoreData,
val configData: FormConfigModel,
): NavDirections {
    override val actionId: Int =  R.id.toBribeNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This checks the declared class, not the runtime object, so the branch is fixed per
            // type. Parcelable wins if a class implements both.
            if (Parcelable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                // This is thrown when arguments is read, not at construction, so an unsupported
                // type fails only when navigation builds the bundle.
                throw UnsupportedOperationException(FormCoreData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putParcelable("configData", this.configData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putSerializable("configData", this.configData as Serializable)
            } else {
                throw UnsupportedOperationException(FormConfigModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Only the two argument values are shown; the action id is left out.
     */
    override fun toString(): String = "ToBribeNixFragment(form=$form, configData=$configData)"
}
