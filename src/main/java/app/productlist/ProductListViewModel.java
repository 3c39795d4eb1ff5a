package app.productlist;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import in.soltazo.partnerconnect.rest.paging_3.PaginatedService;
import in.soltazo.partnerconnect.rest.paging_3.repo.ProductListRepo;
import in.soltazo.partnerconnect.rest.request.GetProductRequest;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import app.repository.CouponViewModelSource;

public final class ProductListViewModel extends ViewModel {
    /**
     * One repository and one request per view model. Callers change the request in place.
     */
    public final ProductListRepo repository = new ProductListRepo(PaginatedService.Companion.create());
    public final GetProductRequest productRequest = new GetProductRequest();
    public CouponViewModelSource loadJob;
    /**
     * The same request and repository under the names the sort dialog (DialogActionListener 6)
     * uses.
     */
    public final GetProductRequest request = productRequest;
    public final ProductListRepo dataSource = repository;

    public ProductListViewModel() {
        // The request starts with empty search text and an empty filter list.
        this.productRequest.setSearchText("");
        this.productRequest.setFilterByValue(new ArrayList<>());
    }

    /**
     * The product pages for the request as it stands when this is called, so the screen points
     * the request at its category first.
     */
    public final Flow<PagingData<Object>> getProducts() {
        LiveData<PagingData<Object>> stream = (LiveData<PagingData<Object>>) repository.getAllProductsStream(productRequest);
        return FlowLiveDataConversions.asFlow(stream);
    }

    // Returns the sort field when isFieldRequired is set, otherwise the sort direction.
    public static String getSortParam(int sortIndex, boolean isFieldRequired) {
        switch (sortIndex) {
            // -1 and 1 give disp_name desc. Any index not listed, 0 included, gives disp_name asc.
            // For example, index 3 gives price and desc.
            case -1:
            case 1:
                return isFieldRequired ? "disp_name" : "desc";
            case 2:
                return isFieldRequired ? "price" : "asc";
            case 3:
                return isFieldRequired ? "price" : "desc";
            case 4:
                return isFieldRequired ? "offer_price" : "asc";
            case 5:
                return isFieldRequired ? "offer_price" : "desc";
            default:
                return isFieldRequired ? "disp_name" : "asc";
        }
    }
}
