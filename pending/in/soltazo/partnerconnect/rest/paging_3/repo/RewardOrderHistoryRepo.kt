package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.k0_2
import com.bumptech.glide.f_2
import device.HostActivity
import paging.PagingConfig
import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.RewardOrderHistoryPagingSource
import `in`.soltazo.partnerconnect.rest.request.order.PartnerOrdersRequest

class RewardOrderHistoryRepo(private val service: PaginatedService) {

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }


    /**
     * This is the only place pagingSourceFactory gets set. Calling updateRequest before this
     * throws UninitializedPropertyAccessException.
     */
    fun getResultStream(request: PartnerOrdersRequest): k0_2<*> {
        // Every source from this factory gets the request passed here, until another call replaces
        // the factory.
        pagingSourceFactory =
            { RewardOrderHistoryPagingSource(request, service) }

        return f_2.p(
            HostActivity(
                PagingConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory
            )
        )
    }

    fun updateRequest(request: PartnerOrdersRequest) {
        (pagingSourceFactory.invoke() as RewardOrderHistoryPagingSource).updateRequest(request)
        (pagingSourceFactory.invoke() as RewardOrderHistoryPagingSource).invalidate()
    }

    private lateinit var pagingSourceFactory: () -> RewardOrderHistoryPagingSource

}
