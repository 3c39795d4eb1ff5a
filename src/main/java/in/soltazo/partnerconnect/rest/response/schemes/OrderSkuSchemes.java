/*
 * Holds one order line read from JSON: quantity bounds, prices, performance value and unit,
 * sub-order details and custom attributes. It also turns the quantity settings into display
 * strings and stepper values. orderQtyType picks the mode: getOrderQtyPrecision returns the stored
 * precision only for type 2 and 0 otherwise, and the min/max strings, getQtyToIncrease and
 * updateQty all read that precision. Type 1 quantities therefore move in whole units, and type 2
 * quantities move in steps of 10^-precision. setOrderQtyType(2) must run before
 * setOrderQtyPrecision for a nonzero precision to be stored.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import app.util.AppUtils;


import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One order line, mapped from JSON by the SerializedName keys. The quantity bounds start at min 1,
 * initial 1 and max 999, with type 1, until something sets them. orderQtyType 2 is the only type
 * that allows fractional quantities.
 */
public final class OrderSkuSchemes {
    @SerializedName("odr_qty_min_value")
    private double orderQtyMin = 1;

    @SerializedName("odr_qty_init_value")
    private double orderInitialQty = 1;

    @SerializedName("odr_qty_max_value")
    private double orderQtyMax = 999;

    @SerializedName("ord_qty_type")
    private int orderQtyType = 1;

    /**
     * Number of decimal places. Values read from JSON land here even for type 1, but
     * getOrderQtyPrecision hides them unless the type is 2.
     */
    @SerializedName("odr_qty_precision")
    private int orderQtyPrecision;

    @SerializedName("applicable_schemes")
    private List<ApplicableSchemes> applicableSchemes;

    @SerializedName("imgs")
    private String imgs;

    @SerializedName("date_updated")
    private String dateUpdated;

    @SerializedName("comments")
    private Object comments;

    @SerializedName("sku_factory_id")
    private String skuFactoryId;

    @SerializedName("points_earned")
    private int pointsEarned;

    @SerializedName("sku_id")
    private String skuId;

    @SerializedName("mrp")
    private double mrp;

    @SerializedName("type")
    private int type;

    @SerializedName("perf_value")
    private double perfValue;

    @SerializedName("perf_value_unit")
    private int perfValueUnitId;

    @SerializedName("perf_value_unit_name")
    private String perfUnitName = "";

    @SerializedName("sum_sp")
    private int sumSp;

    @SerializedName("sku_id_new")
    private String skuIdNew;

    @SerializedName("discount_value_applied")
    private double discountValueApplied;

    @SerializedName("roundoff_discount")
    private double roundOffDiscound;

    @SerializedName("price")
    private double price;

    @SerializedName("sum_mrp")
    private double sumMrp;

    @SerializedName("taxable_price")
    private String taxablePrice;

    @SerializedName("gst_rate")
    private double gstRate;

    @SerializedName("qty")
    private double qty;

    @SerializedName("name")
    private String name;

    @SerializedName("disp_name")
    private String dispName;

    @SerializedName("batch_no")
    private String batchNo;

    @SerializedName("invoice_no")
    private String invoiceNo;

    /**
     * The JSON key "id" maps here; toString prints it as "id".
     */
    @SerializedName("id")
    private int osdId;

    @SerializedName("source_id")
    private Object sourceId;

    @SerializedName("ref_scheme_id")
    private Object refSchemeId;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("sp")
    private int sp;

    @SerializedName("org_quantity")
    private double orgQty;

    @SerializedName("ttk_pending_qty")
    private double subOrdPendingQty;

    @SerializedName("reference_key")
    private String subOrdRefKey;

    @SerializedName("ttk_so_num")
    private String subOrdSOName;

    @SerializedName("ttk_status_name")
    private String subOrdStatusName;

    @SerializedName("ttk_inv_num")
    private String subOrdInvoiceNum;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("is_custom")
    private int isCustom;

    @SerializedName("quoted_price")
    private double quotedPrice;

    /**
     * Final with no initializer, so the constructor must assign it, and no setter can change it
     * afterwards.
     */
    @SerializedName("quoted_status")
    private final int quotedStatus;

    @SerializedName("ord_unit_name")
    private String orderingUnit;

    /**
     * Starts as an empty list, but JSON null or setSkuConfigs(null) can still leave it null.
     */
    @SerializedName("custom_attrs")
    private ArrayList<SkuConfig> skuConfigs = new ArrayList<>();

    /**
     * Every instance built through this constructor has a quotedStatus of 1.
     */
    public OrderSkuSchemes() {
        quotedStatus = 1;
    }

    /**
     * Type 2 formats the max through AppUtils.formatDecimal with the active precision. Any other
     * type casts to int, which cuts the fraction, so a max of 999.7 shows as "999".
     */
    public String getOrderQtyMaxString() {
        return orderQtyType == 2 ? AppUtils.formatDecimal(String.valueOf(orderQtyMax), 0, getOrderQtyPrecision()) : String.valueOf((int) orderQtyMax);
    }

    /**
     * Same split as the max string. Under type 1, a min of 0.5 shows as "0".
     */
    public String getOrderQtyMinString() {
        return orderQtyType == 2 ? AppUtils.formatDecimal(String.valueOf(orderQtyMin), 0, getOrderQtyPrecision()) : String.valueOf((int) orderQtyMin);
    }

    /**
     * Null becomes an empty string and surrounding spaces are trimmed, so callers can use the
     * result without a null check.
     */
    public String getOrderingUnit() {
        return orderingUnit != null ? orderingUnit.trim() : "";
    }

    /**
     * Formats the given value, not the stored perfValue, then a space, then the trimmed unit. An
     * empty unit leaves a trailing space, for example "12 ".
     */
    public String getPerfText(double value) {
        return String.format(
                "%s %s",
                AppUtils.formatNumber(value, 0),
                getPerfUnitName()
        );
    }

    public String getPerfUnitName() {
        return perfUnitName != null ? perfUnitName.trim() : "";
    }

    public String getPerfValueString() {
        return AppUtils.formatNumber(perfValue, 0);
    }

    /**
     * Step size for the quantity stepper. For type 2 with precision 2, 10^2 is 100 and the step is
     * 1/100 = 0.01. With precision 0 the step is 1. Type 1 and any other type step by 1.
     */
    public double getQtyToIncrease() {
        if (orderQtyType == 1) {
            return 1;
        }

        if (orderQtyType == 2) {
            try {
                int t = getOrderQtyPrecision();

                double one = 1;
                double value = Math.pow(10, t);

                return one / value;
            } catch (Exception e) {
                return 1;
            }
        }

        return 1;
    }

    /**
     * When the field is null, a fresh empty list is returned and not stored, so items added to
     * that list are lost.
     */
    public ArrayList<SkuConfig> getSkuConfigs() {
        return skuConfigs == null ? new ArrayList<>() : skuConfigs;
    }

    public String getSubOrdInvoiceNum() {
        return subOrdInvoiceNum != null ? subOrdInvoiceNum.trim() : "";
    }

    public String getSubOrdRefKey() {
        return subOrdRefKey != null ? subOrdRefKey.trim() : "";
    }

    public String getSubOrdSOName() {
        return subOrdSOName != null ? subOrdSOName.trim() : "";
    }

    public String getSubOrdStatusName() {
        return subOrdStatusName != null ? subOrdStatusName.trim() : "";
    }

    /**
     * True only when perfValue is nonzero and the trimmed unit name is non-empty; a unit of only
     * spaces counts as missing.
     */
    public boolean hasValidPerf() {
        return perfValue != 0.0 && getPerfUnitName().length() != 0;
    }

    /**
     * Prints raw fields rather than getter results, so nulls appear as "null" and precision
     * appears as stored even where the getter masks it. orderInitialQty is not included.
     */
    @Override
    public String toString() {
        return "OrderSkuSchemes{" +
                "applicableSchemes=" + applicableSchemes +
                ", imgs='" + imgs + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                ", comments=" + comments +
                ", skuFactoryId='" + skuFactoryId + '\'' +
                ", pointsEarned=" + pointsEarned +
                ", skuId='" + skuId + '\'' +
                ", mrp=" + mrp +
                ", type=" + type +
                ", perfValue=" + perfValue +
                ", perfValueUnitId=" + perfValueUnitId +
                ", perfUnitName='" + perfUnitName + '\'' +
                ", sumSp=" + sumSp +
                ", skuIdNew='" + skuIdNew + '\'' +
                ", discountValueApplied=" + discountValueApplied +
                ", roundOffDiscound=" + roundOffDiscound +
                ", price=" + price +
                ", sumMrp=" + sumMrp +
                ", taxablePrice='" + taxablePrice + '\'' +
                ", gstRate=" + gstRate +
                ", qty=" + qty +
                ", name='" + name + '\'' +
                ", dispName='" + dispName + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", id=" + osdId +
                ", sourceId=" + sourceId +
                ", refSchemeId=" + refSchemeId +
                ", orderId=" + orderId +
                ", sp=" + sp +
                ", orgQty=" + orgQty +
                ", subOrdPendingQty=" + subOrdPendingQty +
                ", subOrdRefKey='" + subOrdRefKey + '\'' +
                ", subOrdSOName='" + subOrdSOName + '\'' +
                ", subOrdStatusName='" + subOrdStatusName + '\'' +
                ", subOrdInvoiceNum='" + subOrdInvoiceNum + '\'' +
                ", isCustom=" + isCustom +
                ", orderingUnit='" + orderingUnit + '\'' +
                ", orderQtyType=" + orderQtyType +
                ", orderQtyMin=" + orderQtyMin +
                ", orderQtyMax=" + orderQtyMax +
                ", orderQtyPrecision=" + orderQtyPrecision +
                ", commentCount=" + commentCount +
                ", quotedPrice=" + quotedPrice +
                ", quotedStatus=" + quotedStatus +
                ", skuConfigs=" + skuConfigs +
                '}';
    }

    /**
     * isLeft true adds one step, and false subtracts one. A current value below the min snaps to
     * the min when adding. A current value above the max snaps to the max when subtracting.
     * Example with type 2, precision 1: 2.3 with isLeft gives 2.4. With min 1, 0.5 with isLeft
     * gives 1.0. With max 999, 1000 without isLeft gives 999.
     */
    public double updateQty(double currentValue, boolean isLeft) {
        double quantitySame;

        if (isLeft) {
            quantitySame = currentValue < orderQtyMin ? orderQtyMin : currentValue + getQtyToIncrease();
        } else {
            quantitySame = currentValue > orderQtyMax ? orderQtyMax : currentValue - getQtyToIncrease();
        }

        // Rounds to the allowed precision; formatted with a fixed locale so it parses back
        String format = "%." + getOrderQtyPrecision() + "f";
        String value = String.format(Locale.US, format, new Object[]{quantitySame});

        // Parsing the rounded text drops floating-point drift; 0.1 + 0.2 is 0.30000000000000004,
        // and "%.1f" turns it into 0.3. With precision 0, "%.0f" rounds half up, so 2.5 becomes 3.
        return Double.parseDouble(value);
    }

    /**
     * Uses the stored perfValue with the same "value unit" layout as getPerfText(double).
     */
    public String getPerfText() {
        return String.format("%s %s", getPerfValueString(), getPerfUnitName());
    }

    /**
     * No default is set, so this is null when the JSON lacks the key.
     */
    public List<ApplicableSchemes> getApplicableSchemes() {
        return applicableSchemes;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public String getDispName() {
        return dispName;
    }

    public double getGstRate() {
        return gstRate;
    }

    public String getImgs() {
        return imgs;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * Clamps the stored initial value into the bounds without changing the field. With min 1 and
     * max 999, an initial value of 0 returns 1 and 1200 returns 999. The min is tested first.
     */
    public double getOrderInitialQty() {
        if (orderInitialQty < orderQtyMin) {
            return orderQtyMin;
        }

        return orderInitialQty > orderQtyMax ? orderQtyMax : orderInitialQty;
    }

    public double getOrderQtyMax() {
        return orderQtyMax;
    }

    public double getOrderQtyMin() {
        return orderQtyMin;
    }

    /**
     * Masks the stored precision to 0 for any type other than 2, so every caller sees whole-number
     * rounding outside type 2.
     */
    public int getOrderQtyPrecision() {
        return orderQtyType == 2 ? orderQtyPrecision : 0;
    }

    public int getOrderQtyType() {
        return orderQtyType;
    }

    public double getOrgQty() {
        return orgQty;
    }

    public int getOsdId() {
        return osdId;
    }

    public double getPerfValue() {
        return perfValue;
    }

    public int getPerfValueUnitId() {
        return perfValueUnitId;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public double getQty() {
        return qty;
    }

    public double getQuotedPrice() {
        return quotedPrice;
    }

    public int getQuotedStatus() {
        return quotedStatus;
    }

    public double getRoundOffDiscound() {
        return roundOffDiscound;
    }

    public String getSkuFactoryId() {
        return skuFactoryId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuIdNew() {
        return skuIdNew;
    }

    public double getSubOrdPendingQty() {
        return subOrdPendingQty;
    }

    public String getTaxablePrice() {
        return taxablePrice;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the raw int flag as read or set, not a boolean.
     */
    public int isCustom() {
        return isCustom;
    }

    public void setCustom(int custom) {
        isCustom = custom;
    }

    public void setOrderInitialQty(double initialQty) {
        orderInitialQty = initialQty;
    }

    public void setOrderQtyMax(double qtyMax) {
        orderQtyMax = qtyMax;
    }

    public void setOrderQtyMin(double qtyMin) {
        orderQtyMin = qtyMin;
    }

    /**
     * The type is checked at call time. With type 1, setOrderQtyPrecision(3) stores 0, and a later
     * switch to type 2 keeps that 0.
     */
    public void setOrderQtyPrecision(int precision) {
        orderQtyPrecision = orderQtyType == 2 ? precision : 0;
    }

    /**
     * Leaves the stored precision alone. A precision set earlier under type 2 takes effect again
     * when the type goes back to 2.
     */
    public void setOrderQtyType(int qtyType) {
        orderQtyType = qtyType;
    }

    public void setOrderingUnit(String unit) {
        orderingUnit = unit;
    }

    public void setOrgQty(double quantity) {
        orgQty = quantity;
    }

    public void setPerfUnitName(String unitName) {
        perfUnitName = unitName;
    }

    public void setPerfValue(double value) {
        perfValue = value;
    }

    public void setPerfValueUnitId(int unitId) {
        perfValueUnitId = unitId;
    }

    /**
     * Accepts null; getSkuConfigs then returns an empty list instead.
     */
    public void setSkuConfigs(ArrayList<SkuConfig> configs) {
        skuConfigs = configs;
    }

    public void setSkuIdNew(String newSkuId) {
        skuIdNew = newSkuId;
    }

    public void setSubOrdInvoiceNum(String invoiceNum) {
        subOrdInvoiceNum = invoiceNum;
    }

    public void setSubOrdPendingQty(double pendingQty) {
        subOrdPendingQty = pendingQty;
    }

    public void setSubOrdRefKey(String refKey) {
        subOrdRefKey = refKey;
    }

    public void setSubOrdSOName(String soName) {
        subOrdSOName = soName;
    }

    public void setSubOrdStatusName(String statusName) {
        subOrdStatusName = statusName;
    }
}
