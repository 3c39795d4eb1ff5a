/*
 * Gson maps one "order_lines" entry onto this class: product identity, prices, tax rate, packing
 * and performance values, stock and points for that line. Strings default to empty and numbers to
 * 0, so an absent key yields those values rather than null. Prices, quantity, tax rate and
 * performance value are doubles; nothing here computes a line total, so combining quantity with
 * price is left to callers.
 */
package in.soltazo.partnerconnect.rest.response.order;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSKU {
    @SerializedName("active")
    private int active;

    /**
     * Quantity is a double, so a fractional value such as 2.5 comes through as sent; an int field
     * would make Gson fail on such a value.
     */
    @SerializedName("quantity")
    private double quantity;

    @SerializedName("reward_points")
    private int rewardPoints;

    /**
     * baseUnit is a free-form string alongside the numeric packagingUnit and packingSize; no unit
     * conversion is done here.
     */
    @SerializedName("base_unit")
    private String baseUnit = "";

    /**
     * Product id as a number, separate from the string skuId and skuFactoryId and from the line's
     * own id.
     */
    @SerializedName("prd_id")
    private int prdId;

    @SerializedName("prd_desc")
    private String prdDesc = "";

    @SerializedName("disp_name")
    private String dispName = "";

    /**
     * bestPrice, price and offerPrice are three independent values from the JSON; no getter picks
     * one over another, so the caller decides which to use.
     */
    @SerializedName("best_price")
    private double bestPrice;

    /**
     * Read from "ord_line_active" and kept apart from active, so each flag can be checked or set
     * without changing the other.
     */
    @SerializedName("ord_line_active")
    private int ordLineActive;

    /**
     * Kept as one raw string; any structure inside it is not parsed here.
     */
    @SerializedName("meta_data")
    private String metaData = "";

    @SerializedName("price")
    private double price;

    @SerializedName("earned_points")
    private int earnedPoints;

    /**
     * Read as a double and stored with no scaling or range check.
     */
    @SerializedName("gst_rate")
    private double gstRate;

    @SerializedName("packaging_unit")
    private int packagingUnit;

    @SerializedName("offer_price")
    private double offerPrice;

    /**
     * The line-level "id" key, distinct from "prd_id" and "sku_id".
     */
    @SerializedName("id")
    private int id;

    @SerializedName("perf_value")
    private double perfValue;

    @SerializedName("create_date")
    private String createDate = "";

    @SerializedName("packing_size")
    private int packingSize;

    /**
     * Holds whatever single string the server sends; no splitting into a list is done here.
     */
    @SerializedName("imgs")
    private String imgs = "";

    @SerializedName("sku_factory_id")
    private String skuFactoryId = "";

    @SerializedName("sku_id")
    private String skuId = "";

    @SerializedName("hsn_code")
    private String hsnCode = "";

    @SerializedName("update_date")
    private String updateDate = "";

    /**
     * Numeric unit key "perf_value_unit", paired with the text in perfUnitName from
     * "perf_value_unit_name"; the annotation, not the field name, sets the JSON key, so renaming
     * the field leaves the mapping intact.
     */
    @SerializedName("perf_value_unit")
    private int perfValueUnitId;

    /**
     * Kept as an int from "in_stock" rather than a boolean, so any number the server sends is
     * preserved as is.
     */
    @SerializedName("in_stock")
    private int inStock;

    /**
     * packingUnitPhyValue and packingUnitPhyBase are strings, not numbers, so any arithmetic on
     * them needs parsing by the caller.
     */
    @SerializedName("packing_unit_phy_value")
    private String packingUnitPhyValue = "";

    @SerializedName("perf_value_unit_name")
    private String perfUnitName = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("packing_unit_phy_base")
    private String packingUnitPhyBase = "";

    public final int getActive() {
        return this.active;
    }

    public final String getBaseUnit() {
        return this.baseUnit;
    }

    public final double getBestPrice() {
        return this.bestPrice;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getDispName() {
        return this.dispName;
    }

    public final int getEarnedPoints() {
        return this.earnedPoints;
    }

    public final double getGstRate() {
        return this.gstRate;
    }

    public final String getHsnCode() {
        return this.hsnCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImgs() {
        return this.imgs;
    }

    public final int getInStock() {
        return this.inStock;
    }

    public final String getMetaData() {
        return this.metaData;
    }

    public final String getName() {
        return this.name;
    }

    public final double getOfferPrice() {
        return this.offerPrice;
    }

    public final int getOrdLineActive() {
        return this.ordLineActive;
    }

    public final int getPackagingUnit() {
        return this.packagingUnit;
    }

    public final int getPackingSize() {
        return this.packingSize;
    }

    public final String getPackingUnitPhyBase() {
        return this.packingUnitPhyBase;
    }

    public final String getPackingUnitPhyValue() {
        return this.packingUnitPhyValue;
    }

    public final String getPerfUnitName() {
        return this.perfUnitName;
    }

    public final double getPerfValue() {
        return this.perfValue;
    }

    public final int getPerfValueUnitId() {
        return this.perfValueUnitId;
    }

    public final String getPrdDesc() {
        return this.prdDesc;
    }

    public final int getPrdId() {
        return this.prdId;
    }

    public final double getPrice() {
        return this.price;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    /**
     * rewardPoints and earnedPoints are plain ints from separate keys; neither getter derives one
     * from the other or from quantity.
     */
    public final int getRewardPoints() {
        return this.rewardPoints;
    }

    public final String getSkuFactoryId() {
        return this.skuFactoryId;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final String getUpdateDate() {
        return this.updateDate;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setBaseUnit(String baseUnit) {
        // Rejects null by throwing through the Kotlin runtime check; the same guard sits on each
        // String setter in this class except setImgs.
        Intrinsics.checkNotNullParameter(baseUnit, "<set-?>");
        this.baseUnit = baseUnit;
    }

    public final void setBestPrice(double bestPrice) {
        this.bestPrice = bestPrice;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setDispName(String dispName) {
        Intrinsics.checkNotNullParameter(dispName, "<set-?>");
        this.dispName = dispName;
    }

    public final void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public final void setGstRate(double gstRate) {
        this.gstRate = gstRate;
    }

    public final void setHsnCode(String hsnCode) {
        Intrinsics.checkNotNullParameter(hsnCode, "<set-?>");
        this.hsnCode = hsnCode;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImgs(String imgs) {
        // The only String setter in this class without a null check, so null can be stored in imgs
        // through it.
        this.imgs = imgs;
    }

    public final void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public final void setMetaData(String metaData) {
        Intrinsics.checkNotNullParameter(metaData, "<set-?>");
        this.metaData = metaData;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOfferPrice(double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public final void setOrdLineActive(int ordLineActive) {
        this.ordLineActive = ordLineActive;
    }

    public final void setPackagingUnit(int packagingUnit) {
        this.packagingUnit = packagingUnit;
    }

    public final void setPackingSize(int packingSize) {
        this.packingSize = packingSize;
    }

    public final void setPackingUnitPhyBase(String packingUnitPhyBase) {
        Intrinsics.checkNotNullParameter(packingUnitPhyBase, "<set-?>");
        this.packingUnitPhyBase = packingUnitPhyBase;
    }

    public final void setPackingUnitPhyValue(String packingUnitPhyValue) {
        Intrinsics.checkNotNullParameter(packingUnitPhyValue, "<set-?>");
        this.packingUnitPhyValue = packingUnitPhyValue;
    }

    public final void setPerfUnitName(String perfUnitName) {
        Intrinsics.checkNotNullParameter(perfUnitName, "<set-?>");
        this.perfUnitName = perfUnitName;
    }

    public final void setPerfValue(double perfValue) {
        this.perfValue = perfValue;
    }

    public final void setPerfValueUnitId(int perfValueUnitId) {
        this.perfValueUnitId = perfValueUnitId;
    }

    public final void setPrdDesc(String prdDesc) {
        Intrinsics.checkNotNullParameter(prdDesc, "<set-?>");
        this.prdDesc = prdDesc;
    }

    public final void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    /**
     * Accepts any double, including 0 or a negative number; nothing is validated on set.
     */
    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public final void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public final void setSkuFactoryId(String skuFactoryId) {
        Intrinsics.checkNotNullParameter(skuFactoryId, "<set-?>");
        this.skuFactoryId = skuFactoryId;
    }

    public final void setSkuId(String skuId) {
        Intrinsics.checkNotNullParameter(skuId, "<set-?>");
        this.skuId = skuId;
    }

    public final void setUpdateDate(String updateDate) {
        Intrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }
}
