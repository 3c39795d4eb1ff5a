/*
 * One order line: a SKU id and a quantity, sent as sku_id and qty. qty is a double, so fractional
 * quantities pass through unchanged, and both fields default to 0.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class OrderDetail {
    @SerializedName(value="qty")
    private double qty;

    @SerializedName(value="sku_id")
    private int skuID;

    public final double getQty() {
        return this.qty;
    }

    public final int getSkuID() {
        return this.skuID;
    }

    public final void setQty(double qty) {
        this.qty = qty;
    }

    public final void setSkuID(int skuID) {
        this.skuID = skuID;
    }
}
