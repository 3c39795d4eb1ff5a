/*
 * Streams paged redemption history from PaginatedService as LiveData, driven by a
 * GenericFilterRequest that can be swapped later. getSearchResultStream stores the request and
 * gives Pager a factory that builds and records each source. updateRequest stores the new request,
 * hands it to the live source and then invalidates that source so Pager rebuilds it from the
 * stored request.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.RedemptionHistoryPagingSource
import `in`.soltazo.partnerconnect.rest.request.GenericFilterRequest

import androidx.paging.PagingConfig as PageConfig

class RedemptionHistoryRepo(private val service: PaginatedService) {

    /**
     * Assigned only in getSearchResultStream; each call replaces it and builds a new Pager.
     */
    private lateinit var pagingSourceFactory: () -> RedemptionHistoryPagingSource

    private lateinit var currentRequest: GenericFilterRequest

    private var currentSource: RedemptionHistoryPagingSource? = null

    fun getSearchResultStream(request: GenericFilterRequest): LiveData<*> {
        currentRequest = request
        pagingSourceFactory = { RedemptionHistoryPagingSource(currentRequest, service).also { currentSource = it } }
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 3),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: GenericFilterRequest){
        currentRequest = request
        // Passes the request to the live source before invalidating it; the replacement source
        // reads currentRequest in any case.
        currentSource?.updateRequest(request)
        currentSource?.invalidate()
    }

    companion object{
        const val NETWORK_PAGE_SIZE = 10
    }
}
