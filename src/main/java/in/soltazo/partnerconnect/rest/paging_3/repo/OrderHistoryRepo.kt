package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager as HostActivity

import androidx.paging.liveData

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.OrderHistoryPagingSource
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest

import androidx.paging.PagingConfig as PageConfig

class OrderHistoryRepo(private val service: PaginatedService) {
    /**
     * Set only by getResultStream; calling updateRequest before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingSourceFactory: () -> OrderHistoryPagingSource

    /**
     * Calling this again replaces the factory, so later updateRequest calls act on sources built
     * from the newer request.
     */
    fun getResultStream(request: GenericFilterRequest): LiveData<*> {
        pagingSourceFactory = { OrderHistoryPagingSource(request, service) }
        return (
            HostActivity(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: GenericFilterRequest) {
        pagingSourceFactory.invoke().updateRequest(request)
        pagingSourceFactory.invoke().invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
