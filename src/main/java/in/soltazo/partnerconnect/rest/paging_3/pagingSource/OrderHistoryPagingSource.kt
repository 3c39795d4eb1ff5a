/*
 * Loads pages of partner orders for the Paging 3 library through PaginatedService.getPartnerOrders
 * with a GenericFilterRequest. load marks the page on the request, turns a failed validation or a
 * thrown exception into an Error, and otherwise returns the partnerOrders list with a next key
 * only when the page looks full. updateRequest replaces the filter for later loads.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest
import `in`.soltazo.partnerconnect.rest.response.order.OrderDetailResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.AppUtils
class OrderHistoryPagingSource(private var request: GenericFilterRequest,
                              private val service: PaginatedService) : PagingSource<Int, Any>() {
    /**
     * With no refresh key, a refresh always starts again from page 1 rather than near the visible
     * items.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        request.pageNumber = page

        return try {
            val result = service.getPartnerOrders(request)
            val response = result.validateResponse()
            if (response != null) {
                val exe = RuntimeException("(${response.first})\n${response.second}")
                return LoadResult.Error(exe)
            }
            // If the body is null, the cast gives null instead of throwing, and the list lookup
            // then gets null.
            val poResponse = result.t as OrderDetailResponse?
            val list = AppUtils.nullToEmptyList(poResponse?.partnerOrders)
            // a page with fewer than 10 items is the last one
            val nextKey = if (list.isNullOrEmpty() || list.size < 10) null else page + 1
            LoadResult.Page(data = list, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            val info = AppUtils.fromThrowable(e)
            val exe = RuntimeException("${info.first}\nInternet connection not available. Please try again later.")
            LoadResult.Error(exe)
        }

    }

    /**
     * This only affects later calls to load. Pages already loaded keep the results of the old
     * filter.
     */
    fun updateRequest(request: GenericFilterRequest) {
        this.request = request
    }
}
