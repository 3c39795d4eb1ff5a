/*
 * Carries one form field's validation rules as parsed from JSON by Gson and answers the field
 * views' questions: required, length limits, camera, gallery and location use. Helpers read the
 * nullable Boolean flags, treating null as false. Parcelling keeps only a marker, so an instance
 * comes back with its constructor defaults.
 */
package `in`.soltazo.partnerconnect.rest.response.flexi_form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Like the other flexi form classes, only a marker int goes into the Parcel, so no body property
 * is written.
 */
class BribeNixFieldValidation(): Parcelable {
    @SerializedName("isRequired")
    var isRequired: Boolean = false

    @SerializedName("maxLength")
    var maxLength: Int = 0

    @SerializedName("minLength")
    var minLength: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("values")
    private var values: ArrayList<String>? = ArrayList()

    @SerializedName("valueSet")
    var valueSet: ArrayList<BribeNixFieldValueSet>? = null

    @SerializedName("isVisible")
    var isVisible: Boolean? = true

    /**
     * Copies isVisible's starting value, so it defaults to true; a value later set into isVisible
     * does not change it.
     */
    @SerializedName("isEnable")
    var isEnable: Boolean? = isVisible

    @SerializedName("allowedSpecialCharacter")
    var allowedSpecialCharacter: Boolean? = false

    /**
     * These chained initializers copy starting values only, so all four flags start false.
     */
    @SerializedName("allowFromCamera")
    private var allowFromCamera: Boolean? = allowedSpecialCharacter

    @SerializedName("allowFromGallery")
    private var allowFromGallery: Boolean? = allowFromCamera

    @SerializedName("useCurrentLocationOnly")
    private var useCurrentLocationOnly: Boolean? = allowFromGallery

    @SerializedName("useSelfieCamera")
    private var useSelfieCamera: Boolean? = allowFromCamera

    @SerializedName("otpBased")
    var otpBased: OTPBasedValidation? = null

    @SerializedName("restrictedValuesOnly")
    var restrictedValuesOnly: Boolean? = null

    @SerializedName("subForm")
    var subForm: FormCoreData? = null

    fun getNonNullValue() = values ?: ArrayList()

    /**
     * Example: maxLength 500 gives 3 for integer (digits in 500), 3 + 4 = 7 for double and 500
     * otherwise; a maxLength of 0 or below gives 0.
     */
    fun getValueSafeMaxLength() = when {
        maxLength > 0 -> when (type) {
            "integer" -> maxLength.toString().length
            "double" -> maxLength.toString().length + 4
            else -> maxLength
        }
        else -> 0
    }

    /** getValueSafeMaxLength(), as the field views read it. */
    val valueSafeMaxLength: Int
        /**
         * The JVM name avoids a clash with getValueSafeMaxLength(), which the getter's default
         * name would duplicate.
         */
        @JvmName("valueSafeMaxLengthOf") get() = getValueSafeMaxLength()

    fun isCameraAllowed() = allowFromCamera == true

    fun isExactLength() = minLength > 0 && maxLength > 0 && minLength == maxLength

    fun isGalleryAllowed() = allowFromGallery == true

    /**
     * if required is already set, then always return true
     */
    fun isRequiredField(requiredFromExternalSource: Boolean? = false) = requiredFromExternalSource == true || isRequired

    fun useCurrentLocationOnly() = useCurrentLocationOnly == true

    fun useSelfieCameraOnly() = useSelfieCamera == true

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BribeNixFieldValidation> {
        override fun createFromParcel(parcel: Parcel): BribeNixFieldValidation {
            // Reads back the marker int written by writeToParcel.
            parcel.readInt()
            // Returns a fresh instance, so every field holds its initializer default.
            return BribeNixFieldValidation()
        }

        override fun newArray(size: Int): Array<BribeNixFieldValidation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BribeNixFieldValidation> = Creator()
    }
}
