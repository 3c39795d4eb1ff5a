/*
 * Body carrying a single sku_id; skuId is 0 until setSkuId is called.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

public final class ProductDetailRequest {
    @SerializedName(value="sku_id")
    private int skuId;

    public final int getSkuId() {
        return this.skuId;
    }

    public final void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
