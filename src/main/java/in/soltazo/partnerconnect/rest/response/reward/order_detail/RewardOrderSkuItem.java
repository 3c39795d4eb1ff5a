/*
 * Describes one item of a reward order as Gson reads it from JSON. It holds catalogue data such as
 * name, description and images, stock and availability data, tax fields, and the quantity and
 * points figures of the order line. Each field is bound by @SerializedName to a snake_case key and
 * assigned directly by Gson, so the "" and 0 initial values are what the getters return for
 * missing keys. The class computes nothing: totals, availability checks and tax amounts are not
 * derived here. Each getter returns the stored value unchanged, and the String setters reject
 * null.
 */
package in.soltazo.partnerconnect.rest.response.reward.order_detail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderSkuItem {
    /**
     * An int flag rather than a boolean; nothing here restricts it to 0 and 1.
     */
    @SerializedName("active")
    private int active;
    /**
     * The availability window is kept as two raw strings from avail_from_dt and avail_till_dt; no
     * date parsing happens in this class, and nothing checks the order of the two.
     */
    @SerializedName("avail_from_dt")
    private String availFromDt = "";
    @SerializedName("avail_till_dt")
    private String availTillDt = "";
    /**
     * availUnits and totalUnits are read independently; nothing here keeps availUnits at or below
     * totalUnits.
     */
    @SerializedName("avail_units")
    private int availUnits;
    @SerializedName("batch_no")
    private String batchNo = "";
    /**
     * A single String here, unlike the comments list of RewardOrderDetail.
     */
    @SerializedName("comments")
    private String comments = "";
    @SerializedName("date_updated")
    private String dateUpdated = "";
    @SerializedName("description")
    private String description = "";
    @SerializedName("disp_name")
    private String dispName = "";
    /**
     * A double, so a fractional rate such as 12.5 survives parsing; no tax amount is computed from
     * it here.
     */
    @SerializedName("gst_rate")
    private double gstRate;
    /**
     * Kept as a String, so a code with leading zeros such as "0401" keeps them.
     */
    @SerializedName("hsn_code")
    private String hsnCode = "";
    @SerializedName("id")
    private int id;
    /**
     * A single String; this class does not split it into separate entries.
     */
    @SerializedName("imgs")
    private String imgs = "";
    @SerializedName("invoice_no")
    private String invoiceNo = "";
    /**
     * Minimum and maximum per-order quantities are stored as given; no check here that the minimum
     * is at most the maximum or that qty lies between them.
     */
    @SerializedName("max_qty_per_ord")
    private int maxQtyPerOrd;
    @SerializedName("min_qty_per_ord")
    private int minQtyPerOrd;
    @SerializedName("name")
    private String name = "";
    /**
     * An int here, while RewardOrderData.orderId is a String.
     */
    @SerializedName("order_id")
    private int orderId;
    /**
     * Stored as received; it is not computed from price or quantity in this class.
     */
    @SerializedName("points_redeemed")
    private int pointsRedeemed;
    /**
     * Declared int, so Gson's int parsing does not accept a fractional JSON value such as 99.5
     * here and fails rather than rounding.
     */
    @SerializedName("price")
    private int price;
    /**
     * qty and quantity come from separate keys and are stored separately; neither is derived from
     * the other.
     */
    @SerializedName("qty")
    private int qty;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("sku_id")
    private String skuId = "";
    /**
     * Stored as received, with no link enforced to availUnits or the per-order limits.
     */
    @SerializedName("total_units")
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
        Intrinsics.checkNotNullParameter(availFromDt, "<set-?>");
        this.availFromDt = availFromDt;
    }

    public final void setAvailTillDt(String availTillDt) {
        Intrinsics.checkNotNullParameter(availTillDt, "<set-?>");
        this.availTillDt = availTillDt;
    }

    public final void setAvailUnits(int availUnits) {
        this.availUnits = availUnits;
    }

    public final void setBatchNo(String batchNo) {
        Intrinsics.checkNotNullParameter(batchNo, "<set-?>");
        this.batchNo = batchNo;
    }

    public final void setComments(String comments) {
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setDateUpdated(String dateUpdated) {
        Intrinsics.checkNotNullParameter(dateUpdated, "<set-?>");
        this.dateUpdated = dateUpdated;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setDispName(String dispName) {
        Intrinsics.checkNotNullParameter(dispName, "<set-?>");
        this.dispName = dispName;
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
        Intrinsics.checkNotNullParameter(imgs, "<set-?>");
        this.imgs = imgs;
    }

    public final void setInvoiceNo(String invoiceNo) {
        Intrinsics.checkNotNullParameter(invoiceNo, "<set-?>");
        this.invoiceNo = invoiceNo;
    }

    public final void setMaxQtyPerOrd(int maxQtyPerOrd) {
        this.maxQtyPerOrd = maxQtyPerOrd;
    }

    public final void setMinQtyPerOrd(int minQtyPerOrd) {
        this.minQtyPerOrd = minQtyPerOrd;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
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
        Intrinsics.checkNotNullParameter(skuId, "<set-?>");
        this.skuId = skuId;
    }

    public final void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }
}
