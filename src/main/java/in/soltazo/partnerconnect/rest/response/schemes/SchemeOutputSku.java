/*
 * Gson-mapped holder for one product entry in a scheme's output, binding display name, id, image
 * string, description, price, factory id, quantity and SKU id to their JSON keys through
 * @SerializedName. Getters and setters read and write the fields directly with no checks, and
 * toString prints every field under the label SchemeOutputItem using the JSON key names.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;
public final class SchemeOutputSku
{

    @SerializedName("disp_name")
    private String dispName;

    /**
     * Numeric id rather than the string skuId below; when the "id" key is absent it keeps Java's
     * default of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("imgs")
    private String imgs;

    @SerializedName("prd_desc")
    private String prdDesc;

    /**
     * Both price and qty are doubles, so fractional quantities are kept and a missing key leaves
     * 0.0.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("sku_factory_id")
    private String skuFactoryId;

    @SerializedName("qty")
    private double qty;

    @SerializedName("sku_id")
    private String skuId;

    @Override
    public String toString() {
        // Fields are copied into locals and then concatenated; the printed names are the JSON keys
        // (prd_desc, sku_id), not the Java field names.
        String imgs = this.imgs;
        String prdDesc = this.prdDesc;
        double price = this.price;
        String skuFactoryId = this.skuFactoryId;
        double qty = this.qty;
        String dispName = this.dispName;
        return "SchemeOutputItem{imgs = '" + imgs + "',prd_desc = '" + prdDesc + "',price = '" + price + "',sku_factory_id = '" + skuFactoryId + "',qty = '" + qty + "',disp_name = '" + dispName + "',sku_id = '" + this.skuId + "',id = '" + this.id + "'}";
    }

    public final String getDispName() {
        return this.dispName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImgs() {
        return this.imgs;
    }

    public final String getPrdDesc() {
        return this.prdDesc;
    }

    public final double getPrice() {
        return this.price;
    }

    public final double getQty() {
        return this.qty;
    }

    public final String getSkuFactoryId() {
        return this.skuFactoryId;
    }

    public final String getSkuId() {
        return this.skuId;
    }

    public final void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public final void setPrdDesc(String prdDesc) {
        this.prdDesc = prdDesc;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    public final void setSkuFactoryId(String skuFactoryId) {
        this.skuFactoryId = skuFactoryId;
    }

    public final void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
