package app.search.ui;

import androidx.lifecycle.ViewModel;

import app.repository.CouponViewModelSource;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.ProductListRepo;
import in.soltazo.partnerconnect.rest.request.GetProductRequest;

import java.util.ArrayList;

/**
 * State of the product search screen: the paged product repository with its one request, which
 * the screen changes in place as the search text changes, and the cart source for the badge.
 */
public final class SearchProductViewModel extends ViewModel {
    public final ProductListRepo repository = new ProductListRepo(PaginatedService.Companion.create());
    public final GetProductRequest request = new GetProductRequest();
    /**
     * Set by the screen on its first view; null until then.
     */
    public CouponViewModelSource source;

    public SearchProductViewModel() {
        // Like the product list, the search starts with no text and no filters.
        this.request.setSearchText("");
        this.request.setFilterByValue(new ArrayList<>());
    }
}
