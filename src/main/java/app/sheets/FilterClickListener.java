/*
 * Handles the two buttons of a filter bottom sheet, picked by the case index. Case 0 clears the
 * selected flag on every attribute of every filter group in the adapter and redraws it. Any other
 * index gathers the selected attribute ids, as one flat list and grouped per filter. It gives the
 * flat list to the product list screen and the grouped lists to its product request, refreshes the
 * paged list, then dismisses the sheet.
 */
package app.sheets;

import android.view.View;

import androidx.paging.PagingDataAdapter;

import app.cart.MultiTypeAdapter2;
import app.productlist.ProductListHolder;
import app.productlist.ProductListViewModel;

import in.soltazo.partnerconnect.rest.request.GetProductRequest;
import in.soltazo.partnerconnect.rest.response.filter.FilterAttributes;
import in.soltazo.partnerconnect.rest.response.filter.FilterItem;
import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FilterBottomSheet fragment;

    public FilterClickListener(FilterBottomSheet filterBottomSheet, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = filterBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterBottomSheet fragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                // With no adapter or no items nothing changes, and groups whose attribute list is
                // null are skipped.
                MultiTypeAdapter2 clearAdapter = fragment.adapter;
                if (clearAdapter != null) {
                    ArrayList items = clearAdapter.getItems();
                    if (!items.isEmpty()) {
                        Iterator itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            Object next = itemIterator.next();
                            ArrayList<FilterAttributes> attributesList = ((FilterItem) next).getAttributesList();
                            if (attributesList != null) {
                                Iterator<FilterAttributes> attributeIterator = attributesList.iterator();
                                while (attributeIterator.hasNext()) {
                                    attributeIterator.next().setSelected(false);
                                }
                            }
                        }
                        clearAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                MultiTypeAdapter2 applyAdapter = fragment.adapter;
                if (applyAdapter != null) {
                    // allFilters gathers every selected id, and filters keeps one list for each
                    // group that has a selection. Example: group A with 3 and 5 selected, B with
                    // none and C with 9 give allFilters [3, 5, 9] and filters [[3, 5], [9]].
                    ArrayList<Integer> allFilters = new ArrayList<>();
                    ArrayList<ArrayList<Integer>> filters = new ArrayList<>();
                    ArrayList selectedItems = applyAdapter.getItems();
                    if (!selectedItems.isEmpty()) {
                        Iterator itemIterator2 = selectedItems.iterator();
                        while (itemIterator2.hasNext()) {
                            Object item = itemIterator2.next();
                            ArrayList<Integer> integers = new ArrayList<>();
                            ArrayList<FilterAttributes> attributesList2 = ((FilterItem) item).getAttributesList();
                            if (attributesList2 != null) {
                                Iterator<FilterAttributes> attributeIterator2 = attributesList2.iterator();
                                while (attributeIterator2.hasNext()) {
                                    FilterAttributes attribute = attributeIterator2.next();
                                    if (attribute.isSelected()) {
                                        integers.add(Integer.valueOf(attribute.getId()));
                                        allFilters.add(Integer.valueOf(attribute.getId()));
                                    }
                                }
                            }
                            if (!integers.isEmpty()) {
                                filters.add(integers);
                            }
                        }
                        allFilters.toString();
                        filters.toString();
                    }
                    // The sheet's listener is cast to ProductListHolder; when it is null the
                    // collected ids go nowhere, but the sheet is still dismissed.
                    ProductListHolder productListHolder = (ProductListHolder) fragment.listener;
                    if (productListHolder != null) {
                        ProductListFragment fragment2 = productListHolder.fragment;
                        // The flat id list is set before updateFilterVisibility, so that call sees
                        // the new selection.
                        fragment2.products = allFilters;
                        fragment2.updateFilterVisibility();
                        ProductListViewModel viewModel = fragment2.viewModel;
                        if (viewModel != null) {
                            ProductListViewModel viewModel2 = viewModel;
                            filters.toString();
                            // The existing request object is changed in place and handed back to
                            // the repository, and the paged list is refreshed only afterwards,
                            // once the new filter groups are in the request.
                            GetProductRequest request = viewModel2.productRequest;
                            request.setFilterByValue(filters);
                            viewModel2.repository.updateRequest(request);
                        } else {
                            // An unset viewModel raises the uninitialized-property exception, so
                            // neither the adapter refresh nor the dismiss is reached.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        PagingDataAdapter adapter = fragment2.adapter;
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                    fragment.dismiss();
                    return;
                }
                return;
        }
    }
}
