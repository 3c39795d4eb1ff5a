package `in`.soltazo.partnerconnect.rest.request

import com.google.gson.annotations.SerializedName
/**
 * The class is open, but equals checks javaClass, so a subclass instance never equals a plain
 * RedemptionItem even when all fields match.
 */
open class RedemptionItem {
    @SerializedName("active")
    var active = 0

    @SerializedName("amount")
    var amount = 0.0

    @SerializedName("coupon_id")
    var couponId = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    var type = 0

    @SerializedName("trans_id")
    var transId = ""

    @SerializedName("raz_ref_pay_id")
    var referenceId = ""

    @SerializedName("create_date")
    var createDate = ""

    @SerializedName("last_updated")
    var lastUpdated = ""

    @SerializedName("status")
    var status = 1

    @SerializedName("status_name")
    var statusName = ""

    @SerializedName("comments")
    var comments = ""

    @SerializedName("coupon_code")
    var couponCode = ""

    /**
     * Read-only and always 2, so every instance carries the same cp_type value.
     */
    @SerializedName("cp_type")
    val couponType = 2

    @SerializedName("title")
    var title = ""

    @SerializedName("sku_factory_id")
    var skuFactoryId = ""

    @SerializedName("disp_name")
    var displayName = ""

    @SerializedName("geoloc")
    var geoLoc = ""

    @SerializedName("address")
    var address = ""

    @SerializedName("city")
    var city = ""

    @SerializedName("state")
    var state = ""

    @SerializedName("pincode")
    var pincode = ""


    /**
     * Compares only id, transId, couponId, dates, status, comments, active, couponCode, amount,
     * title, skuFactoryId and displayName. It ignores type, referenceId, statusName, couponType
     * and the location and address fields.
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

}
