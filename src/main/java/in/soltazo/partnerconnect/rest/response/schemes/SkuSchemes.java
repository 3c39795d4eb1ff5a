/*
 * Gson-mapped pricing and scheme result for one SKU: quantity, unit prices and their sums at MRP
 * and selling price, discounts, tax, GST rate, reward points, the schemes that apply, stock
 * entries, and a performance value with its unit. Almost everything is read-only through getters.
 * The added logic formats the performance value: getPerfUnitName trims the unit and maps null to
 * an empty string, getPerfValueString and getPerfText(double) pass a number through
 * AppUtils.formatNumber with a second argument of 0, getPerfText joins number and unit with one
 * space, and hasValidPerf requires a non-zero value and a non-blank unit.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import app.util.AppUtils;


import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class SkuSchemes
{

    @SerializedName("applicable_schemes")
    private List<ApplicableSchemes> applicableSchemes;

    @SerializedName("discount_on_mrp")
    private double discountOnMrp;

    @SerializedName("id")
    private int id;

    @SerializedName("invoice_discount")
    private double invoiceDiscount;

    @SerializedName("qty")
    private double qty;

    @SerializedName("schemes_discount")
    private double schemeDiscound;

    /**
     * schemesApplied and unitPrice have no getter and are read only by toString.
     */
    @SerializedName("schemes_applied")
    private int schemesApplied;

    @SerializedName("unit_price")
    private double unitPrice;

    @SerializedName("unit_price_mrp")
    private double unitPriceMrp;

    @SerializedName("unit_price_sp")
    private double unitPriceSp;

    @SerializedName("unit_price_sum_mrp")
    private double unitPriceSumMrp;

    @SerializedName("unit_price_sum_sp")
    private double unitPriceSumSp;

    @SerializedName("reward_points")
    private int rewardPoints;

    @SerializedName("gst_rate")
    private double gstRate;

    @SerializedName("applicable_tax")
    private double applicableTax;

    @SerializedName("perf_value")
    private double perfValue;

    /**
     * Final, yet Gson writes it through reflection when the key is present, so the value can still
     * differ from the empty string set in the constructor.
     */
    @SerializedName("perf_value_unit_name")
    private final String perfUnitName;

    @SerializedName("perf_value_unit")
    private int perfValueUnitId;

    /**
     * Gson creates instances through the public no-argument constructor, so this empty list and
     * the empty unit name remain the defaults when their keys are absent.
     */
    @SerializedName("stocks")
    private final ArrayList<StocksData> stockes = new ArrayList<>();

    public SkuSchemes() {
        // Assigned here rather than inline so it is not a compile-time constant
        perfUnitName = "";
    }

    /**
     * Uses the given value instead of perfValue but the same trimmed unit; a unit of " kg " gives
     * "<formatted value> kg", and an empty unit still leaves a trailing space.
     */
    public final String getPerfText(double value) {
        return String.format("%s %s", AppUtils.formatNumber(value, 0), getPerfUnitName());
    }

    /** Unit name with surrounding whitespace removed, or an empty string if absent. */
    public final String getPerfUnitName() {
        String unitName = this.perfUnitName;
        String result = "";
        // Guards against an explicit null from JSON overwriting the constructor's empty string.
        if (unitName != null) {
            result = unitName.trim();
        }
        return result;
    }

    public final String getPerfValueString() {
        return AppUtils.formatNumber(this.perfValue, 0);
    }

    public final boolean hasValidPerf() {
        // Exact comparison with 0.0: perfValue 5 with unit "  " trims to "" and fails, perfValue 0
        // with unit "kg" fails, while any tiny non-zero value with a unit passes.
        return this.perfValue != 0.0 && getPerfUnitName().length() > 0;
    }

    public final String getPerfText() {
        return String.format("%s %s", getPerfValueString(), getPerfUnitName());
    }

    public final List<ApplicableSchemes> getApplicableSchemes() {
        return this.applicableSchemes;
    }

    public final double getApplicableTax() {
        return this.applicableTax;
    }

    public final double getDiscountOnMrp() {
        return this.discountOnMrp;
    }

    public final double getGstRate() {
        return this.gstRate;
    }

    public final int getId() {
        return this.id;
    }

    public final double getInvoiceDiscount() {
        return this.invoiceDiscount;
    }

    public final double getPerfValue() {
        return this.perfValue;
    }

    public final int getPerfValueUnitId() {
        return this.perfValueUnitId;
    }

    public final double getQty() {
        return this.qty;
    }

    public final int getRewardPoints() {
        return this.rewardPoints;
    }

    public final double getSchemeDiscound() {
        return this.schemeDiscound;
    }

    public final ArrayList<StocksData> getStockes() {
        // Returns the live list, so callers that modify it change this object's stock entries.
        return this.stockes;
    }

    public final double getUnitPriceMrp() {
        return this.unitPriceMrp;
    }

    public final double getUnitPriceSp() {
        return this.unitPriceSp;
    }

    public final double getUnitPriceSumMrp() {
        return this.unitPriceSumMrp;
    }

    public final double getUnitPriceSumSp() {
        return this.unitPriceSumSp;
    }

    @Override
    public String toString() {
        double discountOnMrp = this.discountOnMrp;
        double unitPriceMrp = this.unitPriceMrp;
        double unitPriceSp = this.unitPriceSp;
        double qty = this.qty;
        List<ApplicableSchemes> applicableSchemes = this.applicableSchemes;
        double unitPriceSumSp = this.unitPriceSumSp;
        int schemesApplied = this.schemesApplied;
        int id = this.id;
        double unitPrice = this.unitPrice;
        double unitPriceSumMrp = this.unitPriceSumMrp;
        // Prints only the pricing fields and applicable schemes under the label SkuSchemesItem;
        // tax, GST rate, reward points, performance and stock fields are left out.
        return "SkuSchemesItem{discount_on_mrp = '" + discountOnMrp + "',unit_price_mrp = '" + unitPriceMrp + "',unit_price_sp = '" + unitPriceSp + "',qty = '" + qty + "',applicable_schemes = '" + applicableSchemes + "',unit_price_sum_sp = '" + unitPriceSumSp + "',schemes_applied = '" + schemesApplied + "',id = '" + id + "',unit_price = '" + unitPrice + "',unit_price_sum_mrp = '" + unitPriceSumMrp + "'}";
    }
}
