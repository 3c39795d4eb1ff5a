/*
 * Holds one redemption record that Gson maps to and from the JSON keys named in each annotation.
 * Fields default to zero or empty text, except status, which defaults to 1, and couponType, which
 * defaults to 2. Equality and hashing use the same subset of fields, so these items behave
 * consistently in sets, maps and diffing.
 */
package `in`.soltazo.partnerconnect.rest.request

import com.google.gson.annotations.SerializedName as JsonKey
/**
 * The class is open, but equals requires the exact same runtime class, so a subclass instance
 * never equals a plain RedemptionItem.
 */
open class RedemptionItem {
    @JsonKey("active")
    var active = 0

    @JsonKey("amount")
    var amount = 0.0

    @JsonKey("coupon_id")
    var couponId = 0

    @JsonKey("id")
    var id = 0

    @JsonKey("type")
    var type = 0

    @JsonKey("trans_id")
    var transId = ""

    @JsonKey("raz_ref_pay_id")
    var referenceId = ""

    @JsonKey("create_date")
    var createDate = ""

    @JsonKey("last_updated")
    var lastUpdated = ""

    @JsonKey("status")
    var status = 1

    @JsonKey("status_name")
    var statusName = ""

    @JsonKey("comments")
    var comments = ""

    @JsonKey("coupon_code")
    var couponCode = ""

    @JsonKey("cp_type")
    val couponType = 2

    @JsonKey("title")
    var title = ""

    @JsonKey("sku_factory_id")
    var skuFactoryId = ""

    @JsonKey("disp_name")
    var displayName = ""

    @JsonKey("geoloc")
    var geoLoc = ""

    @JsonKey("address")
    var address = ""

    @JsonKey("city")
    var city = ""

    @JsonKey("state")
    var state = ""

    @JsonKey("pincode")
    var pincode = ""


    /**
     * Compares thirteen fields. Items that differ only in type, referenceId, statusName,
     * couponType, geoLoc, address, city, state or pincode are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RedemptionItem

        if (id != other.id) return false
        if (transId != other.transId) return false
        if (couponId != other.couponId) return false
        if (createDate != other.createDate) return false
        if (lastUpdated != other.lastUpdated) return false
        if (status != other.status) return false
        if (comments != other.comments) return false
        if (active != other.active) return false
        if (couponCode != other.couponCode) return false
        if (amount != other.amount) return false
        if (title != other.title) return false
        if (skuFactoryId != other.skuFactoryId) return false
        if (displayName != other.displayName) return false

        return true
    }

    /**
     * Folds the same thirteen fields as equals, using the usual multiplier of 31, so equal items
     * get equal hashes. A field added to either method must also be added to the other.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + transId.hashCode()
        result = 31 * result + couponId
        result = 31 * result + createDate.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + status
        result = 31 * result + comments.hashCode()
        result = 31 * result + active
        result = 31 * result + couponCode.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + skuFactoryId.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

}
