/*
 * Serves reward transactions to Paging 3 one page at a time from
 * PaginatedService.getRewardTransactions, never loading backward. load writes the requested page
 * into the stored request before calling the service, and updateRequest replaces that request for
 * the loads after it.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.reward.transactions.RewardTransactionsRequest
import `in`.soltazo.partnerconnect.rest.response.reward.transaction.RewardTransactionsResponse

class RewardTransactionsPagingSource (
    private var request: RewardTransactionsRequest,
    private val service: PaginatedService,
    ): PagingSource<Int, Any>() {

    /**
     * Giving no key means refresh starts over at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPage = params.key ?: 1
        request.pageNumber = nextPage

        return try {
            val response = service.getRewardTransactions(request)
            response.validateResponse()?.let {
                return LoadResult.Error(RuntimeException("(${it.first})\n${it.second}"))
            }
            val responseData = response.t as RewardTransactionsResponse?
            val products = AppUtils.nullToEmpty(responseData?.rewardTransactions)

            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.isNotEmpty() && products.size >= 10) nextPage + 1 else null
            )
        } catch (e: Exception) {
            // Every exception, whether from the service call or the cast, becomes an error pairing
            // the first part of toErrorResponse with a fixed connection message.
            val errorResponse = AppUtils.toErrorResponse(e)
            LoadResult.Error(
                RuntimeException(
                    "${errorResponse.first}\nInternet connection not available. Please try again later."
                )
            )
        }
    }

    fun updateRequest(request: RewardTransactionsRequest) {
        this.request = request
    }
}
