/*
 * Gson-mapped top-level result of a scheme evaluation: order values at MRP and selling price, tax,
 * SKU and scheme counts, reward points, and the nested Schemes groups. Nearly all members read or
 * write a field directly; the one derived value is getBonusRewardPoints, which subtracts the
 * standard points from the total. Some fields have no setter, so they are filled only from JSON:
 * orderValueMrpFixed has no getter either and is read only by toString. getSchemes returns null
 * when the "schemes" key is absent; the empty-list defaults in Schemes apply only once an instance
 * exists.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;
public final class SchemesResponse
{

    @SerializedName("applicable_tax")
    private double applicableTax;

    /**
     * Kept as the raw string from the response; nothing in this class parses it.
     */
    @SerializedName("date_generated")
    private String dateGenerated;

    @SerializedName("order_value_mrp")
    private double orderValueMrp;

    /**
     * Read only by toString; no accessor exposes it.
     */
    @SerializedName("order_value_mrp_fixed")
    private double orderValueMrpFixed;

    @SerializedName("order_value_sp")
    private double orderValueSp;

    @SerializedName("schemes")
    private Schemes schemes;

    @SerializedName("total_schemes_applied")
    private int totalSchemesApplied;

    @SerializedName("total_sku")
    private int totalSku;

    @SerializedName("total_sku_qty")
    private double totalSkuQty;

    /**
     * totalRewardPoints and standardRewardPoints have getters but no setters, so their values come
     * only from deserialization.
     */
    @SerializedName("total_reward_points")
    private int totalRewardPoints;

    @SerializedName("std_reward_points")
    private int standardRewardPoints;

    @Override
    public String toString() {
        double totalSkuQty = this.totalSkuQty;
        String dateGenerated = this.dateGenerated;
        int totalSchemesApplied = this.totalSchemesApplied;
        double orderValueMrpFixed = this.orderValueMrpFixed;
        double orderValueMrp = this.orderValueMrp;
        double orderValueSp = this.orderValueSp;
        // The nested groups are printed through Schemes.toString, which shows raw lists including
        // nulls.
        Schemes schemes = this.schemes;
        int totalSku = this.totalSku;
        double applicableTax = this.applicableTax;
        int totalRewardPoints = this.totalRewardPoints;
        int standardRewardPoints = this.standardRewardPoints;
        // Unlike the other response classes, this string uses the camelCase field names rather
        // than the JSON keys.
        return "SchemesResponse{totalSkuQty=" + totalSkuQty + ", dateGenerated='" + dateGenerated + "', totalSchemesApplied=" + totalSchemesApplied + ", orderValueMrpFixed=" + orderValueMrpFixed + ", orderValueMrp=" + orderValueMrp + ", orderValueSp=" + orderValueSp + ", schemes=" + schemes + ", totalSku=" + totalSku + ", applicableTax=" + applicableTax + ", totalRewardPoints=" + totalRewardPoints + ", standardRewardPoints=" + standardRewardPoints + "}";
    }

    public final double getApplicableTax() {
        return this.applicableTax;
    }

    public final int getBonusRewardPoints() {
        // Bonus points are the total minus the standard share; total 150 and standard 100 give 50,
        // both keys absent give 0, and a standard value above the total gives a negative result.
        return this.totalRewardPoints - this.standardRewardPoints;
    }

    public final String getDateGenerated() {
        return this.dateGenerated;
    }

    public final double getOrderValueMrp() {
        return this.orderValueMrp;
    }

    public final double getOrderValueSp() {
        return this.orderValueSp;
    }

    public final Schemes getSchemes() {
        return this.schemes;
    }

    public final int getStandardRewardPoints() {
        return this.standardRewardPoints;
    }

    public final int getTotalRewardPoints() {
        return this.totalRewardPoints;
    }

    public final int getTotalSchemesApplied() {
        return this.totalSchemesApplied;
    }

    public final int getTotalSku() {
        return this.totalSku;
    }

    public final double getTotalSkuQty() {
        return this.totalSkuQty;
    }

    public final void setApplicableTax(double applicableTax) {
        this.applicableTax = applicableTax;
    }

    public final void setDateGenerated(String dateGenerated) {
        this.dateGenerated = dateGenerated;
    }

    public final void setOrderValueMrp(double orderValueMrp) {
        this.orderValueMrp = orderValueMrp;
    }

    public final void setOrderValueSp(double orderValueSp) {
        this.orderValueSp = orderValueSp;
    }

    public final void setSchemes(Schemes schemes) {
        this.schemes = schemes;
    }

    public final void setTotalSchemesApplied(int totalSchemesApplied) {
        this.totalSchemesApplied = totalSchemesApplied;
    }

    public final void setTotalSku(int totalSku) {
        this.totalSku = totalSku;
    }

    public final void setTotalSkuQty(double totalSkuQty) {
        this.totalSkuQty = totalSkuQty;
    }
}
