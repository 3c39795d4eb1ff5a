/*
 * Builds a LiveData stream of paged invoice comments from PaginatedService and lets callers swap
 * the request without replacing the stream. getResultStream stores the request and gives Pager a
 * factory that creates each source from the stored request and records it. updateRequest replaces
 * the stored request, passes it to the live source and invalidates that source, so Pager asks the
 * factory for a fresh one.
 */
package `in`.soltazo.partnerconnect.rest.paging_3.repo

import androidx.lifecycle.LiveData

import androidx.paging.Pager

import androidx.paging.liveData
import com.google.gson.Gson as j_2

import `in`.soltazo.partnerconnect.rest.paging_3.PaginatedService
import `in`.soltazo.partnerconnect.rest.paging_3.pagingSource.InvoiceCommentsPagingSource
import `in`.soltazo.partnerconnect.rest.request.invoice.InvoiceListRequest

import androidx.paging.PagingConfig as PageConfig

class InvoiceCommentsPagingRepo(
    private val service: PaginatedService
) {

    /**
     * Set only by getResultStream.
     */
    private lateinit var pagingSourceFactory: () -> InvoiceCommentsPagingSource

    /**
     * Read on each factory call, so a new assignment affects the next source built, not the one
     * already loading.
     */
    private lateinit var currentRequest: InvoiceListRequest

    /**
     * Null until Pager first calls the factory; after that it holds the newest source built.
     */
    private var currentSource: InvoiceCommentsPagingSource? = null

    fun getResultStream(request: InvoiceListRequest): LiveData<*> {
        j_2().toJson(request)
        // Writes the limit into the caller's object, so each server request asks for 20 items, the
        // same as the Pager page size.
        request.limit = NETWORK_PAGE_SIZE
        currentRequest = request
        // Each source this lambda builds starts from the latest request object.
        pagingSourceFactory = {
            InvoiceCommentsPagingSource(currentRequest, service).also { currentSource = it }
        }
        // With a page size of 20 and a prefetch distance of 2, the first load asks for 60 items
        // (three pages by the Paging default). Later pages load when scrolling comes within 2
        // items of the loaded edge.
        return (
            Pager(
                PageConfig(NETWORK_PAGE_SIZE, 2),
                pagingSourceFactory = pagingSourceFactory
            )
        ).liveData
    }

    fun updateRequest(request: InvoiceListRequest) {
        currentRequest = request
        currentSource?.updateRequest(request)
        currentSource?.invalidate()
    }

    companion object {
        const val NETWORK_PAGE_SIZE = 20
    }

}
