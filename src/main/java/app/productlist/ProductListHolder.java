package app.productlist;

import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;

import app.cart.ProductListAdapter;

import in.soltazo.partnerconnect.rest.request.GetProductRequest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for a fragment reference; the fragment is not Serializable, so it is transient.
 * It also applies the filter sheet's choice to the fragment's product list.
 */
public final class ProductListHolder implements OnAttribFilterListener {

    public final transient ProductListFragment fragment;

    public ProductListHolder(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The flat list of chosen ids marks the filter as applied on the screen; the grouped lists go
     * to the request, and the list reloads.
     */
    @Override
    public final void applyFilter(ArrayList<ArrayList<Integer>> selected, int categoryId) {
        ArrayList<Integer> flat = new ArrayList<>();
        for (ArrayList<Integer> group : selected) {
            flat.addAll(group);
        }
        fragment.products = flat;
        fragment.updateFilterVisibility();
        ProductListViewModel viewModel = fragment.viewModel;
        GetProductRequest request = viewModel.productRequest;
        request.setCategoryId(categoryId);
        request.setFilterByValue(selected);
        viewModel.repository.updateRequest(request);
        ProductListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public final void resetFilters(int categoryId) {
        applyFilter(new ArrayList<>(), categoryId);
    }
}
