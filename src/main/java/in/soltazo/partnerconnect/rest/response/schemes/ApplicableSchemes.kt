/*
 * Gson model of one applicable scheme that pairs a SchemeMetaData with a SchemeOutput. Keys
 * missing from the JSON leave the defaults of "" and null.
 */
package `in`.soltazo.partnerconnect.rest.response.schemes

import com.google.gson.annotations.SerializedName

class ApplicableSchemes {

    @SerializedName("scheme_meta_data")
    var schemeMetaData: SchemeMetaData? = null

    @SerializedName("scheme_output")
    var schemeOutput: SchemeOutput? = null

    @SerializedName("action")
    var action: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * Gives 0 when schemeMetaData is null, the same value as a scheme_type of 0, so callers cannot
     * tell the two apart.
     */
    fun getSchemeType() = schemeMetaData?.schemeType ?: 0

    override fun toString(): String {
        return ("ApplicableSchemesItem{" +
                "scheme_output = '" +
                schemeOutput +
                '\'' +
                ",action = '" +
                action +
                '\'' +
                ",type = '" +
                type +
                '\'' +
                ",scheme_meta_data = '" +
                schemeMetaData +
                '\'' +
                "}")
    }

    companion object
}
