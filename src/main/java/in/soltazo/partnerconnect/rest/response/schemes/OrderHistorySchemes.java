/*
 * Groups the schemes recorded against a past order into three lists: order-level, per-SKU and
 * bundled. Gson fills each list from its key, and the bundled list uses the same ApplicableSchemes
 * element type as the order-level list, not BundledSchemes.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderHistorySchemes {
    /**
     * No default is set, so each list is null when its key is absent and callers must check before
     * iterating.
     */
    @SerializedName("order_schemes")
    private List<ApplicableSchemes> orderSchemes;

    @SerializedName("sku_schemes")
    private List<OrderSkuSchemes> skuSchemes;

    @SerializedName("bundled_schemes")
    private List<ApplicableSchemes> bundledSchemes;

    public final List<ApplicableSchemes> getBundledSchemes() {
        return this.bundledSchemes;
    }

    public final List<ApplicableSchemes> getOrderSchemes() {
        return this.orderSchemes;
    }

    public final List<OrderSkuSchemes> getSkuSchemes() {
        return this.skuSchemes;
    }

    /**
     * Stores the given list reference as is, with null allowed.
     */
    public final void setBundledSchemes(List<ApplicableSchemes> bundledSchemes) {
        this.bundledSchemes = bundledSchemes;
    }

    public final void setOrderSchemes(List<ApplicableSchemes> orderSchemes) {
        this.orderSchemes = orderSchemes;
    }

    public final void setSkuSchemes(List<OrderSkuSchemes> skuSchemes) {
        this.skuSchemes = skuSchemes;
    }
}
