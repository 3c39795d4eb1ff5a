/*
 * Holds one scheme output line read from JSON: display name, description, images, SKU and factory
 * ids, quantity, price, and old and new prices with the discount applied. Plain getters return the
 * fields, and setters overwrite them. The four price and discount setters take int, while the
 * fields are double.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;
/**
 * One scheme output line, mapped from JSON by the SerializedName keys. The setters write the fields
 * directly without any checks.
 */
public final class SchemeOutput {

    @SerializedName("disp_name")
    private String dispName;

    @SerializedName("id")
    private int id;

    @SerializedName("imgs")
    private String imgs;

    /**
     * Price after the scheme, shown next to oldPrice in toString.
     */
    @SerializedName("new_price")
    private double newPrice;

    @SerializedName("old_price")
    private double oldPrice;

    @SerializedName("percent_discount_applied")
    private double percentDiscountApplied;

    /**
     * Kept beside percentDiscountApplied; both are printed by toString.
     */
    @SerializedName("percent_discount_applied_value")
    private double percentDiscountAppliedValue;

    @SerializedName("prd_desc")
    private String prdDesc;

    @SerializedName("price")
    private double price;

    @SerializedName("qty")
    private double qty;

    @SerializedName("sku_factory_id")
    private String skuFactoryId;

    @SerializedName("hsn_code")
    private String hsnCode;

    @SerializedName("gst_rate")
    private double gstRate;

    @SerializedName("sku_id")
    private String skuId;

    /**
     * Prints only the four price and discount fields, each wrapped in single quotes; ids, names
     * and quantity are left out.
     */
    @Override
    public String toString() {
        return "SchemeOutput{" +
                "percent_discount_applied_value = '" + percentDiscountAppliedValue + '\'' +
                ",old_price = '" + oldPrice + '\'' +
                ",new_price = '" + newPrice + '\'' +
                ",percent_discount_applied = '" + percentDiscountApplied + '\'' +
                "}";
    }

    public String getDispName() {
        return dispName;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public double getPercentDiscountApplied() {
        return percentDiscountApplied;
    }

    public double getPercentDiscountAppliedValue() {
        return percentDiscountAppliedValue;
    }

    public String getPrdDesc() {
        return prdDesc;
    }

    public double getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    public String getSkuFactoryId() {
        return skuFactoryId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setDispName(String name) {
        dispName = name;
    }

    public void setId(int value) {
        id = value;
    }

    public void setImgs(String images) {
        imgs = images;
    }

    /**
     * Takes an int that Java widens to double, so only whole prices can be stored through this
     * setter, while JSON can fill fractional ones. Casting 99.5 to pass it in gives 99.
     */
    public void setNewPrice(int value) {
        newPrice = value;
    }

    /**
     * Same int-to-double widening as setNewPrice; a fraction must be dropped before the call.
     */
    public void setOldPrice(int value) {
        oldPrice = value;
    }

    /**
     * Whole values only through this setter; JSON may still supply fractional percentages.
     */
    public void setPercentDiscountApplied(int value) {
        percentDiscountApplied = value;
    }

    /**
     * Same int parameter as the other discount setters, so fractional values can only come from
     * JSON.
     */
    public void setPercentDiscountAppliedValue(int value) {
        percentDiscountAppliedValue = value;
    }

    public void setPrdDesc(String description) {
        prdDesc = description;
    }

    /**
     * Unlike the price and discount setters above, this one takes a double, so fractional prices
     * are kept.
     */
    public void setPrice(double value) {
        price = value;
    }

    public void setQty(double quantity) {
        qty = quantity;
    }

    public void setSkuFactoryId(String factoryId) {
        skuFactoryId = factoryId;
    }

    public void setSkuId(String value) {
        skuId = value;
    }
}
