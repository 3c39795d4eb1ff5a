/*
 * Holds a product association record filled from JSON by Gson. Every property is either a val or
 * has a private setter, so other classes can read the values but not change them.
 */
package `in`.soltazo.partnerconnect.rest.response.product

import com.google.gson.annotations.SerializedName as b_2
class AssociateProductResponse() {
    @b_2("assoc_type")
    var associateType: Int = 0
        private set
    @b_2("id")
    var id: Long = 0
        private set
    @b_2("sku_id")
    val skuId: String = ""
    @b_2("name")
    val productName: String = ""
    @b_2("price")
    var price: Double = 0.0
        private set
    @b_2("avail_stock")
    var stock: Long = 0
        private set
    @b_2("sku_factory_id")
    val skuFactoryId: String = ""
    @b_2("imgs")
    val images: String = ""

    companion object
}
