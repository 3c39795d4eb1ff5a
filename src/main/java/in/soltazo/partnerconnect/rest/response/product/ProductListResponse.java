/*
 * Gson target for a product list reply, pairing the total_records count with the data list of
 * ProductResponse items; with no constructor, a missing data key leaves the list null.
 */
package in.soltazo.partnerconnect.rest.response.product;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ProductListResponse {

    @SerializedName("total_records")
    private int totalProducts;
    @SerializedName("data")
    private List<ProductResponse> productResponseList;

    public List<ProductResponse> getProductResponseList() {
        return productResponseList;
    }

    public int getTotalProducts() {
        return totalProducts;
    }
}
