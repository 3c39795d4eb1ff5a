package in.soltazo.partnerconnect.rest.response.reward.order_detail;

import serialization.JsonName;

import runtime.KotlinIntrinsics;

/**
 * One item of a reward order, with stock, availability and pricing data. Fields bind to the JSON
 * keys in their annotations.
 */
public final class RewardOrderSkuItem {
    @JsonName("active")
    private int active;
    /**
     * The availability dates are kept as raw strings. Nothing here parses them or checks their
     * format.
     */
    @JsonName("avail_from_dt")
    private String availFromDt = "";
    @JsonName("avail_till_dt")
    private String availTillDt = "";
    @JsonName("avail_units")
    private int availUnits;
    @JsonName("batch_no")
    private String batchNo = "";
    @JsonName("comments")
    private String comments = "";
    @JsonName("date_updated")
    private String dateUpdated = "";
    @JsonName("description")
    private String description = "";
    @JsonName("disp_name")
    private String dispName = "";
    /**
     * A double, while price is an int, so a price and its rate are held in different types.
     */
    @JsonName("gst_rate")
    private double gstRate;
    @JsonName("hsn_code")
    private String hsnCode = "";
    @JsonName("id")
    private int id;
    /**
     * A single String, not a list.
     */
    @JsonName("imgs")
    private String imgs = "";
    @JsonName("invoice_no")
    private String invoiceNo = "";
    /**
     * The per-order limits are stored as sent. Nothing here checks min against max, or either of
     * them against qty.
     */
    @JsonName("max_qty_per_ord")
    private int maxQtyPerOrd;
    @JsonName("min_qty_per_ord")
    private int minQtyPerOrd;
    @JsonName("name")
    private String name = "";
    /**
     * An int here, unlike the String order id in RewardOrderData.
     */
    @JsonName("order_id")
    private int orderId;
    @JsonName("points_redeemed")
    private int pointsRedeemed;
    @JsonName("price")
    private int price;
    /**
     * "qty" and "quantity" are separate keys bound to separate fields. Setting one leaves the
     * other unchanged.
     */
    @JsonName("qty")
    private int qty;
    @JsonName("quantity")
    private int quantity;
    @JsonName("sku_id")
    private String skuId = "";
    /**
     * Held apart from availUnits. No relation between the two is kept here.
     */
    @JsonName("total_units")
    private int totalUnits;

    public final int getActive() {
        return this.active;
    }

    public final String getAvailFromDt() {
        return this.availFromDt;
    }

    public final String getAvailTillDt() {
        return this.availTillDt;
    }

    public final int getAvailUnits() {
        return this.availUnits;
    }

    public final String getBatchNo() {
        return this.batchNo;
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getDateUpdated() {
        return this.dateUpdated;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDispName() {
        return this.dispName;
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

    public final String getInvoiceNo() {
        return this.invoiceNo;
    }

    public final int getMaxQtyPerOrd() {
        return this.maxQtyPerOrd;
    }

    public final int getMinQtyPerOrd() {
        return this.minQtyPerOrd;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrderId() {
        return this.orderId;
    }

    public final int getPointsRedeemed() {
        return this.pointsRedeemed;
    }

    public final int getPrice() {
        return this.price;
    }

    public final int getQty() {
        return this.qty;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final int getTotalUnits() {
        return this.totalUnits;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setAvailFromDt(String availFromDt) {
        // Throws on null, as does every String setter in this class.
        KotlinIntrinsics.checkNotNullParameter(availFromDt, "<set-?>");
        this.availFromDt = availFromDt;
    }

    public final void setAvailTillDt(String availTillDt) {
        KotlinIntrinsics.checkNotNullParameter(availTillDt, "<set-?>");
        this.availTillDt = availTillDt;
    }

    public final void setAvailUnits(int availUnits) {
        this.availUnits = availUnits;
    }

    public final void setBatchNo(String batchNo) {
        KotlinIntrinsics.checkNotNullParameter(batchNo, "<set-?>");
        this.batchNo = batchNo;
    }

    public final void setComments(String comments) {
        KotlinIntrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setDateUpdated(String dateUpdated) {
        KotlinIntrinsics.checkNotNullParameter(dateUpdated, "<set-?>");
        this.dateUpdated = dateUpdated;
    }

    public final void setDescription(String description) {
        KotlinIntrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setDispName(String dispName) {
        KotlinIntrinsics.checkNotNullParameter(dispName, "<set-?>");
        this.dispName = dispName;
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

    public final void setImgs(String imgs) {
        KotlinIntrinsics.checkNotNullParameter(imgs, "<set-?>");
        this.imgs = imgs;
    }

    public final void setInvoiceNo(String invoiceNo) {
        KotlinIntrinsics.checkNotNullParameter(invoiceNo, "<set-?>");
        this.invoiceNo = invoiceNo;
    }

    public final void setMaxQtyPerOrd(int maxQtyPerOrd) {
        this.maxQtyPerOrd = maxQtyPerOrd;
    }

    public final void setMinQtyPerOrd(int minQtyPerOrd) {
        this.minQtyPerOrd = minQtyPerOrd;
    }

    public final void setName(String name) {
        KotlinIntrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void setPointsRedeemed(int pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setQty(int qty) {
        this.qty = qty;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setSkuId(String skuId) {
        KotlinIntrinsics.checkNotNullParameter(skuId, "<set-?>");
        this.skuId = skuId;
    }

    public final void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }
}
