/*
 * Supplies the referral list to Paging 3 page by page via PaginatedService.getAllReferrals, with
 * no backward loading. The same request object is reused: load overwrites its page number each
 * time, and updateRequest replaces it so the next load uses the new field values.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralListRequest
import `in`.soltazo.partnerconnect.rest.response.partner_referral.ReferralResponse

class ReferralPagingSource(
    private var request: ReferralListRequest,
    private val service: PaginatedService,
    ): PagingSource<Int, Any>() {

    /**
     * Since no key is given back, invalidating the source reloads from page 1 rather than near the
     * last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val nextPage = params.key ?: 1
        // Only the page number is set here; every other field comes from the request last passed
        // in.
        request.pageNumber = nextPage

        return try {
            val response = service.getAllReferrals(request)
            response.validateResponse()?.let {
                return LoadResult.Error(RuntimeException("(${it.first})\n${it.second}"))
            }
            val responseData = response.t as ReferralResponse?
            val products = AppUtils.nullToEmpty(responseData?.referralList)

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

    fun updateRequest(request: ReferralListRequest) {
        this.request = request
    }
}
