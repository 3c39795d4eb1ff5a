package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData as k0_2
import androidx.paging.liveData
import androidx.paging.Pager as HostActivity
import androidx.paging.PagingConfig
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

        return (
            HostActivity(
                PagingConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: PartnerOrdersRequest) {
        (pagingSourceFactory.invoke() as RewardOrderHistoryPagingSource).updateRequest(request)
        (pagingSourceFactory.invoke() as RewardOrderHistoryPagingSource).invalidate()
    }

    private lateinit var pagingSourceFactory: () -> RewardOrderHistoryPagingSource

}
