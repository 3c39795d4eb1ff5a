/*
 * Fetches referral comments one page at a time for Paging 3 through
 * PaginatedService.getAllComments, loading forward only. load stamps the page number onto the held
 * request before each call, and updateRequest swaps in a new request for later loads.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest
import `in`.soltazo.partnerconnect.rest.response.partner_referral.ReferralCmntsResponse

class ReferralCommentsPagingSource(
    private var request: ReferralCommentsRequest,
    private val service: PaginatedService,
    ): PagingSource<Int, Any>() {

    /**
     * Null means a refresh calls load with no key, which restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPage = params.key ?: 1
        request.pageNumber = nextPage

        return try {
            val response = service.getAllComments(request)
            // A non-null validation result ends load with an error; the return leaves load itself,
            // not just the let block.
            response.validateResponse()?.let {
                return LoadResult.Error(RuntimeException("(${it.first})\n${it.second}"))
            }
            val responseData = response.t as ReferralCmntsResponse?
            val products = AppUtils.nullToEmpty(responseData?.referralList)

            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.isNotEmpty() && products.size >= 20) nextPage + 1 else null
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

    fun updateRequest(request: ReferralCommentsRequest) {
        this.request = request
    }
}
