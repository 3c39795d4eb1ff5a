/*
 * Gson-mapped stock entry that pairs a SKU id with an available stock count taken from the
 * uppercase AVAIL_STOCK key; when keys are absent, skuID starts as an empty string and
 * availableStock as 0.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;
public final class StocksData
{

    @SerializedName("AVAIL_STOCK")
    private long availableStock;

    @SerializedName("sku_id")
    private String skuID = "";

    public final long getAvailableStock() {
        return this.availableStock;
    }

    public final String getSkuID() {
        return this.skuID;
    }

    public final void setAvailableStock(long availableStock) {
        this.availableStock = availableStock;
    }

    public final void setSkuID(String skuID) {
        this.skuID = skuID;
    }
}
