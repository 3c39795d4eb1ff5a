/*
 * Supplies paged order history from PaginatedService as LiveData, driven by a GenericFilterRequest
 * that can change later. getResultStream stores the request and builds a Pager whose factory
 * creates each source from that request and remembers it. updateRequest replaces the request and
 * invalidates the current source, so Pager calls the factory again and the rebuilt source uses the
 * new filter.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.OrderHistoryPagingSource
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest

import androidx.paging.PagingConfig as PageConfig

class OrderHistoryRepo(private val service: PaginatedService) {
    /**
     * Set only by getResultStream; calling updateRequest before it has no effect on any source.
     */
    private lateinit var pagingSourceFactory: () -> OrderHistoryPagingSource

    /**
     * Holds the request that the next source will be built from.
     */
    private lateinit var currentRequest: GenericFilterRequest

    private var currentSource: OrderHistoryPagingSource? = null

    fun getResultStream(request: GenericFilterRequest): LiveData<*> {
        currentRequest = request
        pagingSourceFactory = { OrderHistoryPagingSource(currentRequest, service).also { currentSource = it } }
        // PageConfig(10, 2) gives pages of 10 items, a first load of 30, and prefetching when
        // scrolling is 2 items from the loaded edge.
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: GenericFilterRequest) {
        currentRequest = request
        currentSource?.invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
