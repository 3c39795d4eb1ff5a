package app.productlist;

import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;

import java.io.Serializable;

/**
 * Serializable holder for a fragment reference.
 */
public final class ProductListHolder implements Serializable {

    public final ProductListFragment fragment;

    public ProductListHolder(ProductListFragment fragment) {
        this.fragment = fragment;
    }
}
