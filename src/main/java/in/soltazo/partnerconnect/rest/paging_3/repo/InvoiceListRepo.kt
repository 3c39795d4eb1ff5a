/*
 * Exposes paged invoices from PaginatedService as LiveData, with a request that can be replaced
 * while the list is shown. The factory given to Pager builds each source from the stored request
 * and keeps a reference to it. updateRequest only swaps the stored request and invalidates the
 * live source, so the new filters reach the server through the source that Pager rebuilds.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.InvoiceListPagingSource
import `in`.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest

import androidx.paging.PagingConfig as PageConfig

class InvoiceListRepo(private val service: PaginatedService) {
    /**
     * Set only by getResultStream; calling updateRequest before it has no effect on any list.
     */
    private lateinit var pagingSourceFactory: () -> InvoiceListPagingSource

    private lateinit var currentRequest: InvoiceListRequest

    private var currentSource: InvoiceListPagingSource? = null

    fun getResultStream(request: InvoiceListRequest): LiveData<*> {
        j_2().toJson(request)
        currentRequest = request
        // The lambda reads currentRequest when it is called, not when it is created, so
        // updateRequest does not need to call the source itself.
        pagingSourceFactory = { InvoiceListPagingSource(currentRequest, service).also { currentSource = it } }
        // Loads pages of 10 items, with a first load of 30 by the Paging default, and requests the
        // next page when scrolling is within 2 items of the end.
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: InvoiceListRequest) {
        currentRequest = request
        // Without invalidate, the stored request would be used only after some other refresh.
        currentSource?.invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }
}
