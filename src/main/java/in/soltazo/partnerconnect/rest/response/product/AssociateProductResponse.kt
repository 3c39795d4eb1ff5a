package `in`.soltazo.partnerconnect.rest.response.product

import com.google.gson.annotations.SerializedName
class AssociateProductResponse() {
    /**
     * Fields with private setters are read-only outside this class; only the class itself or
     * reflection can assign them.
     */
    @SerializedName("assoc_type")
    var associateType: Int = 0
        private set
    @SerializedName("id")
    var id: Long = 0
        private set
    @SerializedName("sku_id")
    val skuId: String = ""
    @SerializedName("name")
    val productName: String = ""
    @SerializedName("price")
    var price: Double = 0.0
        private set
    @SerializedName("avail_stock")
    var stock: Long = 0
        private set
    @SerializedName("sku_factory_id")
    val skuFactoryId: String = ""
    @SerializedName("imgs")
    val images: String = ""

    companion object
}
