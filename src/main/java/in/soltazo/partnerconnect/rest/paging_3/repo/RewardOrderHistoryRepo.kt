package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData as k0_2
import androidx.paging.liveData
import androidx.paging.Pager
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
     * affects no stream, as the request passed here replaces it.
     */
    fun getResultStream(request: PartnerOrdersRequest): k0_2<*> {
        // Every source from this factory gets the request passed here, until updateRequest or
        // another call replaces it.
        currentRequest = request
        pagingSourceFactory =
            { RewardOrderHistoryPagingSource(currentRequest, service).also { currentSource = it } }

        return (
            Pager(
                PagingConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: PartnerOrdersRequest) {
        currentRequest = request
        currentSource?.invalidate()
    }

    private lateinit var pagingSourceFactory: () -> RewardOrderHistoryPagingSource

    private lateinit var currentRequest: PartnerOrdersRequest

    private var currentSource: RewardOrderHistoryPagingSource? = null

}
