/*
 * Gson model of a scheme's rule settings, with one field per JSON key named in its
 * @SerializedName. It has no logic beyond defaults and toString. ApplicableSchemes.getSchemeType
 * reads schemeType from it, and image is private with no accessor, so within this class only
 * toString reads it.
 */
package `in`.soltazo.partnerconnect.rest.response.schemes

import com.google.gson.annotations.SerializedName

class SchemeMetaData {

    /**
     * String fields default to "" rather than null, so reads such as endDate.length need no null
     * check when the key is absent.
     */
    @SerializedName("end_date")
    var endDate: String = ""

    @SerializedName("sr_desp")
    var srDesp: String = ""

    /**
     * Int fields default to 0 when absent, which looks the same as a 0 sent in the JSON.
     */
    @SerializedName("rule_base_unit")
    var ruleBaseUnit = 0

    @SerializedName("image")
    private var image: String = ""

    @SerializedName("usage_limit")
    var usageLimit = 0

    @SerializedName("output_sku_id")
    var outputSkuId: String = ""

    /**
     * outputDiscountVal, maxVal and minVal are Double fields and default to 0.0.
     */
    @SerializedName("output_discount_val")
    var outputDiscountVal = 0.0

    @SerializedName("scheme_exclusivity")
    var schemeExclusivity = 0

    @SerializedName("sm_id")
    var smId = 0

    @SerializedName("description")
    var description: String = ""

    @SerializedName("applicable_on_exclusivity")
    var applicableOnExclusivity = 0

    /**
     * isRecursive is an Int, not a Boolean, so whatever number the JSON gives is kept as it is.
     */
    @SerializedName("is_recursive")
    var isRecursive = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("entity_id")
    var entityId = 0

    @SerializedName("type")
    var type = 0

    @SerializedName("comparator")
    var comparator = 0

    @SerializedName("sr_id")
    var srId = 0

    @SerializedName("max_val")
    var maxVal = 0.0

    @SerializedName("applicable_on")
    var applicableOn = 0

    @SerializedName("scheme_type")
    var schemeType = 0

    @SerializedName("min_val")
    var minVal = 0.0

    @SerializedName("start_date")
    var startDate: String = ""

    /**
     * Prints all 22 fields in declaration order. Strings are wrapped in single quotes and numbers
     * are not, so a default Double shows as 0.0 and a default Int as 0.
     */
    override fun toString(): String {
        return ("SchemeMetaData{" +
                "endDate='" +
                endDate +
                '\'' +
                ", srDesp='" +
                srDesp +
                '\'' +
                ", ruleBaseUnit=" +
                ruleBaseUnit +
                ", image='" +
                image +
                '\'' +
                ", usageLimit=" +
                usageLimit +
                ", outputSkuId='" +
                outputSkuId +
                '\'' +
                ", outputDiscountVal=" +
                outputDiscountVal +
                ", schemeExclusivity=" +
                schemeExclusivity +
                ", smId=" +
                smId +
                ", description='" +
                description +
                '\'' +
                ", applicableOnExclusivity=" +
                applicableOnExclusivity +
                ", isRecursive=" +
                isRecursive +
                ", title='" +
                title +
                '\'' +
                ", entityId=" +
                entityId +
                ", type=" +
                type +
                ", comparator=" +
                comparator +
                ", srId=" +
                srId +
                ", maxVal=" +
                maxVal +
                ", applicableOn=" +
                applicableOn +
                ", schemeType=" +
                schemeType +
                ", minVal=" +
                minVal +
                ", startDate='" +
                startDate +
                '\'' +
                '}')
    }

    companion object
}
