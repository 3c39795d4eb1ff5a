/*
 * Loads a partner's reward order history in pages for Paging 3 from
 * PaginatedService.getPartnerRewardOrders. Pages are only appended after the first, and the
 * mutable request carries the page number, set by load and replaceable through updateRequest.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.order.PartnerOrdersRequest
import `in`.soltazo.partnerconnect.rest.response.reward.history.RewardOrderHistoryResponse

class RewardOrderHistoryPagingSource(
    private var request: PartnerOrdersRequest,
    private val service: PaginatedService
): PagingSource<Int, Any>() {

    /**
     * Null here sends a refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPage = params.key ?: 1
        request.pageNumber = nextPage

        return try {
            val response = service.getPartnerRewardOrders(request)
            response.validateResponse()?.let {
                return LoadResult.Error(RuntimeException("(${it.first})\n${it.second}"))
            }
            // The cast accepts null; a body of another type throws and is handled by the catch
            // below.
            val responseData = response.t as RewardOrderHistoryResponse?
            val products = AppUtils.nullToEmpty(responseData?.partnerOrders)

            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.isNotEmpty() && products.size >= 10) nextPage + 1 else null
            )
        } catch (e: Exception) {
            val errorResponse = AppUtils.toErrorResponse(e)
            LoadResult.Error(
                RuntimeException(
                    "${errorResponse.first}\nInternet connection not available. Please try again later."
                )
            )
        }
    }

    fun updateRequest(request: PartnerOrdersRequest) {
        this.request = request
    }
}
