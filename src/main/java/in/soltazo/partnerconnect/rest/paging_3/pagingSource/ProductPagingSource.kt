/*
 * Loads product search results for the Paging 3 library from PaginatedService.getAllProducts.
 * Before any network call, load rejects a GetProductRequest that has neither a category nor search
 * text. It then pages forward from page 1 and stops at the first page with fewer than 10 items.
 * updateRequest changes the query for later loads.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.GetProductRequest
import `in`.soltazo.partnerconnect.rest.response.product.ProductListResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.AppUtils
class ProductPagingSource(private var request: GetProductRequest,
                          private val service: PaginatedService) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        request.pageNumber = page

        // This check runs after the page number is set but before the service call. With
        // categoryId 0 and empty searchText, no request is sent, and the Error text asks the user
        // to search.
        if (request.categoryId == 0 && request.searchText.isEmpty()) {
            val exe = RuntimeException("Search product by name, sku id")
            return LoadResult.Error(exe)
        }

        return try {
            val result = service.getAllProducts(request)
            val response = result.validateResponse()
            if (response != null) {
                val exe = RuntimeException("(${response.first})\n${response.second}")
                return LoadResult.Error(exe)
            }
            val productResponse = result.t as ProductListResponse?
            val list = AppUtils.nullToEmptyList(productResponse?.productResponseList)
            // a page with fewer than 10 items is the last one
            val nextKey = if (list.isNullOrEmpty() || list.size < 10) null else page + 1
            // For example, page 1 with 10 products gives next key 2. A page with 4 products gives
            // null and ends the list.
            LoadResult.Page(data = list, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            val info = AppUtils.fromThrowable(e)
            val exe = RuntimeException("${info.first}\nInternet connection not available. Please try again later.")
            LoadResult.Error(exe)
        }
    }

    /**
     * Swapping the request here lets the next load use the new categoryId and searchText.
     */
    fun updateRequest(request: GetProductRequest) {
        this.request = request
    }
}
