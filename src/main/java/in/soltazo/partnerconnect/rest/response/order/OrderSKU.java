package in.soltazo.partnerconnect.rest.response.order;

import serialization.JsonField;

import runtime.KotlinIntrinsics;

/**
 * One order line together with its product details. Every String starts as "" and every number as
 * 0, so a fresh instance reads those values rather than null.
 */
public final class OrderSKU {
    @JsonField("active")
    private int active;

    /**
     * Quantity is a double, so fractional amounts are kept as sent.
     */
    @JsonField("quantity")
    private double quantity;

    @JsonField("reward_points")
    private int rewardPoints;

    @JsonField("base_unit")
    private String baseUnit = "";

    @JsonField("prd_id")
    private int prdId;

    @JsonField("prd_desc")
    private String prdDesc = "";

    @JsonField("disp_name")
    private String dispName = "";

    /**
     * bestPrice, price and offerPrice are three independent values. Nothing here compares them or
     * picks one.
     */
    @JsonField("best_price")
    private double bestPrice;

    /**
     * ordLineActive is separate from active. Both are plain ints, each copied from its own key.
     */
    @JsonField("ord_line_active")
    private int ordLineActive;

    /**
     * metaData is held as one String, and any structure inside it is left unparsed here.
     */
    @JsonField("meta_data")
    private String metaData = "";

    @JsonField("price")
    private double price;

    /**
     * earnedPoints and rewardPoints come from different keys and are not derived from each other
     * or from quantity.
     */
    @JsonField("earned_points")
    private int earnedPoints;

    /**
     * gstRate is kept as the double received, with no scaling applied here.
     */
    @JsonField("gst_rate")
    private double gstRate;

    /**
     * packagingUnit and packingSize are ints, while packingUnitPhyValue and packingUnitPhyBase are
     * held as strings.
     */
    @JsonField("packaging_unit")
    private int packagingUnit;

    @JsonField("offer_price")
    private double offerPrice;

    @JsonField("id")
    private int id;

    @JsonField("perf_value")
    private double perfValue;

    /**
     * createDate and updateDate stay raw strings with no parsing.
     */
    @JsonField("create_date")
    private String createDate = "";

    @JsonField("packing_size")
    private int packingSize;

    /**
     * imgs is a single String, not a list, and nothing here splits it.
     */
    @JsonField("imgs")
    private String imgs = "";

    @JsonField("sku_factory_id")
    private String skuFactoryId = "";

    @JsonField("sku_id")
    private String skuId = "";

    @JsonField("hsn_code")
    private String hsnCode = "";

    @JsonField("update_date")
    private String updateDate = "";

    /**
     * Key "perf_value_unit" fills perfValueUnitId, and "perf_value_unit_name" further down fills
     * perfUnitName. The Java names differ from the keys, so search by key when matching fields to
     * the payload.
     */
    @JsonField("perf_value_unit")
    private int perfValueUnitId;

    @JsonField("in_stock")
    private int inStock;

    @JsonField("packing_unit_phy_value")
    private String packingUnitPhyValue = "";

    @JsonField("perf_value_unit_name")
    private String perfUnitName = "";

    @JsonField("name")
    private String name = "";

    @JsonField("packing_unit_phy_base")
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
        KotlinIntrinsics.checkNotNullParameter(baseUnit, "<set-?>");
        this.baseUnit = baseUnit;
    }

    public final void setBestPrice(double bestPrice) {
        this.bestPrice = bestPrice;
    }

    public final void setCreateDate(String createDate) {
        KotlinIntrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setDispName(String dispName) {
        KotlinIntrinsics.checkNotNullParameter(dispName, "<set-?>");
        this.dispName = dispName;
    }

    public final void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public final void setGstRate(double gstRate) {
        this.gstRate = gstRate;
    }

    public final void setHsnCode(String hsnCode) {
        KotlinIntrinsics.checkNotNullParameter(hsnCode, "<set-?>");
        this.hsnCode = hsnCode;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Stores null as given, because unlike most String setters here it skips the not-null check.
     */
    public final void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public final void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public final void setMetaData(String metaData) {
        KotlinIntrinsics.checkNotNullParameter(metaData, "<set-?>");
        this.metaData = metaData;
    }

    public final void setName(String name) {
        KotlinIntrinsics.checkNotNullParameter(name, "<set-?>");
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
        KotlinIntrinsics.checkNotNullParameter(packingUnitPhyBase, "<set-?>");
        this.packingUnitPhyBase = packingUnitPhyBase;
    }

    public final void setPackingUnitPhyValue(String packingUnitPhyValue) {
        KotlinIntrinsics.checkNotNullParameter(packingUnitPhyValue, "<set-?>");
        this.packingUnitPhyValue = packingUnitPhyValue;
    }

    public final void setPerfUnitName(String perfUnitName) {
        KotlinIntrinsics.checkNotNullParameter(perfUnitName, "<set-?>");
        this.perfUnitName = perfUnitName;
    }

    public final void setPerfValue(double perfValue) {
        this.perfValue = perfValue;
    }

    public final void setPerfValueUnitId(int perfValueUnitId) {
        this.perfValueUnitId = perfValueUnitId;
    }

    public final void setPrdDesc(String prdDesc) {
        KotlinIntrinsics.checkNotNullParameter(prdDesc, "<set-?>");
        this.prdDesc = prdDesc;
    }

    public final void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public final void setRewardPoints(int rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public final void setSkuFactoryId(String skuFactoryId) {
        KotlinIntrinsics.checkNotNullParameter(skuFactoryId, "<set-?>");
        this.skuFactoryId = skuFactoryId;
    }

    public final void setSkuId(String skuId) {
        KotlinIntrinsics.checkNotNullParameter(skuId, "<set-?>");
        this.skuId = skuId;
    }

    public final void setUpdateDate(String updateDate) {
        KotlinIntrinsics.checkNotNullParameter(updateDate, "<set-?>");
        this.updateDate = updateDate;
    }
}
