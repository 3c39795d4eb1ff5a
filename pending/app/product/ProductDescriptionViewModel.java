package app.product;

import androidx.lifecycle.g1_2;

import in.soltazo.partnerconnect.rest.response.product.ProductResponse;

public final class ProductDescriptionViewModel extends g1_2 {
    /**
     * Starts null and is public and mutable, so readers must handle it being unset.
     */
    public ProductResponse product;
}
