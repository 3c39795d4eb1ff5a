package in.soltazo.partnerconnect.rest.response.schemes;

import fa.b_2;

/**
 * One SKU entry of a scheme's output, with plain getters and setters that accept any value, null
 * included.
 */
public final class SchemeOutputSku
{

    @b_2("disp_name")
    private String dispName;

    @b_2("id")
    private int id;

    @b_2("imgs")
    private String imgs;

    @b_2("prd_desc")
    private String prdDesc;

    /**
     * Price and qty are doubles, so qty can be fractional. An unset numeric field reads as 0 and
     * cannot be told apart from an explicit zero.
     */
    @b_2("price")
    private double price;

    @b_2("sku_factory_id")
    private String skuFactoryId;

    @b_2("qty")
    private double qty;

    @b_2("sku_id")
    private String skuId;

    @Override
    public String toString() {
        String imgs = this.imgs;
        String prdDesc = this.prdDesc;
        double price = this.price;
        String skuFactoryId = this.skuFactoryId;
        double qty = this.qty;
        String dispName = this.dispName;
        // Every value is wrapped in single quotes, numbers included, and a null string prints as
        // null.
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
