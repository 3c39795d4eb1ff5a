/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle reads three required
 * values under fixed keys ("sub_form", "form_list", "pjpData") and throws IllegalArgumentException
 * if a key is absent or holds null. It then reads two optional flags, each defaulting to true. The
 * constructor receives the checked values, and the alias fields are filled from them once, so each
 * alias and its source name the same object.
 */
package bribenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import `in`.soltazo.partnerconnect.models.flex_form.FormConfigModel
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import java.io.Serializable

data class SubFormListFragmentArgs(
    val subForm: FormCoreData,

    val formList: Array<FormCoreData>,

    val pjpData: FormConfigModel,

    val isEdit: Boolean = true,

    val openFormByDefault: Boolean = true,
) : NavArgs {
    /** The form config, as the sub form click listeners name it. */
    @JvmField val config: FormConfigModel = pjpData
    /**
     * A second alias of pjpData, holding the same reference as config.
     */
    @JvmField val configModel: FormConfigModel = pjpData

    /** The sub form, as the sub form click listeners name it. */
    @JvmField val data: FormCoreData = subForm
    /**
     * A second alias of subForm, holding the same reference as data.
     */
    @JvmField val coreData: FormCoreData = subForm

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubFormListFragmentArgs {
            // The bundle needs the app's class loader before any get call, so that app classes
            // such as FormCoreData can be found when stored values are read.
            bundle.setClassLoader(SubFormListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("sub_form")) {
                throw IllegalArgumentException("Required argument \"sub_form\" is missing and does not have an android:defaultValue")
            }
            // This check looks only at the class, not at the bundle's contents, so it passes or
            // fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(FormCoreData::class.java) &&
                !Serializable::class.java.isAssignableFrom(FormCoreData::class.java)
            ) {
                throw UnsupportedOperationException(
                    FormCoreData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but maps to null ends here, and a value of another type fails
            // the cast with ClassCastException.
            val subForm = bundle.get("sub_form") as FormCoreData? ?: throw IllegalArgumentException(
                "Argument \"sub_form\" is marked as non-null but was passed a null value."
            )

            if (!bundle.containsKey("form_list")) {
                throw IllegalArgumentException("Required argument \"form_list\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray gives Parcelable[], which cannot be cast straight to
            // Array<FormCoreData>. Each element is cast and copied into a new array, and an empty
            // array is kept as an empty formList.
            val formList = bundle.getParcelableArray("form_list")?.map { it as FormCoreData }?.toTypedArray()
                ?: throw IllegalArgumentException(
                    "Argument \"form_list\" is marked as non-null but was passed a null value."
                )

            if (!bundle.containsKey("pjpData")) {
                throw IllegalArgumentException("Required argument \"pjpData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FormConfigModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(FormConfigModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    FormConfigModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val pjpData = bundle.get("pjpData") as FormConfigModel? ?: throw IllegalArgumentException(
                "Argument \"pjpData\" is marked as non-null but was passed a null value."
            )

            // If the key is absent, the value is true; if it is present, the stored boolean is
            // used. For example, a bundle holding only the three required keys gives isEdit = true
            // and openFormByDefault = true.
            val isEdit = if (bundle.containsKey("is_edit")) {
                bundle.getBoolean("is_edit")
            } else {
                true
            }
            val openFormByDefault = if (bundle.containsKey("open_form_by_default")) {
                bundle.getBoolean("open_form_by_default")
            } else {
                true
            }

            return SubFormListFragmentArgs(
                subForm = subForm,
                formList = formList,
                pjpData = pjpData,
                isEdit = isEdit,
                openFormByDefault = openFormByDefault
            )
        }
    }
}
