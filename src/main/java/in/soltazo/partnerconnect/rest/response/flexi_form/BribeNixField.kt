/*
 * Models one field of a server-driven form: Gson fills its configuration from JSON through the
 * SerializedName alias JsonField, and the app stores the user's answer in the userInput fields.
 * The views read the display helpers (mandatoryLabel, placeHolderOrLabel, userInputWithPrefix).
 * isValid runs runValidation, which picks a check first by type and then by validations.type, and
 * returns a pass flag with a message that is shown as a toast. Multi-value answers live in one
 * string joined by "&and;", which addInputToList and removeInputFromList keep up to date and the
 * count checks split apart again. The field also implements Parcelable.
 */
package `in`.soltazo.partnerconnect.rest.response.flexi_form

import app.util.AppUtils
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import app.comments.DateFormatter
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.models.AddressData
import `in`.soltazo.partnerconnect.sukisaathi.R
import com.google.gson.annotations.SerializedName as JsonField
import kotlin.Pair
/**
 * Only the annotated properties use explicit JSON keys; the others below have none, so Gson
 * matches them by their own property names when it fills this object.
 */
class BribeNixField() : Parcelable {

    @JsonField("fieldId")
    var fieldId = 0

    @JsonField("step")
    var step = 1

    /**
     * The first key of runValidation's dispatch: "button", "textField", "widgetButton" and
     * "nestedForm" have checks, and any other value, including the default "", always passes.
     */
    @JsonField("type")
    var type = ""

    @JsonField("key")
    var key = ""

    @JsonField("label")
    var label = ""

    @JsonField("placeholder")
    var placeholder = ""

    /**
     * Only "currency", compared ignoring case, matters here, because it makes
     * getUserInputWithPrefix put prefix in front of the value.
     */
    @JsonField("subtype")
    var subtype = ""

    @JsonField("prefix")
    var prefix = ""

    @JsonField("useAsHeader")
    var useAsHeader : Boolean? = null

    /**
     * When null, runValidation accepts any input for every type. Otherwise its type picks the
     * check, and its minLength and maxLength mean selection counts, numeric bounds, text lengths
     * or digit counts, depending on that check.
     */
    @JsonField("validations")
    var validations : BribeNixFieldValidation? = null

    /**
     * Passed to validations.isRequiredField, which decides whether a blank value is allowed when
     * forPreview is false.
     */
    @JsonField("useAsPreview")
    var useAsPreview : Boolean? = null

    /**
     * Printed before the label as "<sequence>. ", so a field with sequence 0 reads "0. label".
     */
    @JsonField("sequence")
    var sequence = 0

    @JsonField("onSubmit")
    var onSubmit : BribeNixEventCallBack? = null

    @JsonField("parentField")
    var parentField : Int? = null


    /**
     * The JVM field is marked transient, and Gson skips transient fields by default, so this value
     * never comes from or goes to JSON.
     */
    @Transient
    var parentInput : Long = 0

    /**
     * For a geoLocation field this must be set, because a filled-in location with no address data
     * fails validation.
     */
    var addressData : AddressData? = null

    /** The picked address, for the Kotlin callers that ask for it with getAddressData(). */
    @JvmName("addressDataOf")
    fun getAddressData(): AddressData? = addressData

    /**
     * This holds a single value, or for checkBox and imageUpload a list joined by "&and;", for
     * example "a&and;b".
     */
    var userInput = ""
    /**
     * Read only by the mobile check when validations.otpBased.otpValidationRequired is true, where
     * a correct-length number still fails until this is true.
     */
    var userInputValidated : Boolean = false
    /**
     * The customDropDown check passes only when this is non-null and userInput is filled in, so
     * setting the text alone is not enough.
     */
    var userInputId : Long? = null
    /**
     * The subForm check counts these entries against minLength and maxLength; null and empty are
     * both treated as no answer.
     */
    var userInputForms : ArrayList<FormCoreData>? = null
    var userInputOTP : String? = null

    /**
     * Blank input is ignored. With "x" already stored, adding "y" gives "x&and;y". Duplicates are
     * not checked, so adding "x" twice stores two entries, and both count towards the min and max
     * checks.
     */
    fun addInputToList(input : String){
        // Special case where user input is a list of string delimited by &and;

        if(AppUtils.hasValue(input)){
            // The separator is added only when something is already stored, so the first entry
            // never starts with "&and;".
            userInput = if(AppUtils.hasValue(userInput)){
                userInput + "&and;" + input
            } else{
                input
            }
        }
    }

    /**
     * The value is built as "<sequence>. <label>", and a red " *" is added only when validations
     * exists and isRequired is true. With sequence 3 and label "Name", a required field gives "3.
     * Name *", where the span covers the last two characters, from index 7 to 9.
     */
    fun getMandatoryLabel() : CharSequence {
        return validations?.let {
            if(it.isRequired){
                val builder = SpannableStringBuilder()
                builder.append(sequence.toString() + ". " + label)
                val start = builder.length
                builder.append(" *")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red colour from spreading to text appended
                // later at either edge of the marker.
                builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            } else{
                sequence.toString() + ". " + label
            }
        } ?: (sequence.toString() + ". " + label)
    }

    // The field views read these three as properties.

    val mandatoryLabel: CharSequence
        /**
         * The Kotlin getter would compile to getMandatoryLabel(), the same JVM signature as the
         * function above, so the JvmName gives it another name and the two can coexist; the same
         * holds for the next two properties.
         */
        @JvmName("mandatoryLabelOf") get() = getMandatoryLabel()

    val placeHolderOrLabel: String
        @JvmName("placeHolderOrLabelOf") get() = getPlaceHolderOrLabel()

    val userInputWithPrefix: String
        @JvmName("userInputWithPrefixOf") get() = getUserInputWithPrefix()

    /**
     * A blank placeholder falls back to the label, and every validation message uses this value as
     * the field's name.
     */
    fun getPlaceHolderOrLabel() : String {
        return if(AppUtils.hasValue(placeholder)){
            placeholder
        } else{
            label
        }
    }


    /**
     * With subtype "Currency", prefix "USD" and userInput "250", the result is "USD 250". When the
     * subtype differs or the prefix is blank, the raw userInput is returned as it is.
     */
    fun getUserInputWithPrefix() : String {
        return if(subtype.equals("currency", true) && AppUtils.hasValue(prefix)){
            prefix + " " + userInput
        } else{
            userInput
        }
    }





    /**
     * Filled-in values are still checked when forPreview is true; only empty fields are let
     * through. The reason is shown as a toast only when showError is set and the check failed.
     */
    fun isValid(showError : Boolean, forPreview : Boolean = false) : Boolean {
        // runValidation always returns a non-null reason, which is "" whenever valid is true, so
        // the toast only ever shows a real message.
        val (valid, reason) =  runValidation(forPreview)
        if(showError && !valid){
            AppUtils.showToast(reason)
        }
        return valid
    }

    /**
     * The default forPreview of true here is never used, because isValid always passes its own
     * value on. Each branch yields Pair(valid, message), and a few branches return early with the
     * same shape.
     */
    private fun runValidation(forPreview: Boolean = true) : Pair<Boolean, String> {

        // Without a validations object no rule applies, so every type and every value passes.
        if(validations != null){
            // An unknown combination of type and validations.type falls to an else that passes, so
            // a new validation type is accepted until a branch is added for it.
            return when(type){
                "button" -> {
                    when(validations?.type){
                        "radioButton" -> {
                            if(AppUtils.hasValue(userInput)){
                                // The chosen value must be found, via contains, in what
                                // validations.getNonNullValue() returns; a blank value is handled
                                // by the else branch instead.
                                if(validations!!.getNonNullValue().contains(userInput)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }
                            } else{
                                // This blank-value rule repeats in almost every branch: a blank
                                // answer passes during a preview, or when isRequiredField says the
                                // field is optional, and otherwise fails with a "please select" or
                                // "please enter" message.
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }
                        "dropDown" -> {
                            if(AppUtils.hasValue(userInput)){
                                if(validations!!.getNonNullValue().contains(userInput)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }
                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "switch" -> {
                            // A switch accepts only "true" or "false", ignoring case, and does not
                            // use the blank-value rule, so an empty switch fails even when
                            // forPreview is true or the field is optional.
                            if(userInput.equals("true", true) || userInput.equals("false", true)){
                                return Pair(true, "")
                            } else{
                                return Pair(false, MyApplication.instance.getString(R.string.select_s, getPlaceHolderOrLabel()))
                            }
                        }

                        "checkBox" -> {
                            if(AppUtils.hasValue(userInput)){
                                // Blank pieces are dropped before counting, so "a&and;&and;b"
                                // counts as 2 selections. Here minLength and maxLength are
                                // selection counts, and 0 turns either check off.
                                val splitInput = userInput.split("&and;").filter { str -> AppUtils.hasValue(str) }
                                // The minimum is checked before the maximum, so when both limits
                                // are set, a count below minLength always reports the minimum
                                // message.
                                if(validations!!.minLength > 0 && splitInput.size < validations!!.minLength){
                                    Pair(false, MyApplication.instance.getString(R.string.select_at_least_d_s, validations!!.minLength, getPlaceHolderOrLabel()))
                                } else if(validations!!.maxLength > 0 && splitInput.size > validations!!.maxLength){
                                    Pair(false, MyApplication.instance.getString(R.string.can_select_maximum_d_s, validations!!.maxLength, getPlaceHolderOrLabel()))
                                } else{
                                    Pair(true, "")
                                }
                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "seekBar" -> {
                            if(AppUtils.hasValue(userInput)){

                                val numericValue = AppUtils.toDoubleOr(userInput, 0.0)
                                when {
                                    validations!!.minLength > 0 && numericValue < validations!!.minLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_more_than_d, getPlaceHolderOrLabel(), validations!!.minLength))
                                    }
                                    validations!!.maxLength > 0 && numericValue > validations!!.maxLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_less_than_d, getPlaceHolderOrLabel(), validations!!.maxLength))
                                    }
                                    else -> {
                                        Pair(true, "")
                                    }
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        else -> {
                            Pair(true, "")
                        }
                    }
                }

                "textField" -> {
                    when(validations?.type){
                        "email" -> {
                            // The value is trimmed first, so a field holding only spaces is
                            // handled as blank and not as a malformed address.
                            val str = AppUtils.trimmed(userInput)
                            val validValue = if(AppUtils.isNullOrEmpty(str)){
                                // Means the value is blank
                                forPreview || !validations!!.isRequiredField(useAsPreview)
                            } else{
                                // The trimmed text must fully match Android's
                                // Patterns.EMAIL_ADDRESS. A partial match is not enough, because
                                // matches() checks the whole string.
                                Patterns.EMAIL_ADDRESS.matcher(AppUtils.trimmed(str)).matches()
                            }
                            if(validValue){
                                Pair(true, "")
                            } else{
                                Pair(false, MyApplication.instance.getString(R.string.enter_valid_, getPlaceHolderOrLabel()))
                            }
                        }

                        "double" -> {
                            if(AppUtils.hasValue(userInput)){

                                val numericValue = AppUtils.toDoubleOr(userInput, 0.0)
                                when {
                                    validations!!.minLength > 0 && numericValue < validations!!.minLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_more_than_d, getPlaceHolderOrLabel(), validations!!.minLength))
                                    }
                                    validations!!.maxLength > 0 && numericValue > validations!!.maxLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_less_than_d, getPlaceHolderOrLabel(), validations!!.maxLength))
                                    }
                                    else -> {
                                        Pair(true, "")
                                    }
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "mobile" -> {
                            if(AppUtils.hasValue(userInput)){

                                // Without a positive maxLength, a mobile number must be exactly 10
                                // characters long. This compares length only, so any 10 characters
                                // pass this step.
                                val maxLength = if(validations!!.maxLength > 0){
                                    validations!!.maxLength
                                } else{
                                    10
                                }

                                if(userInput.length == maxLength){

                                    // The OTP condition is checked only after the length matches,
                                    // so a too-short number reports the digit message even when it
                                    // is also unverified.
                                    if(validations?.otpBased?.otpValidationRequired == true && !userInputValidated){
                                        Pair(false, MyApplication.instance.getString(R.string.please_verify_s, getPlaceHolderOrLabel()))
                                    } else{
                                        Pair(true, "")
                                    }
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_valid_d_digit_s, maxLength, getPlaceHolderOrLabel()))
                                }



                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "string" -> {
                            if(AppUtils.hasValue(userInput)){
                                val length = userInput.length
                                when {
                                    // Exact-length mode is checked first and compares against
                                    // minLength. With minLength 4 in that mode, "abc" fails with
                                    // "must be 4 char long" before the ordinary min and max checks
                                    // run.
                                    validations!!.isExactLength() && length != validations!!.minLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_d_char_long, getPlaceHolderOrLabel(), validations!!.minLength))
                                    }
                                    validations!!.minLength > 0 && length < validations!!.minLength -> {
                                        Pair(false, getPlaceHolderOrLabel() + " " + MyApplication.instance.getString(R.string.length_must_be_more_than) + " " + validations!!.minLength)
                                    }
                                    // This is true only when maxLength is at least 1 and below the
                                    // length: with maxLength 5, a six-character value fails, a
                                    // five-character value passes, and maxLength 0 turns the limit
                                    // off.
                                    validations!!.maxLength in 1 until length -> {
                                        Pair(false, getPlaceHolderOrLabel() + " " + MyApplication.instance.getString(R.string.length_must_be_less_than) + " " + validations!!.maxLength)
                                    }
                                    else -> {
                                        Pair(true, "")
                                    }
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "integer" -> {
                            if(AppUtils.hasValue(userInput)){

                                // Whole numbers are converted with AppUtils.toIntOr, with 0 as the
                                // fallback given to it, and then bounded by minLength and
                                // maxLength like the double branch.
                                val numericValue = AppUtils.toIntOr(0, userInput)
                                when {
                                    validations!!.minLength > 0 && numericValue < validations!!.minLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_more_than_d, getPlaceHolderOrLabel(), validations!!.minLength))
                                    }
                                    // The same range idiom as the string branch: with maxLength
                                    // 100, 101 fails and 100 passes.
                                    validations!!.maxLength in 1 until numericValue -> {
                                        Pair(false, MyApplication.instance.getString(R.string.s_must_be_less_than_d, getPlaceHolderOrLabel(), validations!!.maxLength))
                                    }
                                    else -> {
                                        Pair(true, "")
                                    }
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "pinCode" -> {
                            if(AppUtils.hasValue(userInput)){

                                // Without a positive maxLength, a pin code must be exactly 6
                                // characters; like the mobile check, this compares length only.
                                val maxLength = if(validations!!.maxLength > 0){
                                    validations!!.maxLength
                                } else{
                                    6
                                }

                                if(userInput.length == maxLength){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_valid_d_digit_s, maxLength, getPlaceHolderOrLabel()))
                                }


                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_enter_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        else -> {
                            Pair(true, "")
                        }
                    }
                }

                "widgetButton" -> {
                    when(validations?.type){
                        "date" -> {
                            if(AppUtils.hasValue(userInput)){

                                // The filled-in value must parse with the "dd-MM-yyyy" pattern, so
                                // day, month and year are separated by hyphens in that order.
                                if(DateFormatter.isValidFormat(userInput, "dd-MM-yyyy")){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "time" -> {
                            if(AppUtils.hasValue(userInput)){

                                // "hh:mm aa" is the 12-hour form with an AM/PM marker, so a
                                // 24-hour value such as "18:30" without a marker does not match
                                // this pattern.
                                if(DateFormatter.isValidFormat(userInput, "hh:mm aa")){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "imageUpload" -> {
                            if(AppUtils.hasValue(userInput)){
                                // Uploaded images are counted the same way as checkBox selections:
                                // blank pieces are dropped first. With minLength 2, "img1&and;"
                                // counts as 1 and fails.
                                val splitInput = userInput.split("&and;").filter { str -> AppUtils.hasValue(str) }
                                if(validations!!.minLength > 0 && splitInput.size < validations!!.minLength){
                                    Pair(false, MyApplication.instance.getString(R.string.upload_at_least_d_s, validations!!.minLength, getPlaceHolderOrLabel()))
                                } else if(validations!!.maxLength > 0 && splitInput.size > validations!!.maxLength){
                                    Pair(false, MyApplication.instance.getString(R.string.can_upload_maximum_d_s, validations!!.maxLength, getPlaceHolderOrLabel()))
                                } else{
                                    Pair(true, "")
                                }
                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "dateTime" -> {
                            if(AppUtils.hasValue(userInput)){

                                // The combined value must hold both parts in order, the date
                                // pattern, a space, then the 12-hour time.
                                if(DateFormatter.isValidFormat(userInput, "dd-MM-yyyy hh:mm aa")){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        "geoLocation" -> {
                            if(AppUtils.hasValue(userInput)){

                                // A filled-in location passes only when its address data is present
                                try {
                                    // This returns from runValidation directly, skipping the
                                    // Pair(true, "") that follows the try block.
                                    if(addressData == null){
                                        return Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                    }
                                } catch (e : Exception){
                                    e.printStackTrace()
                                    return Pair(false, MyApplication.instance.getString(R.string.select_valid_s, getPlaceHolderOrLabel()))
                                }
                                Pair(true, "")

                            } else{
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel()))
                                }
                            }
                        }

                        else -> {
                            Pair(true, "")
                        }
                    }
                }

                "nestedForm" -> {
                    when(validations!!.type){
                        "subForm" -> {
                            // No forms at all goes to the blank-value rule; the count limits below
                            // apply only once at least one form is present.
                            if(userInputForms.isNullOrEmpty()){
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    Pair(false, MyApplication.instance.getString(R.string.please_select_s_to_continue, getPlaceHolderOrLabel()))
                                }
                            } else{
                                when {
                                    // With minLength 2 and one entry, this fails with "provide at
                                    // least 2". The ?: 0 only satisfies the null type, because
                                    // this branch runs only when the list is not empty.
                                    validations!!.minLength > 0 && (userInputForms?.size
                                        ?: 0) < validations!!.minLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.provide_at_least_d_s, validations!!.minLength, getPlaceHolderOrLabel()))
                                    }
                                    validations!!.maxLength > 0 && (userInputForms?.size
                                        ?: 0) > validations!!.maxLength -> {
                                        Pair(false, MyApplication.instance.getString(R.string.can_provide_maximum_d_s, validations!!.maxLength, getPlaceHolderOrLabel()))
                                    }
                                    else -> {
                                        Pair(true, "")
                                    }
                                }
                            }
                        }

                        "customDropDown" -> {
                            // A typed text with no userInputId counts as not chosen, the same as
                            // an empty field.
                            if(!AppUtils.hasValue(userInput) || userInputId == null){
                                if(forPreview || !validations!!.isRequiredField(useAsPreview)){
                                    Pair(true, "")
                                } else{
                                    // When text is present but has no id, the message asks the
                                    // user to add the entry before continuing instead of asking
                                    // them to select one.
                                    val message = if(userInputId == null && AppUtils.hasValue(userInput)){
                                        MyApplication.instance.getString(R.string.please_add_s_before_continue, getPlaceHolderOrLabel())
                                    } else{
                                        MyApplication.instance.getString(R.string.please_select_s, getPlaceHolderOrLabel())
                                    }
                                    Pair(false, message)
                                }
                            } else{
                                Pair(true, "")
                            }
                        }

                        else -> {
                            Pair(true, "")
                        }
                    }
                }

                else -> {
                    Pair(true, "")
                }
            }
        } else{
            // The same passing result as the unknown-type fallbacks above, here for a field whose
            // validations object is null.
            return Pair(true, "")
        }

    }

    /**
     * Only the first matching entry is removed. Blank pieces are dropped and the rest rejoined, so
     * removing "a" from "a&and;&and;b" leaves "b". If input is not present, the list is still
     * rewritten without its blank pieces.
     */
    fun removeInputFromList(input : String){
        // Blank input leaves userInput unchanged. It does not even remove the blank pieces.
        if(AppUtils.hasValue(input)){

            val mutableSplit = userInput.split("&and;").filter {
                AppUtils.hasValue(it)
            }.toMutableList()

            // MutableList.remove drops only the first equal element, so for "x&and;y&and;x",
            // removing "x" leaves "y&and;x".
            mutableSplit.remove(input)
            // Rejoining an emptied list gives "", so removing the last entry leaves userInput
            // blank and the field counts as unanswered.
            userInput = mutableSplit.joinToString("&and;")

        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a single int is written to the parcel; none of this field's properties are written.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BribeNixField> {
        override fun createFromParcel(parcel: Parcel): BribeNixField {
            // The int written by writeToParcel is read and dropped, and a new field with default
            // values is returned.
            parcel.readInt()
            return BribeNixField()
        }

        override fun newArray(size: Int): Array<BribeNixField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BribeNixField> = Creator()
    }

}
