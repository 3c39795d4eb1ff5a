/*
 * Loads the redemption history for the Paging 3 library, page by page, from
 * PaginatedService.fetchRedeemHistory with a GenericFilterRequest. Each load sets the page number
 * on the held request, validates the result, and casts the body to read redemptionItems. A failed
 * validation or any thrown exception becomes an Error, and updateRequest replaces the filter for
 * later loads.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest
import `in`.soltazo.partnerconnect.rest.request.RedemptionHistoryResponse
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.AppUtils
class RedemptionHistoryPagingSource(private var request: GenericFilterRequest,
                                  private val service: PaginatedService) : PagingSource<Int, Any>() {
    /**
     * Because the key is null, invalidation reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        request.pageNumber = page

        return try {
            val result = service.fetchRedeemHistory(request)
            val response = result.validateResponse()
            if (response != null) {
                val exe = RuntimeException("(${response.first})\n${response.second}")
                return LoadResult.Error(exe)
            }
            // If the body is missing, this gives an empty page with a null next key, and paging
            // ends.
            val poResponse = result.t as RedemptionHistoryResponse?
            val list = AppUtils.nullToEmptyList(poResponse?.redemptionItems)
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
     * Page numbers are not reset here. load sets the page on the new request from the key each
     * time.
     */
    fun updateRequest(request: GenericFilterRequest) {
        this.request = request
    }
}
