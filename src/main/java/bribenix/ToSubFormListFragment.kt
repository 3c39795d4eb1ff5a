/*
 * Directions to the screen bound to R.id.toSubFormListFragment, carrying a sub-form, a list of
 * forms, config data and two flags. Each read of arguments builds a new Bundle. The two single
 * objects go through the same Parcelable-then-Serializable check as the other directions, while
 * the array and the flags are written directly.
 */
package bribenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R

data class ToSubFormListFragment(
    val subForm: FormCoreData,
    val formList: Array<FormCoreData>,
    val pjpData: FormConfigModel,
    val isEdit: Boolean,
    val openFormByDefault: Boolean
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                // If FormCoreData implements neither interface, this throws before any other key
                // is written.
                Parcelable::class.java.isAssignableFrom(FormCoreData::class.java) -> {
                    putParcelable("sub_form", subForm as Parcelable)
                }
                java.io.Serializable::class.java.isAssignableFrom(FormCoreData::class.java) -> {
                    putSerializable("sub_form", subForm as java.io.Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${FormCoreData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Stored directly as a Parcelable array, with no check and no Serializable fallback,
            // unlike subForm.
            putParcelableArray("form_list", formList)
            when {
                Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java) -> {
                    putParcelable("pjpData", pjpData as Parcelable)
                }
                // Reached only when FormConfigModel is not Parcelable.
                java.io.Serializable::class.java.isAssignableFrom(FormConfigModel::class.java) -> {
                    putSerializable("pjpData", pjpData as java.io.Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${FormConfigModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Both flags are always written, so a reader finds false rather than a missing key
            // when either is false.
            putBoolean("is_edit", isEdit)
            putBoolean("open_form_by_default", openFormByDefault)
        }
    }

    override val actionId: Int = R.id.toSubFormListFragment
}
