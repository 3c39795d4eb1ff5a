package in.soltazo.partnerconnect.rest.response.product;

import fa.b_2;

import java.util.List;

/**
 * Neither field is preset, so the list is null and the total is 0 until values are assigned.
 */
public final class ProductListResponse {

    @b_2("total_records")
    private int totalProducts;
    @b_2("data")
    private List<ProductResponse> productResponseList;

    public List<ProductResponse> getProductResponseList() {
        return productResponseList;
    }

    public int getTotalProducts() {
        return totalProducts;
    }
}
