/*
 * Models one product as Gson builds it from JSON, with most setters private so only
 * deserialization fills the fields. Prices, units, images and descriptions arrive as nullable
 * strings, and the getters here trim them, give defaults and parse them, falling back to 0, "" or
 * "1". The order-quantity settings (type, min, initial, max, precision) drive clamping, step size,
 * display strings and updateQty. cartData copies the normalized values into a new Cart. The
 * companion groups attributes from several products into variant sections keyed by attribute name.
 */
package `in`.soltazo.partnerconnect.rest.response.product

import app.util.AppUtils
import android.text.Spanned
import com.google.gson.annotations.SerializedName as JsonKey
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.rest.response.schemes.SchemeMetaData
import `in`.soltazo.partnerconnect.rest.response.schemes.StocksData
import java.util.Locale
import java.util.Objects

class ProductResponse {
    @JsonKey(value = "id")
    var productId = 0
        private set

    /**
     * Int flag; the JvmName makes Java callers see getIsCustom instead of the isCustom name Kotlin
     * gives an is-prefixed property.
     */
    @JsonKey(value = "is_custom")
    @get:JvmName("getIsCustom")
    var isCustom = 0
        private set

    @JsonKey(value = "sku_id")
    var skuId = ""
        private set

    @JsonKey(value = "sku_factory_id")
    var skuFactoryId = ""
        private set

    @JsonKey(value = "name")
    var productName = ""
        private set

    @JsonKey(value = "disp_name")
    var displayname = ""
        private set

    /**
     * Nullable raw HTML; read through getProductDescription and hasDescription.
     */
    @JsonKey(value = "prd_desc")
    private var productDescription: String? = ""

    /**
     * Kept as a string; getPrice returns "0" when it is blank, and priceDouble returns the parsed
     * number or 0.0.
     */
    @JsonKey(value = "price")
    private var price: String? = ""


    /**
     * Exposed only trimmed through getProductImage, which returns "" for null.
     */
    @JsonKey(value = "imgs")
    private var productImage: String? = ""


    /**
     * A blank, zero or unparsable offer price counts as no offer in finalPrice and
     * isOfferPriceAvailable.
     */
    @JsonKey(value = "offer_price")
    var offerPrice: String? = ""
        private set

    @JsonKey(value = "base_unit")
    var baseUnit = ""
        private set

    @JsonKey(value = "packing_size")
    var packingSize = ""
        private set


    /**
     * getPackagingUnit falls back to "1" when this is null or blank; isValidPackingUnit needs an
     * integer above 1.
     */
    @JsonKey(value = "packaging_unit")
    private var packagingUnit: String? = ""


    @JsonKey(value = "packaging_unit_type")
    private var packagingUnitType: String? = ""


    @JsonKey(value = "packaging_unit_price")
    var packagingUnitPrice: String? = ""
        private set


    @JsonKey(value = "packing_unit_phy_base")
    var packingUnitPhyBase = ""
        private set

    @JsonKey(value = "packing_unit_phy_value")
    var packingUnitPhyValue = ""
        private set

    @JsonKey(value = "active")
    @get:JvmName("getIsActive")
    var isActive = 1
        private set

    @JsonKey(value = "category_name")
    var categoryName = ""
        private set


    /**
     * Nullable so a JSON null can land here; getMediaList substitutes an empty list.
     */
    @JsonKey(value = "media")
    private var mediaList: ArrayList<ProductMedia>? = ArrayList()

    @JsonKey(value = "schemes")
    var schemes: List<SchemeMetaData> = ArrayList<SchemeMetaData>()
        private set

    @JsonKey(value = "related_sku")
    var relatedSKU: List<AssociateProductResponse> = ArrayList<AssociateProductResponse>()
        private set

    @JsonKey(value = "gst_rate")
    var gstRate = 0.0
        private set

    @JsonKey(value = "stocks")
    private var stockes: ArrayList<StocksData>? = ArrayList<StocksData>()

    @JsonKey(value = "ord_unit_name")
    private var orderingUnit: String? = ""

    /**
     * Only the value 2 enables fractional quantities: precision, decimal formatting and sub-unit
     * steps all check for it.
     */
    @JsonKey(value = "ord_qty_type")
    var orderQtyType = 1
        private set

    @JsonKey(value = "odr_qty_min_value")
    var orderQtyMin = 1.0
        private set

    /**
     * Read only through getOrderInitialQty, which clamps it into [orderQtyMin, orderQtyMax].
     */
    @JsonKey(value = "odr_qty_init_value")
    private var orderInitialQty = 1.0

    @JsonKey(value = "odr_qty_max_value")
    var orderQtyMax = 999.0
        private set

    /**
     * Ignored unless orderQtyType is 2; getOrderQtyPrecision returns 0 otherwise.
     */
    @JsonKey(value = "odr_qty_precision")
    private var orderQtyPrecision = 0

    @JsonKey(value = "reward_points")
    var rewardPoints = 0
        private set

    @JsonKey(value = "in_stock")
    var inStock = 0
        private set

    @JsonKey(value = "attributes")
    private var productAttributeList: List<ProductAttribute>? = null

    @JsonKey(value = "perf_value_unit")
    var perfValueUnitId = 0
        private set

    @JsonKey(value = "perf_value_unit_name")
    private var perfUnitName: String? = ""

    @JsonKey(value = "perf_value")
    var perfValue = 0.0
        private set

    @JsonKey(value = "is_scheme_available")
    var isSchemeAvailable = false
        private set


    /**
     * Identity is skuId, productId and skuFactoryId only, the same three fields hashCode uses;
     * prices, stock and other fields never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val listData = other as ProductResponse
        if (!skuId.equals(listData.skuId)) return false
        if (!productId.equals(listData.productId)) return false
        if (!skuFactoryId.equals(listData.skuFactoryId)) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(skuId, productId, skuFactoryId)

    /**
     * Builds a fresh Cart on each read, using displayname rather than productName, parsed prices,
     * a quoted price reset to 0.0, the clamped initial quantity and a precision that is 0 unless
     * orderQtyType is 2.
     */
    val cartData: Cart
        get() {
            val cart = Cart()
            cart.productId = productId
            cart.isCustom = isCustom
            cart.productImage = getProductImage()
            cart.productName = displayname
            cart.skuId = skuId
            cart.setRewardPoints(rewardPoints)
            cart.gstRate = gstRate
            cart.productPrice = priceDouble
            cart.offerPrice = offerPriceDouble
            cart.setQuotedPrice(0.0)
            cart.setOrderingUnit(getOrderingUnit())
            cart.orderQtyType = orderQtyType
            cart.orderQtyMin = orderQtyMin
            cart.orderInitialQty = getOrderInitialQty()
            cart.orderQtyMax = orderQtyMax
            cart.orderQtyPrecision = getOrderQtyPrecision()
            cart.perfValue = perfValue
            cart.perfValueUnitId = perfValueUnitId
            cart.perfUnitName = getPerfUnitName()

            return cart
        }

    /**
     * The offer wins whenever it parses above zero, e.g. price "120", offer "99.5" gives 99.5, and
     * offer "" gives 120; unlike isOfferPriceAvailable it does not check that the offer is lower.
     */
    val finalPrice: Double
        get() {
            return if (offerPriceDouble > 0.0) offerPriceDouble else priceDouble
        }

    fun getMediaList(): ArrayList<ProductMedia> {
        return if (mediaList == null) ArrayList<ProductMedia>() else mediaList!!
    }

    /**
     * Null or blank gives 0.0, and a NumberFormatException from text such as "12,5" is caught and
     * also gives 0.0.
     */
    val offerPriceDouble: Double
        get() {
            if (!offerPrice?.trim { it <= ' ' }.isNullOrEmpty()) {
                try {
                    return offerPrice!!.toDouble()
                } catch (e: Exception) {
                    return 0.0
                }

            }
            return 0.0
        }

    /**
     * Example: min 2, max 10, initial 1 gives 2, and initial 15 gives 10; if min exceeds max, min
     * is checked first and wins.
     */
    fun getOrderInitialQty(): Double {
        return if (orderInitialQty < orderQtyMin)
            orderQtyMin
        else if (orderInitialQty > orderQtyMax)
            orderQtyMax
        else orderInitialQty
    }


    /**
     * Type 2 formats through AppUtils.formatDecimal with the precision; any other type truncates,
     * so 999.0 gives "999" and 2.7 gives "2".
     */
    val orderQtyMaxString: String
        get() {
            return if (orderQtyType == 2) AppUtils.formatDecimal(orderQtyMax.toString(), 0, getOrderQtyPrecision()) else orderQtyMax.toInt().toString()
        }

    val orderQtyMinString: String
        get() {
            return if (orderQtyType == 2) AppUtils.formatDecimal(orderQtyMin.toString(), 0, getOrderQtyPrecision()) else orderQtyMin.toInt().toString()
        }

    fun getOrderQtyPrecision(): Int = if (orderQtyType == 2) orderQtyPrecision else 0

    fun getOrderingUnit(): String = orderingUnit?.trim { it <= ' ' } ?: ""

    /**
     * Returns the untrimmed raw value whenever it has non-blank content.
     */
    fun getPackagingUnit(): String? = if (packagingUnit?.trim { it <= ' ' }.isNullOrEmpty()) "1" else packagingUnit

    val packagingUnitNum: Int
        get() = AppUtils.toIntOr(1, packagingUnit)

    fun getPackagingUnitType(): String = packagingUnitType?.trim { it <= ' ' } ?: ""

    /**
     * The unit follows a single space, so an empty unit name leaves a trailing space.
     */
    fun getPerfText(value: Double): String {
        return String.format("%s %s", AppUtils.formatNumber(value, 0), getPerfUnitName())
    }

    fun getPerfUnitName(): String = perfUnitName?.trim { it <= ' ' } ?: ""

    val perfValueString: String
        get() {
            return AppUtils.formatNumber(perfValue, 0)
        }

    fun getPrice(): String? {
        return if (price?.trim { it <= ' ' }.isNullOrEmpty())
            "0"
        else
            price
    }

    val priceDouble: Double
        get() {
            if (!price?.trim { it <= ' ' }.isNullOrEmpty()) {
                try {
                    return price!!.toDouble()
                } catch (e: Exception) {
                    return 0.0
                }

            }
            return 0.0
        }

    fun getProductAttributeList(): List<ProductAttribute> {
        return if (productAttributeList == null) ArrayList<ProductAttribute>() else productAttributeList!!
    }

    fun getProductDescription(): Spanned = AppUtils.fromHtml(productDescription)

    fun getProductImage(): String {
        return productImage?.trim { it <= ' ' } ?: ""
    }

    /**
     * The local holds orderQtyType, not a digit count. Type 2 with precision 2 gives 1 / 10^2 =
     * 0.01, and precision 0 gives 1.0; type 1 and any other type give 1.0.
     */
    val qtyToIncrease: Double
        get() {
            val maximumFractionDigits = orderQtyType
            var number = 1.0
            when (maximumFractionDigits) {
                1 -> number = 1.0
                2 -> {
                    number = 1.0
                    try {
                        number = Math.pow(10.0, getOrderQtyPrecision().toDouble())
                        number = 1.0 / number
                    } catch (e: Exception) {
                    }

                }
                else -> {
                }
            }
            return number
        }

    /**
     * Substitutes an empty list when the JSON held null.
     */
    fun getStockes(): ArrayList<StocksData> = stockes ?: ArrayList()

    /**
     * Trimmed text must parse as an integer above 1: " 6 " gives true, while "1", "2.5"
     * (toIntOrNull null, so 0) and blank (which falls back to "1") give false.
     */
    val isValidPackingUnit: Boolean
        get() {
            return !getPackagingUnit()?.trim { it <= ' ' }.isNullOrEmpty() && (getPackagingUnit()!!.trim { it <= ' ' }.toIntOrNull() ?: 0) > 1
        }

    val isValidPackingUnitType: Boolean
        get() {
            return getPackagingUnitType().trim { it <= ' ' }.isNotEmpty()
        }

    /**
     * Unparsable text is treated as 0.0, so it fails the > 0 test just as blank does.
     */
    val isValidPackingUnitPrice: Boolean
        get() {
            if (packagingUnitPrice?.trim { it <= ' ' }.isNullOrEmpty()) {
                return false
            }
            return (packagingUnitPrice!!.trim { it <= ' ' }.toDoubleOrNull() ?: 0.0) > 0
        }

    /**
     * Both physical fields must be present according to AppUtils.isNullOrEmpty, and the value must
     * be above zero.
     */
    val isValidPackingPhy: Boolean
        get() {
            if (AppUtils.isNullOrEmpty(packingUnitPhyBase) ||
                    AppUtils.isNullOrEmpty(packingUnitPhyValue)) {
                return false
            }
            return packingUnitPhyValue.toDouble() > 0
        }

    /**
     * Needs a nonzero offer strictly below the regular price: price 100 with offer 80 gives true,
     * offer 100 gives false, and offer "" gives false.
     */
    val isOfferPriceAvailable: Boolean
        get() {
            return AppUtils.toDoubleOr(offerPrice, 0.0) != 0.0 && priceDouble > offerPriceDouble
        }

    fun hasDescription(): Boolean {
        return !productDescription?.trim { it <= ' ' }.isNullOrEmpty()
    }

    /**
     * Both a nonzero value and a non-blank unit name are required before perf text is worth
     * showing.
     */
    fun hasValidPerf(): Boolean {
        if (perfValue == 0.0)
            return false
        else if (getPerfUnitName().trim { it <= ' ' }.isEmpty())
            return false
        else
            return true
    }

    val perfText: String
        get() {
            return String.format("%s %s", perfValueString, getPerfUnitName())
        }

    /**
     * Increment first lifts anything below min up to min; decrement first caps anything above max
     * down to max; otherwise one qtyToIncrease step is added or subtracted. Decrement has no floor
     * at min and increment has no ceiling at max. Example: type 2, precision 1, quantity 0.2,
     * isSum true gives 0.30000000000000004, which the formatting turns into 0.3.
     */
    fun updateQty(quantity: Double, isSum: Boolean): Double {
        var quantity = quantity
        if (isSum) {
            quantity = if (quantity < orderQtyMin) {
                orderQtyMin
            } else
                quantity + qtyToIncrease
        } else {
            quantity = if (quantity > orderQtyMax) {
                orderQtyMax
            } else
                quantity - qtyToIncrease
        }
        // Round to the configured precision; a fixed locale keeps the decimal point parseable
        val format = "%." + getOrderQtyPrecision() + "f"
        return java.lang.Double.valueOf(String.format(Locale.US, format, quantity))
    }

    companion object {

        /**
         * Yields one section per distinct attribute name (case-sensitive), in the order first seen
         * across the products. Each section holds that name's attributes from every product, with
         * display names deduplicated. A VariantSectionModel is created for every attribute, but
         * only the first one for each name is kept.
         */
        fun getProductAttributeList(productResponseArrayList: List<ProductResponse>): List<VariantSectionModel> {
            val variantSectionModelList = ArrayList<VariantSectionModel>()
            for (productResponse in productResponseArrayList) {
                val productAttributeList = productResponse.getProductAttributeList()
                if (productAttributeList.isNotEmpty()) {
                    for (attribute in productAttributeList) {
                        val varianSectionModel = VariantSectionModel()
                        if (!isAttributeSectionAlreadyExist(attribute, variantSectionModelList)) {
                            varianSectionModel.setVariantName(attribute.getAttributeName())
                            varianSectionModel.setProductAttributeList(getProductAttributeList(attribute.getAttributeName(), productResponseArrayList))
                            variantSectionModelList.add(varianSectionModel)
                        }
                    }
                }
            }
            return variantSectionModelList
        }

        /**
         * Matches on display name alone, so attributes with different attribute names but equal
         * display names count as duplicates.
         */
        fun isAttributeAlreadyExist(attribute: ProductAttribute, productAttributeList: List<ProductAttribute>?): Boolean {
            if (productAttributeList == null || productAttributeList.isEmpty()) return false
            for (productAttribute in productAttributeList) {
                if (productAttribute.getDisplayName().equals(attribute.getDisplayName()))
                    return true
            }
            return false
        }

        /**
         * Scans every product again for each new section name, keeping the first attribute seen
         * for each display name in product order.
         */
        private fun getProductAttributeList(attributeName: String, productResponseArrayList: List<ProductResponse>): List<ProductAttribute> {
            val productAttributes = ArrayList<ProductAttribute>()
            for (productResponse in productResponseArrayList) {
                for (attribute in productResponse.getProductAttributeList()) {
                    if (attribute.getAttributeName().equals(attributeName)) {
                        if (!isAttributeAlreadyExist(attribute, productAttributes)) productAttributes.add(attribute)
                    }
                }
            }
            return productAttributes
        }

        /**
         * Compares section names with the attribute name exactly, case included.
         */
        private fun isAttributeSectionAlreadyExist(productAttribute: ProductAttribute, variantSectionModelList: List<VariantSectionModel>?): Boolean {
            if (variantSectionModelList == null || variantSectionModelList.isEmpty()) return false
            for (varSM in variantSectionModelList) {
                if (varSM.getVariantName().equals(productAttribute.getAttributeName(), ignoreCase = false))
                    return true
            }
            return false
        }
    }


}
