package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager as HostActivity

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.ReferralCommentsPagingSource
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralCommentsRequest

import androidx.paging.PagingConfig as PageConfig

class ReferralCommentListRepo(
    private val service: PaginatedService
) {

    /**
     * Set only by getResultStream; calling updateRequest before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingSourceFactory: () -> ReferralCommentsPagingSource

    fun getResultStream(request: ReferralCommentsRequest): LiveData<*> {
        j_2().toJson(request)
        // Keeps the request's limit equal to the page size given to PageConfig, 20 here, and must
        // run before the factory is built.
        request.limit = NETWORK_PAGE_SIZE
        // Each source this lambda builds starts from this same request object, limit included.
        pagingSourceFactory = { ReferralCommentsPagingSource(request, service) }
        return (
            HostActivity(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: ReferralCommentsRequest) {
        pagingSourceFactory.invoke().updateRequest(request)
        pagingSourceFactory.invoke().invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 20
    }

}
