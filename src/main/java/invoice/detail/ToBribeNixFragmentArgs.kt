/*
 * Navigation directions that carry a form and its configuration to the toBribeNixFragment
 * destination. Each read of arguments builds a fresh Bundle. Each value is stored under its own
 * key as Parcelable if its declared class implements Parcelable, otherwise as Serializable; if
 * neither applies, UnsupportedOperationException is thrown.
 */
package invoice.detail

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
): NavDirections {
    override val actionId: Int = R.id.toBribeNixFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not the runtime object, so every instance takes
            // the same branch; the cast on the next line then matches that test.
            if (Parcelable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putParcelable("form", this.form as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormCoreData::class.java)) {
                result.putSerializable("form", this.form as Serializable)
            } else {
                throw UnsupportedOperationException(FormCoreData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putParcelable("configData", this.configData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)) {
                result.putSerializable("configData", this.configData as Serializable)
            } else {
                throw UnsupportedOperationException(FormConfigModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * actionId is left out of the string; only the two carried values appear.
     */
    override fun toString(): String = "ToBribeNixFragment(form=$form, configData=$configData)"
}
