package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import device.HostActivity

import com.bumptech.glide.f_2
import com.google.gson.j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.ReferralPagingSource
import `in`.soltazo.partnerconnect.rest.request.partner_referral.ReferralListRequest

import config.PageConfig

class ReferralListRepo(private val service: PaginatedService) {
    /**
     * Set only by getResultStream; calling updateRequest before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingSourceFactory: () -> ReferralPagingSource

    /**
     * Calling this again replaces the factory, so later updateRequest calls act on sources built
     * from the newer request.
     */
    fun getResultStream(request: ReferralListRequest): LiveData<*> {
        j_2().h(request)
        // request.limit is left as the caller set it; only PageConfig gets 10.
        pagingSourceFactory = { ReferralPagingSource(request, service) }
        return f_2.p(
            HostActivity(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory
            )
        )
    }

    fun updateRequest(request: ReferralListRequest) {
        pagingSourceFactory.invoke().updateRequest(request)
        pagingSourceFactory.invoke().invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
