/*
 * Pages through the partner reward catalogue for Paging 3 using
 * PaginatedService.getPartnerRewardCatalogue, forward only. Without a given request it starts from
 * a default GenericFilterRequest; load sets its page number and updateRequest replaces it for
 * later loads.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest
import `in`.soltazo.partnerconnect.rest.response.reward.catalogue.RewardCatalogueResponse

class RewardCataloguePagingSource(
    private var request: GenericFilterRequest = GenericFilterRequest(),
    private val service: PaginatedService
): PagingSource<Int, Any>() {

    /**
     * No refresh key, so each refresh starts again at page 1 via the null-key default in load.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPage = params.key ?: 1
        request.pageNumber = nextPage

        return try {
            val response = service.getPartnerRewardCatalogue(request)
            // A non-null result from validateResponse is shown as its first part in parentheses, a
            // line break, then its second part.
            response.validateResponse()?.let {
                return LoadResult.Error(RuntimeException("(${it.first})\n${it.second}"))
            }
            val responseData = response.t as RewardCatalogueResponse?
            val products = AppUtils.nullToEmpty(responseData?.partnerRewardProductItems)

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

    fun updateRequest(request: GenericFilterRequest) {
        this.request = request
    }
}
